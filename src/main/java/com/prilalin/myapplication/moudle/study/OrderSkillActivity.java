/*
 * Shows an order-skill article list with a fixed header, pull-to-refresh and load-more paging.
 * initView sets up the refresh layout and its listeners. initData then creates the presenter,
 * attaches its adapter, adds the header and requests page 1. The page field is shared by both
 * listeners and every get_articles call. The presenter answers through showEmpty, showOrders and
 * showLoadMore.
 */
package com.prilalin.myapplication.moudle.study;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.prilalin.myapplication.moudle.study.present.OrderSkillPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class OrderSkillActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_article)
    RecyclerView rcv_article;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Assigned in initData; the refresh and load-more callbacks both call it.
     */
    OrderSkillPresenter orderSkillPresenter;
    /**
     * Current page: 1 after start or refresh, plus 1 per load-more, e.g. 1 → 2 → 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_skill_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("接单技巧");
        tv_empty.setText("暂无文章~");

        // The footer follows the last item once loading has finished.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // Load-more starts disabled until showLoadMore(true) clears the no-more-data state.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After a 500 ms delay, the refresh animation is ended and page is reset to 1
                // before the request, so a refresh reloads from the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        orderSkillPresenter.getRecomandAdapter().notifyDataSetChanged();
                        page = 1;
                        orderSkillPresenter.get_articles(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 1000 ms delay, page is incremented before the request, so the next page
                // is asked for: from 2 the call requests 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page += 1;
                        orderSkillPresenter.get_articles(page);

                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        orderSkillPresenter = new OrderSkillPresenter(this);
        rcv_article.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_article.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(10)));
        rcv_article.setAdapter(orderSkillPresenter.getRecomandAdapter());
        // The header is attached after the adapter is set on the list and before the first
        // request, so it is present when the first page arrives.
        orderSkillPresenter.getRecomandAdapter().setHeaderView(R.layout.skill_stydy_head, rcv_article);
        orderSkillPresenter.get_articles(page);

    }

    /**
     * Hides the whole refresh layout, header included, while the empty view shows.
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
     * Shared by all showLoadMore calls so an earlier delayed post can be cancelled.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean isCanLoad) {
        // Removing pending posts first means a true arriving within 1000 ms of a false cancels the
        // delayed setNoMoreData(true).
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!isCanLoad) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);

        } else {
            // Applied immediately, so load-more is usable again at once.
            xrefreshview.setNoMoreData(false);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }


}
