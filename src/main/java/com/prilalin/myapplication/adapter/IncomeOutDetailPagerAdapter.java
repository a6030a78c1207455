/*
 * Supplies a two-page ViewPager. getCount and getPageTitle both read the title array, and getItem
 * hands out one of two fragments made with the adapter.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.MyIncomeFragment;
import com.prilalin.myapplication.fragment.MyOutFragment;

/**
 * Income details on page 0 and outgo details on page 1.
 */
public class IncomeOutDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are built once and returned on every getItem call, so each page keeps one
     * instance for the adapter's life.
     */
    MyIncomeFragment myIncomeFragment = new MyIncomeFragment();
    MyOutFragment myOutFragment = new MyOutFragment();

    private String[] mTitles = new String[]{"收入", "支出"};
    private Context context;

    public IncomeOutDetailPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, including 0, gives the income page.
        return position == 1 ? myOutFragment : myIncomeFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
