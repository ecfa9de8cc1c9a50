/*
 * Pairs an order with its goods lines: the order carries the totals, type and status, and each
 * line carries one goods item with its price and quantity. Money is held as text and points as
 * ints in both parts, so only the points can be added up without parsing. Both nested classes are
 * static, so each can be built and filled without an OrderBean.
 */
package com.rallario.lazyshop.bean;

import java.util.ArrayList;

/**
 * One order of the user's order list (user/order/list): the order itself and its goods lines.
 */
public class OrderBean {
    /**
     * Null until set; read it before order_detail to know the order's type and status.
     */
    private Order order;
    /**
     * One entry per goods line; null until set, so check it before iterating.
     */
    private ArrayList<OrderDetail> order_detail;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public ArrayList<OrderDetail> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(ArrayList<OrderDetail> order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * The order part. order_type is 1 for a score order, 2 to 5 for money orders (4 a group order).
     * pay_total_price and delivery_price are text; pay_total_score is the points total.
     */
    public static class Order {
        /**
         * The id used to refer to this order.
         */
        private int order_id;
        private int order_type;
        /**
         * A status code as an int; its values are not interpreted here.
         */
        private int order_status;
        /**
         * The item count as sent with the order; nothing here checks it against the quantities of
         * the lines.
         */
        private int total_quantity;
        /**
         * Text such as "12.00", so parse it before any arithmetic.
         */
        private String pay_total_price;
        /**
         * An int, unlike the money fields, so points totals add directly.
         */
        private int pay_total_score;
        /**
         * Delivery cost, kept apart from pay_total_price as its own text value.
         */
        private String delivery_price;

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

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getTotal_quantity() {
            return total_quantity;
        }

        public void setTotal_quantity(int total_quantity) {
            this.total_quantity = total_quantity;
        }

        public String getPay_total_price() {
            return pay_total_price;
        }

        public void setPay_total_price(String pay_total_price) {
            this.pay_total_price = pay_total_price;
        }

        public int getPay_total_score() {
            return pay_total_score;
        }

        public void setPay_total_score(int pay_total_score) {
            this.pay_total_score = pay_total_score;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public void setDelivery_price(String delivery_price) {
            this.delivery_price = delivery_price;
        }
    }

    /**
     * One goods line of the order. price is text; score is the points price.
     */
    public static class OrderDetail {
        /**
         * Each line repeats the goods title, picture and attributes, so a line displays without
         * fetching the goods.
         */
        private String goods_title;
        private String goods_thumb;
        /**
         * The chosen attribute values as one display string.
         */
        private String attr_values;
        /**
         * The unit price as text; for example, a quantity of 3 at "4.00" comes to 12.00 once
         * parsed.
         */
        private String price;
        private int quantity;
        /**
         * An int here, whereas OrderReturnBean holds score as text.
         */
        private int score;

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

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
