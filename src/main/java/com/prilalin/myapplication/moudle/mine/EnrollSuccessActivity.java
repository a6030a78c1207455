/*
 * Confirms a finished enrollment by showing the deadline from the "time" extra inside a sentence
 * with a coloured part, and offers a button that opens EnrollStudyActivity and closes this screen.
 * initData must run before initView because the span length is computed from time.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.StatusBarNewUtil;

public class EnrollSuccessActivity extends BaseActivity {
    @BindView(R.id.lay_top)
    LinearLayout lay_top;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.bt_to_study)
    Button bt_to_study;
    @BindView(R.id.tv_time)
    TextView tv_time;
    String time;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_success_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }
    private void initView() {
        ForegroundColorSpan  foregroundColorSpan=new ForegroundColorSpan(Color.parseColor("#00C87C"));

        StatusBarNewUtil.setGradientColor(this, lay_top);
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        spannableStringBuilder.append("请在（");
        spannableStringBuilder.append(time+"日前）");
        spannableStringBuilder.append("完成学习，并通过考试。");

        // The span starts at index 2, the full-width opening bracket, and ends at
        // 2+time.length()+4. For a time of 10 characters that is 2 to 16, covering the bracket,
        // the time and "日前）". If the extra is missing, time is null and length() throws.
        spannableStringBuilder.setSpan(foregroundColorSpan,2,2+time.length()+4,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_time.setText(spannableStringBuilder);
    }
    private void initData() {
        time=getIntent().getStringExtra("time");

    }

    @OnClick({R.id.bt_to_study})
    void to_study() {
        Intent intent=new Intent(this,EnrollStudyActivity.class);
        startActivity(intent);
        // Finishing here keeps this screen off the back stack, so going back from the study list
        // does not return to it.
        finish();
    }
    @OnClick({R.id.lay_back})
    void back(){
        finish();
    }
}
