/*
 * Holds a region under the field names region, regionName and regionStatus, plus a priority, all
 * stored as set.
 */
package com.prilalin.myapplication.model;

public class RegionTwo {

    private int region;
    private String regionName;
    /**
     * regionStatus is an int with no checked range, and priority drives no ordering here.
     */
    private int regionStatus;
    private int priority;

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionStatus() {
        return regionStatus;
    }

    public void setRegionStatus(int regionStatus) {
        this.regionStatus = regionStatus;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
