/*
 * Shows a pageable list, fetched through the presenter's get_valid_award for one activity id, in a
 * pull-to-refresh layout with a header row that holds a count, an icon, a notice panel and a link.
 * The id and source arrive through the two-argument constructor's arguments and are read back in
 * onActivityCreated before the listeners and the presenter are set up. Page 1 is requested, with a
 * report of code 6 to the application object, when the page is current at setup and each time it
 * becomes visible. The notice panel opens by itself only the first time for a given activity id,
 * which is tracked in UserSharePreference; after that the icon toggles it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.fragment.present.OrderAwardFragmentPresenter;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;
import com.prilalin.myapplication.util.UserSharePreference;

public class OrderAwardFragment extends BaseFragment<AwardAniversityActivity>{

    /**
     * Last page requested: refresh sets it to 1 and load-more increments it before the request.
     */
    private int page = 1;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    //订单
    @BindView(R.id.lay_has_award)
    LinearLayout lay_has_award;
    @BindView(R.id.rcv_all_awards)
    RecyclerView rcv_all_awards;
    OrderAwardFragmentPresenter orderAwardFragmentPresenter;
    //无订单的显示
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;

    /**
     * These views sit inside the header row and are looked up in initData once setHeaderView has
     * inflated it; until then they are null.
     */
    FrameLayout lay_head;
    TextView tv_count;
    ImageView iv_wenhao;
    LinearLayout lay_notice;//说明

    /**
     * These defaults are replaced from the arguments in onActivityCreated.
     */
    int activityId = -1;
    /**
     * This is the header row that setHeaderView returns, and the header's child views are found
     * through it.
     */
    View headView;
    int source = 0;
    LinearLayoutManager layoutManager;

    public OrderAwardFragment() {
    }

    public OrderAwardFragment(int activityId, int source) {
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
        // Read before initView and initData so that the presenter, the preference key and the
        // first request all use the stored values.
        activityId = getArguments().getInt("activityId");
        source = getArguments().getInt("source");
        initView();
        initData();
    }

    /**
     * The isVisible() check keeps this from calling the presenter before initData has created it;
     * later switches to this page reload page 1 and report code 6.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            orderAwardFragmentPresenter.get_valid_award(1,activityId);
            PrilalinApp.getApplication().up_static_data(6, source, activityId + "", "");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_award_fragment,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    private void initView() {
        //设置 Footer 跟随内容
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state until showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the header closes, the rows are redrawn, and page 1 is requested
                // again.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        orderAwardFragmentPresenter.getOrderAwardAdapter().notifyDataSetChanged();
                        page=1;
                        orderAwardFragmentPresenter.get_valid_award(page,activityId);
                    }
                },500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and page advances before the request, so after
                // page 1 the next call asks for 2.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        orderAwardFragmentPresenter.get_valid_award(page,activityId);
                    }
                },1000);
            }
        });
    }
    private void initData() {
        // The presenter owns the adapter, and the header below is added through that same adapter.
        orderAwardFragmentPresenter = new OrderAwardFragmentPresenter(this);
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);

        rcv_all_awards.setLayoutManager(layoutManager);
        rcv_all_awards.setAdapter(orderAwardFragmentPresenter.getOrderAwardAdapter());
        // setHeaderView returns the inflated header, which is kept so its child views can be found
        // and wired.
        headView = orderAwardFragmentPresenter.getOrderAwardAdapter().setHeaderView(R.layout.awards_head, rcv_all_awards);
        lay_head = headView.findViewById(R.id.lay_head);
        tv_count = headView.findViewById(R.id.tv_count);
        iv_wenhao = headView.findViewById(R.id.iv_wenhao);
        lay_notice = headView.findViewById(R.id.lay_notice);
        // The see link needs no field; its click goes to to_see_expire, which passes the activity
        // id and source to the presenter.
        LinearLayout lay_see = headView.findViewById(R.id.lay_see);
        lay_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to_see_expire();
            }
        });

        // The preference key is the activity id as text, so id 12 uses the key "12", and false
        // means the notice has not yet been shown for that activity.
        boolean award_notice_show = UserSharePreference.getInstance().getBoolean(activityId + "", false);
        if(award_notice_show){
            lay_notice.setVisibility(View.GONE);
        }else {
            lay_notice.setVisibility(View.VISIBLE);
            // The flag is stored at once, so the notice opens by itself only on the first setup
            // for this activity id.
            UserSharePreference.getInstance().putBoolean(activityId + "", true);
        }
        // Each tap flips the notice between visible and gone, whatever state setup left it in.
        iv_wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(lay_notice.getVisibility() == View.GONE){
                    lay_notice.setVisibility(View.VISIBLE);
                }else {
                    lay_notice.setVisibility(View.GONE);
                }
            }
        });

        // This loads only if the page is already current; otherwise setUserVisibleHint makes the
        // first request and the report.
        if (getUserVisibleHint()) {
            orderAwardFragmentPresenter.get_valid_award(1,activityId);
            PrilalinApp.getApplication().up_static_data(6, source, activityId + "", "");
        }

    }


    /**
     * Keeps the header visible above the empty placeholder and turns the refresh layout off; the
     * list container's visibility is left as it is.
     */
    public void showEmpty(boolean show) {
    rv_no_detail.setVisibility(View.VISIBLE);
    lay_head.setVisibility(View.VISIBLE);
    xrefreshview.setEnabled(false);
    }

    /**
     * Turns refreshing back on after showEmpty and writes the count with the 单 suffix, so a total
     * of 5 shows as "5单".
     */
    public void showOrders(int total) {
        xrefreshview.setEnabled(true);
        lay_head.setVisibility(View.VISIBLE);
        rv_no_detail.setVisibility(View.GONE);
        tv_count.setText(total + "单");
    }

    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore( boolean hasMore) {
        // Cancels a pending delayed setNoMoreData(true), so a later call with true within 1000 ms
        // is not overridden.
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

    /**
     * Called from the header's see link; it passes the current activity id and source to the
     * presenter.
     */
    void to_see_expire() {

        orderAwardFragmentPresenter.to_see_expire(activityId, source);
    }
}
