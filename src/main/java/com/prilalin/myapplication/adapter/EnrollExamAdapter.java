/*
 * Runs the enrolment exam with ExamAdapter's navigation and option choosing, but reports each
 * shown question to EnrollExamViewImpl. The base gets a null ExamViewImpl because it reads that
 * view only in showQuestion, which this class overrides.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.model.ExamQuestionModel;
import com.prilalin.myapplication.moudle.mine.view.EnrollExamViewImpl;

import java.util.List;

/**
 * Enrolment exam, answered as in ExamAdapter. Its screen takes the question together with whether it is multiple choice.
 */
public class EnrollExamAdapter extends ExamAdapter {
    EnrollExamViewImpl enrollExamViewImpl;

    public EnrollExamAdapter(Context context, List<ExamQuestionModel> questionModelList, EnrollExamViewImpl viewImpl) {
        // The null is safe only while showQuestion stays overridden, since that is the only base
        // method that reads viewImpl.
        super(context, questionModelList, null);
        this.enrollExamViewImpl = viewImpl;
    }

    @Override
    void showQuestion(int index, int total, ExamQuestionModel questionModel) {
        enrollExamViewImpl.changeCount(index, total);
        // Unlike the base, the question text is passed together with isMultiple.
        enrollExamViewImpl.changeQuestion(questionModel.getSubject(), questionModel.isMultiple());
        enrollExamViewImpl.showButton(index, total, questionModel.isMultiple());
    }
}
