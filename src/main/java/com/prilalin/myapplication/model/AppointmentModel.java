/*
 * Holds appointment details: contact and mobile, a reserve time with start and end strings, a
 * reserve count, a reason, and an expected start and end. Every time is kept as an unparsed
 * string, so format and ordering rules belong to whoever fills or reads it.
 */
package com.prilalin.myapplication.model;

public class AppointmentModel {

    private String contact;
    private String mobile;
    /**
     * reserveTime, reserveStime and reserveEtime are independent strings; setting one does not
     * update or check the others.
     */
    private String reserveTime;
    private String reserveEtime;
    private String reserveStime;
    /**
     * reserveTimes is an int count that defaults to 0 when it is never set.
     */
    private int reserveTimes;
    private String reserveReason;
    /**
     * Expected times are separate from the reserve times and are likewise stored without
     * validation.
     */
    private String expectEtime;
    private String expectStime;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getReserveEtime() {
        return reserveEtime;
    }

    public void setReserveEtime(String reserveEtime) {
        this.reserveEtime = reserveEtime;
    }

    public String getReserveStime() {
        return reserveStime;
    }

    public void setReserveStime(String reserveStime) {
        this.reserveStime = reserveStime;
    }

    public void setReserveTimes(int reserveTimes) {
        this.reserveTimes = reserveTimes;
    }

    public String getReserveReason() {
        return reserveReason;
    }

    public void setReserveReason(String reserveReason) {
        this.reserveReason = reserveReason;
    }

    public String getExpectEtime() {
        return expectEtime;
    }

    public void setExpectEtime(String expectEtime) {
        this.expectEtime = expectEtime;
    }

    public String getExpectStime() {
        return expectStime;
    }

    public void setExpectStime(String expectStime) {
        this.expectStime = expectStime;
    }
}
