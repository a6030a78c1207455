/*
 * Supplies the four pages of a tabbed main screen: fragments come from the list given at
 * construction, while titles and tab icons come from fixed arrays indexed by the same position.
 * getTabView builds a custom tab view from the item_tab layout for one position, setting its text
 * and icon.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilalin.myapplication.R;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles = {"首页", "订单", "学习", "我的"};
    private int[] imageResId = {R.drawable.to_quote_uselect, R.drawable.manage_unselect,
            R.drawable.notice_unselect, R.drawable.mine_unselect};

    /**
     * Only its first four entries are used, because the page count comes from the title array; a
     * shorter list throws in getItem.
     */
    List<Fragment> mFragmentList;
    private Context context;

    public MyFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> list) {
        super(fm);
        this.context = context;
        mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 4 whatever the size of the fragment list.
        return mTitles.length;
    }

    // viewpager 的 标题  重写
    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }


    public View getTabView(int position) {
        // Inflated with no parent, so layout params from the item_tab root are not applied;
        // position must be 0 to 3 to index both arrays.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(mTitles[position]);
        ImageView img = (ImageView) view.findViewById(R.id.iv);
        img.setImageResource(imageResId[position]);
        TextView view1 = (TextView) view.findViewById(R.id.tv_count);
        ImageView view2 = (ImageView) view.findViewById(R.id.iv_red);
        return view;
    }
}
