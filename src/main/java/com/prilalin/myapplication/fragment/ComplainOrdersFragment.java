/*
 * Shows a paged list of complaint orders of one type inside a pull-to-refresh layout, with the
 * loading done by ComplainOrdersFragmentPresenter and results reported back through showEmpty,
 * showOrders and showLoadMore. The type travels in the fragment arguments and is read in
 * onActivityCreated, which sets up the refresh listeners and then builds the presenter and the
 * list. The page field is shared state: refreshing and becoming visible reset it to 1, load-more
 * increments it, and each change is followed by a fetch of that page.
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
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.fragment.present.ComplainOrdersFragmentPresenter;
import com.prilalin.myapplication.moudle.mine.MyOrdersActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class ComplainOrdersFragment extends BaseFragment<MyOrdersActivity> {

    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_complain_orders)
    RecyclerView rcv_complain_orders;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    ComplainOrdersFragmentPresenter complainOrdersFragmentPresenter;

    /**
     * Number of the next page to request, starting at 1.
     */
    private int page = 1;

    /**
     * Overwritten from the arguments in onActivityCreated, so the constructor value only matters
     * until then.
     */
    int type=1;

    public ComplainOrdersFragment() {
    }

    public ComplainOrdersFragment(int type){
        this.type=type;
        // The values are kept in the arguments too, so that a fragment that the system rebuilds
        // through the empty constructor gets them back in onActivityCreated.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before initData so the presenter is created with the right type.
        type = getArguments().getInt("type");
        // initView can run before the presenter exists because its listeners only reach the
        // presenter when they fire.
        initView();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complain_orders_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible keeps the reload from running before the view is shown, when the presenter
        // from initData may not exist yet; each time the page becomes visible the list restarts
        // from page 1.
        if (isVisibleToUser && isVisible()) {
            page = 1;
            complainOrdersFragmentPresenter.get_all_orders(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initView() {
        // The layout starts in the no-more-data state, so load-more stays off until
        // showLoadMore(true) is called.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the refresh indicator closes, the adapter is redrawn and page 1 is
                // requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        complainOrdersFragmentPresenter.getComplainOrdersAdapter().notifyDataSetChanged();
                        page = 1;
                        complainOrdersFragmentPresenter.get_all_orders(page);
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
                        // page grows before the request, so from page 1 the next load asks for
                        // page 2.
                        page++;
                        complainOrdersFragmentPresenter.get_all_orders(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        complainOrdersFragmentPresenter=new ComplainOrdersFragmentPresenter(this);
        complainOrdersFragmentPresenter.setType(type);
        rcv_complain_orders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Adds a divider in color #f0f0f0 between rows.
        rcv_complain_orders.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(35), "#f0f0f0"));
        rcv_complain_orders.setAdapter(complainOrdersFragmentPresenter.getComplainOrdersAdapter());
        // The header is attached through the adapter, and the view it returns is where the notice
        // text is placed.
        View header = complainOrdersFragmentPresenter.getComplainOrdersAdapter().setHeaderView(R.layout.bad_order_head, rcv_complain_orders);
        TextView tv_notice = (TextView) header.findViewById(R.id.tv_notice);
        tv_notice.setText("建议您主动与客户沟通，尽量协商撤销投诉；若协商无果，双方有48小时互相举证。");
        // Only a fragment that is the visible page at creation loads at once; the others load
        // through setUserVisibleHint when they are shown.
        if(getUserVisibleHint()) {
            complainOrdersFragmentPresenter.get_all_orders(1);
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
     * Holds the pending no-more-data update so that showLoadMore can cancel it.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean flag) {
        // Any pending update is cancelled first, so only the latest call counts: true applies at
        // once and false after 1000 ms, so false then true within a second leaves more data
        // allowed.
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
}
