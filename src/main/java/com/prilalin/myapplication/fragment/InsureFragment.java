/*
 * Shows a paged list from InsureFragmentPresenter in a RecyclerView inside a refresh/load-more
 * layout, with an empty panel that can replace the list. The constructor stores type in the
 * arguments, and onActivityCreated reads it back. initView then wires the refresh handlers and the
 * empty text, and initData creates the presenter, attaches its adapter and loads page 1 if
 * visible. page is shared state: refresh resets it to 1 and load-more increments it. The public
 * show methods switch between the list and the empty panel and set the no-more-data state.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.fragment.present.InsureFragmentPresenter;
import com.prilalin.myapplication.moudle.bag.InsureActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class InsureFragment extends BaseFragment<InsureActivity> {
    @BindView(R.id.rcv_insure_orders)
    RecyclerView rcv_insure_orders;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    InsureFragmentPresenter insureFragmentPresenter;

    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_no_result)
    TextView tv_no_result;


    /**
     * The page number last requested from the presenter. It is 1 after a refresh or when the
     * fragment becomes visible, and it is incremented on each load-more.
     */
    private int page = 1;
    /**
     * A value of 1 selects the first empty-state text in initView, and any other value selects the
     * second; the value is also passed to the presenter.
     */
    int type = 1;

    public InsureFragment() {
    }

    public InsureFragment(int type) {
        this.type = type;
        // The values are kept in the arguments too, so that a fragment that the system rebuilds
        // through the empty constructor gets them back in onActivityCreated.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, which creates the presenter. The refresh handlers only
        // use the presenter when they fire later, so this order works.
        type = getArguments().getInt("type");
        initView();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.insure_fragment, container, false);
        // Binds the @BindView fields here, so they are set before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false before the view is attached, so a hint that arrives before creation
        // does not reload; initData covers that case by checking getUserVisibleHint itself.
        if (isVisibleToUser && isVisible()) {


            page = 1;
            insureFragmentPresenter.get_all_orders(page);

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        // Load-more starts in the no-more-data state, and showLoadMore(true) turns it back on.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();

        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Waits 500 ms, then ends the refresh animation and reloads from page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完成
                        xrefreshview.finishRefresh();
                        insureFragmentPresenter.getInsureOrderAdapter().notifyDataSetChanged();
                        page = 1;
                        insureFragmentPresenter.get_all_orders(page);

                    }
                }, 500);

            }
        });

//加载更多事件
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        // page is incremented before the request, so after page 1 the first
                        // load-more asks for page 2.
                        page++;
                        insureFragmentPresenter.get_all_orders(page);
                    }
                }, 1000);

            }
        });
        if (type==1){
            tv_no_result.setText("暂无意外保记录~");
        }else {
            tv_no_result.setText("暂无报案记录~");
        }

    }

    private void initData() {
        insureFragmentPresenter = new InsureFragmentPresenter(this);
        insureFragmentPresenter.setType(type);

        rcv_insure_orders.setLayoutManager(new LinearLayoutManager(getActivity()
                , LinearLayoutManager.VERTICAL, false));//设置为垂直布局，这也是默认的
        rcv_insure_orders.addItemDecoration(new DividerDecoration(getActivity()) //添加分割线装饰
        );
        rcv_insure_orders.setAdapter(insureFragmentPresenter.getInsureOrderAdapter());
        // Loads only when already visible; otherwise the first load comes from setUserVisibleHint.
        if (getUserVisibleHint()) {
            insureFragmentPresenter.get_all_orders(1);
        }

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
     * A single handler, so that each showLoadMore call can cancel a pending no-more-data update
     * left by an earlier call.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean hasMore){
        // Cancelling first means that if hasMore true arrives within 1000 ms of a false, the
        // delayed setNoMoreData(true) never runs and cannot override the newer state.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!hasMore) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果没有更多数据则调用setNoMoreData()
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);

        }else {
            xrefreshview.setNoMoreData(false);
        }
    }

}
