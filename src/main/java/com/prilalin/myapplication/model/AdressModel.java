/*
 * Serializable address record that pairs region levels, namely province, city, district and
 * street, with id strings, and adds free-text detail, a house number, float coordinates and a
 * select flag. Every field is a String, float or boolean, so default Java serialization can write
 * the whole object. Setters store values unchanged with no validation, and strings stay null until
 * set.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the runtime derives one from the class shape, so changing
 * members makes older serialized instances unreadable.
 */
public class AdressModel implements Serializable {

    private String proviceId;
    private String province;
    private String cityId;
    private String city;
    private String districtId;
    private String district;
    private String streetsId;
    private String streets;
    private String detail;
    private String houseNum;
    /**
     * Coordinates are float; near a value like 116 the gap between adjacent floats is about 7.6e-6
     * degrees, well under a metre.
     */
    private float latitude;
    private float longitude;
    /**
     * select defaults to false for a new instance and is serialized along with the address fields.
     */
    private boolean select;

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreetsId(String streetsId) {
        this.streetsId = streetsId;
    }

    public String getStreets() {
        return streets;
    }

    public void setStreets(String streets) {
        this.streets = streets;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
