/*
 * Carries the fields of a payment record: id, uid, subject, prepay, listing, status, business,
 * amount, phone, payment number and code_url. Each value is stored exactly as set, with no parsing
 * or validation.
 */
package com.prilalin.myapplication.model;

public class AfterPayModel {

    private int id;
    private String uid;
    private String subject;
    private String prepay;
    private String listing;
    /**
     * status is a bare int with no named constants here; 0 is also the default before any set.
     */
    private int status;
    private String business;
    /**
     * Amount is text, not a number, so a value like "12.50" keeps its digits exactly; callers must
     * parse it before doing arithmetic.
     */
    private String amount;
    private String phone;
    private String paymentNo;
    /**
     * The accessors keep the underscore, as in getCode_url, so bean-style property naming yields
     * code_url.
     */
    private String code_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public String getListing() {
        return listing;
    }

    public void setListing(String listing) {
        this.listing = listing;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }
}
