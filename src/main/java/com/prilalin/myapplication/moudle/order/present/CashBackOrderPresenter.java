/*
 * Builds the pager adapter for the cash-back order screen once, from the activity's support
 * fragment manager, and hands it out through a getter. The activity passed in must be a
 * CashBackOrderActivity, or the cast in the constructor throws.
 */
package com.prilalin.myapplication.moudle.order.present;

import com.prilalin.myapplication.adapter.CashBackOrderPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.order.CashBackOrderActivity;

public class CashBackOrderPresenter extends BasePresenter {
    CashBackOrderActivity cashBackOrderActivity;

    CashBackOrderPagerAdapter cashBackOrderPagerAdapter;

    public CashBackOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        cashBackOrderActivity = (CashBackOrderActivity) baseActivity;
        initData();
    }
    private void initData() {

        cashBackOrderPagerAdapter=new CashBackOrderPagerAdapter(cashBackOrderActivity.getSupportFragmentManager(),cashBackOrderActivity);
    }

    public CashBackOrderPagerAdapter getCashBackOrderPagerAdapter() {
        return cashBackOrderPagerAdapter;
    }
}
