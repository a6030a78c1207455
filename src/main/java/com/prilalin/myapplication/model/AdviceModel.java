/*
 * Holds one advice entry's id, name and description through plain accessors; id starts at 0 and
 * the strings start null.
 */
package com.prilalin.myapplication.model;

public class AdviceModel {

    private int id;
    private String name;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
