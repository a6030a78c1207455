/*
 * Plain record of a frozen entry: an int id, a double accrual and four strings for content, time
 * and business fields. It does not implement Serializable, unlike several sibling models, so Java
 * object serialization rejects it as it stands.
 */
package com.prilalin.myapplication.model;

public class FrozenModel {

    private int id;
    /**
     * Stored as a double, so decimal amounts are binary approximations; it reads 0.0 when never
     * set.
     */
    private double accrual;
    private String content;
    private String frozenTime;
    private String business;
    private String businessNo;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrozenTime() {
        return frozenTime;
    }

    public void setFrozenTime(String frozenTime) {
        this.frozenTime = frozenTime;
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
}
