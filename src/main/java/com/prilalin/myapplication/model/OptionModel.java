/*
 * Int option and status codes with a description string, each set and read unchanged.
 */
package com.prilalin.myapplication.model;

public class OptionModel {

    private int option;
    /**
     * Both ints default to 0, so an unset option or status cannot be told apart from one set to 0.
     */
    private int status;
    private String description;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
