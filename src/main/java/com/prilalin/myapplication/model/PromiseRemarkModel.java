/*
 * Pairs one remark with a list of PromiseModel entries; the list is null until set, and the getter
 * returns the stored reference, so edits through it reach this model.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class PromiseRemarkModel implements Serializable {

    private String remark;
    private List<PromiseModel> promises;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<PromiseModel> getPromises() {
        return promises;
    }

    public void setPromises(List<PromiseModel> promises) {
        this.promises = promises;
    }
}
