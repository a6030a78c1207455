/*
 * Shows platform rules as one list with a header layout, loaded once for page 1 with no refresh or
 * paging. onCreateTwo binds views before initView and initData read them. The presenter then
 * reports through showEmpty and showOrders.
 */
package com.prilalin.myapplication.moudle.study;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.study.present.PlatmRulePresent;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class PlatmRuleActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_rule)
    RecyclerView rcv_rule;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    PlatmRulePresent platmRulePresent;
    /**
     * Never changes from 1, so only the first page is requested.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.platm_rule_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("平台规则");
        tv_empty.setText("暂无规则~");
    }

    private void initData() {
        platmRulePresent = new PlatmRulePresent(this);
        rcv_rule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_rule.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(10)));
        rcv_rule.setAdapter(platmRulePresent.getRuleAdapter());
        // The header is added after the adapter is attached and before get_relus, so it is in
        // place for the first results.
        platmRulePresent.getRuleAdapter().setHeaderView(R.layout.platm_rule_head, rcv_rule);

        platmRulePresent.get_relus(page);
    }

    /**
     * Only lay_empty is toggled; rcv_rule keeps its visibility in both showEmpty and showOrders.
     */
    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }


}
