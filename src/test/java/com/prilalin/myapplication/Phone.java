package com.prilalin.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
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

    /** Leaves the app as a login does (token, flags, UserInfo) and stores the profile the server gives a signed-in master. */
    public void signIn(String token, int state) {
        UserInfo.getInstance().clearData();
        UserInfo.getInstance().setToken(token);
        UserInfo.getInstance().setMaster(7);
        UserInfo.getInstance().setNickname("老王");
        UserInfo.getInstance().setSurname("王");
        UserInfo.getInstance().setAvatarStatus(1);
        UserInfo.getInstance().setState(state);
        UserSharePreference.getInstance().putString("login_token", token);
        PrilalinApp.userToken = token;
        PrilalinApp.hasLogin = true;
        PrilalinApp.flag = 0;
        String profile = "{\"code\":200,\"data\":{\"master\":7,\"nickname\":\"老王\",\"name\":\"王五\","
                + "\"surname\":\"王\",\"mobile\":\"138****0000\",\"avatarStatus\":1,\"state\":" + state + "}}";
        server.answer("master/profile", profile);
        server.answer("master/resume", profile);
    }

    /** Lets the app run until the screen shows this text, for at most this long; true if it did. */
    public boolean waitForText(Activity activity, String text, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen(activity).contains(text)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle(200);
        }
        return true;
    }

    /**
     * Ends a test: runs what its screens left queued (ButterKnife re-arms its shared click guard there) and leaves
     * the next start a fresh event bus, without this test's screens subscribed to it.
     */
    public void cleanUp() {
        idle(0);
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
