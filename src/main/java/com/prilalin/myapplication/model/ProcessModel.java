/*
 * Holds a process step's id, name, icon and image list; it is Serializable, so it can be written
 * along with QuoteRecordModel and RequireModel, which hold lists of it.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessModel implements Serializable {

    private int id;
    private String name;
    private String icon;
    /**
     * Starts as an empty list, so getImgs is non-null until setImgs(null); the getter hands out
     * this list itself.
     */
    private List<String> imgs = new ArrayList<>();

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
