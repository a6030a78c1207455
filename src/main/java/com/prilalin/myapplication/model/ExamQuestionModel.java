/*
 * Holds one exam question: its id, subject, a multiple flag, correct and answer ints, the full
 * option list and a second list named examOptionModelList_choose. It is Serializable, and
 * ExamResultModel keeps a list of these.
 */
package com.prilalin.myapplication.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamQuestionModel implements Serializable {

    private int qId;
    private String subject;
    private boolean multiple;
    /**
     * correct and answer are independent ints, and nothing here compares them.
     */
    private int correct;
    private int answer;
    private List<ExamOptionModel> examOptionModelList;
    /**
     * Starts as an empty ArrayList, so its getter returns a list that can be added to at once,
     * unlike examOptionModelList, which is null until set. Passing null to its setter removes that
     * guarantee.
     */
    private List<ExamOptionModel> examOptionModelList_choose = new ArrayList<>();

    public int getqId() {
        return qId;
    }

    public void setqId(int qId) {
        this.qId = qId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public List<ExamOptionModel> getExamOptionModelList() {
        return examOptionModelList;
    }

    public void setExamOptionModelList(List<ExamOptionModel> examOptionModelList) {
        this.examOptionModelList = examOptionModelList;
    }

    public List<ExamOptionModel> getExamOptionModelList_choose() {
        return examOptionModelList_choose;
    }

    public void setExamOptionModelList_choose(List<ExamOptionModel> examOptionModelList_choose) {
        this.examOptionModelList_choose = examOptionModelList_choose;
    }
}
