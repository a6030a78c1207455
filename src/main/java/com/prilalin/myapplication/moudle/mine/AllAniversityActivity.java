/*
 * Shows a paged list of activities with pull-to-refresh and pull-up loading, backed by
 * AllAniversityPresenter. onCreateTwo binds views and sets up the refresh layout and its
 * listeners. Then initData creates the presenter and attaches its adapter to the list. onResume
 * asks the presenter for data each time the screen returns. The public show methods switch between
 * the empty view and the list and set the footer's no-more-data state.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.mine.present.AllAniversityPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class AllAniversityActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R.id.rcv_all_aniversity)
    RecyclerView rcv_all_aniversity;
    @BindView(R.id.lay_has_aniversity)
    LinearLayout lay_has_aniversity;
    @BindView(R.id.rv_no_detail)
    RelativeLayout rv_no_detail;
    /**
     * Page counter: reset to 1 on refresh and raised by one on each load-more.
     */
    private int page = 1;


    /**
     * Created in initData; onResume uses it, so initData has to run before the first onResume.
     */
    AllAniversityPresenter allAniversityPresenter;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.all_aniversity_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        allAniversityPresenter.get_all_aniversity();
    }
    private void initView() {
        title.setText("活动专区");
        save_que.setVisibility(View.GONE);
        xrefreshview.setEnableFooterFollowWhenLoadFinished(true); //是否在全部加载结束之后Footer跟随显示，默认是false
        // The footer starts in its no-more-data state, so pulling up loads nothing more until
        // showLoadMore(true) clears it.
        xrefreshview.finishLoadMoreWithNoMoreData(); //当所有加载完成后显示为没有更多数据。
        xrefreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator closes after 500 ms, then the list is redrawn and data is
                // requested again from page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishRefresh();
                        allAniversityPresenter. getAllAniversityAdapter().notifyDataSetChanged();
                        page = 1;
                        allAniversityPresenter.get_all_aniversity();
                    }
                }, 500);

            }
        });
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Load-more waits 1000 ms, closes the footer animation, then moves page forward
                // and requests again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        allAniversityPresenter.get_all_aniversity();
                    }
                }, 1000);
            }
        });
    }
    private void initData() {
        allAniversityPresenter = new AllAniversityPresenter(this);
        rcv_all_aniversity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv_all_aniversity.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(48)));
        rcv_all_aniversity.setAdapter(allAniversityPresenter.getAllAniversityAdapter());

    }
    /**
     * showEmpty and showOrders each make one container visible and set the other to gone.
     */
    public void showEmpty(){
        rv_no_detail.setVisibility(View.VISIBLE);
        lay_has_aniversity.setVisibility(View.GONE);

    }
    public void showOrders(){
        rv_no_detail.setVisibility(View.GONE);
        lay_has_aniversity.setVisibility(View.VISIBLE);
    }
    private final Handler loadMoreHandler = new Handler();

    //上拉加载
    public void showLoadMore(boolean isLoad) {
        // Cancelling pending posts first keeps a stale delayed call from overriding a newer one:
        // showLoadMore(false) followed within a second by showLoadMore(true) leaves no-more-data
        // false, because the delayed switch is dropped.
        loadMoreHandler.removeCallbacksAndMessages(null);

        // With nothing more to load, the footer switches to no-more-data one second later; with
        // more, it is re-enabled at once.
        if (!isLoad) {
            loadMoreHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrefreshview.setNoMoreData(true);  //当所有加载完成后显示为没有更多数据。
                }
            }, 1000);

        } else {
            xrefreshview.setNoMoreData(false);
        }
    }
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
