/*
 * Drives the settings screens through the Phone harness and its scripted server. Each test opens
 * SettingsActivity, taps rows and dialog buttons, then checks the stored preferences, the static
 * login state in PrilalinApp, toasts, dialogs and the activity started next. setUp seeds a
 * signed-in user with token tk47 both in UserSharePreference and in UserInfo/PrilalinApp, and
 * tearDown closes the phone. Server answers are registered before the tap that sends the matching
 * request.
 */
package com.prilalin.myapplication.moudle.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.UpdateVersionDialog;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.util.UserSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshInstall();
        // The same phone, password and token go into preferences and into the in-memory state,
        // because assertSignedOut checks both places and the requests below are expected to carry
        // tk47.
        UserSharePreference.getInstance().putString("phone", "13412345678");
        UserSharePreference.getInstance().putString("password", "pass4321");
        UserSharePreference.getInstance().putString("login_token", "tk47");
        UserInfo.getInstance().setPhone("13412345678");
        PrilalinApp.userToken = "tk47";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Each key is read with the default "x", so a removed key yields "x" and fails; the check
     * passes only when every value was overwritten with an empty string and the login flag
     * cleared.
     */
    private void assertSignedOut() {
        assertEquals("", UserSharePreference.getInstance().getString("phone", "x"));
        assertEquals("", UserSharePreference.getInstance().getString("password", "x"));
        assertEquals("", UserSharePreference.getInstance().getString("login_token", "x"));
        assertEquals("", PrilalinApp.userToken);
        assertFalse(PrilalinApp.hasLogin);
    }

    @Test
    public void logOutForgetsTheLoginAndOpensTheLoginScreen() throws Exception {
        SettingsActivity settings = phone.open(SettingsActivity.class, new Intent());
        // Opening settings must send wallet/password/status carrying the seeded token;
        // awaitRequest waits up to 3000 ms for it.
        assertEquals("tk47", phone.server.awaitRequest("wallet/password/status", 3000).getToken());
        phone.tap(settings.findViewById(R.id.rv_login_out));
        // Logging out asks for confirmation first, and bt_apply in that dialog confirms it.
        phone.tap(Phone.dialog().findViewById(R.id.bt_apply));
        assertSignedOut();
        assertTrue(phone.awaitNext(3000) instanceof LoginActivity);
        // Besides opening LoginActivity, the settings screen itself must be finishing, so back
        // does not return to a signed-out settings page.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(PrilalinApp.getApplication().getCacheDir(), "pics/old.jpg");
        // mkdirs returns false when the folder already exists, so isDirectory keeps the setup from
        // failing on a folder left from an earlier run.
        assertTrue(cached.getParentFile().mkdirs() || cached.getParentFile().isDirectory());
        assertTrue(cached.createNewFile());
        SettingsActivity settings = phone.open(SettingsActivity.class, new Intent());
        phone.tap(settings.findViewById(R.id.rv_clear_cache));
        phone.tap(Phone.dialog().findViewById(R.id.bt_apply));
        assertFalse(cached.exists());
        // The file is gone as soon as the confirm tap returns, but the toast is polled for up to
        // 4000 ms.
        assertTrue(phone.waitFor(() -> "缓存已清空".equals(Phone.toast()), 4000));
    }

    @Test
    public void checkVersionSaysWhetherThereIsANewOne() throws Exception {
        final SettingsActivity settings = phone.open(SettingsActivity.class, new Intent());
        // Three answers are tried in turn: data null gives a dialog saying there is no update,
        // skip true gives only a toast, and a newer version with skip false gives
        // UpdateVersionDialog.
        phone.server.answer("version/last/android", "{\"code\":200,\"data\":null}");
        phone.tap(settings.findViewById(R.id.rv_check_version));
        assertTrue(phone.waitFor(() -> Phone.screen(settings).contains("暂无新版本更新"), 3000));
        // The no-update dialog is closed by hand so it is no longer showing when the later cases
        // look for a dialog.
        Phone.dialog().dismiss();

        phone.server.answer("version/last/android", "{\"code\":200,\"data\":{\"ver\":\"1.0.0\",\"skip\":true}}");
        phone.tap(settings.findViewById(R.id.rv_check_version));
        assertTrue(phone.waitFor(() -> "已经是最新版本".equals(Phone.toast()), 3000));

        phone.server.answer("version/last/android", "{\"code\":200,\"data\":{\"ver\":\"2.1.0\",\"skip\":false,\"remark\":\"新增语音\"}}");
        phone.tap(settings.findViewById(R.id.rv_check_version));
        assertTrue(phone.waitFor(() -> Phone.dialog() instanceof UpdateVersionDialog, 3000));
        Dialog update = Phone.dialog();
        // Version 2.1.0 and the remark from the answer must both be shown on screen.
        assertTrue(Phone.screen(settings).contains("2.1.0") && Phone.screen(settings).contains("新增语音"));
        phone.tap(update.findViewById(R.id.bt_cancel));
        assertFalse(update.isShowing());
    }

    @Test
    public void voiceChoicesAreKept() throws Exception {
        SettingsActivity settings = phone.open(SettingsActivity.class, new Intent());
        // Voice is on by default, so the choice panel lay_choose starts visible.
        phone.tap(settings.findViewById(R.id.rv_voice));
        VoiceSettingActivity voice = (VoiceSettingActivity) phone.awaitNext(3000);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.lay_choose).getVisibility());
        phone.tap(voice.findViewById(R.id.tv_girl_2));
        // Default 2 is passed, so the check fails if nothing was stored; picking tv_girl_2 must
        // store 3 and swap the in-use labels between the two voices.
        assertEquals(3, UserSharePreference.getInstance().getInt("voice_type", 2));
        assertEquals("使用中", ((TextView) voice.findViewById(R.id.tv_girl_2)).getText().toString());
        assertEquals("使用", ((TextView) voice.findViewById(R.id.tv_girl_1)).getText().toString());
        phone.tap(voice.findViewById(R.id.lay2));
        // progressNum is read by reflection; a value after 300 ms of idle time that is larger than
        // this one shows the sample playback is advancing.
        float early = ReflectionHelpers.getField(voice.findViewById(R.id.cpb2), "progressNum");
        phone.idle(300);
        assertTrue((float) ReflectionHelpers.getField(voice.findViewById(R.id.cpb2), "progressNum") > early);
        ((Switch) voice.findViewById(R.id.image_switch)).performClick();
        assertFalse(UserSharePreference.getInstance().getBoolean("voice_open", true));
        assertEquals(View.GONE, voice.findViewById(R.id.lay_choose).getVisibility());
    }

    @Test
    public void unregisterClosesTheAccountOnlyWhenTheServerAgrees() throws Exception {
        SettingsActivity settings = phone.open(SettingsActivity.class, new Intent());
        phone.tap(settings.findViewById(R.id.rv_unregister));
        final UnRegisterActivity unregister = (UnRegisterActivity) phone.awaitNext(3000);
        // A non-200 code with a message must only show that message as a toast: the screen stays
        // open and the token is kept.
        phone.server.answer("master/unregister", "{\"code\":\"ACC-ORDERS\",\"message\":\"您还有未完成的订单\"}");
        phone.tap(unregister.findViewById(R.id.bt_unregister));
        // btn2 in the confirmation dialog is the button that sends the request.
        phone.tap(Phone.dialog().findViewById(R.id.btn2));
        assertEquals("tk47", phone.server.awaitRequest("master/unregister", 3000).getToken());
        assertTrue(phone.waitFor(() -> "您还有未完成的订单".equals(Phone.toast()), 3000));
        assertFalse(unregister.isFinishing());
        assertEquals("tk47", PrilalinApp.userToken);

        // Code 200 closes the account: LoginActivity opens and every stored login value is
        // cleared.
        phone.server.answer("master/unregister", "{\"code\":200}");
        phone.tap(unregister.findViewById(R.id.bt_unregister));
        phone.tap(Phone.dialog().findViewById(R.id.btn2));
        Activity next = phone.awaitNext(3000);
        assertTrue(next instanceof LoginActivity);
        assertSignedOut();
    }

    @Test
    public void protocolAndAboutOpenTheirPages() throws Exception {
        SettingsActivity settings = phone.open(SettingsActivity.class, new Intent());
        phone.tap(settings.findViewById(R.id.rv_protocol));
        ProtocolActivity protocol = (ProtocolActivity) phone.awaitNext(3000);
        phone.tap(protocol.findViewById(R.id.rv_2));
        Activity banner = phone.awaitNext(3000);
        assertTrue(banner instanceof BannerActivity);
        // The page arrives through the bannerModel serializable extra, whose title and link are
        // checked here.
        BannerModel model = (BannerModel) banner.getIntent().getSerializableExtra("bannerModel");
        assertEquals("隐私政策", model.getTitle());
        assertTrue(Phone.screen(banner).contains("隐私政策"));
        assertTrue(model.getLink().endsWith("/toCprivacy"));

        phone.tap(settings.findViewById(R.id.rv_about_prilalin));
        AboutActivity about = (AboutActivity) phone.awaitNext(3000);
        // Robolectric's shadow WebView records the last URL loaded, which must end with the about
        // path.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/sysm/about"));
    }
}
