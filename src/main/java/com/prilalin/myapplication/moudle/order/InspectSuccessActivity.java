/*
 * Shows a fixed success screen titled 检测成功, and both the back area and the green 完成 action simply
 * close it. The boolean intent extra "show" picks the body: true hides the linear layout and shows
 * the scroll view, while false or a missing extra does the reverse.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class InspectSuccessActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.sv_view)
    ScrollView sv_view;

    boolean show = false;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.inspect_success_activity);
        ButterKnife.bind(this);
        // initData must run before initView, because initView branches on the show flag that
        // initData reads.
        initData();
        initView();
    }

    private void initData() {
        // A missing extra counts as false, so the plain linear layout is the default body.
        show = getIntent().getBooleanExtra("show",false);
    }

    private void initView() {
        title.setText("检测成功");
        save_que.setText("完成");
        save_que.setTextColor(Color.parseColor("#00C87C"));
        if(show){
            lay.setVisibility(View.GONE);
            sv_view.setVisibility(View.VISIBLE);
        }else {
            lay.setVisibility(View.VISIBLE);
            sv_view.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lay_back, R.id.save_que})
    void back() {
        finish();
    }

}
