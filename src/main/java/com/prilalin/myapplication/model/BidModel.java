/*
 * Holds one bid as plain mutable fields, each with its own getter and setter. It implements
 * Serializable, so a bid can be written whole with Java serialization, and CombineModel holds one
 * as a field.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class BidModel implements Serializable {

    /**
     * The numeric fields start at 0 and the two String fields start at null until a setter runs,
     * so an unset id or amount reads as 0 and cannot be told apart from a real 0.
     */
    private long id;
    /**
     * The order is kept as a long number, not as a reference to an order object.
     */
    private long order;
    private int status;
    private double amount;
    private String createTime;
    private String leaveMsg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLeaveMsg() {
        return leaveMsg;
    }

    public void setLeaveMsg(String leaveMsg) {
        this.leaveMsg = leaveMsg;
    }
}
