/*
 * Shows a help centre screen: a vertical question list filled by a presenter, a grid of common
 * questions, and rows that start a phone or advice action. onCreateTwo sets the layout, binds
 * views with Butter Knife, then runs initView and initData in that order, because both read bound
 * fields. The presenter owns both adapters and the loading. It drives the screen back through the
 * public show methods, which only toggle visibility.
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
import com.prilalin.myapplication.moudle.study.present.HelpCenterPresent;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class HelpCenterActivity extends BaseActivity {
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rcv_question)
    RecyclerView rcv_question;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.gv_question)
    MyGridView gv_question;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    @BindView(R.id.lay_advice)
    LinearLayout lay_advice;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.line_more)
    View line_more;
    /**
     * Created in initData; the click handlers call it, which works once onCreateTwo has run.
     */
    HelpCenterPresent helpCenterPresent;
    /**
     * Stays 1 here; it is passed as the first page to get_questions.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only calls super; all view setup happens in onCreateTwo.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.help_center_activity);
        // Binding must come before initView, which dereferences save_que, title, tv_empty, tv_more
        // and line_more.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("帮助中心");
        tv_empty.setText("暂无问题~");
        //隐藏更多
        showMoreEmpty();
    }

    private void initData() {
        helpCenterPresent = new HelpCenterPresent(this);
        // The list gets its layout manager, divider and adapter before the first request is made.
        rcv_question.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Divider height comes from ConfigUtil.getY_h(4), so it follows whatever scaling that
        // helper applies.
        rcv_question.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(4)));
        rcv_question.setAdapter(helpCenterPresent.getQuestionAdapter());
        helpCenterPresent.get_questions(page);

        //常见问题布局
        gv_question.setAdapter(helpCenterPresent.getMoreQuestionAdapter());

    }

    /**
     * showEmpty and showOrders are opposites: after either call, exactly one of the empty layout
     * and the question list is visible.
     */
    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
        rcv_question.setVisibility(View.GONE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        rcv_question.setVisibility(View.VISIBLE);
    }

    public void showLoadMore(boolean isCanLoad) {

    }

    public void showMoreEmpty() {
        tv_more.setVisibility(View.GONE);
        line_more.setVisibility(View.GONE);
    }

    /**
     * Reverses showMoreEmpty, showing the more label and its divider line together.
     */
    public void showMore() {
        tv_more.setVisibility(View.VISIBLE);
        line_more.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }

    @OnClick(R.id.lay_phone)
    void to_phone(View v) {
        // The presenter is called only when AntiShakeUtils.isInvalidClick returns false for this
        // view, on top of the listener's own debouncing.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            helpCenterPresent.to_phone();
        }
    }

    @OnClick(R.id.lay_advice)
    void to_advice(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            helpCenterPresent.to_advice();
        }
    }

}
