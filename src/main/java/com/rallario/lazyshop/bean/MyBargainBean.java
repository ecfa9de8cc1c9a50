/*
 * Holds one bargain entry as ten String fields, covering goods and sku ids, a title, two prices,
 * attribute text, two more ids, a thumbnail and a url. Every value is stored and returned
 * unchanged, and the prices stay as text. Because all fields are Strings, the whole object can be
 * written by Java serialization without extra handling.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and previously serialized instances then fail with
 * InvalidClassException.
 */
public class MyBargainBean implements Serializable {

    private String goods_id;
    private String goods_sku_id;
    private String goods_title;
    /**
     * Both prices are text. A difference has to be computed after parsing, for example "99.00" and
     * "79.50" give 19.50.
     */
    private String bargain_before_price;
    private String attr_values;
    private String bargain_price;
    private String bargain_open_id;
    private String activity_bargain_id;
    private String thumb;
    private String bargain_url;

    public String getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }

    public String getBargain_open_id() {
        return bargain_open_id;
    }

    public void setBargain_open_id(String bargain_open_id) {
        this.bargain_open_id = bargain_open_id;
    }

    /**
     * Returns the stored id, or null if the field was never written.
     */
    public String getActivity_bargain_id() {
        return activity_bargain_id;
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

    public String getBargain_price() {
        return bargain_price;
    }

    public void setBargain_price(String bargain_price) {
        this.bargain_price = bargain_price;
    }

    public String getBargain_before_price() {
        return bargain_before_price;
    }

    public void setBargain_before_price(String bargain_before_price) {
        this.bargain_before_price = bargain_before_price;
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

    public String getBargain_url() {
        return bargain_url;
    }

    public void setBargain_url(String bargain_url) {
        this.bargain_url = bargain_url;
    }
}
