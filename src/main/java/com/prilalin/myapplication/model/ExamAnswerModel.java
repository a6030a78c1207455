/*
 * Pairs an int id with an int selected value for one answer; both default to 0, so an unset
 * selection reads the same as a selected 0.
 */
package com.prilalin.myapplication.model;

public class ExamAnswerModel {

    private int id;
    private int selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
