/*
 * Holds one group entry: int ids for the join, goods, sku, order and group open records, an int
 * quantity, and Strings for the pay total, delivery price, price, title, thumbnail, attribute text
 * and url. Each value is stored and returned unchanged. pay_total_price is not recomputed here
 * from price, total_quantity and delivery_price, so the three can disagree with it.
 */
package com.rallario.lazyshop.bean;

/**
 * Does not implement Serializable, unlike MyBargainBean. Writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
public class MyGroupBean {

    /**
     * The ids are ints here, while MyBargainBean keeps goods_id and goods_sku_id as Strings.
     * Matching entries across the two types needs a conversion, and each id reads 0 when unset.
     */
    private int group_join_id;
    private int goods_id;
    private int goods_sku_id;
    private int order_id;
    private int group_open_id;
    /**
     * Text rather than a number, so sums or comparisons need parsing, which fails on empty or
     * malformed values.
     */
    private String pay_total_price;
    /**
     * An int that reads 0 when unset. No check stops a zero or negative quantity from being
     * stored.
     */
    private int total_quantity;
    private String delivery_price;
    private String goods_title;
    private String thumb;
    private String attr_values;
    private String price;
    /**
     * Returned exactly as stored, with no validation or encoding, and null until set.
     */
    private String group_url;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGroup_join_id() {
        return group_join_id;
    }

    public void setGroup_join_id(int group_join_id) {
        this.group_join_id = group_join_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_sku_id() {
        return goods_sku_id;
    }

    public void setGoods_sku_id(int goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public int getGroup_open_id() {
        return group_open_id;
    }

    public void setGroup_open_id(int group_open_id) {
        this.group_open_id = group_open_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPay_total_price() {
        return pay_total_price;
    }

    public void setPay_total_price(String pay_total_price) {
        this.pay_total_price = pay_total_price;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }

    public String getGroup_url() {
        return group_url;
    }

    public void setGroup_url(String group_url) {
        this.group_url = group_url;
    }
}
