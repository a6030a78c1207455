/*
 * Notice entry with an id, name, icon, message text, children string, unread count and update
 * time. Accessors store and return values without checks.
 */
package com.prilalin.myapplication.model;

public class NoticeModel {

    private int id;
    private String name;
    /**
     * Icon is a string, not loaded or checked here.
     */
    private String icon;
    private String message;
    private String children;
    /**
     * Unread count as an int, 0 by default; nothing stops a negative value from being set.
     */
    private int unreads;
    /**
     * Update time as text, left unparsed.
     */
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public int getUnreads() {
        return unreads;
    }

    public void setUnreads(int unreads) {
        this.unreads = unreads;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
