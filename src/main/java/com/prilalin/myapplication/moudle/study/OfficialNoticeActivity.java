/*
 * Shows official notices in a list with pull-to-refresh and load-more paging. initView sets up the
 * refresh layout and its two listeners. initData then creates the presenter, attaches its adapter
 * to the list and requests page 1. The page field is shared by both listeners and the calls to
 * get_articles. The presenter reports back through showEmpty, showOrders and showLoadMore.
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
import com.prilalin.myapplication.moudle.study.present.OfficialNoticePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class OfficialNoticeActivity extends BaseActivity {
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
     * Assigned in initData; both refresh-layout listeners call it.
     */
    OfficialNoticePresenter officialNoticePresenter;
    /**
     * Current page: refresh resets it to 1 and each load-more adds 1, so two load-mores after
     * start request pages 2 and 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.official_notice_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("官方公告");
        tv_empty.setText("暂无公告~");

        // The footer stays right after the last item once loading has finished.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // Starts in the no-more-data state; showLoadMore(true) is what turns paging on.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After a 500 ms delay, the refresh animation is ended first, then page is reset
                // to 1 before the request, so refreshed data starts from the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        officialNoticePresenter.getRecomandAdapter().notifyDataSetChanged();
                        page = 1;
                        officialNoticePresenter.get_articles(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 1000 ms delay, page is incremented before fetching, so from page 1 the
                // request asks for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page += 1;
                        officialNoticePresenter.get_articles(page);

                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        officialNoticePresenter = new OfficialNoticePresenter(this);
        rcv_article.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Divider height is ConfigUtil.getY_h(10).
        rcv_article.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(10)));
        rcv_article.setAdapter(officialNoticePresenter.getRecomandAdapter());
        officialNoticePresenter.get_articles(page);
    }

    /**
     * Hides the whole refresh layout, not just the list, so pull gestures are unavailable while
     * the empty view shows.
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
     * One shared handler, so a pending no-more-data post can be cancelled by the next showLoadMore
     * call.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean isCanLoad) {
        // The latest call wins: a showLoadMore(true) within 1000 ms of a false cancels the pending
        // setNoMoreData(true).
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!isCanLoad) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);

        } else {
            // Applied at once, so paging is re-enabled without waiting.
            xrefreshview.setNoMoreData(false);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }


}
