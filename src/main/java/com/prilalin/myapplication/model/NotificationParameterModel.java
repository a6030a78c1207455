/*
 * Parameter bundle with an int order plus sixteen strings covering order number, contact,
 * location, complaint, refund, amounts and a set of times. It carries no behavior: each setter
 * stores its argument and each getter returns its field, so every conversion of amounts or times
 * happens outside this class.
 */
package com.prilalin.myapplication.model;

public class NotificationParameterModel {

    /**
     * order is an int, 0 by default, while orderNo is a separate string; the class keeps no link
     * between them.
     */
    private int order;
    private String orderNo;
    /**
     * Mobile kept as text, so leading zeros and symbols survive, unlike with a numeric type.
     */
    private String mobile;
    private String district;
    private String avatar;
    private String address;
    private String complain;
    private String refund;
    /**
     * Snake_case names here are mirrored in their accessors, such as getHire_time and
     * setHire_time, so callers must use those exact spellings.
     */
    private String hire_time;
    /**
     * amount and addition_amount are both strings, so adding them needs parsing first; with + the
     * values "10" and "5" would join to "105", not 15.
     */
    private String amount;
    private String addition_amount;
    private String expect_stime;
    private String expect_time;
    private String bidding_time;
    /**
     * reserve_stime and reserve_etime are independent strings; nothing checks that the start
     * precedes the end.
     */
    private String reserve_stime;
    private String reserve_etime;
    private String nickname;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComplain() {
        return complain;
    }

    public void setComplain(String complain) {
        this.complain = complain;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getHire_time() {
        return hire_time;
    }

    public void setHire_time(String hire_time) {
        this.hire_time = hire_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddition_amount() {
        return addition_amount;
    }

    public void setAddition_amount(String addition_amount) {
        this.addition_amount = addition_amount;
    }

    public void setExpect_stime(String expect_stime) {
        this.expect_stime = expect_stime;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public void setBidding_time(String bidding_time) {
        this.bidding_time = bidding_time;
    }

    public String getReserve_stime() {
        return reserve_stime;
    }

    public void setReserve_stime(String reserve_stime) {
        this.reserve_stime = reserve_stime;
    }

    public String getReserve_etime() {
        return reserve_etime;
    }

    public void setReserve_etime(String reserve_etime) {
        this.reserve_etime = reserve_etime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
