/*
 * Callbacks a view implements to swap the question, update a count and show its buttons.
 */
package com.prilalin.myapplication.moudle.mine.view;

public interface EnrollExamViewImpl {
    void changeQuestion(String answer, boolean isFinish);

    void changeCount(int size, int max);

    void showButton(int max, int size, boolean hasFinishAnswer);
}
