package com.rallario.lazyshop.bean;

/**
 * One goods line of a money order being placed. ConfirmOrderPresenter sends the list of them as
 * Gson JSON in the goods_sku_id parameter of order/createmoneyorder, e.g.
 * [{"goods_sku_id":3,"quantity":2,"use_score":0}]. use_score is the number of points the user
 * spends on the line, 0 for none.
 */
public class ConfirmOrderPostBean {
    private int goods_sku_id;
    private int quantity;
    private int use_score;

    public ConfirmOrderPostBean(int goods_sku_id, int quantity, int use_score) {
        this.goods_sku_id = goods_sku_id;
        this.quantity = quantity;
        this.use_score = use_score;
    }

    public int getGoods_sku_id() {
        return goods_sku_id;
    }

    public void setGoods_sku_id(int goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUse_score() {
        return use_score;
    }

    public void setUse_score(int use_score) {
        this.use_score = use_score;
    }
}
