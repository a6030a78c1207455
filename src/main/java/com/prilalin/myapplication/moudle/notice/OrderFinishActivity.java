/*
 * Shows a paged, pull-to-refresh list whose adapter and data come from OrderFinishPresenter. When
 * told to, it swaps in an empty placeholder for the list. onCreateTwo inflates and binds the
 * layout, then initView installs the refresh and load-more listeners. After that, initData creates
 * the presenter, attaches its adapter and requests page 1. Both listeners share the page counter:
 * refresh resets it to 1, load-more increments it, and each then asks the presenter for that page.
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
import com.prilalin.myapplication.moudle.notice.present.OrderFinishPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class OrderFinishActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_notices)
    RecyclerView rcv_notices;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    OrderFinishPresenter orderFinishPresenter;

    /**
     * Last page requested. For example, after two load-mores it is 3, and the next refresh returns
     * it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_finish_activity);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.order_finish_notice));

        // The footer starts in the no-more-data state, so load-more stays off until
        // showLoadMore(true) clears the flag.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The listener bodies read orderFinishPresenter only when they run after a user
                // gesture, by which time initData has assigned it. The 500 ms delay is posted on
                // the current thread's looper before the spinner closes and page 1 is
                // re-requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        orderFinishPresenter.getOderFinishAdapter().notifyDataSetChanged();
                        page = 1;
                        orderFinishPresenter.get_finish_order_info(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more waits 1000 ms and closes its footer, then advances page and requests
                // the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        orderFinishPresenter.get_finish_order_info(page);
                    }
                }, 1000);
            }
        });

    }


    private void initData() {
        orderFinishPresenter = new OrderFinishPresenter(this);

        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_notices.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL,
                ConfigUtil.getX_h(45)));
        rcv_notices.setAdapter(orderFinishPresenter.getOderFinishAdapter());

        // Requests page 1 directly while page still holds its initial 1, so the first load-more
        // asks for page 2.
        orderFinishPresenter.get_finish_order_info(1);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    /**
     * showEmpty and showOrders each show one of the placeholder and the refresh layout and hide
     * the other.
     */
    public void showEmpty() {
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * A single shared handler lets showLoadMore cancel a delayed no-more-data post that an earlier
     * call queued.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean isLoadMore) {
        // Clearing first means only the latest call counts. A false call at 0 ms followed by a
        // true call at 500 ms cancels the pending post, so the flag stays off. True takes effect
        // at once, while false lands only after 1000 ms.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!isLoadMore) {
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
