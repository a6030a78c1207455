package com.prilalin.myapplication.moudle.main;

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
 * Introduction pages shown once, after the first login; the last page's button opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    private static final int[] PAGES = {R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};

    ViewPager vp_splash;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.splash_activity);
        vp_splash = (ViewPager) findViewById(R.id.vp_splash);
        vp_splash.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(SplashActivity.this).inflate(R.layout.guide_page, container, false);
                ((ImageView) page.findViewById(R.id.iv_page)).setImageResource(PAGES[position]);
                Button bt_enter = (Button) page.findViewById(R.id.bt_enter);
                if (position == PAGES.length - 1) {
                    bt_enter.setVisibility(View.VISIBLE);
                    bt_enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                } else {
                    bt_enter.setVisibility(View.GONE);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
