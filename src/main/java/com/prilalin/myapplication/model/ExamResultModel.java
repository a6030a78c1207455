/*
 * Holds an exam result: id, subject, link and last-time text, score, accept and total as doubles,
 * an int type, and the wrongs list of ExamQuestionModel. It is Serializable, and each value is
 * stored as given.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class ExamResultModel implements Serializable {

    private int id;
    private String subject;
    private String link;
    private String lastTime;
    /**
     * score, accept and total are stored separately, and nothing computes one from the others. A
     * double ratio such as score / total with total at 0 gives Infinity, or NaN when score is also
     * 0, rather than throwing.
     */
    private double score;
    private double accept;
    private double total;
    private int type;
    /**
     * wrongs is null until it is set. Because ExamQuestionModel and ExamOptionModel are
     * Serializable, a whole result with its questions and options can be serialized when the lists
     * used, such as ArrayList, are serializable.
     */
    private List<ExamQuestionModel> wrongs;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getAccept() {
        return accept;
    }

    public void setAccept(double accept) {
        this.accept = accept;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ExamQuestionModel> getWrongs() {
        return wrongs;
    }

    public void setWrongs(List<ExamQuestionModel> wrongs) {
        this.wrongs = wrongs;
    }
}
