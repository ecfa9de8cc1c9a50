package com.rallario.lazyshop.bean;

/**
 * Share text of a bargain or a group, the answer of activity/bargain/shareinfo and
 * activity/group/shareinfo. title is a template in which the client replaces "{goods_title}" with
 * the goods title.
 */
public class GroupShareBean {
    private String title;
    private String description;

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
}
