/*
 * Holds one line of an amount breakdown: a subject, a description and a settled amount.
 */
package com.prilalin.myapplication.model;

public class AmountDetailModel {

    private String subject;
    private String description;
    /**
     * settleAmount is a double, so values such as 0.1 are binary approximations and default to 0.0
     * until set.
     */
    private double settleAmount;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }
}
