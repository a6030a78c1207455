/*
 * Runs a timed exam. ExamPresenter supplies the answer adapter and drives navigation, calling back
 * through the ExamViewImpl methods to update the counter, progress bar, question text and bottom
 * buttons. A CountDownTimer started in initData shows the remaining time; when it runs out, it
 * opens a dialog whose button closes the activity. EventBus registration in onCreateTwo is paired
 * with unregistering in onDestroy, which also cancels the timer. The isLast flag, written by
 * showButton, decides whether the combined button submits or moves to the next question.
 */
package com.prilalin.myapplication.moudle.exam;

import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ExamSettingInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.ExamTimeOutDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.exam.present.ExamPresenter;
import com.prilalin.myapplication.moudle.exam.view.ExamViewImpl;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamActivity extends BaseActivity implements ExamViewImpl {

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
    @BindView(R.id.tv_time)
    TextView tv_time;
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

    ExamPresenter examPresenter;

    /**
     * Written only by showButton. It is true while the last question is shown and reset on a
     * middle question; the first-question branch leaves it as it was.
     */
    boolean isLast = false;

    /**
     * Kept as a field so onTick, onFinish and stopTimer can cancel it. Each of them sets it to
     * null after cancelling, so a later call skips the cancel.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.exam_activity);
        ButterKnife.bind(this);
        // Without this registration onEvent receives nothing; it must be matched by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching the views of a destroyed
        // activity.
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("业务规则考试");
    }


    private void initData() {

        examPresenter = new ExamPresenter(this);
        rcv_answers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_answers.setAdapter(examPresenter.getExamAdapter());

        //倒计时
        countDownTimer = new CountDownTimer(60 * 1000 * ExamSettingInfo.getInstance().getTimeout(), 1000) {

            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing, a tick cancels the timer instead of updating the
                // text.
                if (!isFinishing()) {
                    //把毫秒转换成秒
                    long secondTemp = millisUntilFinished / 1000;
                    // For example, 125000 ms left gives secondTemp 125, min 2 and second 5, so the
                    // text ends in 2:5; seconds are not zero-padded.
                    long min = secondTemp / 60;
                    String second = secondTemp - 60 * min + "";
                    tv_time.setText("剩余时间：" + min + ":" + second);
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            }

            //时间耗尽
            public void onFinish() {
                // The timer is cleared first, so a later stopTimer or onDestroy finds null and
                // does nothing.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The timeout dialog is shown only if the activity is not already finishing; any
                // click on its button closes the exam.
                if (!isFinishing()) {
                    tv_time.setText("剩余时间：0:0");
                    //显示考试超时的文案，点击一个按钮退出考试
                    ExamTimeOutDialog examTimeOutDialog = new ExamTimeOutDialog(ExamActivity.this, R.style.dialog, new ButtonListener() {
                        @Override
                        public void onClick(int popId, int cmdId) {
                            finish();
                        }
                    });
                    examTimeOutDialog.show();
                }
            }
        };
        // The timer lasts the configured timeout in minutes, converted to milliseconds, and ticks
        // every second; a timeout of 30 gives 1,800,000 ms. ExamHomeActivity stores this value
        // before it enables the button that opens this screen.
        countDownTimer.start();
    }

    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @OnClick({R.id.bt_pre2, R.id.bt_pre})
    void pre(View view) {
        // Both previous buttons share this handler; clicks that AntiShakeUtils marks invalid are
        // dropped.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            examPresenter.pre();
        }
    }

    @OnClick({R.id.bt_next2})
    void next(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            examPresenter.next();
        }
    }

    @OnClick(R.id.bt_next_or_commit)
    void next_or_sumbit(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // On the last question the combined button submits through examPresenter.result();
            // otherwise it advances, just as bt_next2 does.
            if (isLast) {
                //提交成绩
                examPresenter.result();
            } else {
                examPresenter.next();
            }
        }
    }


    @Override
    public void changeCount(int count_current, int count_total) {
        // count_current is zero-based, so index 4 of 10 shows 5/10 and sets the progress to 5 with
        // a max of 10.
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
        // The last-question test runs first, so with a single question, index 0 takes this branch
        // and shows the commit text instead of the first-question layout. Every branch hides
        // bt_pre2.
        if (count_current == count_total - 1) {
            layout_bottom.setVisibility(View.VISIBLE);
            bt_pre2.setVisibility(View.GONE);
            bt_next2.setVisibility(View.GONE);
            bt_next_or_commit.setText(getString(R.string.commit));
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

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Type 46 has no break and falls through to 54, so both types close the activity; any
            // other type is ignored.
            case 46:
                //考试超时退出考试activity
            case 54:
                finish();
                break;
        }
    }

}
