/*
 * Lets the user pick a range of working days and a range of working hours through two dialogs,
 * then hands both ranges to the presenter on leaving. Each dialog callback stores two indices and
 * shows the matching entries of the weekDay or timeValue string array joined by " 至 ". Whether the
 * user leaves through the back layout or the system back key, getResult receives the four stored
 * values before the activity closes. Any range that was never chosen is passed as -1.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.TimeDialog;
import com.prilalin.myapplication.dialog.WeekDialog;
import com.prilalin.myapplication.moudle.manage.present.ChooseServiceTimePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

/**
 * 选择服务时间
 */
public class ChooseServiceTimeActivity extends BaseActivity {

    ChooseServiceTimePresenter chooseServiceTimePresenter;


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.tv_work_day_content)
    TextView tv_work_day_content;

    @BindView(R.id.tv_work_time_content)
    TextView tv_work_time_content;

    /**
     * Indices into R.array.weekDay (week) and R.array.timeValue (time); -1 means the matching
     * dialog never returned a value.
     */
    int week1Value = -1;
    int week2Value = -1;
    int time1Value = -1;

    int time2Value = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.choose_service_time_activity);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        // This screen has no save button; results are passed on only when the user leaves.
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.service_time));
    }

    private void initData() {
        chooseServiceTimePresenter = new ChooseServiceTimePresenter(this);
    }


    @OnClick(R.id.lay_work_day)
    void choose_work_day(View view) {

        if (!AntiShakeUtils.isInvalidClick(view)) {
            // A new dialog is created on each valid click. Its callback fills both indices and the
            // label; for example, week1 0 and week2 4 show entries 0 and 4 of weekDay with " 至 "
            // between them.
            WeekDialog weekDialog = new WeekDialog(this, new WeekDialog.GetDataCallBack() {
                @Override
                public void getData(int week1, int week2) {
                    week1Value = week1;
                    week2Value = week2;
                    tv_work_day_content.setText(getResources().getStringArray(R.array.weekDay)[week1] + " 至 " + getResources().getStringArray(R.array.weekDay)[week2]);

                }
            });
            weekDialog.show();
        }
    }

    @OnClick(R.id.lay_work_time)
    void choose_work_time(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Same pattern as the work-day dialog, but the indices go into the timeValue array.
            TimeDialog timeDialog = new TimeDialog(this, new TimeDialog.GetDataCallBack() {
                @Override
                public void getData(int time1, int time2) {

                    time1Value = time1;
                    time2Value = time2;
                    tv_work_time_content.setText(getResources().getStringArray(R.array.timeValue)[time1] + " 至 " + getResources().getStringArray(R.array.timeValue)[time2]);
                }
            });
            timeDialog.show();
        }
    }


    @OnClick(R.id.lay_back)
    void back() {
        // Hand the current picks to the presenter before finishing, so leaving by this layout
        // behaves like onBackPressed.
        chooseServiceTimePresenter.getResult(week1Value, week2Value, time1Value, time2Value);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The same handoff for the system back key, done before super.onBackPressed closes the
        // activity.
        chooseServiceTimePresenter.getResult(week1Value, week2Value, time1Value, time2Value);
        super.onBackPressed();
    }
}
