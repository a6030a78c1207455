/*
 * Shows the check-in result screen. It reads the "trade" extra from the Intent, defaulting to 1,
 * and uses it to choose which of the time text, the description and the divider line are visible.
 * The right-hand header action is set to a green finish label, and both that action and the back
 * area just close the screen.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class VisitDoorFinishActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    int trade;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.visit_door_finish_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        trade = getIntent().getIntExtra("trade",1);
        save_que.setText("完成");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        title.setText("签到结果");
        // Replaces the header's back icon image for this screen.
        iv_back.setImageResource(R.drawable.to_next119);
        // trade 1 shows only the time. Any other value, for example 2, makes the time INVISIBLE
        // (its space stays in the layout) and shows the description and the line.
        if (trade==1){
            tv_time.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            tv_time.setVisibility(View.INVISIBLE);
            tv_desc.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.save_que)
    void  to_order_info(){
        finish();
    }
    @OnClick(R.id.lay_back)
    void  back(){
        finish();
    }
}
