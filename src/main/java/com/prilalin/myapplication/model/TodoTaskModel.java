/*
 * A mutable bean for one task entry. catalog and complain are int codes; subject, remark, pno,
 * amount and addonAmount are text; map holds free-form extras. The amounts are Strings, so callers
 * must parse them before doing any arithmetic.
 */
package com.prilalin.myapplication.model;

import java.util.Map;

public class TodoTaskModel {

    private int catalog;
    private String subject;
    private String remark;
    private String pno;
    private String amount;
    private String addonAmount;
    private int complain;
    /**
     * Values may be of any type, so callers must cast each one they read. The map stays null until
     * setMap is called, and the setter keeps the passed map, so later changes to it show through
     * getMap.
     */
    private Map<String, Object> map;

    public int getCatalog() {
        return catalog;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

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

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddonAmount() {
        return addonAmount;
    }

    public void setAddonAmount(String addonAmount) {
        this.addonAmount = addonAmount;
    }

    public int getComplain() {
        return complain;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
