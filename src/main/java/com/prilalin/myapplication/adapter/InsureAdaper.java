/*
 * Supplies a two-page ViewPager of InsureFragment instances that differ only by the type given to
 * their constructor. Titles and page count both come from mTitles.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.InsureFragment;

/**
 * All insurance bills (type 1) and claim bills (type 2).
 */
public class InsureAdaper extends FragmentPagerAdapter {
    /**
     * Created once with the adapter; getItem returns these same instances rather than new ones.
     */
    InsureFragment allFragment = new InsureFragment(1);
    InsureFragment caseFragment = new InsureFragment(2);

    private String[] mTitles = new String[]{"全部账单", "理赔账单"};
    private Context context;

    public InsureAdaper(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 picks the type 2 fragment, and every other position picks type 1.
        return position == 1 ? caseFragment : allFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
