/*
 * Steps through the wrongly answered questions of a finished exam, one at a time, using the same
 * screen logic as the exam itself. The ExamResultModel arrives in the Intent, and its getWrongs()
 * list is handed to the adapter of an EnrollExamAllPresenter, whose pre and next methods the
 * buttons call. The EnrollExamViewImpl callbacks update the counter, the question text and the
 * buttons, and keep the isFirst and isLast flags. On the last question the bottom button reads
 * "返回" and closes the screen instead of submitting.
 */
package com.prilalin.myapplication.moudle.mine;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.moudle.mine.present.EnrollExamAllPresenter;
import com.prilalin.myapplication.moudle.mine.view.EnrollExamViewImpl;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StatusBarNewUtil;
import com.prilalin.myapplication.view.CenterAlignImageSpan;

//报名考试activity
public class EnrollExamAllActivity extends BaseActivity implements EnrollExamViewImpl {

    EnrollExamAllPresenter enrollExamAllPresenter;

    @BindView(R.id.lay_back) RelativeLayout lay_back;
    @BindView(R.id.tv_total) TextView tv_total;
    @BindView(R.id.tv_count) TextView tv_count;
    @BindView(R.id.layout_bottom) RelativeLayout layout_bottom;
    @BindView(R.id.rcv_answers) RecyclerView rcv_answers;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.tv_question) TextView tv_question;
    @BindView(R.id.bt_pre) Button bt_pre;
    @BindView(R.id.bt_next2) Button bt_next2;
    @BindView(R.id.bt_next_or_commit) Button bt_next_or_commit;
    @BindView(R.id.root) LinearLayout root;

    /**
     * isLast is set only by showButton and read by next_or_sumbit; isFirst is set only by
     * changeCount and read by back.
     */
    boolean isLast = false;
    boolean isFirst = true;

    /**
     * Filled from the "examResultModel" serializable extra, which EnrollExamResultActivity puts in
     * the Intent when it opens this screen.
     */
    ExamResultModel examResultModel;

    @Override
    public void onCreateTwo() {
        // The layout must exist before ButterKnife.bind can find the views, and initData needs
        // rcv_answers bound.
        setContentView(R.layout.enroll_exam_all_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        StatusBarNewUtil.setGradientColor(this, root);
    }

    private void initData() {
        examResultModel = (ExamResultModel) getIntent().getSerializableExtra("examResultModel");
        enrollExamAllPresenter = new EnrollExamAllPresenter(this);
        rcv_answers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_answers.setAdapter(enrollExamAllPresenter.getEnrollExamAllAdapter());
        // The Intent must carry the model, because getWrongs() is called on it directly here after
        // the adapter is attached.
        enrollExamAllPresenter.getEnrollExamAllAdapter().setExamQuestionModel(examResultModel.getWrongs(),0);
    }

    @OnClick(R.id.lay_back) void back(){
        // On the first question back closes the screen; otherwise it moves to the previous
        // question through the presenter.
        if (isFirst)finish();
        else enrollExamAllPresenter.pre();
    }

    @OnClick(R.id.bt_pre) void pre(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            enrollExamAllPresenter.pre();
        }
    }

    @OnClick(R.id.bt_next2) void next(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            enrollExamAllPresenter.next();
        }
    }

    @OnClick(R.id.bt_next_or_commit) void next_or_sumbit(View view){
            if (!AntiShakeUtils.isInvalidClick(view)) {
                // On the last question this button only closes the screen, where the exam screen
                // would call result().
                if (isLast)finish();
                else enrollExamAllPresenter.next();
            }
    }

    @Override
    public void changeCount(int i, int total) {
        if (i == 0)isFirst = true;
        else isFirst = false;
        // i is zero-based: i = 0 with total = 4 shows "1", "/4" and "1、".
        tv_count.setText("" + (i + 1));
        tv_total.setText("/" + total);
        tv_num.setText((i + 1) + "、");
    }

    @Override
    public void changeQuestion(String s, boolean isMutilCheck) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The second appended space is covered by the label image below. For s of length 3 the
        // span runs from index 4 to 5, leaving the first space as a gap.
        spannableString.append(s + "  ");
        Drawable d;
        if (isMutilCheck){
            d = getResources().getDrawable(R.drawable.label_more_one);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        else{
            d = getResources().getDrawable(R.drawable.label_single_one);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d);
        spannableString.setSpan(imageSpan, s.length() + 1, s.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_question.setText(spannableString);
    }

    @Override
    public void showButton(int i, int total, boolean isMutilCheck) {
        // The last-index check runs before the first-index check, so a single wrong answer (total
        // 1, i 0) shows the "返回" button.
        if (i == total - 1){//最后一个
            layout_bottom.setVisibility(View.VISIBLE);
            bt_next2.setVisibility(View.GONE);
            // Only the text changes here. The background stays whatever the layout gives it,
            // unlike the exam screen, which swaps drawables.
            bt_next_or_commit.setText("返回");
            isLast = true;
        }else if (i == 0){//第一个
            layout_bottom.setVisibility(View.GONE);
            bt_next2.setVisibility(View.VISIBLE);
        }else {
            layout_bottom.setVisibility(View.VISIBLE);
            bt_next2.setVisibility(View.GONE);
            bt_next_or_commit.setText("下一题");

            isLast = false;
        }
    }

}
