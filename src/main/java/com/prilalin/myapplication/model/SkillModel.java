/*
 * A serializable pair of an int label and an int count. label is a plain int, so nothing in this
 * class resolves it to any other object.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class SkillModel implements Serializable {

    private int label;
    private int count;

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
