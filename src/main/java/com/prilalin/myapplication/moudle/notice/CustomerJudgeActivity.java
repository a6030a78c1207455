/*
 * Shows customer-judge notices as a paged list in a RecyclerView inside a SmartRefreshLayout, with
 * an empty layout as the alternative. The presenter owns the adapter and performs every fetch. It
 * receives this activity, so it can call showEmpty, showOrders and showLoadMore. The page field is
 * state shared by both gestures: pull-to-refresh resets it to 1, and load-more increments it
 * before each request.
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
import com.prilalin.myapplication.moudle.notice.present.CustomerJudgePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class CustomerJudgeActivity extends BaseActivity {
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

    CustomerJudgePresenter customerJudgePresenter;
    /**
     * Page number of the next request. After two load-mores it is 3, and a refresh sets it back to
     * 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.customer_judge_activity);
        // Views must be bound before initView and initData run, because both methods read the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.customer_judge_notice));
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state and stays there until showLoadMore(true)
        // clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        // These listeners use customerJudgePresenter, which initData creates only after this
        // method returns. They still work because they fire on later user gestures, not during
        // setup.
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the header first, so the refresh spinner stops before page 1 is
                        // requested again.
                        xrefreshview.finishRefresh();
                        customerJudgePresenter.getCustomerJudgeAdapter().notifyDataSetChanged();
                        page = 1;
                        customerJudgePresenter.get_customer_judge_info(page);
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
                        // The page is advanced before the call, so the request asks for the page
                        // after the last one loaded.
                        page++;
                        customerJudgePresenter.get_customer_judge_info(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        customerJudgePresenter = new CustomerJudgePresenter(this);
        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_notices.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL, ConfigUtil.getX_h(45)));
        rcv_notices.setAdapter(customerJudgePresenter.getCustomerJudgeAdapter());
        // Loads the first page directly; the literal 1 matches the starting value of page.
        customerJudgePresenter.get_customer_judge_info(1);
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
        // Pending posts are dropped first so that the last call wins. Example: false and then true
        // within a second ends with more data allowed. Without this line, the delayed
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
