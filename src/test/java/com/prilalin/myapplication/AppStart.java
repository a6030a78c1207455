package com.prilalin.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.loading.WelcomeGuideActivity;
import com.prilalin.myapplication.moudle.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: `mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`. Starts the server
 * stand-in with stubs/server/data, launches LoadingActivity as the launcher does on a new install, accepts the
 * privacy dialog, goes through the guide, lets the timers run and prints each screen until the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Walks from the launcher to the login screen; returns the screens it printed. */
    public static List<String> start(Phone phone) {
        List<String> screens = new ArrayList<>();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = phone.open(LoadingActivity.class, launch);
        for (int step = 0; activity != null && step < 10; step++) {
            String shown = Phone.screen(activity);
            screens.add(shown);
            System.out.println(shown);
            if (activity instanceof LoginActivity) {
                break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (activity instanceof LoadingActivity && dialog != null && dialog.isShowing()) {
                ((CheckBox) dialog.findViewById(R.id.cb_confirm)).setChecked(true);
                dialog.findViewById(R.id.btn_confirm).performClick();
                phone.idle(300);
                if (!activity.isFinishing()) {
                    continue;
                }
            } else if (activity instanceof WelcomeGuideActivity) {
                ViewPager pager = activity.findViewById(R.id.vp_guide);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                phone.idle(300);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View enter = pager.getChildAt(i).findViewById(R.id.bt_enter);
                    if (enter.getVisibility() == View.VISIBLE) {
                        enter.performClick();
                    }
                }
            } else {
                phone.idle(3000);
            }
            Activity next = phone.next();
            if (next == null && !activity.isFinishing()) {
                continue;
            }
            activity = next;
        }
        return screens;
    }

    @Test
    public void start() throws Exception {
        Phone phone = new Phone();
        try {
            start(phone);
        } finally {
            phone.close();
        }
    }
}
