/*
 * Order record holding ten int fields such as order, trade, status and several state and flag
 * codes, strings for names, contact, address, tips, six amounts and nine times, a boolean award
 * flag and a long countdown. Accessors store and return values unchanged, so every amount and time
 * stays in the text form the caller supplied. Because the times and countdown are independent
 * fields, keeping countdown consistent with the times is up to whoever fills the model.
 */
package com.prilalin.myapplication.model;

public class OrderModel {

    /**
     * order is an int while orderNo is a string; they are stored separately and never derived from
     * each other here.
     */
    private int order;
    private String orderNo;
    private int trade;
    private String subject;
    private String nickname;
    private String contactName;
    private String tips;
    /**
     * Mobile kept as text, so leading zeros and symbols such as + survive.
     */
    private String mobile;
    /**
     * status, ostate, rstate and rtype are separate int codes, each 0 until set; the class gives
     * no meaning to their values and does not keep them consistent.
     */
    private int status;
    private String address;
    /**
     * Six amounts (amount, orderAmount, orderAddonAmount, pamount, ramount, aamount) are strings,
     * so arithmetic needs parsing first; plain + on "12.5" and "3" gives "12.53", not 15.5.
     */
    private String amount;
    private String orderAmount;
    private String orderAddonAmount;
    private String pamount;
    private String ramount;
    private String aamount;
    /**
     * astate is a String even though ostate and rstate beside it are ints, so it must be compared
     * as text.
     */
    private String astate;
    private int ostate;
    private int rstate;
    private int rtype;
    /**
     * closed and reserved are ints rather than booleans; the code assigns no meaning to 0 or
     * nonzero.
     */
    private int closed;
    private int rid;
    private int reserved;
    private int optionNum;
    /**
     * Boolean flag read through isAward, the bean naming for boolean getters; false by default.
     */
    private boolean award;
    /**
     * expectStime/expectEtime and reserveStime/reserveEtime form start and end pairs by naming,
     * but as independent strings nothing checks that a start precedes its end.
     */
    private String expectStime;
    private String expectEtime;
    private String reserveStime;
    private String reserveEtime;
    /**
     * hireTime, finishTime and checkinAddrTime are unparsed strings in whatever format the caller
     * set.
     */
    private String hireTime;
    private String finishTime;
    /**
     * expectTime and reserveTime are kept alongside the start and end pairs as separate strings;
     * setting one does not update the others.
     */
    private String expectTime;
    private String reserveTime;
    private String checkinAddrTime;
    /**
     * countdown is a long, 0 by default, with no unit fixed here; it is not recomputed from any of
     * the time strings.
     */
    private long countdown;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderAddonAmount(String orderAddonAmount) {
        this.orderAddonAmount = orderAddonAmount;
    }

    public String getPamount() {
        return pamount;
    }

    public void setPamount(String pamount) {
        this.pamount = pamount;
    }

    public String getRamount() {
        return ramount;
    }

    public void setRamount(String ramount) {
        this.ramount = ramount;
    }

    public void setAamount(String aamount) {
        this.aamount = aamount;
    }

    public String getAstate() {
        return astate;
    }

    public void setAstate(String astate) {
        this.astate = astate;
    }

    public int getOstate() {
        return ostate;
    }

    public void setOstate(int ostate) {
        this.ostate = ostate;
    }

    public int getRstate() {
        return rstate;
    }

    public void setRstate(int rstate) {
        this.rstate = rstate;
    }

    public int getRtype() {
        return rtype;
    }

    public void setRtype(int rtype) {
        this.rtype = rtype;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }

    public boolean isAward() {
        return award;
    }

    public void setAward(boolean award) {
        this.award = award;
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

    public String getReserveStime() {
        return reserveStime;
    }

    public void setReserveStime(String reserveStime) {
        this.reserveStime = reserveStime;
    }

    public String getReserveEtime() {
        return reserveEtime;
    }

    public void setReserveEtime(String reserveEtime) {
        this.reserveEtime = reserveEtime;
    }

    public String getHireTime() {
        return hireTime;
    }

    public void setHireTime(String hireTime) {
        this.hireTime = hireTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getCheckinAddrTime() {
        return checkinAddrTime;
    }

    public void setCheckinAddrTime(String checkinAddrTime) {
        this.checkinAddrTime = checkinAddrTime;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
