/*
 * Holds a back-order result: its order number and service phone as text, plus a numeric
 * back_order_id.
 */
package com.rallario.lazyshop.bean;

public class BackBean {
    /**
     * back_order_id : 1
     */

    private String back_order_no;
    private String service_phone;
    /**
     * Numeric ID, unlike the string order number above; it reads 0 until set, so 0 cannot tell an
     * unset ID from a real one.
     */
    private int back_order_id;

    public String getBack_order_no() {
        return back_order_no;
    }

    public void setBack_order_no(String back_order_no) {
        this.back_order_no = back_order_no;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public int getBack_order_id() {
        return back_order_id;
    }

    public void setBack_order_id(int back_order_id) {
        this.back_order_id = back_order_id;
    }
}
