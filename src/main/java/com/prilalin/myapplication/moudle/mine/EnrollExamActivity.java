/*
 * Runs an exam one question at a time. The exam id comes from the launching Intent and is handed,
 * together with this activity, to an EnrollExamPresenter, whose adapter fills the answer list.
 * Taps on back, previous, next and submit go to the presenter's pre, next and result methods. The
 * EnrollExamViewImpl callbacks repaint the counter, the question text with its single- or
 * multi-choice label, and the bottom buttons. The isFirst and isLast flags set by those callbacks
 * decide whether back closes the screen and whether the bottom button submits.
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
import com.prilalin.myapplication.moudle.mine.present.EnrollExamPresenter;
import com.prilalin.myapplication.moudle.mine.view.EnrollExamViewImpl;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StatusBarNewUtil;
import com.prilalin.myapplication.view.CenterAlignImageSpan;

//报名考试activity
public class EnrollExamActivity extends BaseActivity implements EnrollExamViewImpl {

    EnrollExamPresenter enrollExamPresenter;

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
    @BindView(R.id.tv_name) TextView tv_name;

    /**
     * isLast is set only by showButton and read by next_or_sumbit; isFirst is set only by
     * changeCount and read by back.
     */
    boolean isLast = false;
    boolean isFirst = true;

    /**
     * -1 is both the initial value and the Intent default, so it stays -1 when the launcher
     * supplies no "exam" extra.
     */
    int exam = -1;



    @Override
    public void onCreateTwo() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. initData runs after binding because it configures rcv_answers.
        setContentView(R.layout.enroll_exam_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        StatusBarNewUtil.setGradientColor(this, root);
    }

    private void initData() {
        exam = getIntent().getIntExtra("exam", -1);

        enrollExamPresenter = new EnrollExamPresenter(this, exam);
        rcv_answers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter belongs to the presenter, so answer rows come from the presenter's data, not
        // from this activity.
        rcv_answers.setAdapter(enrollExamPresenter.getExamAdapter());
    }

    public void refreshTitle(String title){
        // Prefixing "" turns a null title into the text "null" rather than passing null to
        // setText.
        tv_name.setText("" + title);
    }

    public void hiddenButton(){
        layout_bottom.setVisibility(View.GONE);
        bt_next2.setVisibility(View.GONE);
    }

    /**
     * On the first question the back area closes the screen; anywhere else it steps back one
     * question through the presenter.
     */
    @OnClick(R.id.lay_back) void back(){
        if (isFirst)finish();
        else enrollExamPresenter.pre();
    }

    @OnClick(R.id.bt_pre) void pre(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            enrollExamPresenter.pre();
        }
    }

    @OnClick(R.id.bt_next2) void next(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            enrollExamPresenter.next();
        }
    }

    @OnClick(R.id.bt_next_or_commit) void next_or_sumbit(View view){
            if (!AntiShakeUtils.isInvalidClick(view)) {
                // isLast is true only after showButton has handled the final index, so the same
                // button submits via result() there and advances otherwise.
                if (isLast)enrollExamPresenter.result();
                else enrollExamPresenter.next();
            }
    }

    @Override
    public void changeCount(int i, int total) {
        // i is zero-based: for i = 2 and total = 10 the counter shows "3" and "/10", and the
        // number label shows "3、".
        if (i == 0)isFirst = true;
        else isFirst = false;
        tv_count.setText("" + (i + 1));
        tv_total.setText("/" + total);
        tv_num.setText((i + 1) + "、");
    }

    @Override
    public void changeQuestion(String s, boolean isMutilCheck) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // Two spaces are appended so the span below can replace the second one with the label
        // image while the first keeps a gap. For s = "abc" the builder holds 5 characters and the
        // image covers index 4 to 5.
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
        // The last-index test comes first, so a one-question exam (total 1, i 0) gets the submit
        // button rather than the first-question layout.
        if (i == total - 1){//最后一个
            layout_bottom.setVisibility(View.VISIBLE);
            bt_next2.setVisibility(View.GONE);
            bt_next_or_commit.setText("提交");
            bt_next_or_commit.setBackgroundResource(R.drawable.but_bg_blue);
            isLast = true;
        }else if (i == 0){//第一个
            // On the first question only bt_next2 is visible. isLast and the bottom button's text
            // are left unchanged because layout_bottom is hidden.
            layout_bottom.setVisibility(View.GONE);
            bt_next2.setVisibility(View.VISIBLE);
        }else {
            layout_bottom.setVisibility(View.VISIBLE);
            bt_next2.setVisibility(View.GONE);
            bt_next_or_commit.setText("下一题");
            bt_next_or_commit.setBackgroundResource(R.drawable.but_bg_green_xx);

            isLast = false;
        }
    }

}
