/*
 * Sets up a two-tab insurance record screen whose pages and tab titles come from the adapter
 * supplied by InsurePresenter. The ViewPager is locked against swiping, so pages change only
 * through the tabs. Each tab gets a custom view whose text and indicator are restyled by a
 * selection listener. The tab named by the "page" intent extra is selected in a task posted 200 ms
 * after setup.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.bag.present.InsurePresenter;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class InsureActivity extends BaseActivity
{
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_insure)
    TabLayout mTabLayout;
    @BindView(R.id.vp_insure)
    NoScrollViewPager mViewPager;
    InsurePresenter insurePresenter;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.rv_menu)
    RelativeLayout rv_menu;

    TabLayout.Tab one;
    TabLayout.Tab two;

    /**
     * Tab index to open on start, read from the "page" extra with a default of 0; it must be a
     * valid tab index because the delayed task selects it without a null check.
     */
    int page=0;

    @Override
    public void onCreateTwo()
    {
        setContentView(R.layout.insure_activity);
        // Binding has to follow setContentView so the annotated fields resolve against the
        // inflated layout; initView and initData both rely on those fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView()
    {
        save_que.setVisibility(View.GONE);
        title.setText("意外保纪录");
        rv_menu.setVisibility(View.VISIBLE);
        iv_menu.setImageResource(R.drawable.wenhao);
    }

    private void initData()
    {
        insurePresenter=new InsurePresenter(this);
        // The same adapter instance is queried below for the page count and the titles, so the
        // tabs always match the pages.
        mViewPager.setAdapter(insurePresenter.getInsureAdaper());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll(true);

        // Each tab's custom view is styled here; only the first tab is marked selected and shows
        // its indicator, matching the pager's starting item 0.
        for (int i = 0; i < insurePresenter.getInsureAdaper().getCount(); i++)
        {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            View view = tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams indicator_params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            indicator_params.width = ConfigUtil.getX_h(160);
            view.setLayoutParams(indicator_params);
            if (i == 0)
            {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                view.setVisibility(View.VISIBLE);
            }
            TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tv_tab.setText(insurePresenter.getInsureAdaper().getPageTitle(i));
        }
        // Reading tab 1 assumes the adapter has at least two pages; with fewer, getTabAt returns
        // null.
        one=mTabLayout.getTabAt(0);
        two=mTabLayout.getTabAt(1);
        page=getIntent().getIntExtra("page",0);
        // Selecting a tab turns its text green and shows its indicator, and unselecting reverses
        // that; reselection is ignored.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            public void onTabSelected(TabLayout.Tab tab)
            {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(Color.parseColor("#00AC69"));
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
            }

            public void onTabUnselected(TabLayout.Tab tab)
            {
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(Color.parseColor("#101010"));
            }
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
        // Selecting tab 1 first forces a real selection change, so the listener also styles the
        // target when page is 0. Tab 0 is already selected, and selecting it again would only
        // count as a reselect. Example: with page 0, tab 1 is selected and then tab 0, so both
        // callbacks run.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mTabLayout.getTabAt(1).select();
                mTabLayout.getTabAt(page).select();

                mViewPager.setVisibility(View.VISIBLE);
            }
        },200);
    }
    @OnClick(R.id.rv_menu)
    void toQuestion(View view)
    {
        // Clicks that AntiShakeUtils reports as invalid are dropped, so rapid taps do not open the
        // screen twice.
        if (!AntiShakeUtils.isInvalidClick(view))
        {
            Intent intent=new Intent(this, QuestionCateloryActivity.class);
            intent.putExtra("id",Long.valueOf(12L));
            startActivity(intent);
        }
    }
    @OnClick(R.id.lay_back)
    void back()
    {
        finish();
    }
}
