/*
 * Holds a user's coupon list with two totals. Each coupon is an inner Coupon carrying IDs, title,
 * description, usage window, amount, category ID, status and usage data. Every Coupon field except
 * isUse is a string, so status checks and amount arithmetic need parsing by the caller.
 * ConfirmOrderBean reuses Coupon for its own coupon list.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscoutBean implements Serializable {
    /**
     * not_use_total :
     * available_total :
     * * user_coupon_id :
     * coupon_id :
     * coupon_title :
     * coupon_description :
     * use_start_at :
     * use_end_at :
     * coupon_status :
     * coupon_price :
     * goods_cat_id :
     */

    private String not_use_total;
    /**
     * Both totals are strings, for example "3", while ConfirmOrderBean's coupon_total is an int.
     */
    private String available_total;
    /**
     * getCoupon returns the stored list itself, so a caller that modifies it changes this bean.
     */
    private ArrayList<Coupon> coupon;

    public ArrayList<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(ArrayList<Coupon> coupon) {

        this.coupon = coupon;
    }

    public String getNot_use_total() {
        return not_use_total;
    }

    public void setNot_use_total(String not_use_total) {
        this.not_use_total = not_use_total;
    }

    public String getAvailable_total() {
        return available_total;
    }

    public void setAvailable_total(String available_total) {
        this.available_total = available_total;

    }


    /**
     * Inner class, so it needs an enclosing DiscoutBean to be created, as in bean.new Coupon().
     * That enclosing object is written along with each coupon on serialization, which is why
     * DiscoutBean must itself be Serializable.
     */
    public class Coupon implements Serializable {

        /**
         * user_coupon_id : 1
         * coupon_id : 1
         * coupon_title : 测试优惠券
         * coupon_description : 测试优惠券
         * use_start_at :
         * use_end_at :
         * coupon_price : 3
         */

        private String user_coupon_id;
        private String coupon_id;
        private String coupon_title;
        private String coupon_description;
        private String use_start_at;
        private String use_end_at;
        private String coupon_price;


        /**
         * Neither field is in the sample just above, though both are in the class-level sample; as
         * strings, a status of 1 is held as "1".
         */
        private String goods_cat_id;
        private String coupon_status;


        /**
         * Neither use_at nor isUse is in either sample. isUse is the only int field in Coupon and
         * reads 0 until set; use_at is text.
         */
        private String use_at;
        private int isUse;

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(String user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }


        public String getUse_at() {
            return use_at;
        }

        public void setUse_at(String use_at) {
            this.use_at = use_at;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_title() {
            return coupon_title;
        }

        public void setCoupon_title(String coupon_title) {
            this.coupon_title = coupon_title;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }


        public String getGoods_cat_id() {
            return goods_cat_id;
        }

        public void setGoods_cat_id(String goods_cat_id) {
            this.goods_cat_id = goods_cat_id;
        }

        public String getCoupon_description() {
            return coupon_description;
        }

        public void setCoupon_description(String coupon_description) {
            this.coupon_description = coupon_description;
        }

        public String getUse_start_at() {
            return use_start_at;
        }

        public void setUse_start_at(String use_start_at) {
            this.use_start_at = use_start_at;
        }

        public String getUse_end_at() {
            return use_end_at;
        }

        public void setUse_end_at(String use_end_at) {
            this.use_end_at = use_end_at;
        }

        public String getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }
    }
}
