/*
 * Shows a pageable list, fetched through the presenter's getMyIncomeInfo, in a pull-to-refresh
 * layout with a divider between rows. onActivityCreated wires the refresh and load-more listeners,
 * then creates the presenter, which owns the adapter, and sets up the list. Page 1 is requested if
 * the page is current at setup and again each time it becomes visible. The public show methods
 * toggle the list against the empty placeholder and set the footer's no-more-data state. A button
 * starts MainActivity and posts an event bus message of type 32.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.MyIncomeFragmentPresenter;
import com.prilalin.myapplication.moudle.bag.IncomeOutDetailActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;

public class MyIncomeFragment extends BaseFragment<IncomeOutDetailActivity>{

    /**
     * Last page requested: refresh and every switch to this page reset it to 1, while load-more
     * increments it before the request.
     */
    private int page = 1;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.bt_to_quote)
    TextView bt_to_quote;
    //订单
    @BindView(R.id.lay_has_detail)
    LinearLayout lay_has_detail;
    @BindView(R.id.rcv_all_incomes)
    RecyclerView rcv_all_incomes;
    //无订单的显示
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    MyIncomeFragmentPresenter myIncomeFragmentPresenter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            // Reset here so that a pull-up after coming back to this page asks for page 2, not for
            // the page after the one last loaded.
            page=1;
            myIncomeFragmentPresenter.getMyIncomeInfo(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_income_fragment,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    private void initView() {
        //设置 Footer 跟随内容
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // The footer starts in the no-more-data state until showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the header closes, the current rows are redrawn, and page 1 is
                // fetched again.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        myIncomeFragmentPresenter.getMyIncomeAdapter().notifyDataSetChanged();
                        page=1;
                        myIncomeFragmentPresenter.getMyIncomeInfo(page);
                    }
                },500);
            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and the next page is requested; page is advanced
                // first, so page 1 leads to a request for 2.
                new  Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        myIncomeFragmentPresenter.getMyIncomeInfo(page);
                    }
                },1000);
            }
        });

    }
    private void initData() {
        // The presenter holds the adapter and its data, so the list below is wired to the adapter
        // the presenter returns.
        myIncomeFragmentPresenter = new MyIncomeFragmentPresenter(this);
        rcv_all_incomes.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The gap between rows is whatever ConfigUtil.getY_h returns for 30.
        DividerDecoration recycleViewDivider = new DividerDecoration(getActivity(), ConfigUtil.getY_h(30));
        rcv_all_incomes.addItemDecoration(recycleViewDivider);
        rcv_all_incomes.setAdapter(myIncomeFragmentPresenter.getMyIncomeAdapter());
        // This loads only if the page is already current; otherwise the first load waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            myIncomeFragmentPresenter.getMyIncomeInfo(1);
        }

    }


    @OnClick(R.id.bt_to_quote)
    void to_quote(View v) {
        // Returns before any navigation or event when AntiShakeUtils rejects the click.
        if(AntiShakeUtils.isInvalidClick(v)){//防抖
            return;
        }
        // The intent is started from the host activity, because the target is MainActivity, not a
        // fragment.
        Intent intent = new Intent(getActivity(),MainActivity.class);
        getActivity().startActivity(intent);
        // Type 32 is posted on the default EventBus after the start request, for whichever
        // subscribers handle that type.
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(32);
        EventBus.getDefault().post(eventBusMessage);
    }


    /**
     * The placeholder and the list container are set opposite to each other, here and in
     * showOrders.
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
        // Cancels a delayed setNoMoreData(true) still pending from an earlier call, so a later
        // true within 1000 ms is not overwritten.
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
