/*
 * Holds one saved address: the receiver, each region level as an id and a display name, and the
 * address as both a detail line and a full line. The server fills every field except selected. The
 * chooser screen only flips selected. The whole object is Serializable, so it travels between
 * screens intact.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;

/**
 * One saved address of the user, as listed by useraddress/list. is_default is "1" for the default
 * address and "0" otherwise. selected is set on the client only, to mark the address picked on the
 * chooser screen. Serializable, as the picked address is handed back in an Intent extra.
 */
public class AddListBean implements Serializable {
    /**
     * An int id, unlike the region ids below, which are text.
     */
    private int user_address_id;
    private String receiver;
    private String receiver_mobile;
    /**
     * Each region level comes as an id/name pair: the id goes back to the server and the name is
     * for display.
     */
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String district_id;
    private String district_name;
    /**
     * address_detail is the street part alone; full_address is the complete line as sent, so the
     * two can differ.
     */
    private String address_detail;
    private String full_address;
    /**
     * Text, not a number or boolean: test it with "1".equals(is_default), since == compares
     * references and can miss an equal string.
     */
    private String is_default;
    /**
     * A boolean field starts false, so each address arrives unpicked until setSelected marks it.
     */
    private boolean selected;

    public int getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(int user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
