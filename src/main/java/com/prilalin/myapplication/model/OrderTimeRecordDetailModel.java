/*
 * Holds one subject and remark pair, both text stored as given and null until set; instances sit
 * in OrderTimeRecordModel's details list.
 */
package com.prilalin.myapplication.model;

public class OrderTimeRecordDetailModel {

    private String subject;
    private String remark;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
