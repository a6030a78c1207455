/*
 * Shows a pageable list, fetched through the presenter's getMyOutputInfo, in a pull-to-refresh
 * layout with dividers between rows. onActivityCreated sets the refresh and load-more listeners,
 * then creates the presenter and gives its adapter to the RecyclerView. Page 1 is requested when
 * the page is current at setup and whenever it becomes visible later. The show methods flip
 * between the list and the empty placeholder and set the footer's no-more-data state.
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
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.fragment.present.MyOutPresenter;
import com.prilalin.myapplication.moudle.bag.IncomeOutDetailActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class MyOutFragment extends BaseFragment<IncomeOutDetailActivity> {

    /**
     * Last page requested; refresh and each switch to this page reset it to 1, and load-more
     * increments it before the call.
     */
    private int page = 1;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    //订单
    @BindView(R.id.lay_has_detail)
    LinearLayout lay_has_detail;
    @BindView(R.id.rcv_all_outs)
    RecyclerView rcv_all_outs;
    MyOutPresenter myOutPresenter;
    //无订单的显示
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The isVisible() check keeps this from running before initData has created the presenter.
        if (isVisibleToUser && isVisible()) {
            page=1;
            myOutPresenter.getMyOutputInfo(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_out_fragment,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    private void initView() {
        //设置 Footer 跟随内容
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state; showLoadMore(true) is what enables loading
        // more.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the header closes, the adapter redraws, and page 1 is requested.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        myOutPresenter.getMyOutAdapter().notifyDataSetChanged();
                        page=1;
                        myOutPresenter.getMyOutputInfo(page);
                    }
                },500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and page advances before the request, so page 1
                // is followed by a request for 2.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        myOutPresenter.getMyOutputInfo(page);
                    }
                },1000);
            }

        });

    }
    private void initData() {
        // The adapter lives in the presenter, which fills it from the responses.
        myOutPresenter = new MyOutPresenter(this);
        rcv_all_outs.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The divider height is the value ConfigUtil.getY_h returns for 30.
        DividerDecoration recycleViewDivider = new DividerDecoration(getActivity(), ConfigUtil.getY_h(30));
        rcv_all_outs.addItemDecoration(recycleViewDivider);
        rcv_all_outs.setAdapter(myOutPresenter.getMyOutAdapter());
        // This runs only when this page is already current; otherwise setUserVisibleHint makes the
        // first request.
        if (getUserVisibleHint()) {
            myOutPresenter.getMyOutputInfo(1);
        }

    }


    /**
     * The two layouts are always set to opposite visibilities, here and in showOrders.
     */
    public void showEmpty() {
        rv_no_detail.setVisibility(View.VISIBLE);
        lay_has_detail.setVisibility(View.GONE);
    }

    public void showOrders() {
        rv_no_detail.setVisibility(View.GONE);
        lay_has_detail.setVisibility(View.VISIBLE);
    }

    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean hasMore) {
        // Clears any pending delayed setNoMoreData(true), so a quick later call with true is not
        // overridden after 1000 ms.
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
