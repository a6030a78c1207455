/*
 * Feeds a tab pager with two award pages. Both fragments are created once in the constructor from
 * the same activity id and source, and getItem returns those same instances every time rather than
 * building new ones. The titles come from mTitles, whose length also fixes the page count.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prilalin.myapplication.fragment.MonthAwardFragment;
import com.prilalin.myapplication.fragment.OrderAwardFragment;

public class AwardAniversityAdapter extends FragmentPagerAdapter {
    private String[] mTitles = {"接单服务奖励", "月度满单奖励"};
    private Context context;
    int activityId;
    int source =0;

    OrderAwardFragment orderAwardFragment;
    MonthAwardFragment monthAwardFragment;

    public AwardAniversityAdapter(FragmentManager fm, Context context, int id ,int source) {
        super(fm);
        this.context = context;
        this.activityId = id;
        this.source =source;
        orderAwardFragment =new OrderAwardFragment(activityId,source);
        monthAwardFragment =new MonthAwardFragment(activityId,source);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 maps to the monthly fragment; any other position returns the order
        // fragment.
        if (position==1){
            return monthAwardFragment;
        }else
            return orderAwardFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }


    /**
     * Swapping the array changes both the titles and getCount, so the pager is told to refresh.
     */
    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
        notifyDataSetChanged();
    }
}
