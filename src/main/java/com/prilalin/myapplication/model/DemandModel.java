/*
 * Serializable data holder for one demand entry, extending OrderQuoteBaseModel with scalar fields,
 * nested models and lists, each exposed through a plain getter and setter with no checks or
 * conversion. The accessors for images, profile and demandQuestionModelList carry @Override, so
 * they replace the base class versions and use this class's own fields. Only trade and
 * processModelList have initializers; every other field starts at null, 0 or false until it is
 * set. Serializing an instance needs every non-null nested object and list element to be
 * serializable as well.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DemandModel extends OrderQuoteBaseModel implements Serializable{
    //订单描述
    private String profile;
    //订单主题
    private String subject;
    //图片列表
    private List<String> images;
    //需求标签
    private List<String> labels;
    //需求状态：0.未接单；1.开工；2.未中标;3.改价未中标；4.取消；5.改价待审核；6.改价审核不通过；7.关闭；8.接单；
    private int status;
    //需求签名
    private String dno;
    //距离
    private double distance;
    //语音
    private String voice;
    //后台接单配置
    private int offered;
    //任务数量
    private String quantity;
    //已经完成订单数
    private int connections;
    //已有报价人数
    private int limited;
    //订单结束时间
    private String expireTime;
    //订单更改时间
    private String quoteTime;
    //动态生成的签名
    private String cds;
    //期望开工时间
    private String expectTime;

    /**
     * Kept as raw strings beside expectTime; nothing here parses or orders them, so callers must
     * interpret the format themselves.
     */
    private String expectStime;
    private String expectEtime;

    /**
     * This has no initializer, so it stays null until set, unlike processModelList, which starts
     * as an empty list.
     */
    private List<DemandQuestionModel> demandQuestionModelList;
    //发布任务倒计时
    private long countdown;
    //电话号码
    private String mobile;
    //语音秒数
    private String voiceLength;
    //订单类型
    private int demand;

    private int optionNum;

    private String address;

    /**
     * amount is a String, so any arithmetic needs parsing by the caller, and an unset value is
     * null rather than 0.
     */
    private String amount;

    /**
     * trade is the only numeric field with a non-zero default, so a model whose trade is never set
     * reports 1.
     */
    private int trade = 1;

    private SkillModel skillModel;

    private HelpModel helpModel;

    /**
     * addresses has no initializer, so code that reads it must handle null.
     */
    private List<CustomerModel> addresses;

    //邀请单 0未接单 1已接单
    private int demandStatus;

    private FeedbackModel feedbackModel;
    //1为即时单 2为预约单
    private String realtime;
    //动工服务时间
    private String stationary;

    private InsureModel insureModel;

    /**
     * process is a separate string from processModelList, and setting one leaves the other
     * unchanged.
     */
    private String process;

    /**
     * Because of this initializer, getProcessModelList returns an empty list rather than null
     * unless setProcessModelList is passed null.
     */
    private List<ProcessModel> processModelList = new ArrayList<>();

    private String remind;

    private RiskSignModel riskSignModel;

    private boolean award;

    /**
     * The field and its accessors all use the spelling masterAdderss, so code that matches by name
     * must use it too.
     */
    private String masterAdderss;

    /**
     * Both coordinates default to 0.0, so an unset position reads as 0.0, 0.0 and cannot be told
     * apart from a real zero by the value alone.
     */
    private double masterLatitude;

    private double masterLongitude;

    /**
     * activityId defaults to 0 when no value has been set.
     */
    private int activityId;

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    public int getDemand() {
        return demand;
    }

    public void setDemand(int demand) {
        this.demand = demand;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * distance is a double stored as given; no unit or rounding is applied here.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limited) {
        this.limited = limited;
    }

    public int getOffered() {
        return offered;
    }

    public void setOffered(int offered) {
        this.offered = offered;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Returns the stored list itself rather than a copy, or null if the list was never set.
     */
    @Override
    public List<String> getImages() {
        return images;
    }

    @Override
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getProfile() {
        return profile;
    }

    @Override
    public void setProfile(String profile) {
        this.profile = profile;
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

    @Override
    public List<DemandQuestionModel> getDemandQuestionModelList() {
        return demandQuestionModelList;
    }

    @Override
    public void setDemandQuestionModelList(List<DemandQuestionModel> demandQuestionModelList) {
        this.demandQuestionModelList = demandQuestionModelList;
    }

    public String getQuoteTime() {
        return quoteTime;
    }

    public void setQuoteTime(String quoteTime) {
        this.quoteTime = quoteTime;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCds() {
        return cds;
    }

    public void setCds(String cds) {
        this.cds = cds;
    }

    /**
     * countdown is a long, so values above the int range fit without overflow.
     */
    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public int getConnections() {
        return connections;
    }

    public void setConnections(int connections) {
        this.connections = connections;
    }

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public SkillModel getSkillModel() {
        return skillModel;
    }

    public void setSkillModel(SkillModel skillModel) {
        this.skillModel = skillModel;
    }

    public HelpModel getHelpModel() {
        return helpModel;
    }

    public void setHelpModel(HelpModel helpModel) {
        this.helpModel = helpModel;
    }

    public List<CustomerModel> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<CustomerModel> addresses) {
        this.addresses = addresses;
    }

    public int getDemandStatus() {
        return demandStatus;
    }

    public void setDemandStatus(int demandStatus) {
        this.demandStatus = demandStatus;
    }

    public FeedbackModel getFeedbackModel() {
        return feedbackModel;
    }

    public void setFeedbackModel(FeedbackModel feedbackModel) {
        this.feedbackModel = feedbackModel;
    }

    /**
     * realtime is a String, so comparisons must be against strings, e.g.
     * "1".equals(getRealtime()), not against the number 1.
     */
    public String getRealtime() {
        return realtime;
    }

    public void setRealtime(String realtime) {
        this.realtime = realtime;
    }

    public String getStationary() {
        return stationary;
    }

    public void setStationary(String stationary) {
        this.stationary = stationary;
    }

    public InsureModel getInsureModel() {
        return insureModel;
    }

    public void setInsureModel(InsureModel insureModel) {
        this.insureModel = insureModel;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    /**
     * Returns the live list, so adding to it from outside changes this model.
     */
    public List<ProcessModel> getProcessModelList() {
        return processModelList;
    }

    /**
     * This replaces the list reference and drops the initial empty list; null is accepted.
     */
    public void setProcessModelList(List<ProcessModel> processModelList) {
        this.processModelList = processModelList;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public RiskSignModel getRiskSignModel() {
        return riskSignModel;
    }

    public void setRiskSignModel(RiskSignModel riskSignModel) {
        this.riskSignModel = riskSignModel;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
    }

    public String getMasterAdderss() {
        return masterAdderss;
    }

    public void setMasterAdderss(String masterAdderss) {
        this.masterAdderss = masterAdderss;
    }

    public double getMasterLatitude() {
        return masterLatitude;
    }

    public void setMasterLatitude(double masterLatitude) {
        this.masterLatitude = masterLatitude;
    }

    public double getMasterLongitude() {
        return masterLongitude;
    }

    public void setMasterLongitude(double masterLongitude) {
        this.masterLongitude = masterLongitude;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }
}
