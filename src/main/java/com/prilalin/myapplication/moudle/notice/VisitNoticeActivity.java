/*
 * Lists visit notices in a pull-to-refresh RecyclerView whose adapter and data requests belong to
 * VisitNoticePresenter, which is given this activity. The page field tracks the last page
 * requested: a pull-down resets it to 1 and a pull-up increments it, each after a short delay.
 * showEmpty and showOrders switch between the empty view and the list, and showLoadMore toggles
 * the no-more-data footer.
 */
package com.prilalin.myapplication.moudle.notice;

import android.graphics.Color;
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
import com.prilalin.myapplication.moudle.notice.present.VisitNoticePresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class VisitNoticeActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_notices)
    RecyclerView rcv_notices;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;



    VisitNoticePresenter visitNoticePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateTwo() {
        // Views must be bound before initView registers listeners. initData then creates the
        // presenter that those listeners use when they later fire.
        setContentView(R.layout.visit_notice_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.visit_notice));
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The list starts in the no-more-data state. Only showLoadMore(true) turns loading more
        // back on.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the spinner closes, the adapter redraws and page 1 is requested
                // again, so a refresh always restarts from the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();

                        visitNoticePresenter.getVisitNoticeAdapter().notifyDataSetChanged();
                        page = 1;
                        visitNoticePresenter.get_visit_notice_info(page);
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
                        // The page number goes up before the request, for example after page 1 a
                        // pull-up asks for page 2.
                        page ++;
                        visitNoticePresenter.get_visit_notice_info(page);
                    }
                }, 1000);
            }
        });

    }

/**
 * Last page number requested. It starts at 1 to match the first request in initData.
 */
private int page=1;


    private void initData() {
        visitNoticePresenter = new VisitNoticePresenter(this);
        rcv_notices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds a white divider whose size comes from ConfigUtil.getX_h(45).
        rcv_notices.addItemDecoration(new DividerDecoration(this, Color.WHITE, ConfigUtil.getX_h(45)));
        rcv_notices.setAdapter(visitNoticePresenter.getVisitNoticeAdapter());
        visitNoticePresenter.get_visit_notice_info(1);
    }

    @OnClick({R.id.lay_back})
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

    /**
     * A single handler, so showLoadMore can cancel its own pending no-more-data post.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean b) {
        // Pending posts are cleared first, so a true call within the 1 s window cancels an earlier
        // false one. The footer always ends in the state set by the latest call.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (b==false){
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);
        }else  xrefreshview.setNoMoreData(false);
    }
}
