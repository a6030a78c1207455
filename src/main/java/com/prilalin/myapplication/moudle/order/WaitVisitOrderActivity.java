/*
 * Lists orders still waiting for an appointment to be booked. The list is a pull-to-refresh view
 * paged through WaitVisitOrderPresenter, which reports back through showEmpty, showOrders and
 * showLoadMore. The activity keeps the page counter: a swipe down requests page 1 again, a swipe
 * up requests the next page. It listens on EventBus from onCreateTwo until onDestroy and reloads
 * from page 1 when a type 39 message arrives, which AppointmentModifyPresenter posts after a
 * reservation succeeds.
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
import com.prilalin.myapplication.moudle.order.present.WaitVisitOrderPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitVisitOrderActivity extends BaseActivity  {
    WaitVisitOrderPresenter waitVisitOrderPresenter;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    /**
     * Page number last passed to get_all_orders; initData requests page 1, so it starts there.
     */
    private int page = 1;
    @BindView(R.id.rcv_wait_visit_orders)
    RecyclerView rcv_wait_visit_orders;

    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.wait_visit_order_activity);
        // Views exist only after setContentView, so binding must come next and initView and
        // initData must run after it.
        ButterKnife.bind(this);
        // Registration here must be matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("待预约");
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer begins in its no-more-data state, and showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 500 ms, then page returns to 1 and the first page is
                // fetched again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        waitVisitOrderPresenter.getWaitVisitOrdersAdapter().notifyDataSetChanged();
                        page = 1;
                        waitVisitOrderPresenter.get_all_orders(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // One second later, the footer closes and the following page is requested; from
                // page 3, for example, the request is for page 4.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        waitVisitOrderPresenter.get_all_orders(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        // initView's listeners dereference this presenter, so it must be assigned here before any
        // pull gesture can fire.
        waitVisitOrderPresenter = new WaitVisitOrderPresenter(this);
        rcv_wait_visit_orders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_wait_visit_orders.setAdapter(waitVisitOrderPresenter.getWaitVisitOrdersAdapter());
        waitVisitOrderPresenter.get_all_orders(1);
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

    public void showLoadMore(boolean isHasMore) {
        // Cancelling earlier posts keeps a stale delayed true from overriding a newer result;
        // false is set immediately, true only after 1000 ms.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!isHasMore) {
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
     * Always requests page 1 and resets `page` to 1.
     */
    public void refreshData() {
        page = 1;
        waitVisitOrderPresenter.get_all_orders(page);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Posted by AppointmentModifyPresenter once a new reservation time is accepted, so the
            // booked order can leave this list.
            case 39:
                refreshData();
                break;
        }
    }
}
