/*
 * Holds a deposit's state: an int master id, an int status, a double amount, and a refund status
 * with its refund time string.
 */
package com.prilalin.myapplication.model;

public class DepositModel {

    private int master;
    private int status;
    /**
     * The amount is a double here but a String in DepositHistoryModel, so moving a value between
     * the two needs parsing or formatting.
     */
    private double amount;
    /**
     * refundStatus and refundTime are set separately; nothing ties a non-zero status to a non-null
     * time.
     */
    private int refundStatus;
    private String refundTime;

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }
}
