/*
 * Holds one demand's details and, like QuoteRecordModel, implements OrderQuoteBaseModel's profile,
 * image and question accessors with plain fields, so base-typed code reads those from either
 * class. Most accessors just store and return values; the exception is getAddress, which has no
 * field or setter of its own and instead reads the address of the first CustomerModel in
 * addresses. Nested lists and models stay null until set, and serializing an instance writes all
 * of them, so each nested type must be serializable.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class RequireModel extends OrderQuoteBaseModel implements Serializable {

    /**
     * id is a long, so values above 2147483647 fit.
     */
    private long id;
    private String dno;
    private int trade;
    private String subject;
    /**
     * quantity is kept as text, not a number, so it is neither checked nor parsed here.
     */
    private String quantity;
    private String contact;
    private String mobile;
    private String voice;
    private String voiceLength;
    private String profile;
    private String createTime;
    /**
     * wantVisit is a String rather than a boolean, stored as received.
     */
    private String wantVisit;
    private List<String> images;
    /**
     * addresses is the only source of the value getAddress returns; replacing or editing this list
     * changes that result.
     */
    private List<CustomerModel> addresses;
    private List<ProcessModel> processModelList;
    private RiskSignModel riskSignModel;
    private List<DemandQuestionModel> demandQuestionModelList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The service address: that of the first customer address, or null when there is none.
     */
    public String getAddress() {
        // Example: a list of two entries whose addresses are "A" and "B" gives "A", and a null or
        // empty list gives null. The first entry must itself be non-null, and since nothing is
        // cached, setAddresses changes the result at once.
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddress();
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public String getProfile() {
        return profile;
    }

    @Override
    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWantVisit() {
        return wantVisit;
    }

    public void setWantVisit(String wantVisit) {
        this.wantVisit = wantVisit;
    }

    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<CustomerModel> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<CustomerModel> addresses) {
        this.addresses = addresses;
    }

    public List<ProcessModel> getProcessModelList() {
        return processModelList;
    }

    public void setProcessModelList(List<ProcessModel> processModelList) {
        this.processModelList = processModelList;
    }

    public RiskSignModel getRiskSignModel() {
        return riskSignModel;
    }

    public void setRiskSignModel(RiskSignModel riskSignModel) {
        this.riskSignModel = riskSignModel;
    }

    @Override
    public List<DemandQuestionModel> getDemandQuestionModelList() {
        return demandQuestionModelList;
    }

    @Override
    public void setDemandQuestionModelList(List<DemandQuestionModel> demandQuestionModelList) {
        this.demandQuestionModelList = demandQuestionModelList;
    }
}
