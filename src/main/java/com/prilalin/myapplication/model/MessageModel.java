/*
 * Message record with an id, subject, profile text, int navigation and status, three times as
 * strings and a long countdown, plus a nested NotificationParameterModel. The times and countdown
 * are separate fields, so nothing here keeps countDown in step with currentTime and expireTime;
 * whoever fills the model sets each one.
 */
package com.prilalin.myapplication.model;

public class MessageModel {

    private int id;
    private String subject;
    private String profile;
    /**
     * Navigation is an int code, 0 by default; its values are not interpreted in this class.
     */
    private int navigation;
    private int status;
    private String createTime;
    private String currentTime;
    private String expireTime;
    /**
     * A long, 0 when never set; its unit is not fixed here.
     */
    private long countDown;
    /**
     * Nested parameters, null until set; the getter returns the same instance, so changes through
     * it alter this message.
     */
    private NotificationParameterModel notificationParameterModel;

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

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getNavigation() {
        return navigation;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public NotificationParameterModel getNotificationParameterModel() {
        return notificationParameterModel;
    }

    public void setNotificationParameterModel(NotificationParameterModel notificationParameterModel) {
        this.notificationParameterModel = notificationParameterModel;
    }
}
