/*
 * Holds one order's data as plain fields, each with a getter and setter, plus a list of line items
 * held by the inner class below. Nothing here computes or checks anything. Totals, counts,
 * statuses and remaining times are only stored as given, so the item count, for example, is never
 * derived from the list. Both classes implement Serializable without declaring a serialVersionUID,
 * so the JVM derives one from the class shape. Any field change can then break reading instances
 * serialized earlier. Fields left unset keep Java defaults: 0, false or null.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-transient field here, including the order_detail list and
 * each item in it.
 */
public class OrderDetailBean implements Serializable {

    private String group_url;
    /**
     * status, order_status, pay_status and delivery_status are independent ints, and group_status
     * is a String. No code here ties them together, so setting one leaves the others unchanged.
     */
    private int status;
    private String created_at;
    private String delivery_name;
    private int user_id;
    /**
     * Both remaining times are long, so values beyond the int range fit. The class never counts
     * them down, so they only reflect the moment they were set.
     */
    private long pay_left_time;
    private long group_left_time;
    /**
     * Stays null until setOrder_detail is called.
     */
    private ArrayList<OrderDetailDetailBean> order_detail;
    private int order_id;
    private String group_status;
    /**
     * The price values here are Strings, and no method parses or sums them. Callers that compute
     * must parse them and handle null or non-numeric text themselves.
     */
    private String delivery_price;
    private String receiver_mobile;
    private String receiver_address_detail;
    /**
     * pay_total_score is an int while pay_total_price is a String. They are stored side by side
     * and neither is derived from the other.
     */
    private int pay_total_score;
    private String pay_total_price;
    /**
     * Stored as given and never recomputed from the quantities in order_detail, so the two can
     * disagree if only one is updated.
     */
    private int total_quantity;
    private int pay_status;
    private int order_from;
    /**
     * The storehouse fields are set independently. Nothing checks that the name, mobile and
     * address belong to storehouse_id.
     */
    private int storehouse_id;
    private String storehouse_name;
    private String storehouse_mobile;
    private String storehouse_address;
    private String pay_over_at;
    private int delivery_status;
    private String delivery_no;
    private int delivery_id;
    private String order_no;
    private String receiver;

    /**
     * These accessors sit above the field they use. Java resolves fields across the whole class
     * body, so the order in the source has no effect.
     */
    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    private int order_status;

    /**
     * None of these three is combined with pay_total_price here, so a shown total comes either
     * from the stored value or from the caller's own arithmetic.
     */
    private String total_price;//商品总价格
    private String subtract_price;//优惠
    private String discount_price;//优惠券
    /**
     * order_type and order_from are plain ints with no range check, so any value, including a
     * negative one, is kept.
     */
    private int order_type;

    public String getGroup_url() {
        return group_url;
    }

    public void setGroup_url(String group_url) {
        this.group_url = group_url;
    }

    public long getPay_left_time() {
        return pay_left_time;
    }

    public void setPay_left_time(long pay_left_time) {
        this.pay_left_time = pay_left_time;
    }

    public String getGroup_status() {
        return group_status;
    }

    public void setGroup_status(String group_status) {
        this.group_status = group_status;
    }

    public long getGroup_left_time() {
        return group_left_time;
    }

    public void setGroup_left_time(long group_left_time) {
        this.group_left_time = group_left_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_address_detail() {
        return receiver_address_detail;
    }

    public void setReceiver_address_detail(String receiver_address_detail) {
        this.receiver_address_detail = receiver_address_detail;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getSubtract_price() {
        return subtract_price;
    }

    public void setSubtract_price(String subtract_price) {
        this.subtract_price = subtract_price;
    }

    public int getPay_total_score() {
        return pay_total_score;
    }

    public void setPay_total_score(int pay_total_score) {
        this.pay_total_score = pay_total_score;
    }

    public String getPay_total_price() {
        return pay_total_price;
    }

    public void setPay_total_price(String pay_total_price) {
        this.pay_total_price = pay_total_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getOrder_from() {
        return order_from;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public int getStorehouse_id() {
        return storehouse_id;
    }

    public void setStorehouse_id(int storehouse_id) {
        this.storehouse_id = storehouse_id;
    }

    public String getStorehouse_name() {
        return storehouse_name;
    }

    public void setStorehouse_name(String storehouse_name) {
        this.storehouse_name = storehouse_name;
    }

    public String getStorehouse_mobile() {
        return storehouse_mobile;
    }

    public void setStorehouse_mobile(String storehouse_mobile) {
        this.storehouse_mobile = storehouse_mobile;
    }

    public String getStorehouse_address() {
        return storehouse_address;
    }

    public void setStorehouse_address(String storehouse_address) {
        this.storehouse_address = storehouse_address;
    }

    public String getPay_over_at() {
        return pay_over_at;
    }

    public void setPay_over_at(String pay_over_at) {
        this.pay_over_at = pay_over_at;
    }

    public int getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(int delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getDelivery_no() {
        return delivery_no;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public int getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(int delivery_id) {
        this.delivery_id = delivery_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set. Edits made through it
     * change this bean.
     */
    public ArrayList<OrderDetailDetailBean> getOrder_detail() {
        return order_detail;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through this bean.
     * Passing null clears it.
     */
    public void setOrder_detail(ArrayList<OrderDetailDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * A non-static inner class. Each item holds a hidden reference to an OrderDetailBean, so it is
     * created as outer.new OrderDetailDetailBean(). Serializing an item also serializes that
     * enclosing order.
     */
    public class OrderDetailDetailBean implements Serializable {
        private int order_detail_id;
        private int score;
        private int quantity;
        private int goods_sku_id;
        private int goods_id;
        /**
         * Per-item money values are Strings while the score values are ints. Nothing here
         * multiplies price by quantity or checks that total_price matches.
         */
        private String price;
        /**
         * This per-item subtract_price is separate from the order-level one, and the two are never
         * reconciled.
         */
        private String subtract_price;
        private String total_price;
        private int total_score;
        private String pay_price;
        private int pay_score;
        private String goods_title;
        private String attr_values;
        private String goods_thumb;
        /**
         * The only boolean here, read through isVisible. It defaults to false and nothing in this
         * class changes it, so its value depends entirely on callers.
         */
        private boolean visible;

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public int getOrder_detail_id() {
            return order_detail_id;
        }

        public void setOrder_detail_id(int order_detail_id) {
            this.order_detail_id = order_detail_id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getSubtract_price() {
            return subtract_price;
        }

        public void setSubtract_price(String subtract_price) {
            this.subtract_price = subtract_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public int getPay_score() {
            return pay_score;
        }

        public void setPay_score(int pay_score) {
            this.pay_score = pay_score;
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
    }
}
