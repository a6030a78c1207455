/*
 * Holds an id, reason and remark, all as text stored without checks; id is a String here, unlike
 * the int ids of ProcessModel or Region.
 */
package com.prilalin.myapplication.model;

public class ProhibitModel {

    private String id;
    private String reason;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
