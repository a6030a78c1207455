/*
 * A serializable group of ServicePromiseDataNewModel options, with an id, a name, a priority, a
 * description and a select flag. The option type is itself Serializable, so the group and its
 * options serialize together as long as the list assigned is serializable.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class ServicePromiseNewModel implements Serializable {

    private int id;
    private String name;
    /**
     * Stored as given; nothing in this class sorts or compares by priority.
     */
    private int priority;
    private String description;
    /**
     * A group-level flag that is separate from each option's own selected flag. Nothing here keeps
     * the two in step.
     */
    private boolean select;
    private List<ServicePromiseDataNewModel> options;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ServicePromiseDataNewModel> getOptions() {
        return options;
    }

    public void setOptions(List<ServicePromiseDataNewModel> options) {
        this.options = options;
    }
}
