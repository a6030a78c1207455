/*
 * Shows a paged list of quote records for one record type, with pull-to-refresh, load-more and an
 * empty-state panel. The type comes from the constructor and is read back from the arguments in
 * onActivityCreated. That method then builds the presenter, and initView draws from its adapter.
 * Refresh resets page to 1 and load-more raises it by one; either way the presenter is asked for
 * that page and type. The public showLoadMore, showEmpty and showOrders methods switch the list
 * footer and the empty panel.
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
import com.prilalin.myapplication.fragment.present.QuoteRecordFragmentPresenter;
import com.prilalin.myapplication.moudle.order.QuoteRecordsActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;
import com.prilalin.myapplication.widget.recycleview.RecyclerViewDivider;

public class QuoteRecordFragment extends BaseFragment<QuoteRecordsActivity>{


    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    QuoteRecordFragmentPresenter quoteRecordFragmentPresenter;
    @BindView(R.id.rcv_quote_records)
    RecyclerView rcv_quote_records;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    private LinearLayoutManager layoutManager;
    /**
     * Page number sent with each request: it starts at 1, refresh sets it back to 1, each
     * load-more raises it by one, and visibility changes leave it as it is.
     */
    private int page=1;
    private RecyclerViewDivider recyclerViewDivider ;

    /**
     * Record type passed to the presenter and to every request; it stays 0 unless the constructor
     * or the arguments set it.
     */
    int type=0;

    public QuoteRecordFragment() {
    }

    public QuoteRecordFragment(int type){
        this.type=type;
        // The values are kept in the arguments too, so that a fragment that the system rebuilds
        // through the empty constructor gets them back in onActivityCreated.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    View headView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the arguments Bundle that the one-argument constructor sets; getInt gives 0 if the
        // "type" key is absent.
        type = getArguments().getInt("type");
        // initData must run before initView, because initView takes its adapter from the presenter
        // created here.
        initData();
        initView();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Requests the current page again whenever the fragment becomes visible to the user while
        // it is already shown. isVisible() is false until the view is attached, so a hint that
        // arrives earlier sends no request, and initView's own request covers the first load.
        if(isVisibleToUser && isVisible()) {
            quoteRecordFragmentPresenter.get_quote_record(page,type);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.quote_record_fragment, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    private void initView() {
        rcv_quote_records.setAdapter(quoteRecordFragmentPresenter.getQuoteRecordsAdapter());
        layoutManager=new LinearLayoutManager(getActivity());
        rcv_quote_records.setLayoutManager(layoutManager);
        rcv_quote_records.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(35), "#f0f0f0"));
        // The header is added through the presenter's adapter, so refreshes and later pages share
        // the same adapter and header.
        headView = quoteRecordFragmentPresenter.getQuoteRecordsAdapter().setHeaderView(R.layout.quote_records_head,rcv_quote_records);
        xrefreshview.finishLoadMoreWithNoMoreData();//第一次默认是没有更多数据
        //刷新相关
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh work runs 500 ms later on the main thread: the spinner closes, the
                // list redraws, page goes back to 1 and the first page is requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        quoteRecordFragmentPresenter.getQuoteRecordsAdapter().notifyDataSetChanged();
                        page=1;
                        quoteRecordFragmentPresenter.get_quote_record(page,type);
                    }
                },500);
            }
        });

        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer closes and the next page is requested; for example,
                // starting from page 1, two load-mores request pages 2 and then 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        quoteRecordFragmentPresenter.get_quote_record(page,type);

                    }
                },1000);

            }
        });

        // First request, for page 1, sent once both listeners are in place.
        quoteRecordFragmentPresenter.get_quote_record(page,type);
    }



    private void initData() {
        quoteRecordFragmentPresenter=new QuoteRecordFragmentPresenter(this,type);
    }

    /**
     * One shared handler, so a later showLoadMore call can cancel a delayed no-more-data change
     * that is still pending.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean is){
        // Pending posts are cleared first, so showLoadMore(false) followed by showLoadMore(true)
        // within a second leaves load-more enabled.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if(!is){
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);
                }
            },1000);
        }else {
            xrefreshview.setNoMoreData(false);
        }
    }

    /**
     * Hides the whole refresh layout, list included; showOrders reverses this, so after either
     * call exactly one of the two panels is visible.
     */
    public void showEmpty(){
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }

    public void showOrders(){
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }
}
