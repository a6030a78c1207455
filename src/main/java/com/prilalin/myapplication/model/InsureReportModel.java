/*
 * Report record combining int ids, a serial, type and status strings, two more strings named
 * swtHurt and swtLoss, and report and claim numbers each paired with a time. Every field is set
 * and read as given, with no cross-checks between a number and its time.
 */
package com.prilalin.myapplication.model;

public class InsureReportModel {

    private int id;
    private int bill;
    private String serial;
    private String type;
    /**
     * Status is a String here, while several sibling models use an int status.
     */
    private String status;
    private String swtHurt;
    private String swtLoss;
    private String ctime;
    /**
     * report and claim are ints defaulting to 0; reportTime and claimTime are independent strings,
     * so nothing ties a zero number to an empty time.
     */
    private int report;
    private String reportTime;
    private int claim;
    private String claimTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBill(int bill) {
        this.bill = bill;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSwtHurt() {
        return swtHurt;
    }

    public void setSwtHurt(String swtHurt) {
        this.swtHurt = swtHurt;
    }

    public String getSwtLoss() {
        return swtLoss;
    }

    public void setSwtLoss(String swtLoss) {
        this.swtLoss = swtLoss;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public int getClaim() {
        return claim;
    }

    public void setClaim(int claim) {
        this.claim = claim;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }
}
