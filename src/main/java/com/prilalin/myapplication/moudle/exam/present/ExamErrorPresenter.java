/*
 * Backs the wrong-answer review screen: the constructor builds an ExamErrorAdapter bound to the
 * activity, the activity fetches it through the getter, and next and pre only move that adapter
 * between entries.
 */
package com.prilalin.myapplication.moudle.exam.present;

import com.prilalin.myapplication.adapter.ExamErrorAdapter;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.exam.ExamErrorActivity;

/**
 * 考试错题详情
 */

public class ExamErrorPresenter extends BasePresenter {


    ExamErrorActivity examErrorActivity;

    public ExamErrorPresenter(ExamErrorActivity examErrorActivity) {
        super(examErrorActivity);
        this.examErrorActivity = examErrorActivity;
        initData();
    }

    ExamErrorAdapter examErrorAdapter;

    /**
     * 初始化
     */
    private void initData() {

        // The adapter is created with a null second argument, so this presenter never hands it any
        // entries of its own.
        examErrorAdapter = new ExamErrorAdapter(getActivity(), null, examErrorActivity);


    }

    public ExamErrorAdapter getExamErrorAdapter() {
        return examErrorAdapter;
    }

    /**
     * 下一条
     */
    public void next() {
        examErrorAdapter.next();
    }

    /**
     * 上一条
     */
    public void pre() {
        examErrorAdapter.pre();
    }
}
