/*
 * Holds an award record with a long id, award text fields, a remark and two int codes, state and
 * event.
 */
package com.prilalin.myapplication.model;

public class AwardAcceptModel {

    private long id;
    private String award;
    /**
     * state and event are bare ints with no named constants here; both read 0 until set.
     */
    private int state;
    private int event;
    private String awardText;
    private String remark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
