/*
 * Bundles a refund profile, an order detail, an order model and a combined model into one object.
 * Each part is read and replaced through its own getter and setter with no checks, so each stays
 * null until it is set.
 */
package com.prilalin.myapplication.model;

public class RefundDetailModel {

    /**
     * These two fields are package-private, so code in the same package can reach them without the
     * accessors.
     */
    RefundModel profile;
    OrderDetailModel orderDetail;
    private OrderNewModel orderNewModel;
    private CombineModel combineModel;

    public RefundModel getProfile() {
        return profile;
    }

    public void setProfile(RefundModel profile) {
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
