package com.rallario.lazyshop.bean;

/**
 * One shop, the answer of shop/one, shown on the screen of a shop the user is not bound to.
 */
public class ShopUnBindBean {
    private String shop_name;
    private String shop_describe;
    private String thumb_image;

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
}
