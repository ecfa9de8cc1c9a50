/*
 * Holds one order-detail line to be evaluated: detail ID, goods title, attribute values, image and
 * price. Every field is a String, and the class implements Serializable, so an instance serializes
 * with no further work. The price must be parsed before any arithmetic, and any field never set
 * stays null.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    /**
     * order_detail_id : 订单详情
     * goods_title : 商品标题
     * attr_values : 商品属性值
     * goods_thumb : 商品图片
     * price : 商品价格
     */

    private String order_detail_id;
    private String goods_title;
    private String attr_values;
    private String goods_thumb;
    private String price;

    public String getOrder_detail_id() {
        return order_detail_id;
    }

    public void setOrder_detail_id(String order_detail_id) {
        this.order_detail_id = order_detail_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
