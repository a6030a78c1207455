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

    /** Clicks the view as a finger would, then lets the app run (click handlers debounce until then). */
    public void click(View view) {
        view.performClick();
        idle(100);
    }

    /** Clicks the visible view of this dialog that shows this text; false if there is none. */
    public boolean clickText(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) {
            return false;
        }
        click(found.get(0));
        return true;
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Answers the screen's latest request for a result (a picker, the camera) as that screen would. */
    public void answerResult(Activity screen, int resultCode, Intent data) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (started != null && started.filterEquals(request)) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        shadowOf(screen).receiveResult(request, resultCode, data);
        idle(300);
    }

    /** A real PNG picture of this size in a temp file, as a camera or gallery would give. */
    public static File picture(int width, int height) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File file = File.createTempFile("pic", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /** Lets the app run until the stand-in got a request to path or ms passed; the latest such request, or null. */
    public StandInServer.Request runUntil(String path, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (server.lastRequest(path) == null && System.currentTimeMillis() < end) {
            idle(50);
        }
        return server.lastRequest(path);
    }
}
