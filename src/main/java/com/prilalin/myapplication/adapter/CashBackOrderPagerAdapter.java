/*
 * Keeps two refund list fragments for the adapter's whole life and returns the same one each time
 * getItem asks for a position; the page count and titles come from the two-entry title array.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.CashBackOrdersFragment;

/**
 * All refunds (type 1) and refunds waiting for me (type 2); the titles get counts appended by the activity.
 */
public class CashBackOrderPagerAdapter extends FragmentPagerAdapter {
    CashBackOrdersFragment allFragment = new CashBackOrdersFragment(1);
    CashBackOrdersFragment waitFragment = new CashBackOrdersFragment(2);

    private String[] mTitles = new String[]{"全部", "待处理"};
    private Context context;

    public CashBackOrderPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, out-of-range ones included, yields the all-refunds page,
        // while getPageTitle would throw for those instead.
        return position == 1 ? waitFragment : allFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
