/*
 * Holds the result of placing an order as a Serializable bean of plain fields with no logic. pay
 * and paytype are stored without any check.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;

public class OrderSuccessBean implements Serializable {

    private String activity;
    private int pay;
    private String paytype;
    private int order_id;
    /**
     * A float here, unlike the String field of the same name in OrderDetailBean, so moving values
     * between the two needs a conversion. A float keeps only about seven significant digits.
     */
    private float pay_total_price;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getOrder_id() {
        return order_id;
    }

    public float getPay_total_price() {
        return pay_total_price;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPay_total_price(float pay_total_price) {
        this.pay_total_price = pay_total_price;
    }
}
