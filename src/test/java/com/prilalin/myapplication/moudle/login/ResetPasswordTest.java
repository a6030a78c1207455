/*
 * Covers both password paths: resetting a forgotten password from the login screen with an SMS
 * code, and changing or setting it from the signed-in settings screen. The reset form is a
 * fragment over LoginActivity, so its views are reached with Phone.inTop. In the reset flow the
 * app checks through enroll/repeat that the number is registered, sends the code after an
 * image-code dialog, validates the code and only then posts password/reset/login. From settings,
 * the answer to password/has/pwd selects the change screen on 200 or the set screen on 404.
 */
package com.prilalin.myapplication.moudle.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.moudle.setting.ChangeLoginPasswordActivity;
import com.prilalin.myapplication.moudle.setting.SetLoginPasswordActivity;
import com.prilalin.myapplication.moudle.setting.SettingsActivity;
import com.prilalin.myapplication.util.UserSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * This enroll/repeat answer marks the number as already registered, which the reset flow needs
     * before it sends a code.
     */
    private static final String REGISTERED = "{\"code\":\"ENR-REPEAT\",\"message\":\"已注册\"}";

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

    /** From the login screen's "forgot password" to the reset form with the number typed. */
    private LoginActivity openReset(String mobile) {
        LoginActivity login = phone.open(LoginActivity.class, new Intent());
        phone.tap(login.findViewById(R.id.tv2));
        phone.type((EditText) Phone.inTop(login, R.id.et_phone), mobile);
        return login;
    }

    /**
     * Fills the code and the new password in the reset form on top.
     */
    private void fill(LoginActivity login, String code, String password) {
        phone.type((EditText) Phone.inTop(login, R.id.et_authen_code), code);
        phone.type((EditText) Phone.inTop(login, R.id.et_password), password);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        phone.server.answer("enroll/repeat", REGISTERED);
        final LoginActivity login = openReset("13612345678");
        assertTrue(Phone.screen(login).contains("忘记密码"));
        phone.tap(Phone.inTop(login, R.id.tv_authen_code));
        assertTrue(phone.waitFor(() -> Phone.dialog() instanceof AuthenCodeDialog, 3000));
        Dialog dialog = Phone.dialog();
        phone.type((EditText) dialog.findViewById(R.id.et_code), "x7y8");
        phone.tap(dialog.findViewById(R.id.bt_sure));
        StandInServer.Request send = phone.server.awaitRequest("code/send", 3000);
        assertEquals("13612345678", send.getField("mobile"));
        assertEquals("x7y8", send.getField("verifyCode"));

        // The code goes to code/validate first, and then to password/reset/login along with the
        // number and new password.
        fill(login, "135790", "newpass88");
        phone.tap(Phone.inTop(login, R.id.btn_next));
        StandInServer.Request reset = phone.server.awaitRequest("password/reset/login", 3000);
        assertEquals("13612345678", reset.getField("mobile"));
        assertEquals("135790", reset.getField("code"));
        assertEquals("newpass88", reset.getField("newPassword"));
        assertEquals("135790", phone.server.lastRequest("code/validate").getField("code"));
        assertTrue(phone.waitFor(() -> "密码重置成功".equals(Phone.toast()), 3000));
        // After success the reset fragment is popped, leaving one back-stack entry and the
        // account-login form.
        assertTrue(phone.waitFor(() -> login.getSupportFragmentManager().getBackStackEntryCount() == 1, 3000));
        assertTrue(Phone.screen(login).contains("账号登录"));
    }

    @Test
    public void resetRefusesUnknownNumbersWrongCodesAndShortPasswords() throws Exception {
        // enroll/repeat has no answer yet, so the code button reports the number as unregistered.
        LoginActivity login = openReset("13612345678");
        phone.tap(Phone.inTop(login, R.id.tv_authen_code));
        assertTrue(phone.waitFor(() -> Phone.screen(login).contains("该手机号码还未注册"), 3000));
        Phone.dialog().dismiss();

        fill(login, "135790", "abc");
        // "abc" breaks the rule of 6 to 20 letters and digits, and the toast is read straight
        // after the tap with no wait.
        phone.tap(Phone.inTop(login, R.id.btn_next));
        assertEquals("请输入6~20位的密码，仅支持数字、字母", Phone.toast());

        // Clearing requests, then marking the number registered and refusing the code, sets up the
        // wrong-code case.
        phone.server.clearRequests();
        phone.server.answer("enroll/repeat", REGISTERED);
        phone.server.answer("code/validate", "{\"code\":\"CODE-ERR\"}");
        // Only the password is retyped, to a valid nine-character value; the code 135790 remains
        // from fill.
        phone.type((EditText) Phone.inTop(login, R.id.et_password), "newpass88");
        phone.tap(Phone.inTop(login, R.id.btn_next));
        assertTrue(phone.waitFor(() -> Phone.screen(login).contains("请输入正确的验证码"), 3000));
        assertEquals("", ((EditText) Phone.inTop(login, R.id.et_authen_code)).getText().toString());
        // A refused code empties the code field, and no reset request is posted.
        assertNull(phone.server.lastRequest("password/reset/login"));
    }

    /**
     * Stores the number and current password in UserInfo before opening settings.
     */
    private SettingsActivity signedInSettings() {
        UserInfo.getInstance().setPhone("13612345678");
        UserInfo.getInstance().setPassword("oldpass1");
        return phone.open(SettingsActivity.class, new Intent());
    }

    @Test
    public void signedInUserChangesThePasswordWithTheOldOne() throws Exception {
        phone.server.answer("password/has/pwd", "{\"code\":200}");
        SettingsActivity settings = signedInSettings();
        phone.tap(settings.findViewById(R.id.rv_login_password));
        ChangeLoginPasswordActivity change = (ChangeLoginPasswordActivity) phone.awaitNext(3000);
        phone.type((EditText) change.findViewById(R.id.et_old_password), "wrong123");
        phone.type((EditText) change.findViewById(R.id.et_new_password1), "newpass99");
        phone.type((EditText) change.findViewById(R.id.et_new_password2), "newpass99");
        phone.tap(change.findViewById(R.id.bt_submit));
        // The wrong old password is rejected at once with a toast, checked without waiting for any
        // request.
        assertEquals("旧密码不正确", Phone.toast());

        phone.type((EditText) change.findViewById(R.id.et_old_password), "oldpass1");
        phone.tap(change.findViewById(R.id.bt_submit));
        StandInServer.Request request = phone.server.awaitRequest("password/reset/login", 3000);
        assertEquals("oldpass1", request.getField("oldPassword"));
        assertEquals("newpass99", request.getField("newPassword"));
        assertTrue(phone.waitFor(() -> change.findViewById(R.id.rv_success).getVisibility() == View.VISIBLE, 3000));
        String shown = Phone.screen(change);
        assertTrue(shown, shown.contains("结果详情 | 修改成功"));
        // After success the form gives way to the result panel, and neither password nor the
        // submit label remains on screen.
        assertFalse(shown, shown.contains("oldpass1") || shown.contains("newpass99") || shown.contains("提交"));
        // The stored login password follows the change.
        assertEquals("newpass99", UserSharePreference.getInstance().getString("password", ""));
    }

    @Test
    public void userWithoutPasswordSetsOneWithAnSmsCode() throws Exception {
        // A 404 from password/has/pwd routes to the set-password screen.
        phone.server.answer("password/has/pwd", "{\"code\":404}");
        SettingsActivity settings = signedInSettings();
        phone.tap(settings.findViewById(R.id.rv_login_password));
        SetLoginPasswordActivity set = (SetLoginPasswordActivity) phone.awaitNext(3000);
        phone.tap(set.findViewById(R.id.tv_authen_code));
        Dialog dialog = Phone.dialog();
        phone.type((EditText) dialog.findViewById(R.id.et_code), "k9k9");
        phone.tap(dialog.findViewById(R.id.bt_sure));
        // code/send takes the number from UserInfo, because no number is typed on this screen.
        assertEquals("13612345678", phone.server.awaitRequest("code/send", 3000).getField("mobile"));
        phone.type((EditText) set.findViewById(R.id.et_authen_code), "112233");
        phone.type((EditText) set.findViewById(R.id.et_password), "firstpw1");
        phone.tap(set.findViewById(R.id.btn_next));
        StandInServer.Request request = phone.server.awaitRequest("password/reset/login", 3000);
        assertEquals("112233", request.getField("code"));
        assertEquals("firstpw1", request.getField("newPassword"));
        // Once the new password is posted, the set screen finishes.
        assertTrue(phone.waitFor(set::isFinishing, 3000));
    }
}
