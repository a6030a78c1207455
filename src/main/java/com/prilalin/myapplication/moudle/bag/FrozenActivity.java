/*
 * Shows the frozen-balance list in a pull-to-refresh RecyclerView whose adapter and data loading
 * belong to FrozenPresenter, which is constructed with this activity. onCreateTwo binds views,
 * installs the refresh and load-more listeners, then creates the presenter and requests page 1.
 * The listeners use the presenter later, so it must already exist before any pull gesture fires.
 * The page field is shared: refresh resets it to 1 and load-more increments it. The public
 * showEmpty, showOrders and showLoadMore methods switch between the placeholder and the list, and
 * toggle the footer's no-more-data state.
 */
package com.prilalin.myapplication.moudle.bag;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.prilalin.myapplication.moudle.bag.present.FrozenPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class FrozenActivity extends BaseActivity {
    FrozenPresenter frozenPresenter;
    /**
     * Current page number, 1-based; it matches the literal 1 used for the first request in
     * initData.
     */
    private int page=1;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_all_frozen)
    RecyclerView rcv_all_frozen;
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    @BindView(R.id.lay_has_detail)
    LinearLayout lay_has_detail;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.frozen_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setText("说明");
        title.setText("冻结中的余额");
        // The footer starts in the no-more-data state and stays visible under the list; only
        // showLoadMore(true) re-enables loading more.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        // 刷新
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms delay the header animation ends, page returns to 1 and the first
                // page is fetched again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        frozenPresenter.getFrozenAdapter().notifyDataSetChanged();
                        page=1;
                        frozenPresenter.getFrozenInfo(page);
                    }
                }, 500);
            }
        });

        // 加载更多
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        // Incremented before the request, so after page 1 has loaded the first
                        // load-more asks for page 2.
                        ++page;
                        frozenPresenter.getFrozenInfo(page);


                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        frozenPresenter=new FrozenPresenter(this);
        rcv_all_frozen.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        rcv_all_frozen.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(30)));
        rcv_all_frozen.setAdapter(frozenPresenter.getFrozenAdapter());
        frozenPresenter.getFrozenInfo(1);

    }

    public void showEmpty() {
        rv_no_detail.setVisibility(View.VISIBLE);
        lay_has_detail.setVisibility(View.GONE);
    }

    public void showOrders() {
        rv_no_detail.setVisibility(View.GONE);
        lay_has_detail.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the delayed no-more-data task, so a later call can cancel it.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean result){
        // Drops any pending task first: a false result at 0 ms followed by true at 500 ms leaves
        // the footer enabled, instead of switching it off at 1000 ms.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!result){
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            },1000);
        }else {
            xrefreshview.setNoMoreData(false);
        }
    }




    @OnClick(R.id.save_que)
    void to_desc(){
        frozenPresenter.to_desc();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
