/*
 * Groups a complaint with its order detail and two further order models, with plain accessors and
 * no logic. Through orderDetail it reaches an OrderDetailModel, which in turn holds a DemandModel.
 */
package com.prilalin.myapplication.model;

public class ComplainDetailModel {

    //投诉内容
    ComplainModel profile;

    /**
     * profile and orderDetail have no access modifier, so classes in this package can also read
     * and write them directly, bypassing the accessors.
     */
    OrderDetailModel orderDetail;

    private OrderNewModel orderNewModel;
    private CombineModel combineModel;

    public ComplainModel getProfile() {
        return profile;
    }

    public void setProfile(ComplainModel profile) {
        this.profile = profile;
    }

    public OrderDetailModel getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailModel orderDetail) {
        this.orderDetail = orderDetail;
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
}
