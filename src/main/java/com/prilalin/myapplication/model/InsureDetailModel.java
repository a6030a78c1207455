/*
 * Bundles insurance bill and report models with two text fields and an order number, using plain
 * accessors and no logic. Nested models and strings start as null, and order starts at 0.
 */
package com.prilalin.myapplication.model;

public class InsureDetailModel {


    private InsureBillModel insureBillModel;

    private InsureReportModel insureReportModel;

    private String protocol;

    private String introduce;

    /**
     * order is a plain int, so a value that was never set reads as 0.
     */
    private int order;

    public InsureBillModel getInsureBillModel() {
        return insureBillModel;
    }

    public void setInsureBillModel(InsureBillModel insureBillModel) {
        this.insureBillModel = insureBillModel;
    }

    public InsureReportModel getInsureReportModel() {
        return insureReportModel;
    }

    public void setInsureReportModel(InsureReportModel insureReportModel) {
        this.insureReportModel = insureReportModel;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
