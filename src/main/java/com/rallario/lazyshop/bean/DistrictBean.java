/*
 * Holds one district's id and name, both as text. The id has the same type as district_id in
 * AddEditBean and AddListBean, so it copies over without conversion.
 */
package com.rallario.lazyshop.bean;

/**
 * One district of a city, as listed by address/district.
 */
public class DistrictBean {
    private String district_id;
    private String district_name;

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
}
