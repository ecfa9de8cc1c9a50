package com.rallario.lazyshop.bean;

/**
 * Latest app version, the answer of version. version is dotted text such as "3.2.1", and_url the
 * Android download address, is_must_update 1 for a forced update.
 */
public class NewVersionBean {
    private String version;
    private String and_url;
    private String description;
    private int is_must_update;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAnd_url() {
        return and_url;
    }

    public void setAnd_url(String and_url) {
        this.and_url = and_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_must_update() {
        return is_must_update;
    }

    public void setIs_must_update(int is_must_update) {
        this.is_must_update = is_must_update;
    }
}
