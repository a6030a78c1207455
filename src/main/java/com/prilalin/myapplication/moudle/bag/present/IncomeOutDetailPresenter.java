/*
 * Builds the pager adapter for the income and expense detail screen and hands it to
 * IncomeOutDetailActivity, which shows its pages.
 */
package com.prilalin.myapplication.moudle.bag.present;

import com.prilalin.myapplication.adapter.IncomeOutDetailPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.bag.IncomeOutDetailActivity;

public class IncomeOutDetailPresenter extends BasePresenter {
    IncomeOutDetailActivity incomeOutDetailActivity;
    IncomeOutDetailPagerAdapter incomeOutDetailPagerAdapter;


    public IncomeOutDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        incomeOutDetailActivity = (IncomeOutDetailActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Created once with the activity's support FragmentManager, so the activity must be able
        // to supply it when the presenter is constructed.
        incomeOutDetailPagerAdapter = new IncomeOutDetailPagerAdapter(incomeOutDetailActivity.getSupportFragmentManager(),incomeOutDetailActivity);
    }

    public IncomeOutDetailPagerAdapter getIncomeOutDetailPagerAdapter() {
        return incomeOutDetailPagerAdapter;
    }

}
