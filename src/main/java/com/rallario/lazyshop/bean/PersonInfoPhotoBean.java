/*
 * Holds two path strings, full_path and relative_path, each null until set. The class neither
 * joins nor checks them, and unlike several neighbouring beans it is not Serializable.
 */
package com.rallario.lazyshop.bean;

public class PersonInfoPhotoBean {
    private String full_path;
    private String relative_path;

    public String getFull_path() {
        return full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    public String getRelative_path() {
        return relative_path;
    }

    public void setRelative_path(String relative_path) {
        this.relative_path = relative_path;
    }
}
