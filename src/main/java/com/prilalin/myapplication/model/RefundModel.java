/*
 * Holds one refund and the order it belongs to: ids, refund and order numbers, int state codes,
 * several money amounts, reasons, images, contact details and times. Every value is stored as set
 * with no checks or computation; ints default to 0, and strings and the image list to null.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class RefundModel {

    /**
     * refund and order are int ids, separate from refundNo and orderNo, which are kept as text.
     */
    private int refund;
    private String refundNo;
    private int order;
    private String orderNo;
    private String orderSubject;
    /**
     * orderStatus, refundType, refundStatus and close are plain ints; no allowed set of values is
     * checked here, so any int can be stored.
     */
    private int orderStatus;
    private int refundType;
    private int refundStatus;
    private int close;
    /**
     * All six amounts are text; nothing here parses, sums or checks one against another, so
     * callers must parse them before any arithmetic.
     */
    private String refundAmount;
    private String orderAmount;
    private String paidAmount;
    private String arbitAmount;
    private String addonAmount;
    private String couponAmount;
    /**
     * refundReason and refundRemark are separate texts; an unset one is null, so callers that show
     * them need their own fallback.
     */
    private String refundReason;
    private String refundRemark;
    /**
     * refundImages is stored and returned as the same list reference, null until set, so edits
     * through the getter reach this model.
     */
    private List<String> refundImages;
    /**
     * mobile and address are independent text fields here, not linked to any address list.
     */
    private String mobile;
    private String address;
    /**
     * expectTime and createTime are text exactly as received, not parsed dates.
     */
    private String expectTime;
    private String createTime;

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderSubject() {
        return orderSubject;
    }

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getArbitAmount() {
        return arbitAmount;
    }

    public void setArbitAmount(String arbitAmount) {
        this.arbitAmount = arbitAmount;
    }

    public String getAddonAmount() {
        return addonAmount;
    }

    public void setAddonAmount(String addonAmount) {
        this.addonAmount = addonAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public List<String> getRefundImages() {
        return refundImages;
    }

    public void setRefundImages(List<String> refundImages) {
        this.refundImages = refundImages;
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

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
