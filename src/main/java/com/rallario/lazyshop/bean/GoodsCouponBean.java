/*
 * Holds one coupon record as a plain mutable bean: each field has a setter and a getter with no
 * checks, so whatever is set is returned unchanged. Every value, including the price, the counts
 * and the validity dates, is kept as a String, so any parsing, arithmetic or date comparison falls
 * to the caller.
 */
package com.rallario.lazyshop.bean;

/**
 * 优惠券
 */
public class GoodsCouponBean {

    private String coupon_id;       //优惠券ID
    private String coupon_title;    //优惠券标题
    private String coupon_description;  //优惠描述
    /**
     * Kept as text rather than a number, so a caller doing arithmetic must parse it and handle a
     * null or non-numeric value itself.
     */
    private String coupon_price;    //优惠价格
    private String issue_number;    //发行数量
    /**
     * Stored separately from issue_number; nothing here keeps the available count at or below the
     * issued count.
     */
    private String quantity;    //可用数量
    private String goods_cat_id;    //可用分类ID
    /**
     * Start and end of the validity window are separate strings that this class never compares, so
     * an end earlier than the start is stored as given.
     */
    private String use_start_at;    //有效期开始
    private String use_end_at;      //有效期结束 （**）
    private String coupon_status;    //优惠券状态 （**）

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public void setCoupon_description(String coupon_description) {
        this.coupon_description = coupon_description;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setIssue_number(String issue_number) {
        this.issue_number = issue_number;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setGoods_cat_id(String goods_cat_id) {
        this.goods_cat_id = goods_cat_id;
    }

    public void setUse_end_at(String use_end_at) {
        this.use_end_at = use_end_at;
    }

    public void setUse_start_at(String use_start_at) {
        this.use_start_at = use_start_at;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public String getUse_start_at() {
        return use_start_at;
    }

    public String getUse_end_at() {
        return use_end_at;
    }

    public String getGoods_cat_id() {
        return goods_cat_id;
    }

    public String getCoupon_description() {
        return coupon_description;
    }
    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getIssue_number() {
        return issue_number;
    }

    public String getQuantity() {
        return quantity;
    }

}
