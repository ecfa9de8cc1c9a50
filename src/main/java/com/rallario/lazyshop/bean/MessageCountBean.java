/*
 * Holds four unread counts, one per message kind, as ints. A count that was never set reads 0
 * rather than null, so it can be summed or tested against 0 directly.
 */
package com.rallario.lazyshop.bean;

/**
 * Unread message counts per kind, the answer of message/center.
 */
public class MessageCountBean {
    private int system;
    private int order;
    private int coupon;
    private int score;

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
