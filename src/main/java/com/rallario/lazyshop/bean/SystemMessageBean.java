/*
 * Carries one message as parsed from a list answer: a record id, title, body, creation time,
 * optional link and related order id. Every field is a plain value with a getter and setter, and
 * nothing here validates or converts it.
 */
package com.rallario.lazyshop.bean;

/**
 * One message of the system, order or coupon message list (message/system, message/order,
 * message/coupon). order_id is above 0 on messages about an order; link_url may be empty.
 */
public class SystemMessageBean {
    private int app_message_record_id;
    private String msg_title;
    private String msg_content;
    /**
     * Kept as the server's text; nothing here parses or formats the time.
     */
    private String created_at;
    private String link_url;
    /**
     * An int defaults to 0, so a message whose answer leaves this out reads as not being about an
     * order.
     */
    private int order_id;

    public int getApp_message_record_id() {
        return app_message_record_id;
    }

    public void setApp_message_record_id(int app_message_record_id) {
        this.app_message_record_id = app_message_record_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
