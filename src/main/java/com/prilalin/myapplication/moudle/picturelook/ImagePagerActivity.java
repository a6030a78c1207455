/*
 * Reads the URL list, the type and the start index from the intent. It backs a ViewPager with a
 * FragmentStatePagerAdapter over that list. It keeps the indicator text and
 * ImageDetailFragment.setPos in step with the selected page, both at start and on every page
 * change.
 */
package com.prilalin.myapplication.moudle.picturelook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

import java.util.ArrayList;

/**
 * Pages through the "image_urls" pictures, starting at "image_index", one ImageDetailFragment of
 * "image_type" per picture, with a position indicator.
 */
public class ImagePagerActivity extends BaseActivity {

    ViewPager mPager;
    TextView indicator;
    ArrayList<String> urls;
    String imageType;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.image_pager_activity);
        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        urls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so getCount returns 0 instead of failing on null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        imageType = getIntent().getStringExtra("image_type");
        int index = getIntent().getIntExtra("image_index", 0);
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(urls.get(position), imageType);
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // An out-of-range index falls back to 0. With an empty list, showPosition still runs but
        // leaves the indicator blank.
        if (index < 0 || index >= urls.size()) {
            index = 0;
        }
        mPager.setCurrentItem(index);
        // Called directly because for index 0, which is already the current page, no page-change
        // callback arrives.
        showPosition(index);
    }

    private void showPosition(int position) {
        ImageDetailFragment.setPos(String.valueOf(position));
        // The indicator is one-based: position 2 of 5 reads 3/5.
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
