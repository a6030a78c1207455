/*
 * Interface a view implements to receive counter values, the question text and the answer-button
 * state.
 */
package com.prilalin.myapplication.moudle.exam.view;

public interface ExamViewImpl {
    void changeCount(int temporary,int max);
    void changeQuestion(String question);
    void showButton(int temporary,int success,boolean is_answer);
}
