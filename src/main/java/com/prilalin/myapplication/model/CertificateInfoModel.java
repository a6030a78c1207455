/*
 * Holds one certificate entry: an int id, text for name, sample, reason, remark and status, and a
 * list of image strings. It is Serializable, and the setters store the values they are given as
 * they are.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class CertificateInfoModel implements Serializable {

    private int id;
    private String name;
    private String sample;
    private String reason;
    private String remark;
    /**
     * status is a String here, unlike the int status fields in BidModel and DepositModel.
     */
    private String status;
    /**
     * setImages keeps the caller's list reference, so later changes to that list show through
     * getImages. The field is null until it is set, so callers must check it before iterating.
     */
    private List<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
