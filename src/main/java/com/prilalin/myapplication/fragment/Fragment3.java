/*
 * A fragment screen built from four shortcut tiles, a pull-to-refresh list loaded a page at a
 * time, and a list header whose text switcher cycles through notice strings. onCreateView binds
 * the views, then onActivityCreated wires the refresh and load-more listeners and creates the
 * Fragment3Presenter, sets up the list and header, and requests page 1 and the notice data. The
 * presenter is built with this fragment, and the public methods showEmpty, showOrders,
 * showLoadMore and setPublishInfos let outside code push results back into the view. The page
 * counter and the timer state are shared between the listeners and these callbacks.
 */
package com.prilalin.myapplication.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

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
import com.prilalin.myapplication.fragment.present.Fragment3Presenter;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Fragment3 extends BaseFragment<MainActivity> {

    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.lay4)
    LinearLayout lay4;

    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcv_recommend;
    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;

    /**
     * Header parts, assigned in initData from the view the adapter inflates for its header.
     */
    View headView;
    RelativeLayout rv_notice;
    TextSwitcher ts_todo;

    /**
     * One-based page index for get_articles. It is reset to 1 on refresh or when the tab becomes
     * visible, and raised by one on each load-more.
     */
    private int page=1;
    Fragment3Presenter fragment3Presenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment3,container,false);
        // Fills the @BindView fields and attaches the tile click handlers through
        // Fragment3_ViewBinding.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView only registers listeners that read fragment3Presenter when they fire, so it may
        // run before initData creates the presenter.
        initView();
        initData();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible again and the fragment is already shown, reload page 1 and
        // the notice data.
        if (isVisibleToUser&&isVisible()) {//切换回来刷新数据
            page = 1;
            fragment3Presenter.get_articles(page);
            fragment3Presenter.getPunish();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {

        // The footer starts in the no-more-data state and stays so until showLoadMore(true) clears
        // it.
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true);
        xrefreshview.finishLoadMoreWithNoMoreData();
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 500 ms delay the refresh animation is ended and page 1 is requested
                // again. notifyDataSetChanged only redraws the items already in the adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        xrefreshview.finishRefresh();
                        fragment3Presenter.getRecomandAdapter().notifyDataSetChanged();
                        page = 1;
                        fragment3Presenter.get_articles(page);//刷新
                    }
                }, 500);
            }
        });

        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 1000 ms delay the footer is ended and the next page is requested, for
                // example page 1 becomes a request for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page = page + 1;
                        fragment3Presenter.get_articles(page);
                    }
                }, 1000);
            }
        });
    }

    private void initData() {
        fragment3Presenter = new Fragment3Presenter(this);
        rcv_recommend.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rcv_recommend.addItemDecoration(new DividerDecoration(getActivity(), ConfigUtil.getY_h(10)));
        rcv_recommend.setAdapter(fragment3Presenter.getRecomandAdapter());
        // The header is inflated from study_head by the adapter, so rv_notice and ts_todo are
        // looked up inside it and not in the fragment's view.
        headView = fragment3Presenter.getRecomandAdapter().setHeaderView(R.layout.study_head, rcv_recommend);
        rv_notice = (RelativeLayout) headView.findViewById(R.id.rv_notice);
        ts_todo = (TextSwitcher) headView.findViewById(R.id.ts_todo);
        // The factory must be set before any setText call, because the switcher builds the
        // TextViews it alternates between from it.
        ts_todo.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(getActivity());
                // The size is given in raw pixels, taken from ConfigUtil.getY_h(39).
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigUtil.getY_h(39));
                t.setTextColor(Color.parseColor("#FF5C5B"));
                t.setGravity(Gravity.RIGHT);
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return t;
            }
        });

        // First load on creation: page 1 of the articles plus the notice strings.
        fragment3Presenter.get_articles(1);
        fragment3Presenter.getPunish();
    }

    /**
     * 开始轮播
     */
    private void startTimer() {
        // The existing timer and task are reused if present. A TimerTask can be scheduled only
        // once, so callers run stopTimer first to null both before rescheduling.
        if (timer == null) {
            timer = new Timer();
        }

        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's background thread, so the text change
                    // is posted to mHandler to reach the thread that owns the view.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The size check avoids a modulo by zero. With three strings, cur
                            // takes the values 0, 1, 2, 3 and shows indices 0, 1, 2, 0.
                            if (publishInfos.size() != 0)
                                ts_todo.setText(StringUtil.setNumSize(publishInfos.get((cur++) % publishInfos.size())));
                        }
                    });
                }
            };
        }

        // The first tick runs at once (delay 0), then one runs every 3000 ms.
        if (timer != null && task != null) timer.schedule(task, 0, 3000);
    }

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    Handler mHandler = new Handler();
    Timer timer;
    TimerTask task;

    /**
     * Starts empty so the timer shows nothing until setPublishInfos replaces it with the given
     * list reference.
     */
    List<String> publishInfos = new ArrayList<>();

    /**
     * Installs new notice strings and restarts the rotation from the first one, since stopTimer
     * resets cur to 0.
     */
    public void setPublishInfos(List<String> publishInfos) {
        this.publishInfos = publishInfos;
        stopTimer();
        startTimer();
    }

    /**
     * Rotation counter; only its value modulo the list size picks the string.
     */
    int cur;

    @Override
    public void onDestroy() {
        // Stops the rotation so no further text updates are posted after the fragment is
        // destroyed.
        stopTimer();
        super.onDestroy();
    }


    /**
     * Cancels and forgets both the timer and the task, and resets the counter, so the next
     * startTimer begins fresh at index 0.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        cur = 0;
    }

    /**
     * Each tile handler skips clicks that AntiShakeUtils.isInvalidClick rejects. Otherwise it logs
     * its event code through EventSendUtil and hands navigation to the presenter.
     */
    @OnClick(R.id.lay1)
    void to_skill_study(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            EventSendUtil.onEvent(getActivity(), "J0021");
            fragment3Presenter.to_skill_study();
        }
    }

    @OnClick(R.id.lay2)
    void to_platm_rule(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            EventSendUtil.onEvent(getActivity(), "J0025");
            fragment3Presenter.to_platm_rule();
        }
    }

    @OnClick(R.id.lay4)
    void to_order_skill(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            EventSendUtil.onEvent(getActivity(), "J0023");
            fragment3Presenter.to_order_skill();
        }
    }

    @OnClick(R.id.lay3)
    void to_broadcast(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            EventSendUtil.onEvent(getActivity(), "J0027");
            fragment3Presenter.to_broadcast();
        }
    }
    /**
     * Shows the empty placeholder in place of the refreshable list; showOrders reverses it.
     */
    public void showEmpty(){
        lay_empty.setVisibility(View.VISIBLE);
        xrefreshview.setVisibility(View.GONE);
    }
    public void showOrders(){
        lay_empty.setVisibility(View.GONE);
        xrefreshview.setVisibility(View.VISIBLE);
    }

    /**
     * When false, the footer is switched to no-more-data after 1000 ms. When true, loading more is
     * re-enabled at once.
     */
    public void  showLoadMore(boolean bloadMore){
        if(!bloadMore){
            new Handler().postDelayed(new Runnable() {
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
