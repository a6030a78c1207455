/*
 * Shows a two-tab refund-handling screen whose pages and titles come from the presenter's pager
 * adapter. The tabs are linked to the pager, and each tab gets a custom view holding a text and an
 * indicator. A selection listener switches the text colour and indicator visibility. The starting
 * tab comes from the "page" intent extra and is selected 200 ms after setup, when the pager is
 * also made visible. refreshTabTitle relies on the tab references taken in initData, so it must
 * run only after onCreateTwo.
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
import com.prilalin.myapplication.moudle.order.present.CashBackOrderPresenter;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class CashBackOrderActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vp_order)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_order)
    TabLayout mTabLayout;
    CashBackOrderPresenter cashBackOrderPresenter;
    TabLayout.Tab one;
    TabLayout.Tab two;
    /**
     * Index of the tab to open, read from the "page" extra; 0 when the extra is absent.
     */
    int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The layout must be set and bound before initData, which reads mViewPager and mTabLayout.
        setContentView(R.layout.cash_back_order_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("退款处理");
    }

    private void initData() {
        cashBackOrderPresenter = new CashBackOrderPresenter(this);
        mViewPager.setAdapter(cashBackOrderPresenter.getCashBackOrderPagerAdapter());
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below is non-null
        // for every i smaller than the adapter's count.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll(true);
        for (int i = 0; i < cashBackOrderPresenter.getCashBackOrderPagerAdapter().getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);           //设置自定义的布局
            View v = tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            params.width = ConfigUtil.getX_h(160);
            v.setLayoutParams(params);
            // Only the first tab is marked selected here; text colours are set later, and only by
            // the listener.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                v.setVisibility(View.VISIBLE);
            }
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);//根据返回的自定义对象获取到布局中的文本控件了
            textView.setText(cashBackOrderPresenter.getCashBackOrderPagerAdapter().getPageTitle(i));      //链接到Adapterzhong
        }
        // Assumes the adapter has at least two pages; with fewer, two would be null and
        // refreshTabTitle would fail for any type other than 1.
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
        page = getIntent().getIntExtra("page", 0);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(Color.parseColor("#00AC69"));
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(Color.parseColor("#101010"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The delayed selection runs after the listener is attached. With page 0, selecting tab 1
        // and then tab 0 makes the listener style tab 0 as selected and tab 1 as unselected. With
        // page 1, the second select hits an already selected tab, so only onTabReselected fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // select another tab first so the listener styles the requested one
                mTabLayout.getTabAt(1).select();
                mTabLayout.getTabAt(page).select();
                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * A type of 1 updates the first tab; any other value updates the second. The text is rebuilt
     * from the adapter title each time, so counts never stack; for example type 1 with count 3
     * gives the first title followed by "(3)".
     */
    public void refreshTabTitle(int type, int count) {
        if (type == 1) {
            TextView textView = (TextView) one.getCustomView().findViewById(R.id.tab_text);
            textView.setText(cashBackOrderPresenter.getCashBackOrderPagerAdapter().getPageTitle(0) + "(" + count + ")");
        } else {
            TextView textView = (TextView) two.getCustomView().findViewById(R.id.tab_text);
            textView.setText(cashBackOrderPresenter.getCashBackOrderPagerAdapter().getPageTitle(1) + "(" + count + ")");
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        // Closes this screen; there is no other exit handling.
        finish();
    }
}
