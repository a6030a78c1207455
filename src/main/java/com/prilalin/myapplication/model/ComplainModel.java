/*
 * Holds one complaint together with details of the order it concerns: number, subject, status,
 * amount, address, contact name and mobile, expected and hire times. It also holds the complaint's
 * own status, catalog, remark, source, problem fields and image list. Every value is a plain
 * mutable field filled through a setter, with times and the order amount kept as Strings and
 * statuses and ids as ints. It is not Serializable, and nothing is computed or checked.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class ComplainModel {

    /**
     * complain and order are int ids. order is int here, while BidModel holds its order as a long,
     * so ids above 2147483647 (Integer.MAX_VALUE) cannot be stored in this field.
     */
    private int complain;
    private int order;
    /**
     * orderNo is text kept apart from the numeric order field; both are stored as given, with no
     * check that they refer to the same order.
     */
    private String orderNo;
    private String orderSubject;
    private int orderStatus;
    /**
     * The order amount is text, so a value such as "12.50" must be parsed before any arithmetic,
     * and parsing null or an empty string throws.
     */
    private String orderAmount;
    private String address;
    private String nickname;
    private String mobile;
    /**
     * expectStime, expectEtime and expectTime are three independent Strings; none of them is
     * parsed, so no format and no order between them is enforced.
     */
    private String expectStime;
    private String expectEtime;
    private String hireTime;
    private String createTime;
    /**
     * complainStatus is separate from orderStatus. Both default to 0 when unset, which cannot be
     * told apart from a real 0.
     */
    private int complainStatus;
    private String complainCatalog;
    private String complainRemark;
    private String expectTime;
    /**
     * source is an int and problem and problemType are Strings, the same types BreakPromiseModel
     * uses, so these values can be copied between the two types directly.
     */
    private int source;
    private String problem;
    private String problemType;
    /**
     * The image list is stored by reference and is null until it is set.
     */
    private List<String> complainImages;

    public int getComplain() {
        return complain;
    }

    public void setComplain(int complain) {
        this.complain = complain;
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

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getHireTime() {
        return hireTime;
    }

    public void setHireTime(String hireTime) {
        this.hireTime = hireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getComplainStatus() {
        return complainStatus;
    }

    public void setComplainStatus(int complainStatus) {
        this.complainStatus = complainStatus;
    }

    public void setComplainCatalog(String complainCatalog) {
        this.complainCatalog = complainCatalog;
    }

    public String getComplainRemark() {
        return complainRemark;
    }

    public void setComplainRemark(String complainRemark) {
        this.complainRemark = complainRemark;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public List<String> getComplainImages() {
        return complainImages;
    }

    public void setComplainImages(List<String> complainImages) {
        this.complainImages = complainImages;
    }
}
