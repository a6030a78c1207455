/*
 * Holds one study item: id, subject, type and exam values, a study value, pass and first-pass
 * flags, an int expire time, a cover string, a first name and a check flag. It is not
 * Serializable, and every value is stored as given, with nothing derived.
 */
package com.prilalin.myapplication.model;

public class EnrollStudyModel {

    private int id;
    private String subject;
    /**
     * type, exam and study are plain ints that default to 0, with no range checks.
     */
    private int type;
    private int exam;
    private int study;
    private boolean pass;
    /**
     * expireTime is an int rather than a time string like the time fields in other models, so its
     * unit and base are set by the code that fills it; an int holds at most 2147483647.
     */
    private int expireTime;
    private String cover;
    /**
     * firstPass and pass are independent booleans that default to false; nothing keeps them
     * consistent with each other.
     */
    private boolean firstPass;
    private String firstName;
    /**
     * checkStatus is a boolean here, while other models hold status as an int or a String.
     */
    private boolean checkStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExam() {
        return exam;
    }

    public void setExam(int exam) {
        this.exam = exam;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isFirstPass() {
        return firstPass;
    }

    public void setFirstPass(boolean firstPass) {
        this.firstPass = firstPass;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
