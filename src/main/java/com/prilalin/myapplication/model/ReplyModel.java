/*
 * Holds one reply: an int id, an int source, its text and its image list, all stored as given.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class ReplyModel {

    private int id;
    private int source;
    private String content;
    /**
     * images is null until set, and the getter returns that same list, so changes made through it
     * reach this reply.
     */
    private List<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
