package com.rallario.lazyshop.bean;

/**
 * Third-level goods category, listed in the child list of ClassfyBean.Child (goods/cat). checked is
 * set on the client only, for the category ticked in the goods filter.
 */
public class ChildChildBean {
    private int goods_cat_id;
    private int cat_type;
    private String title;
    private String thumb;
    private boolean checked;

    public ChildChildBean(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public int getGoods_cat_id() {
        return goods_cat_id;
    }

    public void setGoods_cat_id(int goods_cat_id) {
        this.goods_cat_id = goods_cat_id;
    }

    public int getCat_type() {
        return cat_type;
    }

    public void setCat_type(int cat_type) {
        this.cat_type = cat_type;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
