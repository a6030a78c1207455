/*
 * Checks sign-in for an account the server marks silent, and the guide screens reached from the
 * service category screen. silentLogin registers refusing answers, types a number and password,
 * and returns the silent-code screen. It hands back the login activity through a one-element array
 * so a test can later check that it finishes. In the silent flow the app requests an SMS code
 * behind an image-code dialog, validates the typed code, then repeats the login with the same
 * password and lands on the service-info step.
 */
package com.prilalin.myapplication.moudle.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.fragment.CategoryFrament;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.moudle.main.SilentCodeActivity;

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
public class FirstStepsTest {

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

    /** Signs in with a silent account: the login screen sends it on to the silent-code screen. */
    private SilentCodeActivity silentLogin(LoginActivity[] loginOut) throws Exception {
        phone.server.answer("login2", "{\"code\":\"FBD-ACC-SILENT\"}");
        phone.server.answer("enroll/repeat", "{\"code\":\"ENR-REPEAT\"}");
        LoginActivity login = phone.open(LoginActivity.class, new Intent());
        phone.type((EditText) login.findViewById(R.id.et_phone), "13512345678");
        phone.type((EditText) login.findViewById(R.id.et_password), "pass5678");
        phone.tap(login.findViewById(R.id.btn_login));
        loginOut[0] = login;
        return (SilentCodeActivity) phone.awaitNext(5000);
    }

    @Test
    public void silentAccountProvesItsPhoneAndGoesOnToServiceInfo() throws Exception {
        LoginActivity[] login = new LoginActivity[1];
        final SilentCodeActivity silent = silentLogin(login);
        assertTrue(Phone.screen(silent).contains("13512345678"));
        phone.tap(silent.findViewById(R.id.tv_authen_code));
        assertTrue(phone.waitFor(() -> Phone.dialog() instanceof AuthenCodeDialog, 3000));
        Dialog dialog = Phone.dialog();
        phone.type((EditText) dialog.findViewById(R.id.et_code), "q1w2");
        // Confirming the dialog sends code/send with the number from the login form and the typed
        // image code as verifyCode.
        phone.tap(dialog.findViewById(R.id.bt_sure));
        StandInServer.Request send = phone.server.awaitRequest("code/send", 3000);
        assertEquals("13512345678", send.getField("mobile"));
        assertEquals("q1w2", send.getField("verifyCode"));

        // The repeated login now succeeds with noInfo 1, and the test expects the service-info
        // step rather than the splash screen.
        phone.server.answer("login2", "{\"code\":200,\"data\":{\"token\":\"tk5\",\"noInfo\":1}}");
        phone.server.answer("master/profile", "{\"code\":200,\"data\":{\"master\":5}}");
        phone.type((EditText) silent.findViewById(R.id.et_authen_code), "808080");
        phone.tap(silent.findViewById(R.id.btn_next));
        assertEquals("808080", phone.server.awaitRequest("code/validate", 3000).getField("code"));
        Activity next = phone.awaitNext(5000);
        // The second login2 reuses the password typed on the first screen.
        assertEquals("pass5678", phone.server.lastRequest("login2").getField("password"));
        assertTrue(next instanceof LoginActivity);
        // The new LoginActivity is opened with result extra 6 and shows CategoryFrament, and both
        // earlier screens finish.
        assertEquals(6, next.getIntent().getIntExtra("result", 0));
        assertTrue(((LoginActivity) next).getCurrentFragment() instanceof CategoryFrament);
        assertTrue(Phone.screen(next).contains("服务信息"));
        assertTrue(silent.isFinishing());
        assertTrue(login[0].isFinishing());
    }

    @Test
    public void silentCodeScreenRefusesAWrongCode() throws Exception {
        final SilentCodeActivity silent = silentLogin(new LoginActivity[1]);
        phone.server.answer("code/validate", "{\"code\":\"CODE-ERR\"}");
        // Clearing requests drops the login2 sent by silentLogin, so the null check below only
        // sees what the wrong code led to.
        phone.server.clearRequests();
        phone.type((EditText) silent.findViewById(R.id.et_authen_code), "000000");
        phone.tap(silent.findViewById(R.id.btn_next));
        assertTrue(phone.waitFor(() -> Phone.screen(silent).contains("请输入正确的验证码"), 3000));
        // A refused code empties the field, and no second login is attempted.
        assertEquals("", ((EditText) silent.findViewById(R.id.et_authen_code)).getText().toString());
        assertNull(phone.server.lastRequest("login2"));
    }

    @Test
    public void categoryGuideLeadsToTheTypeGuideWhichOnlyItsButtonCloses() throws Exception {
        ServiceCategoryMainActivity main = phone.open(ServiceCategoryMainActivity.class, new Intent());
        phone.tap(Phone.inTop(main, R.id.lay_category_main));
        Activity categoryGuide = phone.awaitNext(3000);
        assertTrue(categoryGuide instanceof CategoryGuideActivity);
        // Back is swallowed on both guide screens. Only btn_next moves on, and the category guide
        // finishes once the type guide opens.
        categoryGuide.onBackPressed();
        assertFalse(categoryGuide.isFinishing());
        phone.tap(categoryGuide.findViewById(R.id.btn_next));
        Activity typeGuide = phone.awaitNext(3000);
        assertTrue(typeGuide instanceof TypeGuideActivity);
        assertTrue(categoryGuide.isFinishing());
        typeGuide.onBackPressed();
        assertFalse(typeGuide.isFinishing());
        phone.tap(typeGuide.findViewById(R.id.btn_next));
        assertTrue(typeGuide.isFinishing());
    }
}
