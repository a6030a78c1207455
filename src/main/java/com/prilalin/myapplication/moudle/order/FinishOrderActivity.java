/*
 * Lists completed orders in a RecyclerView inside a SmartRefreshLayout. FinishOrderPresenter owns
 * the adapter and loads pages through get_all_orders(page); the activity tracks the page number.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page. The presenter calls back
 * into showEmpty, showOrders and showLoadMore. The activity is registered on EventBus from
 * onCreateTwo until onDestroy, and a type-39 message reloads page 1.
 */
package com.prilalin.myapplication.moudle.order;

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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.order.present.FinishOrderPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FinishOrderActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_wait_visit_orders)
    RecyclerView rcv_wait_visit_orders;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;

    /**
     * Page last requested. It starts at 1, is reset to 1 by refresh, and is incremented before
     * each load-more request, so two load-mores after the first load request pages 2 and 3.
     */
    private int page = 1;
    FinishOrderPresenter finishOrderPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.wait_visit_door_activity);
        ButterKnife.bind(this);
        // This registration is undone in onDestroy. Without it the @Subscribe onEvent never
        // receives messages.
        EventBus.getDefault().register(this);
        initView();
        // initView installs the listeners before initData creates the presenter. That works
        // because the listeners only use the presenter when a gesture fires.
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("交易成功");
        // The footer starts in the no-more-data state until showLoadMore reports otherwise.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the header animation is closed and page 1 is requested again. The
                // adapter is told to redraw before the new data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        finishOrderPresenter.getFinishOrderAdapter().notifyDataSetChanged();
                        page = 1;
                        finishOrderPresenter.get_all_orders(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer is closed and the next page is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        finishOrderPresenter.get_all_orders(page);
                    }
                }, 1000);

            }
        });
    }

    private void initData() {
        finishOrderPresenter = new FinishOrderPresenter(this);
        rcv_wait_visit_orders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_wait_visit_orders.addItemDecoration(new DividerDecoration(this));
        rcv_wait_visit_orders.setAdapter(finishOrderPresenter.getFinishOrderAdapter());
        // The page field is already 1 here, so the first request and the counter agree.
        finishOrderPresenter.get_all_orders(1);
    }

    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);

    }

    /**
     * A dedicated handler, so removeCallbacksAndMessages(null) cancels only this class's pending
     * no-more-data post.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean hasMore) {
        // Cancelling first keeps results in the right order. If false is followed within 1 s by
        // true, the delayed setNoMoreData(true) would otherwise overwrite the later state.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!hasMore) {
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

    /**
     * Resets paging so the next load-more after a reload asks for page 2.
     */
    public void refreshData() {
        page = 1;
        finishOrderPresenter.get_all_orders(page);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Only message type 39 triggers a reload; every other type is ignored.
            case 39:
                refreshData();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
