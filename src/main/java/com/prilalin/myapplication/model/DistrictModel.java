/*
 * Holds one district, the element type of CityModel's list: a String id and name, a region status,
 * a priority and a deletable flag, each with plain accessors.
 */
package com.prilalin.myapplication.model;

public class DistrictModel {

    private String id;
    private String name;
    private int regionStatus;
    /**
     * priority is only stored. Any ordering by it must be done by the code that uses the list, and
     * an unset priority reads as 0.
     */
    private int priority;
    /**
     * canDelete defaults to false until it is set.
     */
    private boolean canDelete;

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

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
