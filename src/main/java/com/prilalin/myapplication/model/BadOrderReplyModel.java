/*
 * Holds a reply with id, catalog, source, content, creation time and image strings; unlike the
 * progress model, it does not implement Serializable.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class BadOrderReplyModel {

    private int id;
    private int catalog;
    private int source;
    private String content;
    private String createTime;
    /**
     * The images list is stored and returned by reference, so callers share one list object.
     */
    private List<String> images;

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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
