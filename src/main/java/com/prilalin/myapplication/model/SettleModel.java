/*
 * A mutable bean for one line: an int seq, item text, an int status and a remark.
 */
package com.prilalin.myapplication.model;

public class SettleModel {

    /**
     * Only stored; this class does no ordering by seq.
     */
    private int seq;
    private String item;
    /**
     * A raw int; this class attaches no meaning or range to its values.
     */
    private int status;
    private String remark;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
