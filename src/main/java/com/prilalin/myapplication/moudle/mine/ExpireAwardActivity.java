/*
 * Shows a paged list of expired awards for the activity id passed in the launching Intent.
 * ExpireAwardPresenter owns the list adapter and fetches pages, while this class keeps the page
 * counter shared by onResume, pull-to-refresh and load-more. Each resume restarts from page 1 and
 * also sends a statistics call. The public showEmpty, showOrders and showLoadMore methods switch
 * between the empty and list layouts and turn the footer's no-more-data state on or off. onResume
 * uses expireAwardPresenter, so initData must have run before it.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Handler;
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
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.mine.present.ExpireAwardPresenter;

public class ExpireAwardActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_all_awards)
    RecyclerView rcv_all_awards;
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    @BindView(R.id.lay_has_award)
    LinearLayout lay_has_award;

    ExpireAwardPresenter expireAwardPresenter;

    /**
     * Stays -1 when the launching Intent has no "activityId" extra; the same value goes to the
     * presenter and, as the string "-1", to the statistics call.
     */
    int activityId=-1;
    /**
     * Read from the "source" extra, default 0, and only forwarded to up_static_data.
     */
    int source=0;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.expire_award_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here makes a return to the screen reload from the first page instead of
        // continuing from the last page fetched.
        page=1;
        expireAwardPresenter.get_expire_award(page,activityId);
        PrilalinApp.getApplication().up_static_data(5,source,activityId+"","");
    }

    private void initView() {
        title.setText("失效订单");
        save_que.setVisibility(View.GONE);
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state, so load-more stays off until
        // showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the refresh indicator is closed and page 1 is requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        expireAwardPresenter.getExpireAwardAdapter().notifyDataSetChanged();
                        page=1;
                        expireAwardPresenter.get_expire_award(page,activityId);
                    }
                },500);

            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        // The counter is advanced before the request, e.g. once page 1 is shown, a
                        // pull-up asks for page 2.
                        page++;
                        expireAwardPresenter.get_expire_award(page,activityId);
                    }
                },1000);
            }
        });
    }


    private void initData() {
        activityId =getIntent().getIntExtra("activityId",-1);
        source =getIntent().getIntExtra("source",0);
        expireAwardPresenter =new ExpireAwardPresenter(this);
        rcv_all_awards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_all_awards.setAdapter(expireAwardPresenter.getExpireAwardAdapter());
        expireAwardPresenter.getExpireAwardAdapter().setHeaderView(R.layout.month_award_head, rcv_all_awards);
    }

    /**
     * Hides the list container and shows the empty view; showOrders below does the opposite.
     */
    public void showEmpty() {
        rv_no_detail.setVisibility(View.VISIBLE);
        lay_has_award.setVisibility(View.GONE);
    }

    public void showOrders() {
        rv_no_detail.setVisibility(View.GONE);
        lay_has_award.setVisibility(View.VISIBLE);
    }

    /**
     * One-based page index that onResume, refresh and load-more all update.
     */
    private int page=1;

    /**
     * A single handler is kept so that each showLoadMore call can cancel the delayed post from the
     * previous call.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean more) {
        // Without this cancel, calling false and then true 500 ms later would let the earlier post
        // set no-more-data at 1000 ms and override the true.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!more){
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

    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }
}
