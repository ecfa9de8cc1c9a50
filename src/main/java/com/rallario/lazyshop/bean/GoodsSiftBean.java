/*
 * Holds the summary fields of one product: id, price, thumbnail, category, rebate percentage,
 * title, coupon flag and slogan. Every accessor is a plain pass-through with no checks, so values
 * come back exactly as set.
 */
package com.rallario.lazyshop.bean;

public class GoodsSiftBean {

    private int goods_id;  //商品ID
    /**
     * Kept as text while the id and category are ints, so a caller must parse it before comparing
     * or summing prices.
     */
    private String price; //原价
    private String thumb; //图片地址
    private int goods_cat_id;   //商品分类ID
    private int rebate_percent; //返现比例
    private String goods_title; //标题
    /**
     * An int flag, so any value set is kept; this class gives its values no meaning.
     */
    private int is_coupon;  //是否免单
    private String slogan;  //商品卖点 （**）

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getGoods_cat_id() {
        return goods_cat_id;
    }

    public void setGoods_cat_id(int goods_cat_id) {
        this.goods_cat_id = goods_cat_id;
    }

    public int getRebate_percent() {
        return rebate_percent;
    }

    public void setRebate_percent(int rebate_percent) {
        this.rebate_percent = rebate_percent;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
