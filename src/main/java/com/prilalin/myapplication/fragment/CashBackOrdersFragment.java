/*
 * Shows a paged list of orders of one type inside a SmartRefreshLayout, with a notice header above
 * them, and switches between that list and an empty layout. A CashBackOrdersFragmentPresenter,
 * created in onActivityCreated and given the type, supplies the adapter and fetches pages. Page 1
 * is requested when the fragment becomes visible to the user, on pull-to-refresh, and on a type 27
 * EventBus message; load-more asks for the next page. showEmpty, showOrders and showLoadMore
 * change the display, and the bus registration made in onCreateView is undone in onDestroy.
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.CashBackOrdersFragmentPresenter;
import com.prilalin.myapplication.moudle.mine.BadOrdersActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CashBackOrdersFragment extends BaseFragment<BadOrdersActivity> {
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_cash_back_orders)
    RecyclerView rcv_cash_back_orders;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    /**
     * Defaults to 1, but onActivityCreated overwrites it from the arguments.
     */
    int type=1;
    CashBackOrdersFragmentPresenter cashBackOrdersFragmentPresenter;
    /**
     * The last page requested. Refresh, visibility and events reset it to 1, and load-more
     * increases it.
     */
    private int page = 1;

    public CashBackOrdersFragment() {
    }

    public CashBackOrdersFragment(int type){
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
        // The arguments override the field, so both constructors end up with the same type.
        // Arguments must be set, as the typed constructor does, or this call throws.
        type = getArguments().getInt("type");
        initView();
        // initView runs before initData, but its listeners use the presenter only when they fire,
        // and by then initData has created it.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cash_back_orders_fragment, container,false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible filters out hints set before the view exists; in that case initData loads the
        // first page instead.
        if (isVisibleToUser && isVisible()) {
            page = 1;
            cashBackOrdersFragmentPresenter.get_all_orders(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The list starts in the no-more-data state until showLoadMore reports otherwise.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms delay the refresh indicator stops and page 1 is requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        cashBackOrdersFragmentPresenter.getCashBackOrdersAdapter().notifyDataSetChanged();
                        page = 1;
                        cashBackOrdersFragmentPresenter.get_all_orders(page);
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
                        // After page 3, for example, the next load asks for page 4. The page is
                        // advanced before the request, whatever its outcome.
                        page = page + 1;
                        cashBackOrdersFragmentPresenter.get_all_orders(page);
                    }
                }, 1000);
            }
        });
    }


    private void initData() {
        cashBackOrdersFragmentPresenter = new CashBackOrdersFragmentPresenter(this);
        cashBackOrdersFragmentPresenter.setType(type);
        rcv_cash_back_orders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcv_cash_back_orders.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(35), "#f0f0f0"));
        rcv_cash_back_orders.setAdapter(cashBackOrdersFragmentPresenter.getCashBackOrdersAdapter());
        // The header is added to the presenter's adapter, and only its notice text is set here.
        View headView=cashBackOrdersFragmentPresenter.getCashBackOrdersAdapter().setHeaderView(R.layout.bad_order_head,rcv_cash_back_orders);
        TextView tv_notice=(TextView)headView.findViewById(R.id.tv_notice);
        tv_notice.setText(getString(R.string.bad_order_notice1));
        // Loads page 1 only if the fragment is already visible to the user; otherwise
        // setUserVisibleHint loads it later.
        if(getUserVisibleHint()){
            cashBackOrdersFragmentPresenter.get_all_orders(1);
        }
    }

    public void showEmpty(){
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);

    }

    public void showOrders(){
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);

    }

    private final Handler loadMoreHandler = new Handler();

    /**
     * Any pending delayed call is removed first, so an earlier "no more" still waiting cannot
     * override a later call with hasMore true. The no-more state is applied after 1000 ms, while
     * more data is flagged at once.
     */
    public void showLoadMore(boolean hasMore){
        loadMoreHandler.removeCallbacksAndMessages(null);
        if(!hasMore){
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            }, 1000);

        }else{
            xrefreshview.setNoMoreData(false);
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 27 is handled; every other message type is ignored.
        switch (eventBusMessage.getType()) {
            case 27:
                page = 1;
                cashBackOrdersFragmentPresenter.get_all_orders(page);
                break;
        }
    }
}
