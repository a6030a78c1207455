/*
 * Shows a pageable list, fetched through the presenter's get_month_award for one activity id,
 * inside a pull-to-refresh layout with a header row added through the adapter. The id and source
 * come from the two-argument constructor's arguments and are read back in onActivityCreated before
 * the listeners are set up and the presenter is created. Page 1 is requested when the page is
 * current at setup and each time it becomes visible, each time with a report of code 7 to the
 * application object. The show methods switch between the list and the empty placeholder and set
 * the footer's no-more-data state.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.fragment.present.MonthAwardFragmentPresenter;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;

public class MonthAwardFragment extends BaseFragment<AwardAniversityActivity>{

    /**
     * Last page requested by refresh or load-more: refresh sets it to 1, and load-more increments
     * it before asking, so after page 1 a pull-up asks for 2. The visibility-driven loads pass 1
     * directly and leave this value as it is.
     */
    private int page = 1;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    //订单
    @BindView(R.id.lay_has_award)
    LinearLayout lay_has_award;
    @BindView(R.id.rcv_all_awards)
    RecyclerView rcv_all_awards;
    //无订单的显示
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    MonthAwardFragmentPresenter monthAwardFragmentPresenter;

    /**
     * These defaults hold only until onActivityCreated overwrites both fields from the arguments.
     */
    int activityId = -1;
    int source = 0;
    public MonthAwardFragment() {
    }

    public MonthAwardFragment(int  activityId, int source) {
        this.activityId = activityId;
        this.source = source;
        // The values are kept in the arguments too, so that a fragment that the system rebuilds
        // through the empty constructor gets them back in onActivityCreated.
        Bundle arguments = new Bundle();
        arguments.putInt("activityId", activityId);
        arguments.putInt("source", source);
        setArguments(arguments);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initView and initData so that the presenter and the first request use the
        // stored id and source.
        activityId = getArguments().getInt("activityId");
        source = getArguments().getInt("source");
        initView();
        initData();
    }

    /**
     * The isVisible() check keeps this from running before the view exists and initData has
     * created the presenter. After that, each switch to this page reloads page 1 and reports code
     * 7.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            monthAwardFragmentPresenter.get_month_award(1,activityId);
            PrilalinApp.getApplication().up_static_data(7, source, activityId + "", "");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.month_award_fragment,container,false);
        // Fills the @BindView fields that initView and initData rely on; the lifecycle runs this
        // before onActivityCreated.
        ButterKnife.bind(this,view);
        return view;
    }

    private void initView() {
        //设置 Footer 跟随内容
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state, and only showLoadMore(true) lets the user
        // pull up for more.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the header closes, the adapter redraws its current rows, and page 1
                // is requested again.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        monthAwardFragmentPresenter.getMonthAwardAdapter().notifyDataSetChanged();
                        page=1;
                        monthAwardFragmentPresenter.get_month_award(page,activityId);
                    }
                },500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and page advances before the request, so a
                // second pull-up after page 1 asks for page 3.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        monthAwardFragmentPresenter.get_month_award(page, activityId);
                    }
                },1000);
            }
        });
    }

    private void initData() {
        // The presenter owns the adapter and its rows, so the RecyclerView takes its adapter from
        // the presenter.
        monthAwardFragmentPresenter = new MonthAwardFragmentPresenter(this, source);
        rcv_all_awards.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rcv_all_awards.setAdapter(monthAwardFragmentPresenter.getMonthAwardAdapter());
        monthAwardFragmentPresenter.getMonthAwardAdapter().setHeaderView(R.layout.month_award_head, rcv_all_awards);
        // The first load happens here only if this page is already current; otherwise
        // setUserVisibleHint triggers it when the page is shown.
        if (getUserVisibleHint()) {
            monthAwardFragmentPresenter.get_month_award(1,activityId);
            PrilalinApp.getApplication().up_static_data(7, source, activityId + "", "");
        }
    }

    /**
     * The placeholder and the list container are always set opposite to each other, here and in
     * showOrders.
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
     * A single handler serves every footer update so that the next call can cancel a delayed
     * change that is still pending.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore( boolean hasMore) {
        // Drops any pending setNoMoreData(true), so a call with true within 1000 ms of a call with
        // false is not overridden a second later.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if(!hasMore){//没有更多数据时，延迟显示没有更多
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    xrefreshview.setNoMoreData(true);
                    }
                }, 1000);
        }else {
            xrefreshview.setNoMoreData(false);
        }
    }
}
