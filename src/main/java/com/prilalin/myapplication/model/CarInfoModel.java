/*
 * Holds one vehicle's attributes: an int id plus name, type and size values kept as Strings, each
 * behind plain accessors. Only carType has a starting value; the other fields stay null or 0 until
 * they are set.
 */
package com.prilalin.myapplication.model;

public class CarInfoModel {

    private int carId;
    private String carName;
    /**
     * Starts as the string "0" rather than null, so getCarType returns null only after
     * setCarType(null), and in the default case its value can be compared as a string without a
     * null check.
     */
    private String carType = "0";
    /**
     * heave, cubage and the three dimensions are Strings, so arithmetic such as length times width
     * times height needs each one parsed first, and an unset value stays null through its getter.
     */
    private String heave;
    private String cubage;
    private String length;
    private String width;
    private String height;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getHeave() {
        return heave;
    }

    public void setHeave(String heave) {
        this.heave = heave;
    }

    public String getCubage() {
        return cubage;
    }

    public void setCubage(String cubage) {
        this.cubage = cubage;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
