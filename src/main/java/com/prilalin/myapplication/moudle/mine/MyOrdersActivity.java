/*
 * Order-management screen. Tabs sit above a pager whose pages and titles come from the adapter of
 * MyOrdersPresenter. Swiping is disabled, so pages change only through tab selection or EventBus
 * messages. The activity registers with EventBus when set up and unregisters in onDestroy. Type 39
 * refreshes the adapter and type 40 moves to the third page. An Intent extra "page" chooses the
 * starting tab; it is applied after a short delay.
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.mine.present.MyOrdersPresenter;
import com.prilalin.myapplication.view.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的订单的表单的控制器.
 */
public class MyOrdersActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout         lay_back;
    @BindView(R.id.title)
    TextView               title;
    @BindView(R.id.tab_order)
    TabLayout              mTabLayout;
    @BindView(R.id.vp_order)
    NoScrollViewPager      mViewPager;
    @BindView(R.id.save_que)
    TextView               save_que;
    MyOrdersPresenter      myOrdersPresenter;
    TabLayout.Tab          one, two, three, four;
    //初始选中的标签页
    int                    page = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.my_orders_activity);
        ButterKnife.bind(this);
        // Registering here is paired with unregister in onDestroy. Without that pairing the
        // default bus would keep calling, and holding, a finished activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.order_manage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        myOrdersPresenter = new MyOrdersPresenter(this);
        // The adapter has to be set before setupWithViewPager, which builds one tab per adapter
        // page. The loop below relies on getTabAt(i) being non-null for every i below getCount().
        mViewPager.setAdapter(myOrdersPresenter.getMyOrdersPagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        //关闭滑动
        mViewPager.setNoScroll(true);
        // Each tab gets the custom tab_item view. Its indicator width comes from
        // ConfigUtil.getX_h(200), and its text comes from the adapter's page title.
        for (int i = 0; i < myOrdersPresenter.getMyOrdersPagerAdapter().getCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_item);
            View indicator = tabAt.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams.width = ConfigUtil.getX_h(200);
            indicator.setLayoutParams(layoutParams);
            // Tab 0 is styled as selected by hand because the selection listener is attached only
            // after this loop.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                indicator.setVisibility(View.VISIBLE);
            }
            TextView view = (TextView) tabAt.getCustomView().findViewById(R.id.tab_text);
            view.setText(myOrdersPresenter.getMyOrdersPagerAdapter().getPageTitle(i));
        }
        // Defaults to 0. The value must be a valid tab index, because getTabAt(page) is
        // dereferenced without a null check.
        page = getIntent().getIntExtra("page",0);
        // The runnable runs only after initData has returned, so the listener below is already
        // attached. Selecting, for example, page 1 therefore restyles tab 0 and tab 1 and moves
        // the pager. If page is 0, the tab is reselected, which does nothing; tab 0 was already
        // styled above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(page).select();
            }
        }, 200);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                // The listener moves the pager itself, since swiping is turned off.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes what onTabSelected did, so only one tab shows text selection and an
                // indicator at a time.
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage event) {
        // Types other than 39 and 40 are ignored. For type 40, the TabLayout linked by
        // setupWithViewPager follows the pager to index 2, and that selection fires the listener
        // that restyles the tabs.
        switch (event.getType()) {
            case 39:
                myOrdersPresenter.getMyOrdersPagerAdapter().refresh();
                break;
            case 40:
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
