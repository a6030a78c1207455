/*
 * Drives SMS-code login on LoginActivity through the Phone helper. askForCode switches to the code
 * tab, types a number and taps the code link, which should open the picture-code dialog. One test
 * follows a valid number through the dialog, the code/send/login request, the countdown label and
 * the login2 request, ending in SplashActivity with the returned values saved in preferences. The
 * other test checks the local rules on the number and the picture code, and what a refused send
 * does to the label. Each test gets a new Phone in setUp and closes it in tearDown.
 */
package com.prilalin.myapplication.moudle.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.util.UserSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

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

    /** Opens the login screen on the code tab with the number typed and asks for a code: the picture-code dialog opens. */
    private LoginActivity askForCode(String mobile) {
        LoginActivity login = phone.open(LoginActivity.class, new Intent());
        phone.tap(login.findViewById(R.id.tab_2));
        phone.type((EditText) login.findViewById(R.id.et_phone), mobile);
        phone.tap(login.findViewById(R.id.tv_authen_code));
        return login;
    }

    @Test
    public void smsCodeSignsInAndOpensSplash() throws Exception {
        LoginActivity login = askForCode("13712345678");
        Dialog dialog = Phone.dialog();
        assertTrue(dialog instanceof AuthenCodeDialog);
        phone.type((EditText) dialog.findViewById(R.id.et_code), "ab12");
        phone.tap(dialog.findViewById(R.id.bt_sure));
        // The assertions read the fields of the request the app actually sent, so the typed number
        // and picture code must go out unchanged under these field names.
        StandInServer.Request send = phone.server.awaitRequest("code/send/login", 3000);
        assertEquals("13712345678", send.getField("mobile"));
        assertEquals("ab12", send.getField("verifyCode"));
        assertTrue(phone.waitFor(() -> "发送成功".equals(Phone.toast()), 3000));
        // Only the suffix is compared because the leading seconds count down and depend on timing.
        assertTrue(((TextView) login.findViewById(R.id.tv_authen_code)).getText().toString().endsWith("S后重发"));

        // Both answers are set before the login tap so the calls that tap sets off find them; ck9
        // is the value later expected under codeKey.
        phone.server.answer("login2", "{\"code\":200,\"data\":{\"token\":\"tk3\",\"codeKey\":\"ck9\",\"noInfo\":0}}");
        phone.server.answer("master/profile", "{\"code\":200,\"data\":{\"master\":3}}");
        phone.type((EditText) login.findViewById(R.id.et_password), "246810");
        phone.tap(login.findViewById(R.id.btn_login));
        StandInServer.Request request = phone.server.awaitRequest("login2", 3000);
        // The code tab sends loginMode 2, and the same 2 is expected as the saved loginType below.
        assertEquals("2", request.getField("loginMode"));
        assertEquals("246810", request.getField("code"));
        assertTrue(phone.awaitNext(5000) instanceof SplashActivity);
        assertEquals("ck9", UserSharePreference.getInstance().getString("codeKey", ""));
        // The default of 1 passed to getInt makes the test fail if the app never wrote loginType.
        assertEquals(2, UserSharePreference.getInstance().getInt("loginType", 1));
    }

    @Test
    public void codeRequestsAreCheckedBeforeAndAfterSending() throws Exception {
        LoginActivity login = askForCode("12345");
        // The five-digit number is refused with an on-screen message in a dialog, which is
        // dismissed so the same login screen can be reused.
        assertTrue(Phone.screen(login).contains("请输入有效的手机号码"));
        Phone.dialog().dismiss();

        phone.type((EditText) login.findViewById(R.id.et_phone), "13712345678");
        phone.tap(login.findViewById(R.id.tv_authen_code));
        Dialog dialog = Phone.dialog();
        phone.type((EditText) dialog.findViewById(R.id.et_code), "a-1");
        // The field drops the hyphen, so "a-1" becomes "a1" and only letters and digits get in.
        assertEquals("a1", ((EditText) dialog.findViewById(R.id.et_code)).getText().toString());
        phone.tap(dialog.findViewById(R.id.bt_sure));
        // "a1" has two characters, short of the four required, so the send is refused locally and
        // no code/send/login request exists.
        assertEquals("请输入4位验证码", Phone.toast());
        assertNull(phone.server.lastRequest("code/send/login"));

        phone.server.answer("code/send/login", "{\"code\":\"SMS-LIMIT\",\"message\":\"发送过于频繁\"}");
        phone.type((EditText) dialog.findViewById(R.id.et_code), "a1b2");
        phone.tap(dialog.findViewById(R.id.bt_sure));
        assertTrue(phone.waitFor(() -> "发送过于频繁".equals(Phone.toast()), 3000));
        // After the SMS-LIMIT reply the server message is toasted and the label shows the resend
        // text instead of a countdown.
        assertEquals("重新发送", ((TextView) login.findViewById(R.id.tv_authen_code)).getText().toString());
    }
}
