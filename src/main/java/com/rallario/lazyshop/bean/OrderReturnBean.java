/*
 * Holds one return or refund request with the goods line it concerns. Every field is a String,
 * codes included. Because a code is text here, compare it with equals: status "1" matches
 * "1".equals(status), while == on strings compares references.
 */
package com.rallario.lazyshop.bean;

/**
 * One return or refund of the user, as listed by user/order/backlist. apply_type, status and
 * order_type are codes sent as text ("0", "1", ...); string_status is the status as shown. price,
 * refund_money and score are text.
 */
public class OrderReturnBean {
    private String goods_title;
    private String goods_thumb;
    private String attr_values;
    /**
     * price, score and refund_money are all text, so parse them before comparing the refund with
     * the price.
     */
    private String price;
    /**
     * Text here, though OrderBean.OrderDetail holds score as an int.
     */
    private String score;
    /**
     * The amount refunded, kept apart from price because the two can differ.
     */
    private String refund_money;
    /**
     * A kind code sent as text; its values are not interpreted here.
     */
    private String apply_type;
    private String status;
    /**
     * Text here, though OrderBean.Order holds order_type as an int: the int 1 there corresponds to
     * "1" here.
     */
    private String order_type;
    /**
     * The status ready for display, so showing it needs no mapping from the status code.
     */
    private String string_status;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getString_status() {
        return string_status;
    }

    public void setString_status(String string_status) {
        this.string_status = string_status;
    }
}
