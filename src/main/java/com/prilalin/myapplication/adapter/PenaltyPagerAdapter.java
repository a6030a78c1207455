/*
 * Feeds a ViewPager two penalty tabs. getCount is the length of the title array, so 2, and
 * getPageTitle indexes the same array. getItem returns the paid fragment for position 1 and the
 * unpaid fragment otherwise. Both fragments are created with the adapter and kept in fields.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.PenaltyPaidFragment;
import com.prilalin.myapplication.fragment.PenaltyUnPaidFragment;

/**
 * The two penalty tabs, unpaid first. getItem always returns these same two fragments.
 */
public class PenaltyPagerAdapter extends FragmentPagerAdapter {
    PenaltyUnPaidFragment penaltyUnPaidFragment = new PenaltyUnPaidFragment();
    PenaltyPaidFragment penaltyPaidFragment = new PenaltyPaidFragment();

    private String[] mTitles = new String[]{"待缴纳", "已缴纳"};
    private Context context;

    public PenaltyPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 and 1 throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0, and any position other than 1, falls to the unpaid fragment.
        return position == 1 ? penaltyPaidFragment : penaltyUnPaidFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
