/*
 * Follows the app from LoadingActivity through its start-up branches: first run, a returning user
 * with a saved login, a newer version on the server and a refused saved login. setUp resets stored
 * state with Phone.freshInstall. The two helpers write preference keys that make LoadingActivity
 * skip the privacy dialog and guide, and make it attempt a saved login. Assertions wait on
 * requests reaching phone.server and on the next started activity, because login, ad loading and
 * the version check answer asynchronously.
 */
package com.prilalin.myapplication.moudle.loading;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.AppStart;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.MakePhoneDialog;
import com.prilalin.myapplication.dialog.UpdateVersionDialog;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.moudle.upgrade.UpdateActivity;
import com.prilalin.myapplication.util.UserSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshInstall();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void newInstallGoesFromPrivacyAndGuideToLogin() throws Exception {
        // AppStart.start returns one description per screen, in order. Exactly four are expected,
        // and the first is the privacy dialog over the loading screen.
        List<String> screens = AppStart.start(phone);

        assertTrue(screens.get(0), screens.get(0).startsWith("LoadingActivity: [dialog]"));
        assertTrue(screens.get(1).startsWith("WelcomeGuideActivity"));
        assertTrue(screens.get(2).startsWith("LoadingActivity"));
        assertTrue(screens.get(3), screens.get(3).startsWith("LoginActivity") && screens.get(3).contains("登录"));
        assertEquals(4, screens.size());
        // The version check is requested even on a first run.
        assertNotNull(phone.server.awaitRequest("version/last/android", 1000));
    }
    /** A returning user who has read the privacy dialog and the guide. */
    private static void returningUser() {
        UserSharePreference.getInstance().putBoolean("LOGIN_PRIVACY_POLICY_KEY", false);
        UserSharePreference.getInstance().putBoolean("first_open", false);
    }

    private static void savedLogin() {
        UserSharePreference.getInstance().putString("phone", "13812345678");
        UserSharePreference.getInstance().putString("password", "abc12345");
        // loginType 1 is what the saved login later posts as loginMode "1".
        UserSharePreference.getInstance().putInt("loginType", 1);
    }

    @Test
    public void savedLoginSignsInShowsTheBannerAndGoesOnToSplash() throws Exception {
        returningUser();
        savedLogin();
        String base = phone.server.getBaseUrl();
        phone.server.answer("login2", "{\"code\":200,\"data\":{\"token\":\"tk1\",\"noInfo\":0}}");
        phone.server.answer("master/profile", "{\"code\":200,\"data\":{\"master\":1,\"nickname\":\"张师傅\"}}");
        // One html-type banner whose image and link point at phone.server; the test later checks
        // that the image was fetched.
        phone.server.answer("advertise/loading", "{\"code\":200,\"data\":[{\"link\":\"" + base + "ad.html\",\"image\":\""
                + base + "ad.jpg\",\"title\":\"夏季活动\",\"catalog\":\"html\",\"hno\":\"7\"}]}");

        final LoadingActivity loading = phone.open(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
        StandInServer.Request login = phone.server.awaitRequest("login2", 3000);
        assertEquals("13812345678", login.getField("mobile"));
        assertEquals("abc12345", login.getField("password"));
        assertEquals("1", login.getField("loginMode"));
        // The skip countdown text only appears after login and the ad have loaded, so this waits
        // up to eight seconds.
        assertTrue(phone.waitFor(() -> Phone.screen(loading).contains("秒跳过"), 8000));
        // The profile request carries the token from login2, and the same token ends up in
        // PrilalinApp.userToken.
        assertEquals("tk1", phone.server.lastRequest("master/profile").getToken());
        assertNotNull(phone.server.lastRequest("ad.jpg"));
        assertEquals("tk1", PrilalinApp.userToken);

        // Tapping the ad image opens LoadingBannerActivity with the BannerModel as a serializable
        // extra. Backing out of it continues to SplashActivity.
        phone.tap(loading.findViewById(R.id.iv1));
        Activity banner = phone.awaitNext(5000);
        assertTrue(banner instanceof LoadingBannerActivity);
        assertEquals("夏季活动", ((BannerModel) banner.getIntent().getSerializableExtra("bannerModel")).getTitle());
        banner.onBackPressed();
        assertTrue(phone.awaitNext(5000) instanceof SplashActivity);
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        returningUser();
        String apk = phone.server.getBaseUrl() + "download/app.apk";
        // With skip false and a higher ver, the update dialog shows without a cancel button, as
        // checked below.
        phone.server.answer("version/last/android", "{\"code\":200,\"data\":{\"ver\":\"9.9.9\",\"skip\":false,"
                + "\"remark\":\"修复了已知问题\",\"download\":\"" + apk + "\"}}");

        phone.open(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity login = phone.awaitNext(5000);
        assertTrue(login instanceof LoginActivity);
        Dialog dialog = Phone.dialog();
        assertTrue(dialog instanceof UpdateVersionDialog);
        assertTrue(Phone.screen(login), Phone.screen(login).contains("9.9.9") && Phone.screen(login).contains("修复了已知问题"));
        assertEquals(View.GONE, dialog.findViewById(R.id.bt_cancel).getVisibility());

        // Storage and camera permissions are granted before the apply tap, and the test then
        // expects UpdateActivity to open at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        dialog.findViewById(R.id.bt_apply).performClick();
        final UpdateActivity update = (UpdateActivity) phone.awaitNext(5000);
        assertTrue(Phone.screen(update).contains("修复了已知问题"));
        phone.tap(update.findViewById(R.id.btn_update_confirm));
        assertNotNull(phone.server.awaitRequest("download/app.apk", 3000));
        // A one-element array lets the lambda store the intent it finds, since a local captured by
        // a lambda must be effectively final.
        final Intent[] install = new Intent[1];
        // Polls the application's started-activity queue until the install intent appears after
        // the download.
        assertTrue(phone.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void refusedSavedLoginGoesToTheLoginScreen() throws Exception {
        returningUser();
        savedLogin();
        // A refusal with a message sends the user to LoginActivity and shows that message as a
        // toast.
        phone.server.answer("login2", "{\"code\":\"ACC-PWD\",\"message\":\"密码已修改，请重新登录\"}");
        phone.open(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(phone.awaitNext(5000) instanceof LoginActivity);
        assertEquals("密码已修改，请重新登录", Phone.toast());

        // The FBD-ACC-0001 code, which has no message, shows MakePhoneDialog over the login screen
        // instead.
        phone.server.answer("login2", "{\"code\":\"FBD-ACC-0001\"}");
        phone.open(LoadingActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(phone.awaitNext(5000) instanceof LoginActivity);
        assertTrue(Phone.dialog() instanceof MakePhoneDialog);
    }
}
