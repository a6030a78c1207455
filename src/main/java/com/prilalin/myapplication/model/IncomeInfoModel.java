/*
 * Income record holding a subject, two double amounts, settle and unfreeze times as text, an int
 * order, a business string and a list of AmountDetailModel entries named settles. All fields go
 * through plain accessors without validation, so times stay in whatever text form the caller set.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class IncomeInfoModel {

    private String subject;
    private double orderAdmount;
    /**
     * A double, so fractional amounts are approximations; an unset total reads as 0.0.
     */
    private double totalAmount;
    private String settleTime;
    private int order;
    private String business;
    private String unfrozeTime;
    /**
     * getSettles returns this reference itself, so changes made through it alter the model, and it
     * is null until setSettles is called.
     */
    private List<AmountDetailModel> settles;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOrderAdmount(double orderAdmount) {
        this.orderAdmount = orderAdmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getUnfrozeTime() {
        return unfrozeTime;
    }

    public void setUnfrozeTime(String unfrozeTime) {
        this.unfrozeTime = unfrozeTime;
    }

    public List<AmountDetailModel> getSettles() {
        return settles;
    }

    public void setSettles(List<AmountDetailModel> settles) {
        this.settles = settles;
    }
}
