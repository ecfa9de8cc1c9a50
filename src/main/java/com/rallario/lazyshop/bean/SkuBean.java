/*
 * Holds the fields of one sku record with getters only. There are no setters and no constructor
 * beyond the default, so from plain Java code every field stays 0 or null. Values arrive only when
 * something writes the fields directly, such as through reflection.
 */
package com.rallario.lazyshop.bean;

public class SkuBean {
    private int goods_sku_id;
    private String attr_value_ids;
    private String attr_values;
    private String attr_values_md5;
    private String deleted_at;
    /**
     * goods_id is a String here while goods_sku_id is an int. price, stock and score are Strings
     * too, so callers must parse them.
     */
    private String goods_id;
    private String price;
    private String sales;
    private String score;
    private String stock;
    private String thumb;
    private String use_score;

    public int getGoods_sku_id() {
        return goods_sku_id;
    }

    public String getAttr_value_ids() {
        return attr_value_ids;
    }

    public String getAttr_values() {
        return attr_values;
    }

    public String getAttr_values_md5() {
        return attr_values_md5;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getScore() {
        return score;
    }

    public String getStock() {
        return stock;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUse_score() {
        return use_score;
    }
}
