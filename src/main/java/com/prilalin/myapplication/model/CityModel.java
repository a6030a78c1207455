/*
 * Groups a city's String id and name with its list of DistrictModel entries; the list reference is
 * stored and returned unchanged.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class CityModel {

    private String id;
    private String name;
    /**
     * Null until setDistrictList runs, so iterating over it needs a null check.
     */
    private List<DistrictModel> districtList;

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

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
