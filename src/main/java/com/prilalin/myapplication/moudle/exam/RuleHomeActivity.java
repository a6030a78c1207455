/*
 * Lists business rules in a RecyclerView whose adapter and data loading belong to
 * RuleHomePresenter, which is asked for page 1 at startup. When the intent carries
 * showDialog=true, a RuleHomeDialog pops up as the screen opens. The exam button opens
 * ExamHomeActivity while this screen stays in the back stack. It is registered on the default
 * EventBus from onCreateTwo until onDestroy and finishes when a type 54 message arrives, which
 * ExamResultActivity posts when a passed exam is completed.
 */
package com.prilalin.myapplication.moudle.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.RuleHomeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.exam.present.RuleHomePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RuleHomeActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.bt_exame)
    Button bt_exame;
    @BindView(R.id.rcv_rule)
    RecyclerView rcv_rule;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.save_que)
    TextView save_que;

    RuleHomePresenter ruleHomePresenter;

    private int page = 1;
    /**
     * Read from the intent extra "showDialog", defaulting to false when absent.
     */
    boolean showDialog = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.rule_home_activity);
        ButterKnife.bind(this);
        // Registration lets onEvent receive messages; the matching unregister in onDestroy stops
        // events reaching a destroyed activity.
        EventBus.getDefault().register(this);
        // Read before initView, since initView decides from it whether to show the dialog.
        showDialog = getIntent().getBooleanExtra("showDialog", false);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("学习业务规则");
        tv_empty.setText("暂无规则~");
        if (showDialog) {
            showDialog();
        }
    }

    private void initData() {
        // The presenter must exist before setAdapter, because the adapter comes from it.
        ruleHomePresenter = new RuleHomePresenter(this);
        rcv_rule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The divider height comes from ConfigUtil.getY_h applied to 10.
        rcv_rule.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(10)));
        rcv_rule.setAdapter(ruleHomePresenter.getRuleAdapter());
        ruleHomePresenter.get_relus(1);
    }

    /**
     * showEmpty and showOrders toggle the same two views in opposite directions, so exactly one of
     * the list and the empty layout is visible after either call.
     */
    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
        rcv_rule.setVisibility(View.GONE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        rcv_rule.setVisibility(View.VISIBLE);
    }


    private void showDialog() {
        // The listener passed to the dialog ignores every button, so clicks inside it trigger
        // nothing here.
        RuleHomeDialog ruleHomeDialog = new RuleHomeDialog(this, R.style.dialog, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {

            }
        });
        ruleHomeDialog.show();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.bt_exame)
    void exame(View v) {
        // Only clicks for which AntiShakeUtils.isInvalidClick returns false start the exam screen.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            Intent intent = new Intent(this, ExamHomeActivity.class);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 54 is handled; any other type is ignored.
        switch (eventBusMessage.getType()) {
            case 54:
                finish();
                break;
        }
    }
}
