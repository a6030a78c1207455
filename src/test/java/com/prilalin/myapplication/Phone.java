package com.prilalin.myapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StandInServer;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.util.UserSharePreference;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app under Robolectric as a person with a phone would, against the server stand-in. */
public class Phone {

    public final StandInServer server;

    public Phone() throws Exception {
        server = StandInServer.start(0, new File(StandInServer.DEFAULT_DATA_DIR));
        System.setProperty("prilalin.baseUrl", server.getBaseUrl());
        // FileProvider keeps the folders of the first test's sandbox; each test has its own.
        forget(android.support.v4.content.FileProvider.class, "sCache");
        // Starting a screen that the manifest does not declare fails, as on a phone.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        phoneApps();
    }

    /** The apps that come with a phone: the chooser, the camera and the package installer. */
    private static void phoneApps() throws Exception {
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter installer = new IntentFilter(Intent.ACTION_VIEW);
        installer.addDataType("application/vnd.android.package-archive");
        for (IntentFilter filter : new IntentFilter[] {new IntentFilter(Intent.ACTION_CHOOSER),
                new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE), installer}) {
            ComponentName app = new ComponentName("android", "phone." + filter.getAction(0));
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            apps.addActivityIfNotPresent(app);
            apps.addIntentFilterForActivity(app, filter);
        }
    }

    /** Ends the requests still open, so that no answer of this test reaches the next one, then stops the server. */
    public void close() {
        try {
            Field instance = com.prilalin.base.common.http.RequestManager.class.getDeclaredField("mInstance");
            Field client = com.prilalin.base.common.http.RequestManager.class.getDeclaredField("mOkHttpClient");
            instance.setAccessible(true);
            client.setAccessible(true);
            Object manager = instance.get(null);
            if (manager != null) {
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(manager)).dispatcher();
                calls.cancelAll();
                for (int i = 0; i < 250 && calls.runningCallsCount() > 0; i++) {
                    Thread.sleep(20);
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
        if (uncaught != null) {
            Thread.setDefaultUncaughtExceptionHandler(uncaught);
            uncaught = null;
        }
    }

    /** The handler of uncaught errors before voiceFailsToLoad replaced it. */
    private static Thread.UncaughtExceptionHandler uncaught;

    /** Players throw on a call in the wrong state, as on a phone, and this source fails to load; returns the errors that threads die of from now on. */
    public static List<Throwable> voiceFailsToLoad(String url) {
        org.robolectric.shadows.ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(url), new java.io.IOException("unreachable"));
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        List<Throwable> deaths = new java.util.concurrent.CopyOnWriteArrayList<>();
        uncaught = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> deaths.add(error));
        return deaths;
    }

    /** Starts an activity with this intent and brings it to the front. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(300);
        return activity;
    }

    /** The screen as the system builds it again after the process died behind it: a new activity from the saved state. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T restore(T activity) {
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        T again = (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
        idle(300);
        return again;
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
    /** Starts as a new install: drops the preferences, profile and login that earlier tests left in static state. */
    public static void freshInstall() {
        forget(com.prilalin.myapplication.util.UserSharePreference.class, "userShare");
        forget(com.prilalin.myapplication.dialog.TransferHomeDialog.class, "transferHomeDialog");
        com.prilalin.myapplication.util.UserSharePreference.init(RuntimeEnvironment.getApplication());
        com.prilalin.myapplication.util.UserSharePreference.getInstance().clear();
        com.prilalin.base.config.UserInfo.getInstance().clearData();
        com.prilalin.base.config.PrilalinApp.userToken = "";
        com.prilalin.base.config.PrilalinApp.hasLogin = false;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void forget(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            if (f.getType() == java.util.HashMap.class) {
                ((java.util.HashMap<?, ?>) f.get(null)).clear();
            } else {
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps a view as a person does after a pause: past the app's double-tap guard and ButterKnife's, which lets a
     * tap through only after a runnable it posted has run (one dropped with an earlier test's looper would block
     * every tap); then lets the app answer.
     */
    public void tap(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.setTag(R.id.last_click_time, null);
        view.performClick();
        idle(300);
    }

    /** Types text into a field and lets the app answer. */
    public void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        idle(50);
    }

    /** Idles until the condition holds or the time is up; returns whether it holds. */
    public boolean waitFor(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle(100);
        }
        return true;
    }

    /** Lets the app run until a request to path has come in (and its answer has been handled), or null. */
    public StandInServer.Request waitFor(String path, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle(100);
            if (server.lastRequest(path) != null) {
                idle(200);
                return server.lastRequest(path);
            }
        }
        return null;
    }

    /** The dialog on top if it is showing, else null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The view with this id inside the fragment that the activity shows last. */
    public static <V extends View> V inTop(android.support.v4.app.FragmentActivity activity, int id) {
        List<android.support.v4.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            android.support.v4.app.Fragment fragment = fragments.get(i);
            if (fragment.getView() != null && !fragment.isHidden()) {
                return fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The first visible view under root whose text is exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits up to millis for the app to start a screen, then follows it as next() does; null if none. */
    public Activity awaitNext(long millis) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, millis);
        return next();
    }

    /** Taps the visible view of this dialog that shows this text; false if there is none. */
    public boolean clickText(Dialog dialog, String text) {
        View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            return false;
        }
        click(view);
        return true;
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

    /** Clicks the view as a finger would, then lets the app run (click handlers debounce until then). */
    public void click(View view) {
        view.performClick();
        idle(100);
    }

    /** Lets the app run until the stand-in got a request to path or ms passed; the latest such request, or null. */
    public StandInServer.Request runUntil(String path, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (server.lastRequest(path) == null && System.currentTimeMillis() < end) {
            idle(50);
        }
        return server.lastRequest(path);
    }

    /** Sets the logged-in state as the login screens do after a successful login. */
    public void loggedIn(String token) {
        com.prilalin.base.config.UserInfo.getInstance().setToken(token);
        com.prilalin.base.config.PrilalinApp.userToken = token;
        com.prilalin.base.config.PrilalinApp.hasLogin = true;
    }

    /** Presses a view as a person does, after the app's two-second guard against double taps has passed. */
    public static boolean press(View view) {
        view.setTag(R.id.last_click_time, null);
        boolean handled = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /**
     * Drops the process's event bus, so that screens a test left open (Robolectric destroys none) do not
     * hear the next test's events; the next test's application installs a fresh one.
     */
    public static void dropEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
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

    /** Calls a method of the JavaScript bridge that a page of this X5 web view reaches by name, as its script would: off the UI thread. */
    public static Object javascript(View x5WebView, String bridge, String method, Object... args) throws Exception {
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView();
        Object target = shadowOf(web).getJavascriptInterface(bridge);
        for (java.lang.reflect.Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                Object[] result = new Object[1];
                Exception[] failure = new Exception[1];
                Thread bridgeThread = new Thread(() -> {
                    try {
                        result[0] = m.invoke(target, args);
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                });
                bridgeThread.start();
                bridgeThread.join();
                if (failure[0] != null) {
                    throw failure[0];
                }
                shadowOf(Looper.getMainLooper()).idle();
                return result[0];
            }
        }
        throw new NoSuchMethodException(bridge + "." + method);
    }

    /** The HTML that the app last loaded into this X5 web view with loadData or loadDataWithBaseURL, or null. */
    public static String page(View x5WebView) {
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView();
        org.robolectric.shadows.ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        if (data == null) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL withBase = shadowOf(web).getLastLoadDataWithBaseURL();
            return withBase == null ? null : withBase.data;
        }
        return data.data;
    }

    /** The URL that the app last loaded into this X5 web view with loadUrl, or null. */
    public static String url(View x5WebView) {
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView();
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Lets the looper and the network run until the stand-in has a request to path; returns the latest one, or null. */
    public StandInServer.Request await(String path, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (server.lastRequest(path) == null && System.currentTimeMillis() < end) {
            idle(50);
        }
        idle(100);
        return server.lastRequest(path);
    }

    /**
     * ButterKnife ignores every click after one whose re-enabling post was dropped with an earlier
     * test's looper; this lets clicks through again (call it before a test's first click).
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
