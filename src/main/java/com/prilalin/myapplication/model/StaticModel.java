/*
 * Plain mutable holder of two int codes and two strings; nothing is validated, so the ints read 0
 * and the strings read null until their setters run.
 */
package com.prilalin.myapplication.model;

public class StaticModel {

    private int event;
    private int source;
    private String commonId;
    private String ext;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
