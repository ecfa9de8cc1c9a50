package com.rallario.lazyshop.bean;

/**
 * What is shared to WeChat: the page, its title and description and a picture. Filled on the
 * client, never read from the server as it is.
 */
public class ShareBean {
    private String url;
    private String title;
    private String description;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
