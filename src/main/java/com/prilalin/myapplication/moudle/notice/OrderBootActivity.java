/*
 * Shows boot notices as a paged list in a RecyclerView inside a SmartRefreshLayout, with an empty
 * layout shown instead when required. The presenter supplies the adapter and runs every fetch. It
 * is built with this activity, so it can call showEmpty, showOrders and showLoadMore. Refresh and
 * load-more share the page field: refresh resets it to 1, and load-more increments it before
 * asking for data.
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
import com.prilalin.myapplication.moudle.notice.present.OrderBootPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class OrderBootActivity extends BaseActivity {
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

    OrderBootPresenter orderBootPresenter;
    /**
     * Page to request next. Two load-mores take it from 1 to 3, and a refresh returns it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_boot_activity);
        // initView and initData both read bound views, so binding has to happen first.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.boot_notice));
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer begins in the no-more-data state until showLoadMore(true) resets it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        // The listeners call orderBootPresenter, which initData creates only after this method.
        // They work because they run on later user gestures, not during setup.
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the header animation before page 1 is requested again.
                        xrefreshview.finishRefresh();
                        orderBootPresenter.getOrderBootAdapter().notifyDataSetChanged();
                        page = 1;
                        orderBootPresenter.get_boot_order_info(page);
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
                        // Advancing first means the request asks for the page that follows the
                        // last one loaded.
                        page++;
                        orderBootPresenter.get_boot_order_info(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        orderBootPresenter = new OrderBootPresenter(this);
        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_notices.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL, ConfigUtil.getX_h(45)));
        rcv_notices.setAdapter(orderBootPresenter.getOrderBootAdapter());
        // Fetches the first page; the literal 1 equals the starting value of page.
        orderBootPresenter.get_boot_order_info(1);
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
        // Queued posts are removed so that the latest call decides the footer. Example: false and
        // then true within a second ends with more data allowed. Without this line, the delayed
        // setNoMoreData(true) would later override the true call.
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
