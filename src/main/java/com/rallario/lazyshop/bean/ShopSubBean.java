package com.rallario.lazyshop.bean;

/**
 * One shop of the user, as listed by user/shop/list. select is set on the client only, for the
 * shop picked on the chooser screen.
 */
public class ShopSubBean {
    private int shop_id;
    private String shop_name;
    private String shop_describe;
    private String thumb_image;
    private boolean select;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_describe() {
        return shop_describe;
    }

    public void setShop_describe(String shop_describe) {
        this.shop_describe = shop_describe;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
