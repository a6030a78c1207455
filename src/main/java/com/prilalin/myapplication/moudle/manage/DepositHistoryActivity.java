/*
 * Lists the deposit payment history in a RecyclerView backed by the adapter that
 * DepositHistoryPresent owns. Pull-to-refresh resets page to 1 and load-more increments it, each
 * after a short delay and each followed by a new getHistory request. The presenter reports back
 * through showEmpty or showOrders, which toggle between the empty placeholder and the list, and
 * through showLoadMore, which turns the load-more footer on or off.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.os.Handler;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.manage.present.DepositHistoryPresent;

/**
 * 保证金缴纳记录
 *
 */
public class DepositHistoryActivity extends BaseActivity {

    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_all_records)
    RecyclerView rcv_all_records;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rv_no_record)
    RelativeLayout rv_no_record;
    @BindView(R.id.lay_has_detail)
    LinearLayout lay_has_detail;

    DepositHistoryPresent depositHistoryPresent;
    /**
     * Starts at 1; refresh resets it to 1 and each load-more adds one before the next request.
     */
    private int page = 1;

    /**
     * Kept as a field so that showLoadMore(true) can remove a no-more-data runnable queued by an
     * earlier showLoadMore(false). The listeners' own Handlers are created per call and cannot be
     * cancelled this way.
     */
    private final Handler noMoreDataHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.deposit_history_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("历史记录");
        // Load-more begins marked as finished with no more data, so the footer stays inactive
        // until showLoadMore(true) clears the flag.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms, stops the refresh animation, redraws the current adapter contents
                // and requests page 1 again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        depositHistoryPresent.getDepositHistoryAdapter().notifyDataSetChanged();
                        page = 1;
                        depositHistoryPresent.getHistory();
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is stopped before the request is sent, so a slow response
                        // does not keep the footer spinning.
                        xrefreshview.finishLoadMore();
                        page++;
                        depositHistoryPresent.getHistory();
                    }
                }, 1000);

            }
        });
    }

    private void initData() {
        depositHistoryPresent = new DepositHistoryPresent(this);
        rcv_all_records.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_all_records.setAdapter(depositHistoryPresent.getDepositHistoryAdapter());
        depositHistoryPresent.getHistory();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    public void showEmpty() {
        rv_no_record.setVisibility(View.VISIBLE);
        lay_has_detail.setVisibility(View.GONE);
    }

    public void showOrders() {
        rv_no_record.setVisibility(View.GONE);
        lay_has_detail.setVisibility(View.VISIBLE);
    }


    /**
     * Clearing the flag happens at once, but setting it waits 1000 ms. A showLoadMore(true) that
     * arrives within that second cancels the pending runnable.
     */
    public void showLoadMore(boolean hasNextPage) {
        if (!hasNextPage) {
            noMoreDataHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);

        } else {
            // Passing null clears every pending runnable on this handler. If several
            // showLoadMore(false) calls have queued runnables, one true call cancels them all.
            noMoreDataHandler.removeCallbacksAndMessages(null);
            xrefreshview.setNoMoreData(false);
        }
    }
}
