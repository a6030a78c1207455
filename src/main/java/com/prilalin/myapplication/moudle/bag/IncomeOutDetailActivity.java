/*
 * Shows income and expense details as tabbed pages supplied by IncomeOutDetailPresenter's pager
 * adapter. initData attaches that adapter to the NoScrollViewPager and links the TabLayout to it.
 * It then gives every tab a custom view whose text selection and indicator visibility carry the
 * selected styling, and moves to the page named by the "page" extra. Tab 0 is styled as selected
 * up front, and the selection listener moves the styling afterwards.
 */
package com.prilalin.myapplication.moudle.bag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.bag.present.IncomeOutDetailPresenter;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class IncomeOutDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.tab_detail)
    TabLayout tab_detail;
    @BindView(R.id.vp_detail)
    NoScrollViewPager vp_detail;

    @BindView(R.id.lay_has_detail)
    LinearLayout lay_has_detail;

    TabLayout.Tab one;
    TabLayout.Tab two;
    IncomeOutDetailPresenter incomeOutDetailPresenter;
    /**
     * Initial page index from the intent; 0 when the extra is missing.
     */
    int page=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.income_out_detail_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.income_out_detail));


    }

    private void initData() {
        incomeOutDetailPresenter=new IncomeOutDetailPresenter(this);
        vp_detail.setAdapter(incomeOutDetailPresenter.getIncomeOutDetailPagerAdapter());
        tab_detail.setupWithViewPager(vp_detail);
        vp_detail.setNoScroll(false);
        // setupWithViewPager has created one tab per adapter page, so getTabAt(i) returns a tab
        // for each index below getCount().
        for (int i =0;i<incomeOutDetailPresenter.getIncomeOutDetailPagerAdapter().getCount();i++){
            TabLayout.Tab tab=tab_detail.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            View view=tab.getCustomView().findViewById(R.id.indicator);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Gives every indicator a width of getX_h(160), whatever the tab text width.
            params.width= ConfigUtil.getX_h(160);
            view.setLayoutParams(params);


            // Only tab 0 starts styled as selected, matching the pager's starting position.
            if (i == 0){
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                view.setVisibility(View.VISIBLE);
            }
            TextView textView=tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(incomeOutDetailPresenter.getIncomeOutDetailPagerAdapter().getPageTitle(i));
        }
        // getTabAt returns null for an index past the tab count, so two is null when the adapter
        // has a single page.
        one=tab_detail.getTabAt(0);
        two=tab_detail.getTabAt(1);
        page =getIntent().getIntExtra("page",0);
        // Selecting a tab marks its text selected and shows its indicator. Unselecting reverses
        // both. The listener is attached before the jump to the requested page, so that jump
        // moves the styling from tab 0 to that page's tab.
        tab_detail.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // With page 0 the pager does not move and no selection event fires, so tab 0 keeps the
        // styling set in the loop.
        vp_detail.setCurrentItem(page);
    }
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
