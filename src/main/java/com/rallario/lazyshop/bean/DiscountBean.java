/*
 * Holds one discount offer tied to a goods item and SKU: title, description, amount, usage window
 * and remaining days. The IDs are ints, while the amount, the times and the day count are strings.
 * Callers must parse those strings before any arithmetic or date comparison.
 */
package com.rallario.lazyshop.bean;

public class DiscountBean {

    /**
     * goods_id : 商品ID
     * goods_sku_id : SKU ID
     * title : 标题
     * description : 描述
     * coupon_price : 优惠金额
     * use_start_at : 使用开始时间
     * use_end_at : 使用结束时间
     * last_days : 返回的当前时间，与优惠券过期时间的剩余天
     */

    private int goods_id;
    private int goods_sku_id;
    private String title;
    private String description;
    /**
     * Amount as text: a value of "20" must be parsed, for example with new BigDecimal("20"),
     * before it is subtracted from a price.
     */
    private String coupon_price;
    private String use_start_at;
    private String use_end_at;
    /**
     * Taken as given, per the comment above; nothing here derives it from use_end_at.
     */
    private String last_days;

    /**
     * Prints the two int IDs unquoted and every string field in quotes; an unset title prints as
     * title='null'.
     */
    @Override
    public String toString() {
        return "DiscountBean{" +
                "goods_id=" + goods_id +
                ", goods_sku_id=" + goods_sku_id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", coupon_price='" + coupon_price + '\'' +
                ", use_start_at='" + use_start_at + '\'' +
                ", use_end_at='" + use_end_at + '\'' +
                ", last_days='" + last_days + '\'' +
                '}';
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getUse_start_at() {
        return use_start_at;
    }

    public void setUse_start_at(String use_start_at) {
        this.use_start_at = use_start_at;
    }

    public String getUse_end_at() {
        return use_end_at;
    }

    public void setUse_end_at(String use_end_at) {
        this.use_end_at = use_end_at;
    }

    public String getLast_days() {
        return last_days;
    }

    public void setLast_days(String last_days) {
        this.last_days = last_days;
    }
}
