/*
 * Shows a list of orders with pull-to-refresh and load-more, and swaps the list for an empty
 * layout on request. onCreateView binds the views. onActivityCreated then sets up the refresh
 * callbacks and, through initData, builds the presenter and adapter. refreshData resets page to 1
 * and each load-more increments it; both load through getOrders. showEmpty, showOrders and
 * showLoadMore are public hooks that let other code switch the visible layout and the no-more-data
 * footer.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.fragment.present.AllOrdersFragmentPresenter;
import com.prilalin.myapplication.moudle.mine.MyOrdersActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

/**
 * The all-orders tab of MyOrdersActivity, paged 10 at a time. The other tabs extend it with their own presenter.
 */
public class AllOrdersFragment extends BaseFragment<MyOrdersActivity> {

    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_all_orders)
    RecyclerView rcv_all_orders;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    AllOrdersFragmentPresenter allOrdersFragmentPresenter;

    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_orders_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * When this tab becomes the one shown and the fragment is already visible, reloads from page
     * 1. Before initData has attached the adapter, refreshData() returns without loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            refreshData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        // Starts in the no-more-data state, so load-more stays off until showLoadMore(true) clears
        // it.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner closes after 500 ms and the reload starts only then, so
                // closing the spinner does not wait for the data to arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        refreshData();
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented only when the delayed runnable runs. For example, after
                // refreshData() sets page to 1, one pull-up loads page 2 and the next loads page
                // 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        getOrders(page);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Makes this tab's presenter and returns its adapter.
     */
    RecyclerView.Adapter makePresenter() {
        allOrdersFragmentPresenter = new AllOrdersFragmentPresenter(this);
        return allOrdersFragmentPresenter.getAllOrdersAdapter();
    }

    /**
     * Subclass tabs override this, so the paging in this class drives their own presenter.
     */
    void getOrders(int page) {
        allOrdersFragmentPresenter.get_all_orders(page);
    }

    private void initData() {
        // makePresenter() must run before any getOrders() call, because getOrders uses the
        // presenter field that it sets.
        RecyclerView.Adapter adapter = makePresenter();
        rcv_all_orders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Separates rows with a #f0f0f0 divider whose height comes from ConfigUtil.getY_h(35).
        rcv_all_orders.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(35), "#f0f0f0"));
        rcv_all_orders.setAdapter(adapter);
        // Only the page the user sees loads now; the others load when they become visible.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    /**
     * Reloads from page 1.
     */
    public void refreshData() {
        // Returns early if called before initData() attached the adapter, for example from
        // setUserVisibleHint on a tab not yet set up. The presenter exists only once the adapter
        // does.
        if (rcv_all_orders == null || rcv_all_orders.getAdapter() == null) {
            return;
        }
        page = 1;
        getOrders(page);
    }

    /**
     * Hides the whole refresh layout, list included, so the empty layout takes its place.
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
     * All footer updates go through this one handler, so each showLoadMore call can cancel any
     * update still pending.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean flag) {
        // Clearing pending runnables first means the latest call wins. For example,
        // showLoadMore(false) followed by showLoadMore(true) within one second leaves no-more-data
        // off.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!flag) {
            // Turning no-more-data on is delayed by 1000 ms, the same delay as load-more, while
            // turning it off takes effect at once.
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
