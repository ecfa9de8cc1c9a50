/*
 * Holds one activity goods record: up to three activity IDs (group, flash, bargain) plus goods
 * display fields such as thumb, title, price, stock and the sale window. Every field is a String
 * with a plain getter and setter, and nothing here checks or converts a value. Callers must parse
 * price, stock and the sell times themselves, and must allow for null in any field that was never
 * set.
 */
package com.rallario.lazyshop.bean;

public class ActivityBean {
    /**
     * activity_group_id : 1
     * activity_flash_id : 1
     * activity_bargain_id : 1
     */

    private String activity_group_id;//拼团ID
    /**
     * Flash activity ID; like the other two activity IDs it is text, so an ID of 1 is held as "1".
     */
    private String activity_flash_id;
    private String activity_bargain_id;//砍价活动ID
    /**
     * thumb : 图片
     * title : 标题
     * attr_values : 属性值
     * goods_id :
     * price : 价格
     * slogan : 口号
     * stock : 库存
     * sell_start_at : 起售时间
     * sell_end_at : 止售时间
     */

    private String thumb;
    private String title;
    private String attr_values;
    private String goods_id;
    /**
     * goods_sku_id is not listed in the sample block above, but it is still carried and appears in
     * toString.
     */
    private String goods_sku_id;
    /**
     * Price, stock and the two sell times are text, so a check such as stock above zero needs a
     * parse first; Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String price;
    private String slogan;
    private String stock;
    private String sell_start_at;
    private String sell_end_at;

    /**
     * Joins the goods fields into one string for logging, and unset fields print as null. The
     * three activity IDs never appear in this output.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "thumb='" + thumb + '\'' +
                ", title='" + title + '\'' +
                ", attr_values='" + attr_values + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_sku_id='" + goods_sku_id + '\'' +
                ", price='" + price + '\'' +
                ", slogan='" + slogan + '\'' +
                ", stock='" + stock + '\'' +
                ", sell_start_at='" + sell_start_at + '\'' +
                ", sell_end_at='" + sell_end_at + '\'' +
                '}';
    }

    public String getActivity_group_id() {
        return activity_group_id;
    }

    public void setActivity_group_id(String activity_group_id) {
        this.activity_group_id = activity_group_id;
    }

    public String getActivity_flash_id() {
        return activity_flash_id;
    }

    public void setActivity_flash_id(String activity_flash_id) {
        this.activity_flash_id = activity_flash_id;
    }

    public String getActivity_bargain_id() {
        return activity_bargain_id;
    }

    public void setActivity_bargain_id(String activity_bargain_id) {
        this.activity_bargain_id = activity_bargain_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSell_start_at() {
        return sell_start_at;
    }

    public void setSell_start_at(String sell_start_at) {
        this.sell_start_at = sell_start_at;
    }

    public String getSell_end_at() {
        return sell_end_at;
    }

    public void setSell_end_at(String sell_end_at) {
        this.sell_end_at = sell_end_at;
    }
}
