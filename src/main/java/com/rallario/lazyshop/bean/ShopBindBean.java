/*
 * Holds a single shop_user_id int, which is 0 until set and is never checked.
 */
package com.rallario.lazyshop.bean;

public class ShopBindBean {
    private int shop_user_id;

    public int getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_user_id(int shop_user_id) {
        this.shop_user_id = shop_user_id;
    }
}
