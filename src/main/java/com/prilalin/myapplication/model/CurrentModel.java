/*
 * Holds one entry: an int id, a double accrual, text for direction, subject, content, business and
 * business number, a creation time string and an entry flag. Each value sits behind a plain getter
 * and setter, and nothing here derives or validates a value.
 */
package com.prilalin.myapplication.model;

public class CurrentModel {

    private int id;
    /**
     * accrual is a double, so sums of it can show binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double accrual;
    private String direction;
    private String subject;
    private String content;
    private String business;
    private String businessNo;
    /**
     * The field and its accessors are spelled createTme (getCreateTme, setCreateTme), while other
     * models use createTime, so code that matches these types by name must use this spelling.
     */
    private String createTme;
    /**
     * entry defaults to false, and its getter is isEntry rather than getEntry.
     */
    private boolean entry;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAccrual() {
        return accrual;
    }

    public void setAccrual(double accrual) {
        this.accrual = accrual;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getCreateTme() {
        return createTme;
    }

    public void setCreateTme(String createTme) {
        this.createTme = createTme;
    }

    public boolean isEntry() {
        return entry;
    }

    public void setEntry(boolean entry) {
        this.entry = entry;
    }
}
