/*
 * A Serializable district record with an int id, name, symbol and navigation text, a region
 * status, meaning and a deletable flag. It shares name, regionStatus and canDelete with
 * DistrictModel but keeps id as an int, so converting from DistrictModel needs a String-to-int
 * parse, which throws on non-numeric text.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class EnrollDistrictModel implements Serializable {

    private int id;
    private String name;
    private String symbol;
    private String navigation;
    private int regionStatus;
    /**
     * meaning is an int with no range check; unset, it reads as 0.
     */
    private int meaning;
    /**
     * canDelete reads false until it is set to true.
     */
    private boolean canDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public int getRegionStatus() {
        return regionStatus;
    }

    public void setRegionStatus(int regionStatus) {
        this.regionStatus = regionStatus;
    }

    public int getMeaning() {
        return meaning;
    }

    public void setMeaning(int meaning) {
        this.meaning = meaning;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
