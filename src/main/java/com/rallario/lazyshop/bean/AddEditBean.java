/*
 * Plain holder of the address form: each field has a getter and setter and nothing is checked or
 * derived, so every value goes out exactly as it was set.
 */
package com.rallario.lazyshop.bean;

/**
 * Form of the address edit screen. AddEditPresenter sends its fields as the query parameters of
 * useraddress/add and useraddress/update; user_address_id is 0 for a new address and is only sent
 * on update.
 */
public class AddEditBean {
    /**
     * The access token obtained at login, sent with the form.
     */
    private String token;
    /**
     * An int, so a form that never had an id set holds 0 rather than null.
     */
    private int user_address_id;
    /**
     * Region ids are text, the same type as the ids in CityBean, DistrictBean and AddListBean. A
     * picked id can therefore be copied into the form unchanged, with no number parsing.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * The receiver fields and address_detail are free text typed by the user; nothing here trims
     * or validates them.
     */
    private String receiver;
    private String receiver_mobile;
    private String address_detail;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_address_id() {
        return user_address_id;
    }

    public void setUser_address_id(int user_address_id) {
        this.user_address_id = user_address_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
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

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }
}
