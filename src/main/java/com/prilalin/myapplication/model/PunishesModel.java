/*
 * Holds one punishment entry's type, title, subject, content and status, stored as given without
 * checks.
 */
package com.prilalin.myapplication.model;

public class PunishesModel {

    /**
     * type is an int while status is a String, so type compares by value but status must be
     * compared with equals, not ==.
     */
    private int type;
    private String title;
    private String subject;
    private String content;
    private String status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
