/*
 * Holds one exam option: an int id, subject text, and correct and num values. It is Serializable
 * so it can be carried inside the option lists of ExamQuestionModel.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;

public class ExamOptionModel implements Serializable {

    private int id;
    private String subject;
    /**
     * correct and num are plain ints, and nothing limits them to any range.
     */
    private int correct;
    private int num;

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

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
