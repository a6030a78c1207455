/*
 * Lists orders waiting for payment in a RecyclerView inside a SmartRefreshLayout, using the
 * adapter owned by WaitAcceptOrderPresenter. Data is fetched by page through get_all_orders.
 * Pull-to-refresh resets to page 1 after 500 ms, load-more moves to the next page after 1000 ms,
 * and an EventBus message of type 39 fetches page 1 again. Public methods switch between the empty
 * view and the list, and turn the no-more-data footer on or off.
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
import com.prilalin.myapplication.moudle.order.present.WaitAcceptOrderPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitAcceptOrderActivity extends BaseActivity {
    /**
     * The last page requested: 1 at start and on refresh, and raised by one on each load-more.
     */
    private int page=1;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.rcv_wait_accept_orders)
    RecyclerView rcv_wait_accept_orders;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;

    WaitAcceptOrderPresenter waitAcceptOrderPresenter;

    /**
     * A single shared Handler, so a pending no-more-data post can be cancelled by
     * showLoadMore(true).
     */
    private final Handler noMoreDataHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.wait_accept_order_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initView runs first, but its listeners only use the presenter when they fire, and
        // initData creates it right after.
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("待收款");

        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The list starts in the no-more-data state, so load-more stays off until
        // showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();

        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        xrefreshview.finishRefresh();
                        // This redraws the adapter's current contents before page 1 is requested
                        // again.
                        waitAcceptOrderPresenter.getWaitAccepOrderAdapter().notifyDataSetChanged();
                        page =1;
                        waitAcceptOrderPresenter.get_all_orders(page);
                    }
                };
                handler.postDelayed(r,500);
            }
        });

        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        xrefreshview.finishLoadMore();
                        // The page is raised before the request. For example, after the first
                        // load, page 1 becomes 2 and page 2 is fetched.
                        page++;
                        waitAcceptOrderPresenter.get_all_orders(page);
                    }
                };
                handler.postDelayed(r,1000);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        waitAcceptOrderPresenter = new WaitAcceptOrderPresenter(this);

        rcv_wait_accept_orders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_wait_accept_orders.addItemDecoration(new DividerDecoration(this));
        rcv_wait_accept_orders.setAdapter(waitAcceptOrderPresenter.getWaitAccepOrderAdapter());
        waitAcceptOrderPresenter.get_all_orders(1);

    }

    public  void showEmpty(){
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }


    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }
    public void showLoadMore(boolean isEnable) {
        if (!isEnable){
            // The no-more-data flag is posted after 1000 ms on the shared handler, so a
            // showLoadMore(true) call before then removes it and it never applies.
            final Handler handler = noMoreDataHandler;
            final Runnable r = new Runnable() {
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            };
            handler.postDelayed(r,1000);
        }else {
            // A null token removes every pending callback and message on this handler, not only
            // the last one.
            noMoreDataHandler.removeCallbacksAndMessages(null);
            xrefreshview.setNoMoreData(false);
        }
    }
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateTwo, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the page field to 1 and fetches page 1.
     */
    public void refreshData(){
        page = 1;
        waitAcceptOrderPresenter.get_all_orders(page);
    }
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch ((eventBusMessage.getType())) {
            // Type 39 runs the same reset-and-fetch as refreshData; other types are ignored here.
            case 39:
                refreshData();
                break;
        }
    }
}
