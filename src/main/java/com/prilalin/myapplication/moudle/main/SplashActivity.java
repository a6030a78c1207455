package com.prilalin.myapplication.moudle.main;

import android.content.Intent;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.loading.WelcomeGuideActivity;

/**
 * Introduction pages shown once, after the first login, paged as WelcomeGuideActivity pages its
 * guide; the last page's button opens MainActivity.
 */
public class SplashActivity extends WelcomeGuideActivity {

    private static final int[] PAGES = {R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};

    @Override
    protected int[] getPages() {
        return PAGES;
    }

    @Override
    protected void enter() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
