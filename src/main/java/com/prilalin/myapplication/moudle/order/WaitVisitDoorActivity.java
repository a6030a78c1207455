/*
 * Shows a paged, pull-to-refresh list of orders waiting for an on-site visit.
 * WaitVisitDoorPresenter fetches the pages and calls back into showEmpty, showOrders and
 * showLoadMore to switch between the empty view and the list and to set the footer state. The page
 * counter lives here: refresh resets it to 1, load-more increments it, and each value is passed to
 * get_all_orders. The activity is registered on EventBus between onCreateTwo and onDestroy. Event
 * types 39 and 49 both reload from page 1, and AppointmentModifyPresenter posts type 39 after a
 * successful reschedule.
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
import com.prilalin.myapplication.moudle.order.present.WaitVisitDoorPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitVisitDoorActivity extends BaseActivity  {
    WaitVisitDoorPresenter waitVisitDoorPresenter;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    /**
     * Page number last requested from the presenter; it starts at 1 to match the first request in
     * initData.
     */
    private int page = 1;
    @BindView(R.id.rcv_wait_visit_orders)
    RecyclerView rcv_wait_visit_orders;

    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.lay_back)
    RelativeLayout  lay_back;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // ButterKnife.bind must follow setContentView so the bound views exist, and initView and
        // initData must follow both because they touch those views.
        setContentView(R.layout.wait_visit_door_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("待上门");
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // Starts the footer in its no-more-data state until showLoadMore(true) clears it through
        // setNoMoreData(false).
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms on a new main-thread Handler, the header is closed and the list is
                // reloaded from page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        waitVisitDoorPresenter.getWaitVisitDoorAdapter().notifyDataSetChanged();
                        page = 1;
                        waitVisitDoorPresenter.get_all_orders(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms, page advances by one before the request, so a first swipe up
                // after page 1 asks for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        waitVisitDoorPresenter.get_all_orders(page);
                    }
                }, 1000);
            }
        });
    }
    private void initData() {
        // The presenter must exist before its adapter is attached, and the refresh listener
        // notifies that same adapter.
        waitVisitDoorPresenter = new WaitVisitDoorPresenter(this);
        rcv_wait_visit_orders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A divider is drawn between rows here; the appointment list in WaitVisitOrderActivity
        // sets none.
        rcv_wait_visit_orders.addItemDecoration(new DividerDecoration(this));
        rcv_wait_visit_orders.setAdapter(waitVisitDoorPresenter.getWaitVisitDoorAdapter());
        waitVisitDoorPresenter.get_all_orders(1);
    }
    public void showEmpty(){
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }
    public void showOrders(){
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean isHasMore){
        // Dropping any pending post means only the latest call decides the footer: true applies at
        // once, while false takes effect 1000 ms later.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if(!isHasMore){
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            },1000);
        }
        else{
            xrefreshview.setNoMoreData(false);
        }
    }

    /**
     * Resets `page` to 1 and requests page 1.
     */
    public void refreshData(){
        page = 1;
        waitVisitDoorPresenter.get_all_orders(page);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateTwo so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            // Type 39 comes from a successful reschedule in AppointmentModifyPresenter; type 49
            // leads to the same reload.
            case 39:
                refreshData();
                break;
            case 49:
                refreshData();
                break;
        }
    }

}
