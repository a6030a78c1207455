/*
 * Holds one deposit history line made of subject, description, amount and ctime, all Strings with
 * plain accessors.
 */
package com.prilalin.myapplication.model;

public class DepositHistoryModel {

    private String subject;
    private String description;
    /**
     * amount is text, so adding up several history lines means parsing each one; an unset amount
     * stays null and is not defaulted.
     */
    private String amount;
    private String ctime;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
