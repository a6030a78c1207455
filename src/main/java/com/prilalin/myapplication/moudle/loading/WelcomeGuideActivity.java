/*
 * Shows full-page images that the user swipes through, with a button on the last page only that
 * leaves the guide. The pager adapter takes both the page count and each page's image from
 * getPages, and the button calls enter. A subclass can therefore change the pages or the exit by
 * overriding just those two methods. Each page is inflated and added to the container when the
 * pager asks for it, and removed when the pager destroys it.
 */
package com.prilalin.myapplication.moudle.loading;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

/**
 * Guide pages shown on the first open. The button on the last page goes back to LoadingActivity,
 * which now goes on with the version check and login.
 */
public class WelcomeGuideActivity extends BaseActivity {

    /**
     * One drawable per page, in display order.
     */
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    ViewPager vp_guide;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.welcome_guide_activity);
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read through getPages rather than the array, so an override changes the count as
                // well.
                return getPages().length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(WelcomeGuideActivity.this).inflate(R.layout.guide_page, container, false);
                ((ImageView) page.findViewById(R.id.iv_page)).setImageResource(getPages()[position]);
                Button bt_enter = (Button) page.findViewById(R.id.bt_enter);
                // Example: with three pages only position 2 shows the button; the others hide it
                // with GONE so it takes no space.
                if (position == getPages().length - 1) {
                    bt_enter.setVisibility(View.VISIBLE);
                    bt_enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enter();
                        }
                    });
                } else {
                    bt_enter.setVisibility(View.GONE);
                }
                // The pager expects instantiateItem to add the view to the container itself.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * The pages' images.
     */
    protected int[] getPages() {
        // Returns the shared array itself, so callers must not write into it.
        return PAGES;
    }

    /**
     * What the last page's button does.
     */
    protected void enter() {
        // finish removes the guide, so going back from the next screen does not return here.
        startActivity(new Intent(this, LoadingActivity.class));
        finish();
    }
}
