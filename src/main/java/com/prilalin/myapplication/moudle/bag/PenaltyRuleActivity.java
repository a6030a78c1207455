package com.prilalin.myapplication.moudle.bag;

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

/**
 * Static penalty-rules screen.
 */
public class PenaltyRuleActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.penalty_rule_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("违约规则");
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
