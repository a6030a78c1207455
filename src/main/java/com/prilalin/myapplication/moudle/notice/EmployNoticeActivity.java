/*
 * Shows order-acceptance notices as a paged list in a RecyclerView inside a SmartRefreshLayout,
 * with an empty layout as the alternative. The presenter builds the adapter and fetches each page.
 * It is given this activity, so it can call showEmpty, showOrders and showLoadMore.
 * Pull-to-refresh and load-more share the page field: a refresh resets it to 1, and load-more
 * raises it before each request.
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
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.notice.present.EmployNoticePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class EmployNoticeActivity extends BaseActivity {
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

    EmployNoticePresenter employNoticePresenter;
    /**
     * Next page to ask for. It starts at 1, becomes 2 after the first load-more, and returns to 1
     * on refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.employ_notice_activity);
        // Binding must come before initView and initData, since both read the bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // The title is a fixed literal here rather than a string resource.
        title.setText("接单提醒");
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // Starts the footer in the no-more-data state; showLoadMore(true) is what lifts it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        // The callbacks refer to employNoticePresenter, which initData creates only after this
        // method. They work because they run on later gestures, not during setup.
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the header animation before page 1 is fetched again.
                        xrefreshview.finishRefresh();
                        employNoticePresenter.getEmployNoticeAdapter().notifyDataSetChanged();
                        page = 1;
                        employNoticePresenter.get_emply_info(page);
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
                        // Incrementing first makes the request fetch the page after the last one
                        // loaded.
                        page++;
                        employNoticePresenter.get_emply_info(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        employNoticePresenter = new EmployNoticePresenter(this);
        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_notices.addItemDecoration(new DividerDecoration(this));
        rcv_notices.setAdapter(employNoticePresenter.getEmployNoticeAdapter());
        // page is still 1 here, so this fetches the first page.
        employNoticePresenter.get_emply_info(page);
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
        // Clearing queued posts makes the latest call decide the footer state. Example: false and
        // then true within a second leaves more data allowed. Without this line, the delayed
        // setNoMoreData(true) would fire afterwards and undo the true call.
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
