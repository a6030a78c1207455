/*
 * Holds one order's values, which are filled and read through setters and getters with no checks,
 * derivation or link between fields. Ids for the order and its parties are int or long, the money
 * total is a double, and every time value is kept as the String it was given, so comparing or
 * formatting times is left to callers. Fields not yet set keep Java defaults: 0, false or null.
 */
package com.prilalin.myapplication.model;

public class OrderNewModel {

    private int id;
    /**
     * uid, master and demand are long, unlike id and activityId, so values above 2147483647 fit
     * only in these three.
     */
    private long uid;
    private long master;
    private long demand;
    private String ono;
    private String subject;
    /**
     * status, trade, reserved and insureStatus are plain ints; no allowed set of values is checked
     * here, so any int can be stored.
     */
    private int status;
    private int trade;
    /**
     * amount is a binary double, so decimal sums such as 0.1 + 0.2 come out as
     * 0.30000000000000004, while addonAmount beside it is text and must be parsed before any
     * arithmetic with it.
     */
    private double amount;
    private String addonAmount;
    /**
     * The time fields from here on hold text exactly as set; no format is enforced, and an unset
     * one is null rather than empty.
     */
    private String createTime;
    private String reserveStime;
    /**
     * Nothing here checks that reserveStime comes before reserveEtime.
     */
    private String reserveEtime;
    private String reserveReason;
    private String finishTime;
    private String evaluateTime;
    /**
     * currentTime is stored like the other times and is not read from the clock here, so it stays
     * whatever was last set.
     */
    private String currentTime;
    private int reserved;
    private String astate;
    private String reminder;
    private String checkinAddrTime;
    private String tips;
    private boolean award;
    private int activityId;
    private int insureStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getMaster() {
        return master;
    }

    public void setMaster(long master) {
        this.master = master;
    }

    public long getDemand() {
        return demand;
    }

    public void setDemand(long demand) {
        this.demand = demand;
    }

    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAddonAmount() {
        return addonAmount;
    }

    public void setAddonAmount(String addonAmount) {
        this.addonAmount = addonAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReserveStime() {
        return reserveStime;
    }

    public void setReserveStime(String reserveStime) {
        this.reserveStime = reserveStime;
    }

    public String getReserveEtime() {
        return reserveEtime;
    }

    public void setReserveEtime(String reserveEtime) {
        this.reserveEtime = reserveEtime;
    }

    public String getReserveReason() {
        return reserveReason;
    }

    public void setReserveReason(String reserveReason) {
        this.reserveReason = reserveReason;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public String getAstate() {
        return astate;
    }

    public void setAstate(String astate) {
        this.astate = astate;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getCheckinAddrTime() {
        return checkinAddrTime;
    }

    public void setCheckinAddrTime(String checkinAddrTime) {
        this.checkinAddrTime = checkinAddrTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * The boolean getter uses the is-prefix, so bean-style mappers see the property as award; it
     * is false until setAward(true).
     */
    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getInsureStatus() {
        return insureStatus;
    }

    public void setInsureStatus(int insureStatus) {
        this.insureStatus = insureStatus;
    }
}
