/*
 * Serializable pair of strings, a reason and a remark, each stored and returned unchanged; both
 * stay null until their setters run.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class FeedbackModel implements Serializable {

    private String reason;
    private String remark;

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
