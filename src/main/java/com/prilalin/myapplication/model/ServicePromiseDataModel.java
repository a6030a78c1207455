/*
 * A mutable bean for one option: an int option code, its display name and an int status.
 * ServicePromiseModel holds a list of these under one group.
 */
package com.prilalin.myapplication.model;

public class ServicePromiseDataModel {

    private int option;
    private String optionName;
    /**
     * A raw int with no range enforced here; it reads 0 until set.
     */
    private int optionStatus;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getOptionStatus() {
        return optionStatus;
    }

    public void setOptionStatus(int optionStatus) {
        this.optionStatus = optionStatus;
    }
}
