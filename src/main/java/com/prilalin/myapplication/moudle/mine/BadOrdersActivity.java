/*
 * Shows refund or complaint handling for bad orders, chosen by the "page" intent extra, with the
 * pages supplied by the presenter's pager adapter. initData must run before initView because
 * initView reads page, which initData sets. The tab bar and pager start hidden. After a 200 ms
 * delay the requested tab is selected and the pager is shown, while the tab bar itself stays
 * hidden in this code. On the complaint page the title-bar button opens the penalty record through
 * the presenter.
 */
package com.prilalin.myapplication.moudle.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.mine.present.BadOrdersPresenter;
import com.prilalin.myapplication.view.NoScrollViewPager;

/**
 * 坏单
 */
public class BadOrdersActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_order)
    TabLayout mTabLayout;
    @BindView(R.id.vp_order)
    NoScrollViewPager mViewPager;
    TabLayout.Tab one, two;
    BadOrdersPresenter badOrdersPresenter;
    int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.my_orders_activity);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initView() {
        // page 0 shows the refund title with no action button; any other value shows the complaint
        // title and the "违约纪录" button.
        if (page==0){
            save_que.setVisibility(View.GONE);
            title.setText("退款处理");
        }else {
            save_que.setVisibility(View.VISIBLE);
            save_que.setText("违约纪录");
            title.setText("投诉处理");
        }
    }

    private void initData() {
        badOrdersPresenter = new BadOrdersPresenter(this);
        mViewPager.setAdapter(badOrdersPresenter.getBadOrdersPagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll(true);
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        // Each tab gets the custom layout with its indicator widened by ConfigUtil.getX_h(160);
        // only tab 0 starts styled as selected, matching the pager's initial page.
        for (int i = 0; i < badOrdersPresenter.getBadOrdersPagerAdapter().getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            View indicator = tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams.width = ConfigUtil.getX_h(160);
            indicator.setLayoutParams(layoutParams);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                indicator.setVisibility(View.VISIBLE);
            }
            TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tv_tab.setText(badOrdersPresenter.getBadOrdersPagerAdapter().getPageTitle(i));
        }
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
        page = getIntent().getIntExtra("page", 0);
        // The Handler posts to the calling thread's looper, so after 200 ms the runnable runs with
        // the listener below already attached, and that listener styles the selected tab. With
        // page 0, select() hits the already selected tab, so only the empty onTabReselected fires
        // and tab 0 keeps its initial styling.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(page).select();
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 200);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.save_que)
    void to_penalty() {
        badOrdersPresenter.to_penalty();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

}
