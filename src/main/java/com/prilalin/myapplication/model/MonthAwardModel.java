/*
 * Record of a periodic award: id, sequence, type and name, an order count, count and grant times,
 * a status, result fields for order count, award and reason, and start and end dates. Dates and
 * times are strings, so checks such as sdate coming before edate are left to whoever parses them.
 */
package com.prilalin.myapplication.model;

public class MonthAwardModel {

    private int id;
    /**
     * Seq is a string, so sorting by it compares text, not numbers: "10" sorts before "9".
     */
    private String seq;
    private int type;
    private String name;
    /**
     * orderNum and resultOrderNum are separate ints, both 0 by default; the class does not relate
     * one to the other.
     */
    private int orderNum;
    private String countTime;
    private String grantTime;
    /**
     * Int status, 0 until set, with no meaning assigned here.
     */
    private int status;
    private int resultOrderNum;
    private String resultAward;
    private String resultReason;
    /**
     * sdate and edate are kept as given, with no format or order enforced.
     */
    private String sdate;
    private String edate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getCountTime() {
        return countTime;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResultOrderNum() {
        return resultOrderNum;
    }

    public void setResultOrderNum(int resultOrderNum) {
        this.resultOrderNum = resultOrderNum;
    }

    public String getResultAward() {
        return resultAward;
    }

    public void setResultAward(String resultAward) {
        this.resultAward = resultAward;
    }

    public void setResultReason(String resultReason) {
        this.resultReason = resultReason;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}
