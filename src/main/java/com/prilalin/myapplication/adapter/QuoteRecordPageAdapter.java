/*
 * Supplies the two quote record pages to a ViewPager. Position 1 gets the ended fragment and any
 * other position gets the ongoing one. Page titles come from mTitles by the same index. Both
 * fragments are created once with the adapter, and getItem returns them again on every call.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.QuoteRecordFragment;

/**
 * The two quote record tabs. Each fragment sends its type (0 ongoing, 1 ended) with every fetch.
 */
public class QuoteRecordPageAdapter extends FragmentPagerAdapter {
    QuoteRecordFragment ongoingFragment = new QuoteRecordFragment(0);
    QuoteRecordFragment endedFragment = new QuoteRecordFragment(1);

    private String[] mTitles = new String[]{"跟进中", "已结束"};
    private Context context;

    public QuoteRecordPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes mTitles directly; getCount keeps it within 0 and 1.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? endedFragment : ongoingFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
