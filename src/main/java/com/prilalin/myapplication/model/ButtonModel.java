/*
 * Describes one button entirely as Strings: its name, trigger, activity, parameters, background
 * and color. It is Serializable, and each field has a plain getter and setter with no validation.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class ButtonModel implements Serializable {

    /**
     * No field is checked or defaulted, so every getter returns null until its setter is called,
     * and any format for parameters or color is left to the code that reads them.
     */
    private String name;
    private String trigger;
    private String activity;
    private String parameters;
    private String background;
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
