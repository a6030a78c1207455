/*
 * Shows complaint notices as a paged list in a RecyclerView inside a SmartRefreshLayout, falling
 * back to an empty layout. The presenter owns the adapter and carries out each fetch. It receives
 * this activity, so it can call showEmpty, showOrders and showLoadMore. Both gestures share the
 * page field: pull-to-refresh sets it to 1, and load-more increments it before the request is
 * made.
 */
package com.prilalin.myapplication.moudle.notice;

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
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.notice.present.OrderComplainPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class OrderComplainActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_notices)
    RecyclerView rcv_notices;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;

    OrderComplainPresenter orderComplainPresenter;
    /**
     * Next page number to fetch. It starts at 1, becomes 3 after two load-mores, and is reset to 1
     * by a refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_complain_activity);
        // Views are bound before initView and initData because both methods use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.complain_notice));
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state and leaves it only when showLoadMore(true)
        // is called.
        xrefreshview.finishLoadMoreWithNoMoreData();
        // orderComplainPresenter is used inside these callbacks, yet initData creates it only
        // after this method. They work because they fire on later gestures, not during setup.
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the header animation before page 1 is requested again.
                        xrefreshview.finishRefresh();
                        orderComplainPresenter.getOrderComplainAdapter().notifyDataSetChanged();
                        page = 1;
                        orderComplainPresenter.get_complain_info(page);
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
                        xrefreshview.finishLoadMore();
                        // Incrementing before the call makes the request ask for the page after
                        // the last one loaded.
                        page++;
                        orderComplainPresenter.get_complain_info(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        orderComplainPresenter = new OrderComplainPresenter(this);
        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_notices.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL, ConfigUtil.getX_h(45)));
        rcv_notices.setAdapter(orderComplainPresenter.getOrderComplainAdapter());
        // Requests the first page; the literal 1 matches the starting value of page.
        orderComplainPresenter.get_complain_info(1);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean isShow) {
        // Dropping pending posts lets the most recent call win. Example: false and then true
        // within a second leaves more data allowed. Without this line, the delayed
        // setNoMoreData(true) would run afterwards and override the true call.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!isShow) {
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
}
