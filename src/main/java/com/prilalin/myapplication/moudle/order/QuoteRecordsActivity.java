/*
 * Hosts a tabbed record list: a ViewPager fed by the presenter's page adapter, linked to a
 * TabLayout whose tabs use a custom layout with a text label and an indicator. The starting page
 * comes from the Intent. The loop styles tab 0 as selected, and the listener restyles tabs on
 * later changes. A delayed runnable then forces the requested page through that listener and only
 * afterwards shows the tab bar.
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.order.present.QuoteRecordsPresenter;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class QuoteRecordsActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_choose)
    TabLayout tab_choose;
    @BindView(R.id.vp_detail)
    NoScrollViewPager vp_detail;
    TabLayout.Tab one;
    TabLayout.Tab two;
    private QuoteRecordsPresenter quoteRecordsPresenter;
    /**
     * Index of the page to open, taken from the "page" extra with 0 as default. It must be a valid
     * tab index, because the result of getTabAt(page) is used without a null check.
     */
    private int page = 0;//当前页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.quote_records_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        quoteRecordsPresenter = new QuoteRecordsPresenter(QuoteRecordsActivity.this);
        page = getIntent().getIntExtra("page",0);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("历史记录");
        // The adapter must be set before setupWithViewPager, which creates one tab per adapter
        // page. The loop below then gives each tab a custom view, with the label text taken from
        // the adapter's page title.
        vp_detail.setAdapter(quoteRecordsPresenter.getQuoteRecordPageAdapter());
        tab_choose.setupWithViewPager(vp_detail);
        vp_detail.setNoScroll(true);
        one = tab_choose.getTabAt(0);
        two = tab_choose.getTabAt(1);
        //配置各个tab
        for (int i = 0; i < quoteRecordsPresenter.getQuoteRecordPageAdapter().getCount(); i++) {
            TabLayout.Tab tab = tab_choose.getTabAt(i);
            tab.setCustomView(R.layout.tab_record_item);
            View view = tab.getCustomView().findViewById(R.id.indicator);
            TextView textview = tab.getCustomView().findViewById(R.id.tab_text);
            textview.setText(quoteRecordsPresenter.getQuoteRecordPageAdapter().getPageTitle(i));

            if (i == 0) {
                textview.setSelected(true);
                textview.setTextColor(Color.parseColor("#333333"));
                view.setVisibility(View.VISIBLE);
            } else {
                textview.setSelected(false);
                textview.setTextColor(Color.parseColor("#999999"));
                view.setVisibility(View.GONE);
            }
        }
        // This runs before the listener exists, so for a page other than 0 the selection moves
        // without restyling the tabs. The delayed runnable below corrects that.
        vp_detail.setCurrentItem(page);
        // Selecting and deselecting swap the text colour, the selected state and the indicator
        // visibility, using the same colours as the initial loop.
        tab_choose.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textview = tab.getCustomView().findViewById(R.id.tab_text);
                textview.setSelected(true);
                textview.setTextColor(Color.parseColor("#333333"));
                View view = tab.getCustomView().findViewById(R.id.indicator);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textview = tab.getCustomView().findViewById(R.id.tab_text);
                textview.setSelected(false);
                textview.setTextColor(Color.parseColor("#999999"));
                View view = tab.getCustomView().findViewById(R.id.indicator);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // After 200 ms, another tab (tab 1 for page 0, otherwise tab 0) is selected first and then
        // page. This makes the second select a real change, so the listener restyles both tabs. The tab bar is made visible
        // only here. This requires the adapter to have at least two pages.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tab_choose.getTabAt(page == 0 ? 1 : 0).select();
                tab_choose.getTabAt(page).select();
                tab_choose.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
