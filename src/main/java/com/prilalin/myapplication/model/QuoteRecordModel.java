/*
 * Holds one quote record: a demand's details, its money, times and counters, and nested lists of
 * addresses, process steps, questions and promises. It implements OrderQuoteBaseModel's profile,
 * image and question accessors with plain fields, so code that takes the base type reads those
 * three from a QuoteRecordModel or a RequireModel alike. Each accessor only stores or returns the
 * value as given; nothing is derived, parsed or checked, and unset lists and models stay null.
 * Because the class is Serializable, every nested type held in its fields must be serializable
 * too, or writing an instance fails with NotSerializableException.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class QuoteRecordModel extends OrderQuoteBaseModel implements Serializable {

    /**
     * matching and demand are long while order is an int, so values above 2147483647 fit only in
     * the first two.
     */
    private long matching;
    private long demand;
    private int order;
    private String dno;
    private String subject;
    private int trade;
    private int status;
    private String statusName;
    private String mobile;
    /**
     * address is stored directly, unlike RequireModel, which derives its address from the first
     * entry of addresses; here the address field and the addresses list are not kept in step.
     */
    private String address;
    /**
     * amount is text here, unlike the double amount of OrderNewModel, so it keeps whatever
     * formatting it arrived with and must be parsed before arithmetic.
     */
    private String amount;
    private String voice;
    /**
     * voiceLength is text, not a number, and nothing here checks it against voice.
     */
    private String voiceLength;
    private String profile;
    private List<String> images;
    private String cds;
    /**
     * The counters from here on are plain ints, 0 until set; nothing here relates them to each
     * other or bounds them.
     */
    private int offered;
    private int limited;
    private int connected;
    private int connections;
    private int connectionRemands;
    /**
     * All time fields are text as received; none is parsed, so ordering or comparing them is up to
     * callers.
     */
    private String tenderTime;
    private String updateTime;
    private String rejectTime;
    private String expireTime;
    private String expectStime;
    private String expectEtime;
    private String expectTime;
    /**
     * countdown is a long held as set; it does not tick down by itself and is not derived from
     * expireTime.
     */
    private long countdown;
    /**
     * addresses holds CustomerModel entries; it is null until set and returned as the same list.
     */
    private List<CustomerModel> addresses;
    private List<ProcessModel> processModelList;
    private List<DemandQuestionModel> demandQuestionModelList;
    /**
     * riskSignModel is a single nested value, null when no risk sign was set.
     */
    private RiskSignModel riskSignModel;
    private List<PromiseModel> promiseModelList;
    private String remark;
    /**
     * helpModel, like every other reference field, is written along with this record when it is
     * serialized.
     */
    private HelpModel helpModel;

    public long getMatching() {
        return matching;
    }

    public void setMatching(long matching) {
        this.matching = matching;
    }

    public long getDemand() {
        return demand;
    }

    public void setDemand(long demand) {
        this.demand = demand;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    /**
     * Overrides of OrderQuoteBaseModel's profile accessors; the plain field behind them is what
     * base-typed callers see.
     */
    @Override
    public String getProfile() {
        return profile;
    }

    @Override
    public void setProfile(String profile) {
        this.profile = profile;
    }

    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setCds(String cds) {
        this.cds = cds;
    }

    public int getOffered() {
        return offered;
    }

    public void setOffered(int offered) {
        this.offered = offered;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limited) {
        this.limited = limited;
    }

    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setConnections(int connections) {
        this.connections = connections;
    }

    public void setConnectionRemands(int connectionRemands) {
        this.connectionRemands = connectionRemands;
    }

    public String getTenderTime() {
        return tenderTime;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getExpectStime() {
        return expectStime;
    }

    public void setExpectStime(String expectStime) {
        this.expectStime = expectStime;
    }

    public String getExpectEtime() {
        return expectEtime;
    }

    public void setExpectEtime(String expectEtime) {
        this.expectEtime = expectEtime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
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

    /**
     * The question list belongs to the base contract, so callers holding only an
     * OrderQuoteBaseModel read and replace it through this pair.
     */
    @Override
    public List<DemandQuestionModel> getDemandQuestionModelList() {
        return demandQuestionModelList;
    }

    @Override
    public void setDemandQuestionModelList(List<DemandQuestionModel> demandQuestionModelList) {
        this.demandQuestionModelList = demandQuestionModelList;
    }

    public RiskSignModel getRiskSignModel() {
        return riskSignModel;
    }

    public void setRiskSignModel(RiskSignModel riskSignModel) {
        this.riskSignModel = riskSignModel;
    }

    public List<PromiseModel> getPromiseModelList() {
        return promiseModelList;
    }

    public void setPromiseModelList(List<PromiseModel> promiseModelList) {
        this.promiseModelList = promiseModelList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public HelpModel getHelpModel() {
        return helpModel;
    }

    public void setHelpModel(HelpModel helpModel) {
        this.helpModel = helpModel;
    }
}
