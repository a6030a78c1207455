/*
 * Shows the order-notice list from OrderNoticePresenter, or a placeholder when showNotice(false)
 * is called. onCreateTwo binds the layout, sets the title, then creates the presenter and attaches
 * its adapter without loading anything. Loading happens in onResume instead, so the notices are
 * fetched on first display and again each time the screen returns to the foreground.
 */
package com.prilalin.myapplication.moudle.notice;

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
import com.prilalin.myapplication.moudle.notice.present.OrderNoticePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class OrderNoticeActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_notices)
    RecyclerView rcv_notices;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.lay_no_notice)
    LinearLayout lay_no_notice;

    OrderNoticePresenter orderNoticePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_notice_activity);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.order_notice));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs orderNoticePresenter to exist, so onCreateTwo must run before the first onResume;
        // otherwise this line throws NullPointerException.
        orderNoticePresenter.get_notice();
    }

    private void initData() {
        orderNoticePresenter = new OrderNoticePresenter(this);

        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Unlike the paged screens, this list has no refresh layout around it, so the RecyclerView
        // itself is hidden when there are no notices.
        rcv_notices.addItemDecoration(new DividerDecoration(this,
                ConfigUtil.getX_h(2)));
        rcv_notices.setAdapter(orderNoticePresenter.getOrderNoticeAdapter());

    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    /**
     * True shows the list and the line1 separator and hides the placeholder. False does the
     * reverse, so the two states never show together.
     */
    public void showNotice(boolean isHaveNotice) {
        if (isHaveNotice) {
            rcv_notices.setVisibility(View.VISIBLE);
            lay_no_notice.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        } else {
            rcv_notices.setVisibility(View.GONE);
            lay_no_notice.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }
    }

}
