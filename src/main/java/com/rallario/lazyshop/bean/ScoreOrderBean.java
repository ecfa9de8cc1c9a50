/*
 * Pairs an order id with the score paid for it. Both are ints that default to 0 and are never
 * checked.
 */
package com.rallario.lazyshop.bean;

public class ScoreOrderBean {
    private int order_id;
    private int pay_total_score;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPay_total_score() {
        return pay_total_score;
    }

    public void setPay_total_score(int pay_total_score) {
        this.pay_total_score = pay_total_score;
    }
}
