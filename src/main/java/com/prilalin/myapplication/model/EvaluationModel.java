/*
 * Holds one evaluation of an order: an int id and order, text for subject, score and content, a
 * creation time, lists of image and label strings, and an attached ReplyModel. Fields are plain,
 * and the setters store list and reply references as given.
 */
package com.prilalin.myapplication.model;

import java.util.List;

public class EvaluationModel {

    private int id;
    private int order;
    private String subject;
    /**
     * score is a String, so a value such as "4.5" must be parsed before several evaluations can be
     * averaged.
     */
    private String score;
    private String content;
    private String createTime;
    /**
     * images and labels are null until they are set, so callers should check them before
     * iterating.
     */
    private List<String> images;
    private List<String> labels;
    /**
     * replyModel stays null when no reply has been set, so readers must handle its absence.
     */
    private ReplyModel replyModel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public ReplyModel getReplyModel() {
        return replyModel;
    }

    public void setReplyModel(ReplyModel replyModel) {
        this.replyModel = replyModel;
    }
}
