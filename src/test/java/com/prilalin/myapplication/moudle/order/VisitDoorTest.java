/*
 * Robolectric tests for checking in at a customer's door and for the customer's signature pad. The
 * AtTheDoor helper, with its StreetGeocoder shadow installed by @Config, places the phone at a
 * street address and adds photos to the screen. arrive() opens the visit screen for order 31,
 * closes the first dialog and arrives, after which check-in uploads the photos and then sends
 * order/check/in with the returned image paths. The signature test draws with real touch strokes
 * and reads back the saved PNG.
 */
package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AtTheDoor.StreetGeocoder.class)
public class VisitDoorTest {

    private Phone phone;
    private AtTheDoor door;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshProcess();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        door = new AtTheDoor(phone);
        // Check-in config for order 31 with insure status 1, requested by every visit screen.
        phone.server.answer("order/checking/config/31", "{\"code\":200,\"data\":{\"insure\":{\"status\":1,\"amount\":\"1\"}}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * The first dialog must be dismissed with bt_known before the arrival address can appear on
     * screen.
     */
    private VisitDoorActivity arrive() {
        VisitDoorActivity visit = phone.open(VisitDoorActivity.class,
                new Intent().putExtra("order", 31).putExtra("address", "幸福路1号").putExtra("trade", 2));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_known).performClick();
        door.arriveAt("幸福路1号门口", 30.5, 114.3);
        assertTrue(Phone.screen(visit), Phone.screen(visit).contains("幸福路1号门口"));
        return visit;
    }

    @Test
    public void signInAtTheDoorWithPhotos() throws Exception {
        phone.server.answer("upload/door", "{\"code\":200,\"data\":[\"/img/a.jpg\",\"/img/b.jpg\"]}");
        phone.server.answer("order/check/in", "{\"code\":200,\"data\":true}");
        VisitDoorActivity visit = arrive();
        assertEquals("tok", phone.server.awaitRequest("order/checking/config/31", 1000).getToken());
        assertTrue(visit.findViewById(R.id.tv_desc_3).isShown());

        // Two photos are uploaded in one upload/door request. The check-in then sends the order,
        // the resolved street address, status true and the returned paths.
        door.addPhotos(visit, AtTheDoor.photo("a"), AtTheDoor.photo("b"));
        visit.findViewById(R.id.bt_function).performClick();

        assertEquals(2, phone.await("upload/door", 3000).getFiles().size());
        StandInServer.Request checkIn = phone.await("order/check/in", 3000);
        assertEquals("31", checkIn.getField("order"));
        assertEquals("幸福路1号门口", checkIn.getField("address"));
        assertEquals("true", checkIn.getField("status"));
        assertTrue(checkIn.getField("images").contains("/img/a.jpg"));
        phone.idle(300);
        assertTrue(visit.isFinishing());
        Activity done = phone.next();
        assertTrue(String.valueOf(done), done instanceof VisitDoorFinishActivity);
        assertTrue(Phone.screen(done).contains("签到结果"));
    }

    @Test
    public void checkInNeedsTwoPhotosAndTheirUpload() throws Exception {
        phone.server.answer("upload/door", "{\"code\":500,\"message\":\"图片上传失败\"}");
        VisitDoorActivity visit = arrive();
        View submit = visit.findViewById(R.id.bt_function);

        // One photo keeps submit disabled; the second enables it.
        door.addPhotos(visit, AtTheDoor.photo("a"));
        assertFalse(submit.isEnabled());
        door.addPhotos(visit, AtTheDoor.photo("b"));
        assertTrue(submit.isEnabled());

        // A failed upload shows the server message, leaves submit enabled for a retry and never
        // sends check-in.
        submit.performClick();
        assertNotNull(phone.await("upload/door", 3000));
        phone.idle(300);
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isEnabled());
        assertNull(phone.server.lastRequest("order/check/in"));
    }

    /**
     * One stroke: a down at fromX, five moves spaced evenly toward toX with y rising 3 per step,
     * and an up at toX, y + 15. For 20 to 200 the moves land at x 56, 92, 128, 164 and 200.
     */
    private static void stroke(View pad, float fromX, float toX, float y) {
        long down = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 5; step++) {
            float x = fromX + (toX - fromX) * step / 5;
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + step * 3, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, y + 15, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCustomerSignsOnThePad() throws Exception {
        SignActivity sign = phone.open(SignActivity.class, new Intent());
        View pad = sign.findViewById(R.id.signature_pad);
        View save = sign.findViewById(R.id.save_que);
        assertFalse(save.isEnabled());

        stroke(pad, 20, 200, 60);
        assertTrue(save.isEnabled());
        // tv_edit clears the pad, which disables save again until a new stroke.
        sign.findViewById(R.id.tv_edit).performClick();
        phone.idle(100);
        assertFalse(save.isEnabled());

        stroke(pad, 30, 220, 80);
        assertTrue(save.isEnabled());
        save.performClick();
        // Saving takes time, so it waits up to 50 rounds of 100 ms, about 5 s, for the screen to
        // finish.
        for (int i = 0; i < 50 && !sign.isFinishing(); i++) {
            phone.idle(100);
        }
        assertTrue(sign.isFinishing());
        assertEquals(101, shadowOf(sign).getResultCode());
        Uri signed = shadowOf(sign).getResultIntent().getData();
        byte[] png = Files.readAllBytes(new File(signed.getPath()).toPath());
        // Bytes 1 to 3 of a PNG signature spell "PNG".
        assertTrue(png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
    }
}
