/*
 * Robolectric tests for the on-site flow of an order: check-in at the address, inspection with
 * photos, the customer's risk signature, and the order detail screen that leads to them. The
 * shadow geocoder is registered through @Config. The AtTheDoor helper, built in setUp, supplies
 * location fixes and album photos. Each test queues canned replies by path and drives buttons and
 * dialogs directly. It then checks the fields posted to the server and, through phone.next, which
 * activity starts next.
 */
package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AtTheDoor.StreetGeocoder.class)
public class EnrollTaskTest {

    private Phone phone;
    private AtTheDoor door;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshProcess();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        // Built last: its constructor grants the location, storage and camera permissions that the
        // screens check.
        door = new AtTheDoor(phone);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void signInAtTheDoorThenInspectWithPhotos() throws Exception {
        phone.server.answer("order/check/addr", "{\"code\":200,\"data\":{\"award\":false}}");
        // The upload reply lists two image paths, one for each photo added below; the sign request
        // must carry them.
        phone.server.answer("upload/door", "{\"code\":200,\"data\":[\"/img/a.jpg\",\"/img/b.jpg\"]}");
        phone.server.answer("order/check/sign", "{\"code\":200,\"data\":true}");

        VisitDoorEnrollActivity visit = phone.open(VisitDoorEnrollActivity.class,
                new Intent().putExtra("order", 31).putExtra("address", "幸福路1号").putExtra("trade", 3));
        // The visit screen opens with a notice dialog that is dismissed before the check-in button
        // is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_known).performClick();
        // The geocoded street, not the order's address extra, is what the screen shows and posts.
        door.arriveAt("幸福路1号门口", 30.5, 114.3);
        assertTrue(Phone.screen(visit), Phone.screen(visit).contains("幸福路1号门口"));
        visit.findViewById(R.id.bt_function).performClick();

        StandInServer.Request checkIn = phone.server.awaitRequest("order/check/addr", 1000);
        assertEquals("31", checkIn.getField("order"));
        assertEquals("幸福路1号门口", checkIn.getField("address"));
        assertEquals("true", checkIn.getField("status"));
        phone.idle(300);
        assertTrue(Phone.screen(visit).contains("签到成功"));
        // Confirming the success dialog starts the inspection screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        Activity inspect = phone.next();
        assertTrue(inspect instanceof InspectDoorEnrollActivity);
        // Opening inspection must query the risk-signature path for order 31, with no reply queued
        // for it in this test.
        assertTrue(phone.server.awaitRequest("order/riskSign/31", 1000) != null);
        door.addPhotos(inspect, AtTheDoor.photo("a"), AtTheDoor.photo("b"));
        assertTrue(inspect.findViewById(R.id.bt_function).isEnabled());
        inspect.findViewById(R.id.bt_function).performClick();
        // Submit first uploads both photo files in one request, then posts the sign request with
        // the returned paths.
        assertEquals(2, phone.await("upload/door", 3000).getFiles().size());
        StandInServer.Request sign = phone.await("order/check/sign", 3000);
        assertEquals("31", sign.getField("order"));
        assertTrue(sign.getField("images").contains("/img/b.jpg"));
        phone.idle(300);
        Activity done = phone.next();
        assertTrue(String.valueOf(done), done instanceof InspectSuccessActivity);
        assertTrue(Phone.screen(done).contains("检测成功"));
    }

    @Test
    public void aRefusedCheckInStaysOnTheScreen() throws Exception {
        // Check-in is refused with code 500 and a message.
        phone.server.answer("order/check/addr", "{\"code\":500,\"message\":\"距离客户地址过远\"}");
        VisitDoorEnrollActivity visit = phone.open(VisitDoorEnrollActivity.class,
                new Intent().putExtra("order", 31).putExtra("address", "幸福路1号").putExtra("trade", 3));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_known).performClick();
        // Before any location fix the check-in button is disabled.
        assertFalse(visit.findViewById(R.id.bt_function).isEnabled());
        // Only the geocoded street is posted, whatever the coordinates.
        door.arriveAt("光谷广场", 30.5, 114.4);
        visit.findViewById(R.id.bt_function).performClick();

        assertEquals("光谷广场", phone.server.awaitRequest("order/check/addr", 1000).getField("address"));
        phone.idle(300);
        assertEquals("距离客户地址过远", ShadowToast.getTextOfLatestToast());
        // After the refusal the button is enabled again for a retry and no other screen is
        // started.
        assertTrue(visit.findViewById(R.id.bt_function).isEnabled());
        assertNull(shadowOf(visit).getNextStartedActivity());
    }

    @Test
    public void aRiskOrderNeedsTheCustomersSignatureBeforeSubmit() throws Exception {
        // A riskSign reply with demand and url makes the risk row visible and keeps submit
        // disabled until the customer signs.
        phone.server.answer("order/riskSign/31", "{\"code\":200,\"data\":{\"demand\":7,\"url\":\"risk?id=7\"}}");
        phone.server.answer("upload/door", "{\"code\":200,\"data\":[\"/img/a.jpg\",\"/img/b.jpg\"]}");
        phone.server.answer("upload/riskSign", "{\"code\":200,\"data\":[\"/img/sign.png\"]}");
        phone.server.answer("order/check/sign", "{\"code\":200,\"data\":false}");
        InspectDoorEnrollActivity inspect = phone.open(InspectDoorEnrollActivity.class, new Intent().putExtra("order", 31));
        assertTrue(inspect.findViewById(R.id.rv_risk).isShown());

        door.addPhotos(inspect, AtTheDoor.photo("a"), AtTheDoor.photo("b"));
        // Photos alone do not enable submit while the signature is still required.
        assertFalse(inspect.findViewById(R.id.bt_function).isEnabled());

        inspect.findViewById(R.id.rv_risk).performClick();
        ShadowActivity.IntentForResult risk = shadowOf(inspect).getNextStartedActivityForResult();
        assertEquals(RiskSureActivity.class.getName(), risk.intent.getComponent().getClassName());
        // The screen appends &edit=T to the url from the reply before opening the signing page.
        assertTrue(risk.intent.getStringExtra("url").endsWith("risk?id=7&edit=T"));
        // photo writes a real image file whose uri is returned as the signing page's result.
        Uri signature = Uri.fromFile(new File(AtTheDoor.photo("sign").sourcePath));
        shadowOf(inspect).receiveResult(risk.intent, Activity.RESULT_OK, new Intent().setData(signature));
        phone.idle(100);
        assertTrue(Phone.screen(inspect).contains("客户已签字"));
        assertTrue(inspect.findViewById(R.id.bt_function).isEnabled());

        inspect.findViewById(R.id.bt_function).performClick();
        // Submit uploads the signature as one file and posts its returned path as riskSignVal.
        assertEquals(1, phone.await("upload/riskSign", 3000).getFiles().size());
        assertEquals("/img/sign.png", phone.await("order/check/sign", 3000).getField("riskSignVal"));
    }

    @Test
    public void anEnrollOrderShowsItsItemsAndLeadsToCheckInOrInspection() throws Exception {
        // A format string: %s fills checkinAddrTime, null for an order not yet checked in and a
        // quoted time for one already checked in.
        String order = "{\"code\":200,\"data\":{\"order\":{\"id\":31,\"ono\":\"NO31\",\"subject\":\"装灯具\",\"status\":3,"
                + "\"trade\":3,\"amount\":90,\"addonAmount\":\"0\",\"checkinAddrTime\":%s},\"combine\":{\"require\":{"
                + "\"contact\":\"张先生\",\"mobile\":\"13800000000\",\"addresses\":[{\"name\":\"张先生\",\"address\":\"幸福路1号\"}],"
                + "\"options\":[{\"name\":\"吸顶灯\",\"num\":2,\"unit\":\"个\",\"skuParams\":[{\"sku\":1,\"skuName\":\"尺寸\",\"styleAttr\":\"text\","
                + "\"skuOptions\":[{\"option\":1,\"optionName\":\"50cm\",\"num\":\"2\"}]}]}]}},"
                + "\"timeline\":{\"hrtime\":\"2024-05-01 10:00:00\"}}}";
        phone.server.answer("order/detail/31", String.format(order, "null"));
        OrderInfoActivity info = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 31));
        assertTrue(Phone.screen(info), Phone.screen(info).contains("吸顶灯") && Phone.screen(info).contains("上门签到及检测"));

        info.findViewById(R.id.rv_see_detail).performClick();
        Activity items = phone.next();
        assertTrue(items instanceof OrderEnrollDetailActivity);
        // The item detail shows count 2 with its unit and the size option 50cm times 2.
        assertTrue(Phone.screen(items), Phone.screen(items).contains("数量：2个") && Phone.screen(items).contains("尺寸： | 50cmx2"));

        // This button leads to check-in, passing the order id and the first address to the visit
        // screen.
        info.findViewById(R.id.bt_function3).performClick();
        Activity visit = phone.next();
        assertTrue(visit instanceof VisitDoorEnrollActivity);
        assertEquals(31, visit.getIntent().getIntExtra("order", -1));
        assertEquals("幸福路1号", visit.getIntent().getStringExtra("address"));

        // The same order now has a check-in time, so the screen shows the checked-in state and
        // bt_function1 leads to inspection.
        phone.server.answer("order/detail/31", String.format(order, "\"2024-05-02 09:10\""));
        OrderInfoActivity checkedIn = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 31));
        assertTrue(Phone.screen(checkedIn), Phone.screen(checkedIn).contains("已签到待检测"));
        checkedIn.findViewById(R.id.bt_function1).performClick();
        Activity inspect = phone.next();
        assertTrue(String.valueOf(inspect), inspect instanceof InspectDoorEnrollActivity);
    }

    @Test
    public void anEnrollOrderWithoutItemsOpens() throws Exception {
        // An order with no options, mobile or check-in time; the detail screen must still open and
        // show the address.
        phone.server.answer("order/detail/32", "{\"code\":200,\"data\":{\"order\":{\"id\":32,\"ono\":\"NO32\",\"subject\":\"修门锁\","
                + "\"status\":3,\"trade\":3,\"amount\":60,\"addonAmount\":\"0\"},\"combine\":{\"require\":{\"contact\":\"李女士\","
                + "\"addresses\":[{\"name\":\"李女士\",\"address\":\"幸福路2号\"}]}},\"timeline\":{\"hrtime\":\"2024-05-01 10:00:00\"}}}");
        OrderInfoActivity info = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 32));
        assertTrue(Phone.screen(info), Phone.screen(info).contains("幸福路2号"));
    }
}
