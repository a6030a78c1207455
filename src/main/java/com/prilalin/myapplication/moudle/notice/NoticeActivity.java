/*
 * Lists notices in a RecyclerView with no paging or refresh gesture, and can switch to a no-notice
 * layout instead. The presenter owns the adapter and is asked for notices in onResume, so the list
 * is fetched again each time the screen returns to the foreground. showNotice is the switch it can
 * call, since it receives this activity.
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
import com.prilalin.myapplication.moudle.notice.present.NoticePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_notices)
    RecyclerView rcv_notices;
    @BindView(R.id.lay_no_notice)
    LinearLayout lay_no_notice;
    @BindView(R.id.line1)
    View line1;

    NoticePresenter noticePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.notice_activity);
        ButterKnife.bind(this);
        // initView touches only bound views, so it must follow the binding.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires noticePresenter to exist already, which means onCreateTwo must have run before
        // the first onResume.
        noticePresenter.get_notice();
    }

    private void initView() {
        title.setText(getString(R.string.notice1));
        save_que.setVisibility(View.GONE);
    }

    private void initData() {
        noticePresenter = new NoticePresenter(this);
        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_notices.addItemDecoration(new DividerDecoration(this, ConfigUtil.getX_h(2)));
        rcv_notices.setAdapter(noticePresenter.getNoticeAdapter());
    }

    /**
     * true shows the list and the line1 view and hides the no-notice layout; false does the
     * reverse.
     */
    public void showNotice(boolean b) {
        if (b) {
            rcv_notices.setVisibility(View.VISIBLE);
            lay_no_notice.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        } else {
            rcv_notices.setVisibility(View.GONE);
            lay_no_notice.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
