/*
 * Holds date and time parts as ints and builds text from them. getMD and getYmd format on every
 * call, but hm and mdv are refreshed only when setHm or setMdv runs. Callers must set the parts
 * first and then call those two setters, or getHM and getMdv return null or an outdated string.
 */
package com.prilalin.myapplication.model;

public class TimeModel {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int second;
    private String hm;
    private String mdv;
    private String ymd;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
    /**
     * Not padded: month 3 and day 7 give "3月7日".
     */
    public String getMD() {
        String temp  = month + "月" + day + "日";
        return temp;
    }
    public String getHM() {
        return hm;
    }
    /**
     * Pads each part below 10 with a leading zero: hour 9 and min 5 give "09:05", while hour 14
     * and min 30 give "14:30".
     */
    public void setHm() {
        StringBuilder stringBuilder=new StringBuilder();
        if(hour >= 10) {
            stringBuilder.append("" + hour);
        }else {
            stringBuilder.append("0"+hour);
        }
        stringBuilder.append(":");
        if(min >= 10) {
            stringBuilder.append(""+min);
        }else {
            stringBuilder.append("0"+min);
        }
        this.hm = stringBuilder.toString();
    }
    /**
     * Uses the same padding with a colon between month and day, so month 3 and day 7 give "03:07".
     */
    public void setMdv() {
        StringBuilder stringBuilder=new StringBuilder();
        if(month >= 10) {
            stringBuilder.append("" + month);
        }else {
            stringBuilder.append("0"+month);
        }
        stringBuilder.append(":");
        if(day >= 10) {
            stringBuilder.append(""+day);
        }else {
            stringBuilder.append("0"+day);
        }
        this.mdv = stringBuilder.toString();
    }
    public String getMdv() {
        return mdv;
    }

    /**
     * Rebuilds the value from year, month and day on every call and overwrites ymd, so a string
     * passed to setYmd is never returned here. The year is not padded: year 24, month 3 and day 7
     * give "24-03-07".
     */
    public String getYmd() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(""+year);
        stringBuilder.append("-");
        if (month >= 10) {
            stringBuilder.append("" + month);
        } else {
            stringBuilder.append("0" + month);
        }
        stringBuilder.append("-");
        if (day >= 10) {
            stringBuilder.append("" + day);
        } else {
            stringBuilder.append("0" + day);
        }
        ymd = stringBuilder.toString();
        return ymd;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }
}
