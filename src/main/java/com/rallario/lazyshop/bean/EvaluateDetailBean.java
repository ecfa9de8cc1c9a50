/*
 * Holds one review with the goods line it was written for, as a plain getter/setter bean. Every
 * scalar is text that is shown as it comes, including the price and the time, and the photos are a
 * list of addresses.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * One written review, the answer of user/order/commentdetail: the goods line it belongs to, the
 * review text, its time and the addresses of its photos (at most three are shown).
 */
public class EvaluateDetailBean {
    private String goods_title;
    private String goods_thumb;
    /**
     * The chosen attribute values as one display string.
     */
    private String attr_values;
    /**
     * Text as sent; it is displayed, not computed on.
     */
    private String price;
    private String content;
    /**
     * The review time as a string; nothing here parses it into a date.
     */
    private String created_at;
    /**
     * Null until set, so check it before taking its size. It may hold more photo addresses than
     * are shown.
     */
    private ArrayList<String> images;

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
