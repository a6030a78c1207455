/*
 * Feeds a two-page pager from fragments created once with the adapter: getItem hands back the same
 * instance each time, getCount follows the title array, and getPageTitle indexes it by position.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.CashBackOrdersFragment;
import com.prilalin.myapplication.fragment.ComplainOrdersFragment;

/**
 * Refund orders on page 0 and complaint orders on page 1; both list every state (type 1).
 */
public class BadOrdersPagerAdapter extends FragmentPagerAdapter {
    CashBackOrdersFragment cashBackOrdersFragment = new CashBackOrdersFragment(1);
    ComplainOrdersFragment complainOrdersFragment = new ComplainOrdersFragment(1);

    private String[] mTitles = new String[]{"退款", "投诉"};
    private Context context;

    public BadOrdersPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 or 1 throws here, while getItem maps every position other than 1 to
        // the refund page.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? complainOrdersFragment : cashBackOrdersFragment;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
