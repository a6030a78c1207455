/*
 * Record with an int id and type, a string name and group, and a string array of data.
 */
package com.prilalin.myapplication.model;

public class MaterialModel {

    private int id;
    private int type;
    private String name;
    private String group;
    /**
     * getData returns this array itself, so writes into it by callers show up in the model; it is
     * null until setData runs.
     */
    private String[] data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }
}
