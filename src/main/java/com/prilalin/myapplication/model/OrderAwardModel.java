/*
 * Award record tied to an order: seven int fields (order, trade, status, state, demand, master,
 * activityId), strings for subject, order number, amount, award, reason and confirm time, and a
 * list of AwardAcceptModel entries. It has no logic; every accessor simply stores or returns one
 * field.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class OrderAwardModel {

    private int order;
    private int trade;
    private String subject;
    /**
     * ono is text while order is an int; nothing here keeps the two consistent.
     */
    private String ono;
    /**
     * status and state are separate ints, both 0 by default; this class sets neither from the
     * other.
     */
    private int status;
    /**
     * amount and award are strings, so summing them requires parsing; with + the values "3" and
     * "2" would join to "32".
     */
    private String amount;
    private String award;
    private int state;
    private String reason;
    private int demand;
    private int master;
    private int activityId;
    private String confirmTime;
    /**
     * getList returns this same list, null until setList runs; changes callers make to it are
     * changes to the model.
     */
    private List<AwardAcceptModel> list;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getDemand() {
        return demand;
    }

    public void setDemand(int demand) {
        this.demand = demand;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public List<AwardAcceptModel> getList() {
        return list;
    }

    public void setList(List<AwardAcceptModel> list) {
        this.list = list;
    }
}
