/*
 * Drives the login-phone and emergency-phone change screens on Robolectric through the Phone
 * helper, which opens activities, runs posted work and holds a server whose replies each test sets
 * per path and whose recorded requests the assertions read back. setUp puts the app in a logged-in
 * state with a known registered number and a resume reply, so InformationManageActivity can fill
 * its phone rows before the tests tap them. Each test types into EditTexts, taps through the tap
 * helper, then checks the requests sent, toasts, shown text and whether the change screen
 * finishes.
 */
package com.prilalin.myapplication.moudle.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.enableClicks();
        // The static login flags and the registered number are global state the app reads;
        // 13800000001 is the number the change screen shows and the one submit later reports as
        // fromMobile.
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setPhone("13800000001");
        // The resume reply gives the masked mobile and the emergency number that the information
        // screen shows in its phone rows.
        phone.server.answer("master/resume", "{\"code\":200,\"data\":{\"master\":7,\"name\":\"张三\",\"mobile\":\"138****0001\","
                + "\"emergencyPhone\":\"13900000002\",\"provinceName\":\"上海市\",\"cityName\":\"上海市\",\"districtName\":\"浦东新区\"}}");
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so each test starts from the new Phone
        // built in setUp.
        phone.close();
    }

    @Test
    public void loginPhoneIsChangedWithPasswordAndSmsCode() throws Exception {
        InformationManageActivity info = phone.open(InformationManageActivity.class, new Intent());
        // Waiting for the resume request lets the screen bind its rows before rv_phone is tapped.
        phone.await("master/resume", 3000);
        tap(info.findViewById(R.id.rv_phone));
        ChangePhoneActivity change = (ChangePhoneActivity) phone.next();
        // The first step shows the current number and asks only for the password; the new-number
        // field stays hidden until btn_next accepts it.
        assertTrue(Phone.screen(change).contains("13800000001"));
        assertFalse(change.findViewById(R.id.et_phone).isShown());

        type(change, R.id.et_password, "abc123");
        tap(change.findViewById(R.id.btn_next));
        assertTrue(change.findViewById(R.id.et_phone).isShown());
        assertFalse(change.findViewById(R.id.et_password).isShown());
        type(change, R.id.et_phone, "13912345678");
        // The picture code typed in the dialog travels with the send request as verifyCode,
        // separate from the new mobile number.
        askCode(change, "a1B2");
        StandInServer.Request send = phone.await("code/send", 3000);
        assertEquals("13912345678", send.getField("mobile"));
        assertEquals("a1B2", send.getField("verifyCode"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the code button turns into a countdown whose text ends with S.
        assertTrue(text(change, R.id.tv_authen_code).endsWith("S"));

        type(change, R.id.et_authen_code, "654321");
        // One tap on btn_x validates the SMS code first and only then submits the change; the test
        // awaits the two requests in that order.
        tap(change.findViewById(R.id.btn_x));
        assertEquals("654321", phone.await("code/validate", 3000).getField("code"));
        StandInServer.Request submit = phone.await("master/mobile/submit", 3000);
        assertEquals("13800000001", submit.getField("fromMobile"));
        assertEquals("13912345678", submit.getField("toMobile"));
        assertEquals("abc123", submit.getField("password"));
        // A successful submit finishes the screen, stores the new number in UserInfo, and the
        // information screen still behind it shows that number in tv_phone.
        assertTrue(change.isFinishing());
        assertEquals("13912345678", UserInfo.getInstance().getPhone());
        assertEquals("13912345678", text(info, R.id.tv_phone));
    }

    @Test
    public void badNumbersCodesAndRefusalsStopTheChange() throws Exception {
        // Opened directly with type 1, the screen runs the same password-then-number steps the
        // rv_phone tap leads to in the first test.
        ChangePhoneActivity change = phone.open(ChangePhoneActivity.class, new Intent().putExtra("type", 1));
        type(change, R.id.et_password, "abc123");
        tap(change.findViewById(R.id.btn_next));
        // A seven-digit number is rejected before any dialog appears, and the registered number is
        // then rejected as a duplicate of the login number.
        type(change, R.id.et_phone, "1234567");
        tap(change.findViewById(R.id.tv_authen_code));
        assertTrue(Phone.screen(change).contains("手机号码不正确"));
        type(change, R.id.et_phone, "13800000001");
        tap(change.findViewById(R.id.tv_authen_code));
        assertTrue(Phone.screen(change).contains("新手机号码不能与注册\n手机号重复"));

        type(change, R.id.et_phone, "13912345678");
        // A three-character picture code is refused locally, so no code/send request is recorded.
        askCode(change, "a1B");
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        assertNull(phone.server.lastRequest("code/send"));
        // The reply is set before the dialog is confirmed again; the still-open dialog is reused,
        // the second attempt sends a1B2, the 429 message comes back as a toast and the button
        // falls back to the reget string instead of a countdown.
        phone.server.answer("code/send", "{\"code\":429,\"message\":\"发送过于频繁\"}");
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText("a1B2");
        tap(codeDialog.findViewById(R.id.bt_sure));
        phone.await("code/send", 3000);
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
        assertEquals(change.getString(R.string.reget), text(change, R.id.tv_authen_code));

        // A failed validation shows the error, clears the entered code and disables btn_x, and
        // never reaches submit, so the screen stays open.
        phone.server.answer("code/validate", "{\"code\":400,\"message\":\"code\"}");
        type(change, R.id.et_authen_code, "000000");
        tap(change.findViewById(R.id.btn_x));
        phone.await("code/validate", 3000);
        assertTrue(Phone.screen(change).contains("验证码错误"));
        assertEquals("", text(change, R.id.et_authen_code));
        assertFalse(change.findViewById(R.id.btn_x).isEnabled());
        assertNull(phone.server.lastRequest("master/mobile/submit"));
        assertFalse(change.isFinishing());
    }

    @Test
    public void emergencyPhoneIsChangedWithoutCode() throws Exception {
        InformationManageActivity info = phone.open(InformationManageActivity.class, new Intent());
        phone.await("master/resume", 3000);
        tap(info.findViewById(R.id.rv_phone2));
        ChangePhoneActivity change = (ChangePhoneActivity) phone.next();
        // The emergency flow shows only the number field: no password step and no SMS code.
        assertTrue(Phone.screen(change).contains("修改紧急联系电话"));
        assertTrue(change.findViewById(R.id.et_phone).isShown());
        assertFalse(change.findViewById(R.id.et_authen_code).isShown());
        assertFalse(change.findViewById(R.id.et_password).isShown());

        // The registered login number is refused here too, with the emergency-phone wording.
        type(change, R.id.et_phone, "13800000001");
        tap(change.findViewById(R.id.btn_x));
        assertTrue(Phone.screen(change).contains("紧急联系电话不能与注册\n手机号重复"));
        type(change, R.id.et_phone, "13700000003");
        tap(change.findViewById(R.id.btn_x));

        // The emergency number goes out through master/profile/submit, and code/validate is never
        // called.
        assertEquals("13700000003", phone.await("master/profile/submit", 3000).getField("emergencyPhone"));
        assertNull(phone.server.lastRequest("code/validate"));
        assertTrue(change.isFinishing());
        assertEquals("13700000003", text(info, R.id.tv_phone2));
    }

    /** Taps "get code" and answers the picture-code dialog with this code. */
    private void askCode(ChangePhoneActivity change, String pictureCode) {
        tap(change.findViewById(R.id.tv_authen_code));
        // The latest dialog is the picture-code dialog the tap just opened, so it must be read
        // after the tap.
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText(pictureCode);
        tap(codeDialog.findViewById(R.id.bt_sure));
    }

    private void tap(View view) {
        // Idling 100 after the click lets work the click posted, such as requests and view
        // updates, run before the caller asserts.
        view.performClick();
        phone.idle(100);
    }

    private static void type(ChangePhoneActivity change, int field, String value) {
        ((EditText) change.findViewById(field)).setText(value);
    }

    /**
     * Serves both TextView and EditText fields, since EditText extends TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
