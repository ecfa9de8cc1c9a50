package com.rallario.lazyshop.bean;

/**
 * The message switches, the answer of message/switch/status and message/switch/update. Each is 1
 * when that kind of message is on.
 */
public class SwitchInfoBean {
    private int system;
    private int order;
    private int score;
    private int coupon;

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
