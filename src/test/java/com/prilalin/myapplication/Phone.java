package com.prilalin.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app under Robolectric as a person with a phone would, against the server stand-in. */
public class Phone {

    public final StandInServer server;

    public Phone() throws Exception {
        server = StandInServer.start(0, new File(StandInServer.DEFAULT_DATA_DIR));
        System.setProperty("prilalin.baseUrl", server.getBaseUrl());
    }

    public void close() {
        server.stop();
    }

    /** Starts an activity with this intent and brings it to the front. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(300);
        return activity;
    }

    /** Lets the main looper's clock and the network run for about this long. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the screen that the app started last, if any. */
    public Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible views of the screen and of the dialog on top of it. */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the first visible view under root whose text is exactly text; false if none. */
    public static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the app run until the stand-in holds a request to path, or millis pass; the latest one, or null. */
    public StandInServer.Request await(String path, long millis) {
        long end = System.currentTimeMillis() + millis;
        StandInServer.Request request;
        while ((request = server.lastRequest(path)) == null && System.currentTimeMillis() < end) {
            idle(50);
        }
        return request;
    }

    /**
     * Resets what outlives one test in this JVM as it would not outlive one app process: the app's
     * preference singleton (pointed at this test's application) and ButterKnife's click debouncer,
     * whose re-enable post a test's end can drop.
     */
    public static void freshProcess() throws Exception {
        java.lang.reflect.Field shared = com.prilalin.myapplication.util.UserSharePreference.class.getDeclaredField("userShare");
        shared.setAccessible(true);
        shared.set(null, null);
        com.prilalin.myapplication.util.UserSharePreference.init(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }
}
