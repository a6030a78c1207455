/*
 * A mutable bean for a group of ServicePromiseDataModel options, keyed by an int group with a
 * groupName. options stays null until set, and the setter keeps the list it is passed, not a copy.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class ServicePromiseModel {

    private int group;
    private String groupName;
    private List<ServicePromiseDataModel> options;

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ServicePromiseDataModel> getOptions() {
        return options;
    }

    public void setOptions(List<ServicePromiseDataModel> options) {
        this.options = options;
    }
}
