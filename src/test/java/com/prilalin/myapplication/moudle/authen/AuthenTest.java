/*
 * Robolectric tests for identity verification: ID-card photos read by an OCR service, the age
 * check, the form that checks the ID and emergency phone, the head and card pictures, the submit,
 * and the hand-photo screen. The face base URL is pointed at the Phone helper's server through a
 * system property, so card reading, uploads and certificate calls all hit answers set per path in
 * each test. takeCardPhoto and pickAndClip replay the results the camera, gallery and clip screens
 * would return, in the order the screens wait for them. Where a face check could follow the
 * submit, the tests check that the flow stays on the same screen.
 */
package com.prilalin.myapplication.moudle.authen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.AuthenFailedDialog;
import com.prilalin.myapplication.dialog.OcrErrorDialog;
import com.prilalin.myapplication.dialog.TransferHomeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenTest {

    /**
     * Its birth digits match the birth fields in FRONT, and it passes the form's ID check, unlike
     * the same number with a different last character used below.
     */
    private static final String ID = "110101199001020010";
    /**
     * Front-side OCR answer with result 1001 and a result value per field; its birth year, month
     * and day, joined unpadded with hyphens, form the age query path, which is why the age answers
     * are set for that exact path.
     */
    private static final String FRONT = "{\"result\":1001,\"name\":{\"result\":\"张三\"},\"gender\":{\"result\":\"男\"},\"nationality\":{\"result\":\"汉\"},"
            + "\"birth_year\":{\"result\":\"1990\"},\"birth_month\":{\"result\":\"1\"},\"birth_day\":{\"result\":\"2\"},"
            + "\"address\":{\"result\":\"北京市\"},\"idcard_number\":{\"result\":\"" + ID + "\"}}";
    /**
     * Back-side OCR answer; the submit sends issued_by as office and the two validity values
     * joined by a hyphen as validation.
     */
    private static final String BACK = "{\"result\":1001,\"issued_by\":{\"result\":\"北京公安\"},"
            + "\"valid_date_start\":{\"result\":\"20100101\"},\"valid_date_end\":{\"result\":\"20300101\"}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Points the face and OCR calls at the same server as the other calls; cleared in tearDown
        // so the property does not reach later tests.
        System.setProperty("prilalin.faceBaseUrl", phone.server.getBaseUrl());
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setPhone("13800000000");
        // Storage and camera permissions are granted up front for the picture flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Each picture kind has its own upload path; the returned URLs come back as avatar, front
        // and back in the submit.
        phone.server.answer("upload/headImg", "{\"code\":200,\"data\":[\"http://x/head.jpg\"]}");
        phone.server.answer("upload/cardForeImg", "{\"code\":200,\"data\":[\"http://x/fore.jpg\"]}");
        phone.server.answer("upload/cardBackImg", "{\"code\":200,\"data\":[\"http://x/back.jpg\"]}");
    }

    @After
    public void tearDown() {
        System.clearProperty("prilalin.faceBaseUrl");
        phone.close();
    }

    /**
     * The OCR answer is set before the click because the read is sent once the result with request
     * code 101 returns the picture's path extra; runUntil waits for that request and the idle lets
     * the answer reach the views.
     */
    private void takeCardPhoto(Activity screen, int button, String ocrAnswer) throws Exception {
        phone.server.answer("faceid/v3/ocridcard", ocrAnswer);
        phone.click(screen.findViewById(button));
        phone.answerResult(screen, 101, new Intent().putExtra("path", Phone.picture(856, 540).getPath()));
        phone.runUntil("faceid/v3/ocridcard", 3000);
        phone.idle(500);
    }

    /** Picks a picture in the gallery and keeps it whole in the clip screen. */
    private void pickAndClip(Activity screen) throws Exception {
        // clickText returns whether a view with that text was found and clicked, so a changed
        // label fails here rather than later.
        assertTrue(phone.clickText(ShadowDialog.getLatestDialog(), "从相册选择"));
        // The first result answers the gallery pick and the second the clip screen, in the order
        // the screen waits for them.
        phone.answerResult(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Phone.picture(300, 300))));
        phone.answerResult(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Phone.picture(200, 200))));
    }

    @Test
    public void ocrCardsThenFaceCheckNotMadeGoesToManualReview() throws Exception {
        // Age 34 passes the age check; the codes given as the string "200" are accepted like the
        // numeric ones.
        phone.server.answer("certificate/calAgeByBirthday/1990-1-2", "{\"code\":200,\"data\":34}");
        phone.server.answer("certificate/inquire", "{\"code\":\"200\"}");
        phone.server.answer("certificate/initial", "{\"code\":\"200\",\"data\":{\"token\":\"BT\",\"sign\":\"s\",\"signVersion\":\"v\"}}");
        phone.server.answer("certificate/submit/c", "{\"code\":200}");

        AuthenOCRActivity ocr = phone.open(AuthenOCRActivity.class, new Intent());
        takeCardPhoto(ocr, R.id.bt_fore, FRONT);
        StandInServer.Request recognize = phone.server.lastRequest("faceid/v3/ocridcard");
        // The read carries the app's face key as api_key and the picture as a file part named
        // image.
        assertEquals(PrilalinApp.faceAppKey, recognize.getField("api_key"));
        assertEquals("image", recognize.getFiles().get(0).getName());
        assertEquals("张三", ((EditText) ocr.findViewById(R.id.et_name)).getText().toString());
        assertEquals(ID, ((TextView) ocr.findViewById(R.id.tv_id)).getText().toString());
        // Commit stays disabled until the back side has been read as well.
        assertFalse(ocr.findViewById(R.id.bt_commit).isEnabled());
        takeCardPhoto(ocr, R.id.bt_back, BACK);
        assertTrue(ocr.findViewById(R.id.bt_commit).isEnabled());

        phone.click(ocr.findViewById(R.id.bt_commit));
        // The inquire request carries the ID number read from the front.
        StandInServer.Request inquire = phone.runUntil("certificate/inquire", 2000);
        assertEquals(ID, inquire.getField("idcard"));
        phone.idle(300);
        // The head picture first shows a dialog whose tv_ok must be pressed before the picture
        // choice appears.
        phone.click(ocr.findViewById(R.id.rv_head));
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        pickAndClip(ocr);
        ((EditText) ocr.findViewById(R.id.et_phone)).setText("13900000000");
        // findViewById would return the first view with this id even if it is hidden; the loop
        // keeps the last touchable one that is shown.
        View next = null;
        for (View v : ocr.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.bt_commit && v.isShown()) {
                next = v;
            }
        }
        phone.click(next);
        // The initial request carries the name read by OCR.
        assertEquals("张三", phone.runUntil("certificate/initial", 2000).getField("name"));
        StandInServer.Request submit = phone.runUntil("certificate/submit/c", 3000);
        // status 0, with every field filled from the OCR answers, the uploads and the typed
        // emergency phone.
        assertEquals("0", submit.getField("status"));
        assertEquals(ID, submit.getField("idcard"));
        assertEquals("13900000000", submit.getField("emergencyPhone"));
        assertEquals("http://x/head.jpg", submit.getField("avatar"));
        assertEquals("http://x/fore.jpg", submit.getField("front"));
        assertEquals("http://x/back.jpg", submit.getField("back"));
        assertEquals("北京公安", submit.getField("office"));
        assertEquals("20100101-20300101", submit.getField("validation"));
        phone.idle(300);
        // The screen stays open and ends on TransferHomeDialog.
        assertFalse(ocr.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TransferHomeDialog);
    }

    @Test
    public void unreadableCardAndUnderAgeAreRefused() throws Exception {
        AuthenOCRActivity ocr = phone.open(AuthenOCRActivity.class, new Intent());
        // Result 1002 is not a read card: an OcrErrorDialog shows and commit stays disabled.
        takeCardPhoto(ocr, R.id.bt_fore, "{\"result\":1002}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof OcrErrorDialog);
        assertFalse(ocr.findViewById(R.id.bt_commit).isEnabled());

        // Age 16 fails the check even though the card reads fine.
        phone.server.answer("certificate/calAgeByBirthday/1990-1-2", "{\"code\":200,\"data\":16}");
        // Lets 2100 ms of scheduler time pass before the next photo, as the later form test also
        // does before pressing btn_next again.
        phone.idle(2100);
        takeCardPhoto(ocr, R.id.bt_fore, FRONT);
        phone.runUntil("certificate/calAgeByBirthday/1990-1-2", 2000);
        phone.idle(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthenFailedDialog);
        // On refusal the read details are hidden again.
        assertEquals(View.GONE, ocr.findViewById(R.id.lay_info).getVisibility());

        phone.click(ocr.findViewById(R.id.iv_authen_fore));
        // Request code 103 answered with an empty intent ends in the camera-permission toast
        // instead of a picture.
        phone.answerResult(ocr, 103, new Intent());
        assertEquals("请检查相机权限~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksIdAndPhoneAndZmxyCheckIsNotMade() throws Exception {
        // On this manual form the ID and emergency phone are checked as they are typed, before
        // anything is sent.
        AuthenActivity authen = phone.open(AuthenActivity.class, new Intent());
        EditText name = authen.findViewById(R.id.et_name);
        EditText code = authen.findViewById(R.id.et_person_code);
        EditText phone2 = authen.findViewById(R.id.et_phone2);
        name.setText("张三");
        // Same number as the registered phone set in setUp, so the field is cleared and a dialog
        // explains why; it is dismissed so later dialog lookups find the right one.
        phone2.setText("13800000000");
        assertEquals("", phone2.getText().toString());
        assertTrue(Phone.screen(authen).contains("紧急联系电话不能与注册\n手机号重复"));
        ShadowDialog.getLatestDialog().dismiss();
        phone2.setText("13900000000");
        // Differs from ID only in the last character and fails the ID check: toast, cleared field,
        // and no inquire request.
        code.setText("110101199001020011");
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());
        assertNull(phone.server.lastRequest("certificate/inquire"));

        // A 404 from inquire still lets the form go on to the next step.
        phone.server.answer("certificate/inquire", "{\"code\":404}");
        code.setText(ID);
        phone.runUntil("certificate/inquire", 2000);
        phone.idle(300);
        // Without a head picture the form stops with a toast before the initial request.
        phone.click(authen.findViewById(R.id.btn_next));
        phone.idle(300);
        assertEquals("头像为空", ShadowToast.getTextOfLatestToast());
        assertNull(phone.server.lastRequest("certificate/initial"));

        phone.click(authen.findViewById(R.id.rv_head_pic));
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        pickAndClip(authen);
        phone.click(authen.findViewById(R.id.iv_authen_fore));
        pickAndClip(authen);
        phone.click(authen.findViewById(R.id.iv_authen_back));
        pickAndClip(authen);
        // This initial answer has mchid and params, not token and sign; after the submit the
        // screen only shows the toast that the phone cannot do face recognition and starts
        // nothing.
        phone.server.answer("certificate/initial", "{\"code\":200,\"data\":{\"mchid\":\"m\",\"params\":\"p\"}}");
        phone.server.answer("certificate/submit/c", "{\"code\":200}");
        phone.idle(2100);
        phone.click(authen.findViewById(R.id.btn_next));
        assertEquals(ID, phone.runUntil("certificate/initial", 3000).getField("idcard"));
        StandInServer.Request submit = phone.runUntil("certificate/submit/c", 3000);
        assertEquals("0", submit.getField("status"));
        assertEquals("13900000000", submit.getField("emergencyPhone"));
        phone.idle(300);
        assertTrue(ShadowToast.showedToast("您的手机暂不支持人脸识别，请更换手机后重试"));
        assertFalse(authen.isFinishing());
        // A null from phone.next() means no further activity was started.
        assertNull(phone.next());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRebuiltFillsItsSlot() throws Exception {
        // The camera is chosen, then the activity is rebuilt before its results arrive.
        AuthenActivity authen = phone.open(AuthenActivity.class, new Intent());
        phone.click(authen.findViewById(R.id.iv_authen_fore));
        assertTrue(phone.clickText(ShadowDialog.getLatestDialog(), authen.getString(R.string.take_pic)));
        AuthenActivity again = phone.restore(authen);
        // Both results go to the rebuilt instance, the first with no data and the second carrying
        // the picture.
        phone.answerResult(again, Activity.RESULT_OK, null);
        phone.answerResult(again, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Phone.picture(200, 200))));
        // The picture lands in the front-card slot of the new instance's presenter, so the chosen
        // slot must survive the rebuild.
        assertNotNull(again.authenPresenter.getCardForeFile());
    }

    @Test
    public void byPersonUploadsHandPhoto() throws Exception {
        // The hand photo has its own upload path, and the returned URL is sent as hand.
        phone.server.answer("upload/appImg", "{\"code\":200,\"data\":[\"http://x/hand.jpg\"]}");
        phone.server.answer("certificate/submit/hand", "{\"code\":200}");
        AuthenByPersonActivity person = phone.open(AuthenByPersonActivity.class, new Intent().putExtra("name", "张三"));
        // Submit stays disabled until a picture is chosen.
        assertFalse(person.findViewById(R.id.bt_submit).isEnabled());
        phone.click(person.findViewById(R.id.lay_phone));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(phone.clickText(choose, "从相册选择"));
        phone.answerResult(person, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Phone.picture(300, 400))));
        assertTrue(person.findViewById(R.id.bt_submit).isEnabled());
        phone.click(person.findViewById(R.id.bt_submit));
        // The file part is named byperson.
        assertEquals("byperson", phone.runUntil("upload/appImg", 2000).getFiles().get(0).getName());
        assertEquals("http://x/hand.jpg", phone.runUntil("certificate/submit/hand", 2000).getField("hand"));
        phone.idle(300);
        assertTrue(Phone.screen(person), Phone.screen(person).contains("提交成功"));
        // After a further 1200 ms the screen has closed itself.
        phone.idle(1200);
        assertTrue(person.isFinishing());
    }
}
