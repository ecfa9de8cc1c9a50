/*
 * Holds one province's id and name as text, each with a getter and setter and no checks; both stay
 * null until set.
 */
package com.rallario.lazyshop.bean;

/**
 * One province, as listed by address/province.
 */
public class ProvinceBean {
    private String province_id;
    private String province_name;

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
}
