/*
 * Holds a shop's details as plain fields with getters and setters and no logic. shop_id is the
 * only numeric field, and the address is a list of strings rather than a single string.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

public class ShopDetailBean {
    private String shop_name;
    private int shop_id;
    private String thumb_image;
    private String shop_describe;
    /**
     * Stays null until set, and an empty list is distinct from null. The getter returns this same
     * list, so changes made through it alter the bean.
     */
    private ArrayList<String> shop_address;
    /**
     * A String rather than a number, so any ranking comparison needs parsing first.
     */
    private String user_rank;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public String getShop_describe() {
        return shop_describe;
    }

    public void setShop_describe(String shop_describe) {
        this.shop_describe = shop_describe;
    }

    public ArrayList<String> getShop_address() {
        return shop_address;
    }

    public void setShop_address(ArrayList<String> shop_address) {
        this.shop_address = shop_address;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }
}
