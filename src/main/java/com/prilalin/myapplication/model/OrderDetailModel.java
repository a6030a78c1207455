/*
 * Aggregates the parts of one order detail: an OrderModel profile, a DemandModel, an evaluation, a
 * process list, several related models and two display status codes. Plain accessors store and
 * return references with no copying or checks. ComplainDetailModel nests an instance of this
 * class, so a complaint reaches its demand through getOrderDetail().getDemandDetail().
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class OrderDetailModel {

    private OrderModel profile;

    private DemandModel demandDetail;

    private EvaluationModel evaluation;

    /**
     * processes has no initializer, so getProcesses returns null until it is set.
     */
    private List<ProcessesModel> processes;

    private OrderNewModel orderNewModel;

    private CombineModel combineModel;

    private TimeLinesModel timeLinesModel;

    private RefundModel refundModel;

    //质保 1质保展示，2展示但不可点击，0不展示
    private int functionStatus = 1;

    //尾款 0尾款不显示 1尾款显示但不能点击 2尾款显示可点击
    private int weikuanStatus;

    private HelpModel helpModel;

    /**
     * remind is a string set independently of the remind field held in the nested DemandModel; the
     * two are not synchronized.
     */
    private String remind;

    public OrderModel getProfile() {
        return profile;
    }

    public void setProfile(OrderModel profile) {
        this.profile = profile;
    }

    public DemandModel getDemandDetail() {
        return demandDetail;
    }

    public void setDemandDetail(DemandModel demandDetail) {
        this.demandDetail = demandDetail;
    }

    public EvaluationModel getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvaluationModel evaluation) {
        this.evaluation = evaluation;
    }

    public List<ProcessesModel> getProcesses() {
        return processes;
    }

    public void setProcesses(List<ProcessesModel> processes) {
        this.processes = processes;
    }

    public OrderNewModel getOrderNewModel() {
        return orderNewModel;
    }

    public void setOrderNewModel(OrderNewModel orderNewModel) {
        this.orderNewModel = orderNewModel;
    }

    public CombineModel getCombineModel() {
        return combineModel;
    }

    public void setCombineModel(CombineModel combineModel) {
        this.combineModel = combineModel;
    }

    public TimeLinesModel getTimeLinesModel() {
        return timeLinesModel;
    }

    public void setTimeLinesModel(TimeLinesModel timeLinesModel) {
        this.timeLinesModel = timeLinesModel;
    }

    public RefundModel getRefundModel() {
        return refundModel;
    }

    public void setRefundModel(RefundModel refundModel) {
        this.refundModel = refundModel;
    }

    public int getFunctionStatus() {
        return functionStatus;
    }

    public void setFunctionStatus(int functionStatus) {
        this.functionStatus = functionStatus;
    }

    public int getWeikuanStatus() {
        return weikuanStatus;
    }

    public void setWeikuanStatus(int weikuanStatus) {
        this.weikuanStatus = weikuanStatus;
    }

    public HelpModel getHelpModel() {
        return helpModel;
    }

    public void setHelpModel(HelpModel helpModel) {
        this.helpModel = helpModel;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
