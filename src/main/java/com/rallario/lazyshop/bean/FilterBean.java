package com.rallario.lazyshop.bean;

/**
 * Choice made on the goods filter. FilterFragment posts it on EventBus under the "filter" tag and
 * GoodsListActivity reloads the list with it; it never goes to the server as it is. minScore and
 * maxScore are the typed score range, "" when left empty.
 */
public class FilterBean {
    private String cat_type;
    private int goods_cat_id;
    private String minScore;
    private String maxScore;

    public String getCat_type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public int getGoods_cat_id() {
        return goods_cat_id;
    }

    public void setGoods_cat_id(int goods_cat_id) {
        this.goods_cat_id = goods_cat_id;
    }

    public String getMinScore() {
        return minScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }
}
