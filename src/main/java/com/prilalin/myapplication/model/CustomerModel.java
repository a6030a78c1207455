/*
 * Holds a customer's name, mobile, address, gender and coordinates, all as Strings with plain
 * getters and setters; it is Serializable.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class CustomerModel implements Serializable {

    private String name;
    private String mobile;
    private String address;
    private String gender;
    /**
     * Latitude and longitude are Strings, so they must be parsed before any distance or map work,
     * for example Double.parseDouble("31.23") yields 31.23; parsing null or a blank value throws.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
