/*
 * Hosts two complaint tabs over a pager that cannot be swiped, with the adapter and titles
 * supplied by ComplainOrderPresenter. initData installs the adapter, gives every tab a custom view
 * with a fixed-width indicator and text, and reads the starting tab from the "page" extra. 200 ms
 * later it selects that tab and shows the pager. The tab listener colours selected and unselected
 * tab text and toggles the indicator, refreshTabTitle appends counts to the titles, and the
 * header's right-hand text opens the presenter's penalty record.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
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
import com.prilalin.myapplication.moudle.order.present.ComplainOrderPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.NoScrollViewPager;

/**
 * 投诉处理
 */

public class ComplainOrderActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.tab_order)
    TabLayout mTabLayout;
    @BindView(R.id.vp_order)
    NoScrollViewPager mViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    ComplainOrderPresenter complainOrderPresenter;
    /**
     * First and second tabs, cached in initData for refreshTabTitle.
     */
    TabLayout.Tab one, two;
    /**
     * Index of the tab to open, read from the "page" intent extra with 0 as the default.
     */
    int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.complain_order_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.VISIBLE);
        save_que.setText("违约纪录");
        title.setText("投诉处理");
    }

    private void initData() {
        complainOrderPresenter = new ComplainOrderPresenter(this);
        mViewPager.setAdapter(complainOrderPresenter.getBadOrdersPagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll(true);

        // Runs after setupWithViewPager, which creates one tab per adapter page, so getTabAt(i)
        // exists for each index.
        for (int i = 0; i < complainOrderPresenter.getBadOrdersPagerAdapter().getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            View view = tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = ConfigUtil.getX_h(160);
            view.setLayoutParams(params);
            // Tab 0 starts with selected text and a visible indicator, matching the tab that
            // TabLayout selects by default after setupWithViewPager.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                view.setVisibility(View.VISIBLE);
            }

            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(complainOrderPresenter.getBadOrdersPagerAdapter().getPageTitle(i));
        }
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);

        page = getIntent().getIntExtra("page", 0);

        // Only selection changes restyle a tab; reselecting does nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                text.setTextColor(Color.parseColor("#00AC69"));
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                text.setTextColor(Color.parseColor("#101010"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Tab 0 is already selected, so selecting it directly would only count as a
                // reselect and skip onTabSelected. Going through tab 1 first makes the target tab,
                // tab 0 included, get its green text colour.
                mTabLayout.getTabAt(1).select();//为了刷新一下
                mTabLayout.getTabAt(page).select();//选中Tab
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * Type 1 updates the first tab and any other type updates the second. The base title is read
     * again from the adapter each time, so repeated calls replace the count rather than stack it:
     * count 3 gives the title plus "(3)".
     */
    public void refreshTabTitle(int type, int count) {
        TextView textView;
        if (type == 1) {
            textView = one.getCustomView().findViewById(R.id.tab_text);
            textView.setText(complainOrderPresenter.getBadOrdersPagerAdapter().getPageTitle(0) + "(" + count + ")");
        } else {
            textView = two.getCustomView().findViewById(R.id.tab_text);
            textView.setText(complainOrderPresenter.getBadOrdersPagerAdapter().getPageTitle(1) + "(" + count + ")");
        }
    }

    @OnClick(R.id.save_que)
    void to_penalty(View view) {
        // Clicks that AntiShakeUtils rejects are ignored.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        complainOrderPresenter.to_penalty();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
