/*
 * Serializable record of a progress entry: id, catalog, subject, content, creation time, source, a
 * list of image strings and two flags, replable and hasPublish. The accessors store and return
 * values directly, including the images list.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class BadOrderProgressModel implements Serializable {

    private int id;
    private int catalog;
    private String subject;
    private String content;
    private String createTime;
    private int source;
    /**
     * The list is kept by reference: the caller's list is stored and the same object is returned,
     * so later changes to it are visible here. Serialization succeeds only if the runtime list
     * class is serializable.
     */
    private List<String> images;
    /**
     * Both flags default to false when not set.
     */
    private boolean replable;
    private boolean hasPublish;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatalog() {
        return catalog;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public boolean isReplable() {
        return replable;
    }

    public void setReplable(boolean replable) {
        this.replable = replable;
    }

    public boolean isHasPublish() {
        return hasPublish;
    }

    public void setHasPublish(boolean hasPublish) {
        this.hasPublish = hasPublish;
    }
}
