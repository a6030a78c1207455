/*
 * Runs the evaluation management screen: a two-tab pager whose pages, titles and data loading come
 * from EvaluatePresenter, plus view-count and praise-rate labels. initData must run first: it
 * creates the presenter, builds a custom view for each tab and caches the first two tabs, which
 * refreshTabTitle and onResume rely on. After a 200 ms delay the tab named by the "page" intent
 * extra is selected and the pager is shown. The presenter reports back through refreshTabTitle and
 * refreshData.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.order.present.EvaluatePresenter;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class EvaluateActivity extends BaseActivity {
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
    @BindView(R.id.tv_ping)
    TextView tv_ping;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.rv_top)
    LinearLayout rv_top;
    EvaluatePresenter evaluatePresenter;
    TabLayout.Tab one;
    TabLayout.Tab two;

    /**
     * Tab index read from the "page" intent extra, default 0. It must be a valid tab index,
     * because getTabAt returns null for any other value and the delayed select() would then throw.
     */
    int page = 0;
    /**
     * Last counts written into the first and second tab titles by refreshTabTitle.
     */
    int count_1 = 0;
    int count_2 = 0;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.evaluate_activity);
        // Binding must follow setContentView so the views exist. initData runs before initView,
        // but nothing in initView depends on the presenter.
        ButterKnife.bind(this);
        initData();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        evaluatePresenter.getData();
    }

    private void initView() {
        save_que.setVisibility(View.VISIBLE);
        save_que.setText("说明");
        title.setText("评价管理");

    }

    private void initData() {
        evaluatePresenter = new EvaluatePresenter(this);
        // The adapter is set before setupWithViewPager so that one tab is created for each adapter
        // page.
        mViewPager.setAdapter(evaluatePresenter.getEvaluatePagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll(true);
        // Each tab gets the tab_item view with its indicator width set through
        // ConfigUtil.getX_h(160). Only tab 0 starts marked selected with a visible indicator, but
        // its text colour is not set here.
        for (int t = 0; t < evaluatePresenter.getEvaluatePagerAdapter().getCount(); t++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(t);
            tab.setCustomView(R.layout.tab_item);

            View view = tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            mParams.width = ConfigUtil.getX_h(160);
            view.setLayoutParams(mParams);
            if (t == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);

            }
            // A custom view replaces the default tab label, so the adapter's page title has to be
            // copied into tab_text by hand.
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(evaluatePresenter.getEvaluatePagerAdapter().getPageTitle(t));
        }
        // The rest of the class assumes the adapter has at least two pages; with fewer, two would
        // be null.
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
        page = getIntent().getIntExtra("page", 0);
        // Selection is shown only by this listener: selected text turns green with the indicator
        // visible, and unselected text turns dark grey with the indicator gone.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(Color.parseColor("#00AC69"));
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(Color.parseColor("#101010"));
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
        // With page = 0, selecting tab 1 and then tab 0 makes onTabSelected run for tab 0, which
        // applies the green colour the setup loop never set. The pager stays hidden until this has
        // run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // select another tab first so the listener fires for the requested page
                mTabLayout.getTabAt(1).select();
                mTabLayout.getTabAt(page).select();

                mViewPager.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * Type 1 updates the first tab and any other type updates the second. The base title is read
     * from the adapter each time, so repeated calls do not stack counts: a title plus count 5
     * always reads title "(5)".
     */
    public void refreshTabTitle(int type, int count) {
        if (type == 1) {
            count_1 = count;
            TextView textView = (TextView) one.getCustomView().findViewById(R.id.tab_text);
            textView.setText(evaluatePresenter.getEvaluatePagerAdapter().getPageTitle(0) + "(" + count + ")");

        } else {
            count_2 = count;
            TextView textView = (TextView) two.getCustomView().findViewById(R.id.tab_text);
            textView.setText(evaluatePresenter.getEvaluatePagerAdapter().getPageTitle(1) + "(" + count + ")");

        }
    }

    /**
     * views is shown as a bare number and praises with a percent sign appended, so 87 shows as
     * "87%".
     */
    public void refreshData(int views, int praises) {
        tv_look.setText(views + "");
        tv_ping.setText(praises + "%");

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @OnClick(R.id.save_que)
    void to_desc() {
       // The explanation action is handled entirely by the presenter.
       evaluatePresenter.to_desc();

    }
}
