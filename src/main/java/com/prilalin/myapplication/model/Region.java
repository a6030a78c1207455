/*
 * Holds a region's int id, name and int priority, stored as set; nothing here sorts or compares
 * regions by priority.
 */
package com.prilalin.myapplication.model;

public class Region {

    private int id;
    private String name;
    private int priority;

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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
