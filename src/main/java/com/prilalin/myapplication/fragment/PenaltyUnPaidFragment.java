/*
 * Shows a paged list of penalties inside a pull-to-refresh layout and fetches each page through a
 * presenter that is built with this fragment. The page counter is shared by three paths:
 * pull-to-refresh and event 45 reset it to 1, and load-more increments it. The public show methods
 * switch between the empty layout and the list, and they also set the no-more-data footer. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy, so events can
 * arrive while its views are not bound.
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.PenaltyUnPaidFragmentPresenter;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Penalties still to pay, paged 10 at a time. PenaltyPaidFragment extends it with its own presenter.
 */
public class PenaltyUnPaidFragment extends BaseFragment<PenaltyActivity> {

    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_penalty_unpaid)
    RecyclerView rcv_penalty_unpaid;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    PenaltyUnPaidFragmentPresenter penaltyUnPaidFragmentPresenter;

    /**
     * Next page to request. It starts at 1 and is kept when the view is recreated, because only
     * refresh and event 45 reset it.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.penalty_unpaid_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The footer starts in the no-more-data state, so load-more stays off until
        // showLoadMore(true) clears that state.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the refresh animation ends and page 1 is requested again; for
                // example, after pages 1 to 3 were loaded, a pull sets page back to 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        page = 1;
                        getBreakPromise(page);
                    }
                }, 500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and the next page is requested, so page 2
                // becomes 3 and getBreakPromise(3) runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        getBreakPromise(page);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Makes this tab's presenter and returns its adapter.
     */
    RecyclerView.Adapter makePresenter() {
        penaltyUnPaidFragmentPresenter = new PenaltyUnPaidFragmentPresenter(this);
        return penaltyUnPaidFragmentPresenter.getPenaltyUnPaidAdapter();
    }

    /**
     * This is an overridable hook. The base version uses the presenter that only the base
     * makePresenter creates, so a subclass that overrides one of the two must override both.
     */
    void getBreakPromise(int page) {
        penaltyUnPaidFragmentPresenter.getBreakPromise(page);
    }

    private void initData() {
        // The presenter is made first because the adapter comes from it, and the first load is
        // requested only after the list is fully wired.
        RecyclerView.Adapter adapter = makePresenter();
        rcv_penalty_unpaid.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The divider height comes from passing 35 to ConfigUtil.getY_h, and the divider is drawn
        // in #f0f0f0.
        rcv_penalty_unpaid.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(35), "#f0f0f0"));
        rcv_penalty_unpaid.setAdapter(adapter);
        // This loads whatever page holds, which is 1 on first creation.
        getBreakPromise(page);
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
     * Only showLoadMore posts to this handler, so clearing all of its callbacks cancels nothing
     * else.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean flag) {
        // Any pending no-more-data post is cancelled first, so the latest call wins; for example,
        // false followed by true within a second leaves loading enabled.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!flag) {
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

    /**
     * Type 45 (a penalty was paid) reloads the first page.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 45:
                // Registration happens in onCreate, so events can arrive before initData has set
                // the adapter or after the views are cleared; such events are ignored.
                if (rcv_penalty_unpaid != null && rcv_penalty_unpaid.getAdapter() != null) {
                    page = 1;
                    getBreakPromise(page);
                }
                break;
        }
    }
}
