/*
 * Builds the order pager adapter once at construction, from MyOrdersActivity's support fragment
 * manager, and hands out that same instance through getMyOrdersPagerAdapter.
 */
package com.prilalin.myapplication.moudle.mine.present;

import com.prilalin.myapplication.adapter.MyOrdersPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.mine.MyOrdersActivity;

public class MyOrdersPresenter  extends BasePresenter{

    /**
     * Host activity, cast from the constructor argument; any other BaseActivity throws
     * ClassCastException.
     */
    MyOrdersActivity myOrdersActivity;
    MyOrdersPagerAdapter myOrdersPagerAdapter;

    public MyOrdersPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.myOrdersActivity = (MyOrdersActivity)baseActivity;
        initData();
    }

    private void initData() {

        myOrdersPagerAdapter = new MyOrdersPagerAdapter(myOrdersActivity.getSupportFragmentManager(),myOrdersActivity);
    }

    /**
     * Returns the instance built in initData; it is never rebuilt, so every caller shares it.
     */
    public MyOrdersPagerAdapter getMyOrdersPagerAdapter() {
        return myOrdersPagerAdapter;
    }
}
