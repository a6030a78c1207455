/*
 * Drives a four-tab order pager, mapping position 0 to AllOrdersFragment, 1 to
 * WaitVisitOrdersFragment, 2 to WaitFinishOdersFragment and 3 to FinishCloseOrdersFragment, with
 * titles from a fixed array. The four fragments are created along with the adapter.
 * instantiateItem keeps the wait-visit field pointing at the instance the fragment manager
 * actually shows, so refresh reloads the page on screen.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.prilalin.myapplication.fragment.AllOrdersFragment;
import com.prilalin.myapplication.fragment.FinishCloseOrdersFragment;
import com.prilalin.myapplication.fragment.WaitFinishOdersFragment;
import com.prilalin.myapplication.fragment.WaitVisitOrdersFragment;

public class MyOrdersPagerAdapter extends FragmentPagerAdapter {
    AllOrdersFragment allOrdersFragment = new AllOrdersFragment();
    WaitVisitOrdersFragment waitVisitOrdersFragment= new WaitVisitOrdersFragment();
    WaitFinishOdersFragment waitFinishOdersFragment = new WaitFinishOdersFragment();
    FinishCloseOrdersFragment finishCloseOrdersFragment = new FinishCloseOrdersFragment();

    private String[] mTitles = new String[]{"全部", "待预约上门", "待完工确认", "已完成"};
    private Context context;

    public MyOrdersPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    // viewpager 的 标题  重写
    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1, 2 or 3 falls through to the all-orders fragment.
        return position == 1?waitVisitOrdersFragment:position==2?waitFinishOdersFragment:position==3?finishCloseOrdersFragment:allOrdersFragment;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns a fragment already held by the fragment manager when one exists,
        // for example after state restore, which can differ from the instance created in the field
        // initializer.
        Object item = super.instantiateItem(container, position);
        if (position == 1 && item instanceof WaitVisitOrdersFragment) {
            waitVisitOrdersFragment = (WaitVisitOrdersFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
    /**
     * Only the wait-visit page is reloaded; the other tabs are left as they are.
     */
    public void refresh(){
        if(waitVisitOrdersFragment!=null){
            waitVisitOrdersFragment.refreshData();
        }
    }
}
