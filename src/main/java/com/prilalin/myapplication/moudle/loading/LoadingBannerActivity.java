package com.prilalin.myapplication.moudle.loading;

import android.content.Intent;

import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.util.UserSharePreference;

/**
 * The loading screen's advertisement page. LoadingActivity has finished when this opens, so
 * leaving it goes on to the main screen (the splash pages the first time).
 */
public class LoadingBannerActivity extends BannerActivity {

    @Override
    protected void back() {
        toMain();
    }

    @Override
    public void onBackPressed() {
        toMain();
    }

    private void toMain() {
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("first_splash", true);
        Intent intent;
        if (isFirstOpen) {
            UserSharePreference.getInstance().putBoolean("first_splash", false);
            intent = new Intent(this, SplashActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
