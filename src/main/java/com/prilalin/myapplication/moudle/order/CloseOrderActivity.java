/*
 * Shows a paged list of closed orders whose data, adapter and requests come from
 * CloseOrderPresenter. onCreateTwo binds views, registers for EventBus, and then builds the view
 * before the data. Pull-to-refresh resets page to 1 and load-more advances it; both wait a short
 * delay and then call get_all_orders. showEmpty, showOrders and showLoadMore are public switches
 * for the empty layout and for the footer's no-more-data state. A type 39 EventBus message reloads
 * from page 1, and the registration made in onCreateTwo is undone in onDestroy.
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
import com.prilalin.myapplication.moudle.order.present.CloseOrderPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 交易关闭订单
 */

public class CloseOrderActivity extends BaseActivity {

    @BindView(R.id.rcv_wait_visit_orders)//全部订单列表
    RecyclerView rcv_wait_visit_orders;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    /**
     * Created in initData, which runs after initView; the refresh and load-more listeners only
     * reach it later, when they fire.
     */
    CloseOrderPresenter closeOrderPresenter;
    /**
     * Page number last requested: it starts at 1, is reset to 1 on refresh and in refreshData, and
     * is raised by one on each load-more.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.wait_visit_door_activity);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("交易关闭");
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state, and only showLoadMore(true) turns it back
        // on.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        closeOrderPresenter.getCloseOrderAdapter().notifyDataSetChanged();
                        page = 1;
                        closeOrderPresenter.get_all_orders(page);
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

                        // Incremented before the request, so the first load-more after a refresh
                        // asks for page 2.
                        page += 1;
                        closeOrderPresenter.get_all_orders(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {

        closeOrderPresenter = new CloseOrderPresenter(this);
        rcv_wait_visit_orders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_wait_visit_orders.addItemDecoration(new DividerDecoration(this));
        rcv_wait_visit_orders.setAdapter(closeOrderPresenter.getCloseOrderAdapter());
        closeOrderPresenter.get_all_orders(1);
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
     * One shared handler, so that showLoadMore can drop a no-more-data post that is still pending.
     */
    private final Handler loadMoreHandler = new Handler();

    /**
     * With true the footer is enabled at once; with false it is marked no-more-data after one
     * second. Pending posts are removed first, so a false followed quickly by a true leaves the
     * footer enabled instead of being overridden a second later.
     */
    public void showLoadMore(boolean is_load_more) {
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!is_load_more) {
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
     * Reloads from the first page; the type 39 EventBus message uses it.
     */
    public void refreshData() {
        page = 1;
        closeOrderPresenter.get_all_orders(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 注销
    }

    @Subscribe  // 订阅事件
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 39:
                refreshData();
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
