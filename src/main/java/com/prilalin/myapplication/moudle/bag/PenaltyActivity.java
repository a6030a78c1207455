package com.prilalin.myapplication.moudle.bag;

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
import com.prilalin.myapplication.moudle.bag.present.PenaltyPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.NoScrollViewPager;

/**
 * 违约金：待缴纳和已缴纳两个页签，右上角进入违约规则。
 */
public class PenaltyActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_penalty)
    TabLayout mTabLayout;
    @BindView(R.id.vp_penalty)
    NoScrollViewPager mViewPager;

    PenaltyPresenter penaltyPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.penalty_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.VISIBLE);
        save_que.setText("违约规则");
        title.setText("违约金");
    }

    private void initData() {
        penaltyPresenter = new PenaltyPresenter(this);
        mViewPager.setAdapter(penaltyPresenter.getPenaltyPagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setNoScroll(true);
        for (int i = 0; i < penaltyPresenter.getPenaltyPagerAdapter().getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            View view = tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = ConfigUtil.getX_h(160);
            view.setLayoutParams(params);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                view.setVisibility(View.VISIBLE);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(penaltyPresenter.getPenaltyPagerAdapter().getPageTitle(i));
        }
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
        // Selecting tab 1 and then tab 0 makes the first tab a real change, so it gets styled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabLayout.getTabAt(1).select();
                mTabLayout.getTabAt(0).select();
            }
        }, 200);
    }

    @OnClick(R.id.save_que)
    void to_rule(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) return;
        penaltyPresenter.to_rule();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
