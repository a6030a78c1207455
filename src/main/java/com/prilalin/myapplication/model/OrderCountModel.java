/*
 * Holds nine independent int counters, each with a plain getter and setter; nothing here sums them
 * or keeps them consistent with one another.
 */
package com.prilalin.myapplication.model;

public class OrderCountModel {

    /**
     * The counters have no access modifier, so classes in this package can change them without
     * going through the setters; each starts at 0 until set.
     */
    int employed;

    int reserved;

    int checked;

    int finished;

    int confirmed;

    int close;

    int refunding;

    int complaining;

    int checkinToday;

    public int getEmployed() {
        return employed;
    }

    public void setEmployed(int employed) {
        this.employed = employed;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public int getRefunding() {
        return refunding;
    }

    public void setRefunding(int refunding) {
        this.refunding = refunding;
    }

    public int getComplaining() {
        return complaining;
    }

    public void setComplaining(int complaining) {
        this.complaining = complaining;
    }

    public int getCheckinToday() {
        return checkinToday;
    }

    public void setCheckinToday(int checkinToday) {
        this.checkinToday = checkinToday;
    }
}
