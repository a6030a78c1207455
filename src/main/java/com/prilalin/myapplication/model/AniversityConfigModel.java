/*
 * Holds an activity configuration with its id, activity, accept and cycle names, an entry image
 * string and start and end times, all stored through plain setters.
 */
package com.prilalin.myapplication.model;

public class AniversityConfigModel {

    private int id;
    private String activityName;
    private String acceptName;
    private String cycleName;
    private String entryImage;
    /**
     * stime and etime are kept as raw strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String stime;
    private String etime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getCycleName() {
        return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public String getEntryImage() {
        return entryImage;
    }

    public void setEntryImage(String entryImage) {
        this.entryImage = entryImage;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }
}
