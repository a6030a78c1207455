/*
 * Exercises password sign-in from LoginActivity. A good login goes to SplashActivity and stores
 * the token and password. A malformed number, a refused login and a forbidden-account code all
 * keep the user on the login screen. typeLogin opens the screen and fills both fields, leaving
 * each test to set the login2 answer and tap login.
 */
package com.prilalin.myapplication.moudle.login;

import android.content.Intent;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.MakePhoneDialog;
import com.prilalin.myapplication.moudle.main.SplashActivity;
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
public class PasswordLoginTest {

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

    private LoginActivity typeLogin(String mobile, String password) {
        LoginActivity login = phone.open(LoginActivity.class, new Intent());
        phone.type((EditText) login.findViewById(R.id.et_phone), mobile);
        phone.type((EditText) login.findViewById(R.id.et_password), password);
        return login;
    }

    @Test
    public void phoneAndPasswordSignInAndOpenSplash() throws Exception {
        phone.server.answer("login2", "{\"code\":200,\"data\":{\"token\":\"tk2\",\"noInfo\":0}}");
        phone.server.answer("master/profile", "{\"code\":200,\"data\":{\"master\":7,\"nickname\":\"李师傅\"}}");
        LoginActivity login = typeLogin("13912345678", "pass1234");

        phone.tap(login.findViewById(R.id.btn_login));
        StandInServer.Request request = phone.server.awaitRequest("login2", 3000);
        assertEquals("13912345678", request.getField("mobile"));
        assertEquals("pass1234", request.getField("password"));
        // Password sign-in posts loginMode "1".
        assertEquals("1", request.getField("loginMode"));
        assertTrue(phone.awaitNext(5000) instanceof SplashActivity);
        assertEquals("tk2", phone.server.lastRequest("master/profile").getToken());
        assertEquals("tk2", PrilalinApp.userToken);
        // The password is kept in UserSharePreference under the same key LaunchTest writes for a
        // saved login.
        assertEquals("pass1234", UserSharePreference.getInstance().getString("password", ""));
    }

    @Test
    public void badNumbersAndRefusedLoginsStayOnTheLoginScreen() throws Exception {
        // Seven digits fail the number check in the app: the error shows in a dialog and no login2
        // request is sent.
        LoginActivity login = typeLogin("1381234", "pass1234");
        phone.tap(login.findViewById(R.id.btn_login));
        assertTrue(Phone.screen(login).contains("手机号码格式不正确"));
        assertNull(phone.server.lastRequest("login2"));
        Phone.dialog().dismiss();

        phone.server.answer("login2", "{\"code\":\"ACC-PWD\",\"message\":\"账号或密码错误\"}");
        // Only the number is retyped; the password typed by typeLogin is still in its field.
        phone.type((EditText) login.findViewById(R.id.et_phone), "13812345678");
        phone.tap(login.findViewById(R.id.btn_login));
        phone.server.awaitRequest("login2", 3000);
        assertTrue(phone.waitFor(() -> "账号或密码错误".equals(Phone.toast()), 3000));
        // After a refusal the login button is enabled again so the user can retry.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());

        // FBD-ACC-0001 without a message opens MakePhoneDialog instead of a toast.
        phone.server.answer("login2", "{\"code\":\"FBD-ACC-0001\"}");
        phone.tap(login.findViewById(R.id.btn_login));
        assertTrue(phone.waitFor(() -> Phone.dialog() instanceof MakePhoneDialog, 3000));
    }
}
