/*
 * Shows the award orders of one activity and cycle as a paged list with pull-to-refresh and
 * pull-up loading, backed by AllAwardPresenter. initData reads activityId, cycleId, type and
 * source from the launching intent. It creates the presenter and gives the list its adapter with a
 * header row. Every request passes the current page and those three values to get_order_award.
 * onResume restarts at page 1 and also calls up_static_data with code 8.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.prilalin.myapplication.moudle.mine.present.AllAwardPresenter;

public class AllAwardActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_all_awards)
    RecyclerView rcv_all_awards;
    @BindView(R.id.lay_has_award)
    LinearLayout lay_has_award;
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    /**
     * Current page; onResume and refresh reset it to 1 and each load-more adds one.
     */
    private int page = 1;
    private int activityId;
    private int cycleId;
    AllAwardPresenter allAwardPresenter;
    /**
     * Both defaults are overwritten in initData from intent extras, which fall back to the same
     * values 0 and 1 when absent.
     */
    int source = 0;
    int type = 1;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.all_award_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means a return to the screen always reloads from the first page, even
        // after several load-mores.
        page = 1;
        allAwardPresenter.get_order_award(page,activityId,cycleId,type);
        // The activity id is sent as text; with no activityId extra this is "-1".
        PrilalinApp.getApplication().up_static_data(8, source, "" + activityId, "");

    }

    private void initView() {
        title.setText("查看订单");
        save_que.setVisibility(View.GONE);
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true); //是否在全部加载结束之后Footer跟随显示，默认是false
        xrefreshview.finishLoadMoreWithNoMoreData(); //当所有加载完成后显示为没有更多数据。
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh waits 500 ms, closes the indicator, redraws the list and requests page 1
                // with the same ids.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        allAwardPresenter. getAllAwardAdapter().notifyDataSetChanged();
                        page = 1;
                        allAwardPresenter.get_order_award(page,activityId,cycleId,type);
                    }
                }, 500);

            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Load-more waits 1000 ms, then asks for the next page: after a resume and two
                // pull-ups, the last call is get_order_award(3, activityId, cycleId, type).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        allAwardPresenter.get_order_award(page,activityId,cycleId,type);
                    }
                }, 1000);
            }
        });
    }
    private void initData() {
        // Missing extras give activityId and cycleId -1 and type 1, and these go unchanged into
        // every request.
        activityId=getIntent().getIntExtra("activityId",-1);
        cycleId=getIntent().getIntExtra("cycleId",-1);
        type=getIntent().getIntExtra("type",1);
        source = getIntent().getIntExtra("source", 0);
        allAwardPresenter = new AllAwardPresenter(this);
        rcv_all_awards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_all_awards.setAdapter(allAwardPresenter.getAllAwardAdapter());
        // The header is set after the adapter is attached, with the list as its parent.
        allAwardPresenter. getAllAwardAdapter().setHeaderView(R.layout.month_award_head,rcv_all_awards);
    }
    /**
     * Each of showEmpty and showOrders makes one container visible and sets the other to gone.
     */
    public void showEmpty() {
        rv_no_detail.setVisibility(View.VISIBLE);
        lay_has_award.setVisibility(View.GONE);

    }
    public void showOrders(){
        rv_no_detail.setVisibility(View.GONE);
        lay_has_award.setVisibility(View.VISIBLE);
    }
    private final Handler loadMoreHandler = new Handler();

    //上拉加载
    public void showLoadMore(boolean isLoad) {
        // Pending posts are cancelled first, so showLoadMore(true) arriving within a second of
        // showLoadMore(false) wins and the footer does not switch to no-more-data afterwards.
        loadMoreHandler.removeCallbacksAndMessages(null);

        if (!isLoad) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);  //当所有加载完成后显示为没有更多数据。
                }
            }, 1000);

        } else {
            xrefreshview.setNoMoreData(false);
        }
    }
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
