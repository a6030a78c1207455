/*
 * A static screen that inflates its layout, hides the save_que action, sets a fixed title and
 * closes when the back area is tapped.
 */
package com.prilalin.myapplication.moudle.bag;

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

public class WithDrawRuleActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The layout must be set before ButterKnife.bind so the bound views exist for initView.
        setContentView(R.layout.with_draw_rule_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // The title is a literal string here, not a string resource.
        title.setText("提现规则");
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
