/*
 * Holds one cart line with the goods it refers to, its price and quantity, and a client-side tick.
 * It is a plain getter/setter bean that derives nothing.
 */
package com.rallario.lazyshop.bean;

/**
 * One line of the shopping cart, as listed by goods/cart/list. price is text such as "12.50".
 * selected is set on the client only, for the lines ticked for checkout or deletion.
 */
public class CartBean {
    /**
     * Identifies the cart line, not the goods; goods_id identifies the goods itself.
     */
    private int goods_cart_id;
    private int goods_id;
    private String title;
    private String thumb;
    /**
     * The chosen attribute values as one display string, not split into parts.
     */
    private String attr_values;
    /**
     * Being text, the price must be parsed before any sum; for example, a quantity of 2 at "12.50"
     * comes to 25.00.
     */
    private String price;
    private int quantity;
    /**
     * Starts false on every line until setSelected ticks it.
     */
    private boolean selected;

    public int getGoods_cart_id() {
        return goods_cart_id;
    }

    public void setGoods_cart_id(int goods_cart_id) {
        this.goods_cart_id = goods_cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
