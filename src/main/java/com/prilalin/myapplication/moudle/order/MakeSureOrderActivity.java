/*
 * Lists orders waiting for completion in a RecyclerView inside a SmartRefreshLayout, with loading
 * and the adapter held by MakeSureOrderPresenter. Pull-to-refresh reloads page 1 after 500 ms, and
 * load-more requests the next page after 1000 ms. The public methods showEmpty, showOrders and
 * showLoadMore switch between the empty view and the list and set the no-more-data footer. The
 * screen registers with EventBus in onCreateTwo, unregisters in onDestroy, and reloads page 1 when
 * a type 39 message arrives, which MakeSureFinishActivity posts once an order is accepted.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.prilalin.myapplication.moudle.order.present.MakeSureOrderPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待验收订单
 */

public class MakeSureOrderActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_wait_visit_orders)
    RecyclerView rcv_wait_visit_orders;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    /**
     * Pages start at 1; refresh and refreshData reset this value, and load-more increments it
     * before requesting.
     */
    private int page = 1;
    MakeSureOrderPresenter makeSureOrderPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.wait_visit_door_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }


    private void initView() {

        save_que.setVisibility(View.GONE);
        title.setText("待完工");

        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state until showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();

        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner closes as soon as the delay ends, not when the reload
                        // returns.
                        xrefreshview.finishRefresh();

                        // The adapter redraws its current data before page 1 is requested; the new
                        // rows come later through the presenter.
                        makeSureOrderPresenter.getMakeSureOrderAdapter().notifyDataSetChanged();
                        page = 1;
                        makeSureOrderPresenter.get_all_orders(page);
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
                        // The page advances before the request, for example from 1 to 2 on the
                        // first load-more, and is not rolled back here.
                        page++;
                        makeSureOrderPresenter.get_all_orders(page);
                    }
                }, 1000);
            }
        });


    }

    private void initData() {
        // The presenter must exist before any refresh, load-more or type 39 event, because each of
        // them calls it.
        makeSureOrderPresenter = new MakeSureOrderPresenter(this);
        rcv_wait_visit_orders.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rcv_wait_visit_orders.addItemDecoration(new DividerDecoration(this));
        rcv_wait_visit_orders.setAdapter(makeSureOrderPresenter.getMakeSureOrderAdapter());
        makeSureOrderPresenter.get_all_orders(1);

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

    /**
     * b true means more pages exist and clears the no-more-data state at once. b false sets that
     * state after 1000 ms, matching the load-more delay. Pending posts are removed first, so a
     * later call within that second cancels an earlier false.
     */
    public void showLoadMore(final boolean b) {
        loadMoreHandler.removeCallbacksAndMessages(null);
        boolean noLoadMore = b;
        if (!noLoadMore) {
            //显示没有更多订单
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
     * This resets page to 1 and reloads page 1, so the next load-more continues from page 2.
     */
    public void refreshData() {
        //获取待服务订单
        page = 1;
        makeSureOrderPresenter.get_all_orders(page);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Other event types are ignored.
        switch (eventBusMessage.getType()) {
            case 39:
                refreshData();
                break;

        }
    }

}
