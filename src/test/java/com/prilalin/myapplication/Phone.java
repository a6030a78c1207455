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

    /** Calls a method of the JavaScript bridge that a page of this X5 web view reaches by name, as its script would. */
    public static Object javascript(View x5WebView, String bridge, String method, Object... args) throws Exception {
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView();
        Object target = shadowOf(web).getJavascriptInterface(bridge);
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(bridge + "." + method);
    }

    /** The HTML that the app last loaded into this X5 web view with loadData, or null. */
    public static String page(View x5WebView) {
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView();
        org.robolectric.shadows.ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        return data == null ? null : data.data;
    }

    /** Taps a view and lets the app answer (ButterKnife takes the next tap only after the looper ran). */
    public void tap(View view) {
        view.performClick();
        idle(100);
    }

    /** The URL that the app last loaded into this X5 web view with loadUrl, or null. */
    public static String url(View x5WebView) {
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView();
        return shadowOf(web).getLastLoadedUrl();
    }
}
