/*
 * Holds a province's id and name with its list of CityModel entries, which is null until
 * setCityList and is returned as the same reference, not a copy.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class ProvinceModel {

    private String id;
    private String name;
    private List<CityModel> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
