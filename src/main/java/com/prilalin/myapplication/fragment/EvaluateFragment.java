/*
 * Shows a paged list of evaluations inside an EvaluateActivity, with pull-to-refresh, load-more
 * and an empty-state panel. onCreateView binds the views and registers with the default EventBus.
 * onActivityCreated then reads the type, wires the refresh listeners in initView and creates the
 * presenter in initData. Every fetch goes through EvaluateFragmentPresenter.get_all_evaluate with
 * the shared page counter. showEmpty, showOrders and showLoadMore switch the views from the
 * results, and an EventBus message of type 26 restarts loading from page 1.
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
import com.prilalin.myapplication.fragment.present.EvaluateFragmentPresenter;
import com.prilalin.myapplication.moudle.order.EvaluateActivity;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvaluateFragment extends BaseFragment<EvaluateActivity> {

    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.rcv_evaluations)
    RecyclerView rcv_evaluations;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview; //刷新移动view
    /**
     * Page last requested: reset to 1 by refresh, visibility and event, and raised by one on each
     * load-more.
     */
    private int page = 1;

    EvaluateFragmentPresenter evaluateFragmentPresenter;
     /**
      * Kind of evaluations to list, passed to the presenter through setType; the starting 1 is
      * overwritten from the arguments in onActivityCreated.
      */
     int type =1;

    public EvaluateFragment() {
    }

    public EvaluateFragment(int type) {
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
        type = getArguments().getInt("type");
        // initView only attaches listeners that use the presenter, and initData creates that
        // presenter right after; the listeners run only on later user gestures.
        initView();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluate_fragment, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the unregister call in onDestroy, so onEvent can be delivered for the whole
        // span between the two.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads only when the fragment is already on screen; before its view exists, initData
        // does the first load by checking getUserVisibleHint instead.
        if (isVisibleToUser&&isVisible()) {
            page = 1;
            evaluateFragmentPresenter.get_all_evaluate(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        // Starts in the no-more-data state, so the footer shows as finished until
        // showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData();
        //刷新
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed after 500 ms, the adapter redraws, and page 1 is
                // requested again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        evaluateFragmentPresenter.getEvaluateAdapter().notifyDataSetChanged();
                        page = 1;
                        evaluateFragmentPresenter.get_all_evaluate(page);
                    }
                }, 500);
            }
        });
        //加载
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After 1000 ms the footer is closed and the next page is requested, e.g. page 2
                // after the first load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        evaluateFragmentPresenter.get_all_evaluate(page);
                    }
                }, 1000);
            }
        });
        
    }

    private void initData() {
        evaluateFragmentPresenter = new EvaluateFragmentPresenter(this);
        evaluateFragmentPresenter.setType(type);
        rcv_evaluations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Divider height is 30 scaled through ConfigUtil.getY_h for the screen.
        rcv_evaluations.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(30)));
        rcv_evaluations.setAdapter(evaluateFragmentPresenter.getEvaluateAdapter());
        // Only the page the user currently sees fetches on creation; the others wait for
        // setUserVisibleHint.
        if(getUserVisibleHint()){
            evaluateFragmentPresenter.get_all_evaluate(1);
        }
    }
    /**
     * showEmpty and showOrders toggle between the empty panel and the refresh layout, one visible
     * at a time.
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
     * A single handler holds every delayed no-more-data post, so removeCallbacksAndMessages(null)
     * can cancel a pending one.
     */
    private final Handler loadMoreHandler = new Handler();

    public void showLoadMore(boolean hasMore) {
        // Cancelling first stops an earlier delayed setNoMoreData(true) from undoing a later call.
        // Example: false followed by true within 1000 ms leaves load-more enabled.
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (!hasMore) {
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

    //订阅方法
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 26 triggers a reload from page 1; every other message type is ignored.
        switch (eventBusMessage.getType()) {
            case 26:
                page = 1;
                evaluateFragmentPresenter.get_all_evaluate(page);
                break;
            default:
                break;
        }
    }

}
