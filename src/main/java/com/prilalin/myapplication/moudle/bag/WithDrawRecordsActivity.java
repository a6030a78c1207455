/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more, and hands fetching
 * and the list adapter to WithDrawRecordsPresenter. onCreateTwo inflates the layout, binds views,
 * wires the refresh listeners and only then creates the presenter. The listeners touch the
 * presenter only when a gesture fires, after setup has finished. The activity holds the page
 * number: refresh resets it to 1 and load-more increments it before each request. showEmpty and
 * showOrders switch between the empty view and the list, and showLoadMore sets the footer's
 * no-more-data state.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.bag.present.WithDrawRecordsPresenter;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class WithDrawRecordsActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.rv_menu)
    RelativeLayout rv_menu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.rcv_withdraw_records)
    RecyclerView rcv_withdraw_records;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.lay_has_detail)
    LinearLayout lay_has_detail;
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    WithDrawRecordsPresenter withDrawRecordsPresenter;
    /**
     * Page for the next request: it starts at 1, refresh resets it to 1 and each load-more adds
     * one, so two load-mores after opening request pages 2 and 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.withdraw_records_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.withdraw_records));
        rv_menu.setVisibility(View.VISIBLE);
        iv_menu.setImageResource(R.drawable.wenhao);
        // The footer starts in the no-more-data state, so load-more stays off until
        // showLoadMore(true) clears it.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the header is closed, then page returns to 1 so a later load-more
                // continues from page 2.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        xrefreshview.finishRefresh();
                        withDrawRecordsPresenter.getWithDrawRecordsAdapter().notifyDataSetChanged();
                        page = 1;
                        withDrawRecordsPresenter.getWithDrawInfo(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and the page advances before the request, e.g.
                // from page 1 the request asks for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        withDrawRecordsPresenter.getWithDrawInfo(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        withDrawRecordsPresenter = new WithDrawRecordsPresenter(this);
        rcv_withdraw_records.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Divider spacing comes from ConfigUtil.getY_h(30).
        rcv_withdraw_records.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(30)));
        rcv_withdraw_records.setAdapter(withDrawRecordsPresenter.getWithDrawRecordsAdapter());
        // The first load asks for page 1 directly, which matches the starting value of page.
        withDrawRecordsPresenter.getWithDrawInfo(1);
    }

    public void showEmpty() {
        rv_no_detail.setVisibility(View.VISIBLE);
        lay_has_detail.setVisibility(View.GONE);
    }

    public void showOrders() {
        rv_no_detail.setVisibility(View.GONE);
        lay_has_detail.setVisibility(View.VISIBLE);
    }

    /**
     * One shared handler, so a pending no-more-data post can be cancelled by a later showLoadMore
     * call.
     */
    private final Handler loadMoreHandler = new Handler();

    /**
     * Clears any pending post first. false sets no-more-data after 1000 ms, and true clears it at
     * once, so false followed within a second by true leaves load-more enabled.
     */
    public void showLoadMore(boolean b) {
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!b) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);
        } else {
            xrefreshview.setNoMoreData(false);
        }
    }

    @OnClick(R.id.rv_menu)
    void toQuestion(View v) {
        // Opens the question screen only when AntiShakeUtils.isInvalidClick accepts the click. The
        // "id" extra is boxed as a Long, so the receiver must read it as a long.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            Intent intent = new Intent(this, QuestionCateloryActivity.class);
            intent.putExtra("id", Long.valueOf(11L));
            startActivity(intent);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
