package com.rallario.lazyshop.bean;

/**
 * Answer of activity/bargain/start: the page of the bargain just opened and the goods picture,
 * which the goods screen shares.
 */
public class BargainBean {
    private String bargain_url;
    private String thumb;

    public String getBargain_url() {
        return bargain_url;
    }

    public void setBargain_url(String bargain_url) {
        this.bargain_url = bargain_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
