/*
 * Shows two tabs of evaluations backed by EvaluateFragment instances that are created once, with
 * types 1 and 2. getItem returns one of them by position, and getPageTitle returns the matching
 * title. The page count comes from the title array.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.EvaluateFragment;

/**
 * All evaluations (type 1) and those not yet replied to (type 2).
 */
public class EvaluatePagerAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are built with the adapter, and getItem hands back these same instances each
     * time.
     */
    EvaluateFragment allFragment = new EvaluateFragment(1);
    EvaluateFragment noReplyFragment = new EvaluateFragment(2);

    private String[] mTitles = new String[]{"全部评价", "待回复"};
    private Context context;

    public EvaluatePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, including 0, gives the all-evaluations fragment.
        return position == 1 ? noReplyFragment : allFragment;
    }

    @Override
    public int getCount() {
        // Two titles give two pages; the title array and the fragments in getItem must stay in
        // step.
        return mTitles.length;
    }
}
