/*
 * Carries one record as mutable fields, each read and written through plain accessors. Unlike
 * BidModel, it does not implement Serializable, so it cannot go through Java object serialization
 * as it is. Identifiers and money values are held as Strings, while status, source and the
 * complain values are ints.
 */
package com.prilalin.myapplication.model;

public class BreakPromiseModel {

    /**
     * id and order are Strings here, but BidModel keeps its id and order as long, so values from
     * the two types need converting before they are compared.
     */
    private String id;
    private String order;
    private int status;
    private String ono;
    private String pno;
    private String createTime;
    /**
     * The int fields default to 0 when never set, which reads the same as an explicit 0.
     */
    private int source;
    private String problemType;
    private String problem;
    /**
     * Both amounts are stored as text, so any sum or comparison needs parsing first;
     * Double.parseDouble throws on a null or non-numeric string, for example on "" or "abc".
     */
    private String amount;
    private String addonAmount;
    private String platform;
    private int complain;
    private int complain_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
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

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getComplain() {
        return complain;
    }

    public void setComplain(int complain) {
        this.complain = complain;
    }

    public void setComplain_status(int complain_status) {
        this.complain_status = complain_status;
    }
}
