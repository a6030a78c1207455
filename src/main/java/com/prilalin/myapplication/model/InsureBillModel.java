/*
 * Bill record with an int id and six string fields: serial, service, catalog, business, amount and
 * creation time. The amount is kept as text, so any arithmetic needs the caller to parse it, and
 * the class does not implement Serializable.
 */
package com.prilalin.myapplication.model;

public class InsureBillModel {

    private int id;
    private String serial;
    private String service;
    private String catalog;
    private String business;
    private String amount;
    /**
     * Creation time as an unparsed string; its format is whatever the setter receives.
     */
    private String ctime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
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
