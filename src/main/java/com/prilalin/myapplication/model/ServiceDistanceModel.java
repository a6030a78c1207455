/*
 * Holds a single int distance behind a getter and setter; it reads 0 until it is set.
 */
package com.prilalin.myapplication.model;

public class ServiceDistanceModel {

    private int distance;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
