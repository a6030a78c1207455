/*
 * Holds quote settings: limit and punish as strings, a list of service promises that starts empty,
 * an InsureModel and an int trade, all behind plain accessors.
 */
package com.prilalin.myapplication.model;

import java.util.ArrayList;
import java.util.List;

public class QuoteConfigModel {

    //用上数量
    private String limit;
    //违约赔付
    private String punish;

    private List<PromiseModel> servicePromiseList = new ArrayList<>();

    private InsureModel insureModel;

    /**
     * Unlike DemandModel, where trade defaults to 1, trade here starts at 0 until it is set.
     */
    private int trade;

    public int getTrade() {
        return trade;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPunish() {
        return punish;
    }

    public void setPunish(String punish) {
        this.punish = punish;
    }

    public List<PromiseModel> getServicePromiseList() {
        return servicePromiseList;
    }

    /**
     * This replaces the initial empty list, and passing null makes getServicePromiseList return
     * null.
     */
    public void setServicePromiseList(List<PromiseModel> servicePromiseList) {
        this.servicePromiseList = servicePromiseList;
    }

    public InsureModel getInsureModel() {
        return insureModel;
    }

    public void setInsureModel(InsureModel insureModel) {
        this.insureModel = insureModel;
    }
}
