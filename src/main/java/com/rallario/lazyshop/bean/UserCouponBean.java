/*
 * Holds one user_coupon_id int, which stays 0 until setUser_coupon_id is called.
 */
package com.rallario.lazyshop.bean;

public class UserCouponBean {
    private int user_coupon_id;

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }
}
