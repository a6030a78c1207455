/*
 * Exercises the certificate screens: the catalog grid, the viewer for one certificate, and the
 * upload screen with its photo picking. setUp enables clicks and sets the static login token and
 * flag on the application directly. It also grants storage and camera permissions so picking a
 * photo does not stop at a permission request. Each photo is sent to upload/certificate as its own
 * request, and certificate/catalog/submit follows with the returned URLs; it is not sent when an
 * upload is refused.
 */
package com.prilalin.myapplication.moudle.manage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.CertificateInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.enableClicks();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void catalogListsCertificatesAndOpensAPassedOne() throws Exception {
        // The first entry has status 1 and two images; the second has a null status and only a
        // sample image.
        phone.server.answer("certificate/catalog", "{\"code\":200,\"data\":["
                + "{\"id\":2,\"name\":\"行驶证\",\"status\":\"1\",\"images\":[\"http://img/a.jpg\",\"http://img/b.jpg\"]},"
                + "{\"id\":1,\"name\":\"营业执照\",\"status\":null,\"sample\":\"http://img/s.jpg\"}]}");
        CertificateInfoActivity info = phone.open(CertificateInfoActivity.class, new Intent());

        // Awaits the catalog request with a 3000 ms limit; it must carry the token set in setUp.
        assertEquals("tok", phone.await("certificate/catalog", 3000).getToken());
        GridView grid = info.findViewById(R.id.gv_pic);
        assertEquals(2, grid.getChildCount());
        // lay_up is hidden for the certificate that has images and shown for the one that has
        // none.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.lay_up).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.lay_up).getVisibility());

        grid.getChildAt(0).findViewById(R.id.item_grid_image).performClick();
        Activity look = phone.next();
        assertTrue(look instanceof CertificateLookActivity);
        assertTrue(Phone.screen(look), Phone.screen(look).contains("行驶证"));
        // A passed certificate with two images fills the second picture slot and shows no submit
        // button.
        assertEquals(View.VISIBLE, look.findViewById(R.id.giv_pic2).getVisibility());
        assertEquals(View.GONE, look.findViewById(R.id.bt_submit).getVisibility());
    }

    @Test
    public void refusedCertificateNeedsBothPhotosAndIsSentAgain() throws Exception {
        // Built locally and passed as an extra, so the viewer opens without a catalog request.
        CertificateInfoModel refused = new CertificateInfoModel();
        refused.setId(2);
        refused.setName("行驶证");
        // Status -1 with a reason makes the viewer show that reason with a re-upload hint, and it
        // offers the submit button.
        refused.setStatus("-1");
        refused.setReason("照片模糊");
        refused.setImages(Collections.singletonList("http://img/a.jpg"));
        CertificateLookActivity look = phone.open(CertificateLookActivity.class,
                new Intent().putExtra("certificateInfoModel", refused));
        assertTrue(Phone.screen(look).contains("照片模糊，请重新上传"));

        look.findViewById(R.id.bt_submit).performClick();
        UpCertificateActivity up = (UpCertificateActivity) phone.next();
        assertTrue(Phone.screen(up).contains("上传行驶证照片"));
        pickPhoto(up, R.id.lay_phone1);
        // One photo leaves submit disabled; this certificate takes two photos, and submit is
        // enabled only once both slots are filled.
        assertFalse(up.findViewById(R.id.bt_submit).isEnabled());
        pickPhoto(up, R.id.lay_phone2);
        assertTrue(up.findViewById(R.id.bt_submit).isEnabled());

        phone.server.answer("upload/certificate", "{\"code\":200,\"data\":[\"http://img/up.jpg\"]}");
        up.findViewById(R.id.bt_submit).performClick();
        StandInServer.Request submit = phone.await("certificate/catalog/submit", 5000);
        assertEquals("2", submit.getField("type"));
        // The upload answer returns the same URL for each upload, so images lists it twice, in
        // slot order.
        assertEquals("[\"http://img/up.jpg\",\"http://img/up.jpg\"]", submit.getField("images"));
        // Uploaded file names follow the slot, pp.jpg for the first and pp_back.jpg for the
        // second, not the name of the picked file.
        assertEquals("pp.jpg", phone.server.requests("upload/certificate").get(0).getFiles().get(0).getFileName());
        assertEquals("pp_back.jpg", phone.server.requests("upload/certificate").get(1).getFiles().get(0).getFileName());
        assertTrue(Phone.screen(up).contains("提交成功"));
        // The success text appears first; after 1500 ms of idling, both the upload screen and the
        // viewer are finishing.
        phone.idle(1500);
        assertTrue(up.isFinishing());
        assertTrue(look.isFinishing());
    }

    @Test
    public void theEmptySecondSlotOfACertificateWithOnePhotoOpensNothing() throws Exception {
        CertificateInfoModel pending = new CertificateInfoModel();
        pending.setId(2);
        pending.setName("行驶证");
        pending.setStatus("0");
        pending.setImages(Collections.singletonList("http://img/a.jpg"));
        CertificateLookActivity look = phone.open(CertificateLookActivity.class,
                new Intent().putExtra("certificateInfoModel", pending));
        // With only one image the second slot is empty, so a click on it must start no activity.
        look.findViewById(R.id.giv_pic2).performClick();
        assertNull(shadowOf(look).getNextStartedActivity());
    }

    @Test
    public void serverRefusalsAreShownToTheUser() throws Exception {
        phone.server.answer("certificate/catalog", "{\"code\":401,\"message\":\"登录已失效\"}");
        phone.open(CertificateInfoActivity.class, new Intent());
        phone.await("certificate/catalog", 3000);
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());

        UpCertificateActivity up = phone.open(UpCertificateActivity.class,
                new Intent().putExtra("id", 1).putExtra("name", "营业执照"));
        // A certificate given by id 1 and a name hides the second slot, so one photo is enough to
        // submit.
        assertEquals(View.GONE, up.findViewById(R.id.lay2).getVisibility());
        pickPhoto(up, R.id.lay_phone1);
        phone.server.answer("upload/certificate", "{\"code\":400,\"message\":\"图片格式不对\"}");
        up.findViewById(R.id.bt_submit).performClick();
        phone.await("upload/certificate", 3000);
        assertEquals("图片格式不对", ShadowToast.getTextOfLatestToast());
        // After a refused upload the button is enabled again and no submit request is sent.
        assertTrue(up.findViewById(R.id.bt_submit).isEnabled());
        assertNull(phone.server.lastRequest("certificate/catalog/submit"));
    }

    /** Taps the slot, chooses the album in the bottom sheet and returns a photo file as the album would. */
    private void pickPhoto(UpCertificateActivity up, int slot) throws Exception {
        // Child index 2 of the sheet's content layout is taken as the album row, so reordering the
        // sheet's rows breaks this helper.
        up.findViewById(slot).performClick();
        phone.idle(100);
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        rows.getChildAt(2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
        // Writes a real 40x30 JPEG to the cache directory so the activity has an image it can
        // decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the exact intent the activity started, with the file URI as the
        // data.
        shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        phone.idle(100);
    }
}
