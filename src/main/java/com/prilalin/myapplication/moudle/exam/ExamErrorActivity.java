/*
 * Walks through the wrongly answered questions of a finished exam, using the same ExamViewImpl
 * callbacks and button layout as the exam screen but with no timer. The ExamResultModel arrives as
 * a serializable intent extra. Its wrong-answer list sets the title count and is handed to the
 * ExamErrorPresenter's adapter starting at index 0, and the presenter then moves through it with
 * pre and next. On the last item the combined button reads 返回 and closes the screen.
 */
package com.prilalin.myapplication.moudle.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.moudle.exam.present.ExamErrorPresenter;
import com.prilalin.myapplication.moudle.exam.view.ExamViewImpl;
import com.prilalin.myapplication.util.AntiShakeUtils;

public class ExamErrorActivity extends BaseActivity implements ExamViewImpl {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.rcv_answers)
    RecyclerView rcv_answers;

    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    @BindView(R.id.bt_next2)
    Button bt_next2;
    @BindView(R.id.bt_pre2)
    Button bt_pre2;
    @BindView(R.id.bt_next_or_commit)
    Button bt_next_or_commit;
    @BindView(R.id.bt_pre)
    Button bt_pre;

    ExamErrorPresenter examErrorPresenter;

    boolean isLast = false;

    ExamResultModel examResultModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.exam_error_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The starting intent must carry examResultModel. This step must run before initData,
        // which reads the field, and the title below already calls getWrongs() on it.
        examResultModel = (ExamResultModel) getIntent().getSerializableExtra("examResultModel");
        save_que.setVisibility(View.GONE);
        // For example, three wrong answers give the title 全部错题（3）.
        title.setText("全部错题（" + examResultModel.getWrongs().size() + "）");
    }


    private void initData() {
        examErrorPresenter = new ExamErrorPresenter(this);
        rcv_answers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_answers.setAdapter(examErrorPresenter.getExamErrorAdapter());

        // Index 0 starts the review at the first wrong question.
        examErrorPresenter.getExamErrorAdapter().setExamQuestionModel(examResultModel.getWrongs(), 0);
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @OnClick({R.id.bt_pre2, R.id.bt_pre})
    void pre(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            examErrorPresenter.pre();
        }
    }

    @OnClick({R.id.bt_next2})
    void next(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            examErrorPresenter.next();
        }
    }

    @OnClick(R.id.bt_next_or_commit)
    void next_or_sumbit(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // isLast comes from showButton. On the last item this button closes the review instead
            // of advancing.
            if (isLast) {
                finish();
            } else {
                examErrorPresenter.next();
            }
        }
    }


    @Override
    public void changeCount(int count_current, int count_total) {
        // The index is zero-based, so the first of three items shows 1/3 and sets the progress to
        // 1 with a max of 3.
        tv_count.setText((count_current + 1) + "/" + count_total);
        progress_bar.setMax(count_total);
        progress_bar.setProgress(count_current + 1);

    }

    @Override
    public void changeQuestion(String question) {
        tv_question.setText(question);
    }

    @Override
    public void showButton(int count_current, int count_total, boolean isMulti) {
        // This test runs before the first-item case, so a single wrong answer shows the 返回 button
        // at once. Every branch hides bt_pre2.
        if (count_current == count_total - 1) {
            layout_bottom.setVisibility(View.VISIBLE);
            bt_pre2.setVisibility(View.GONE);
            bt_next2.setVisibility(View.GONE);
            bt_next_or_commit.setText("返回");
            isLast = true;
        } else if ((count_current == 0)) {
            layout_bottom.setVisibility(View.GONE);
            bt_pre2.setVisibility(View.GONE);
            bt_next2.setVisibility(View.VISIBLE);
        } else {
            layout_bottom.setVisibility(View.VISIBLE);
            bt_pre2.setVisibility(View.GONE);
            bt_next2.setVisibility(View.GONE);
            bt_next_or_commit.setText("下一题");
            isLast = false;
        }
    }
}
