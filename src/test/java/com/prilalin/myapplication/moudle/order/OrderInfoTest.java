package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.RequireModel;
import com.prilalin.myapplication.moudle.mine.AppointmentSuccessActivity;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoTest {

    private static final String ORDER = "{\"code\":200,\"data\":{\"order\":{\"id\":31,\"ono\":\"NO31\",\"subject\":\"修水管\","
            + "\"status\":2,\"reserved\":%d,\"trade\":1,\"amount\":90,\"addonAmount\":\"0\"},\"combine\":{\"require\":{\"contact\":\"张先生\","
            + "\"mobile\":\"13800000000\",\"addresses\":[{\"name\":\"张先生\",\"address\":\"幸福路1号\"}]}},"
            + "\"timeline\":{\"hrtime\":\"2024-05-01 10:00:00\"}}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshProcess();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        phone.server.answer("order/reserve/info/31", "{\"code\":200,\"data\":{\"contact\":\"张先生\",\"mobile\":\"13800000000\","
                + "\"reserveTime\":\"2024-05-01 11:00\",\"reserveStime\":\"2024-05-02 09:00\",\"reserveEtime\":\"2024-05-02 10:00\","
                + "\"reserveTimes\":1}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** Opens the order as the order lists do and taps its first button. */
    private Activity tapOrderButton(int reserved, String label) {
        phone.server.answer("order/detail/31", String.format(ORDER, reserved));
        OrderInfoActivity info = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 31));
        String shown = Phone.screen(info);
        assertTrue(shown, shown.contains("待预约") && shown.contains(label));
        info.findViewById(R.id.bt_function1).performClick();
        return phone.next();
    }

    /** The booking screen, past the one-time guide. */
    private AppointmentNewActivity openBooking() {
        AppointmentNewActivity booking = (AppointmentNewActivity) tapOrderButton(0, "预约客户");
        assertEquals("13800000000", booking.getIntent().getStringExtra("phone"));
        Activity guide = phone.next();
        assertTrue(guide instanceof AppointGuideActivity);
        guide.findViewById(R.id.bt_known).performClick();
        phone.idle(200);
        assertTrue(guide.isFinishing());
        assertTrue(Phone.screen(booking), Phone.screen(booking).contains("客户姓名：张先生"));
        return booking;
    }

    @Test
    public void bookAVisitTimeFromTheOrder() throws Exception {
        phone.server.answer("order/reservetip/31", "{\"code\":0}");
        phone.server.answer("order/reserve", "{\"code\":200,\"data\":{\"award\":false}}");
        AppointmentNewActivity booking = openBooking();

        booking.findViewById(R.id.bt_sure).performClick();
        phone.server.awaitRequest("order/reservetip/31", 1000);
        phone.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        phone.idle(100);
        assertTrue(booking.findViewById(R.id.bt_save).isEnabled());
        ((WheelView) booking.findViewById(R.id.mViewTime1)).setSelection(1);
        booking.findViewById(R.id.bt_save).performClick();
        phone.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();

        StandInServer.Request sent = phone.server.awaitRequest("order/reserve", 1000);
        assertEquals("31", sent.getField("order"));
        assertTrue(sent.getField("reserveStime"), sent.getField("reserveStime").endsWith(" 10:00:00"));
        assertTrue(sent.getField("reserveEtime").endsWith(" 11:00:00"));
        assertEquals("T", sent.getField("confirmReserveTime"));
        phone.idle(300);
        Activity done = phone.next();
        assertTrue(String.valueOf(done), done instanceof AppointmentSuccessActivity);
        assertTrue(Phone.screen(done), Phone.screen(done).contains("预约成功") && Phone.screen(done).contains("10:00--11:00"));
    }

    @Test
    public void aVisitWithoutAFixedTimeNeedsAReason() throws Exception {
        AppointmentNewActivity booking = openBooking();
        booking.findViewById(R.id.bt_unsure).performClick();
        phone.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_known).performClick();
        phone.idle(2100);
        booking.findViewById(R.id.bt_unsure).performClick();
        phone.idle(100);
        booking.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());

        phone.idle(100);
        booking.findViewById(R.id.rv_reason_2).performClick();
        phone.idle(2100);
        booking.findViewById(R.id.bt_save).performClick();
        phone.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        assertEquals("客户电话打不通或无法接听", phone.server.awaitRequest("order/reserve/unknown", 1000).getField("reserveReason"));
        phone.idle(300);
        Activity done = phone.next();
        assertEquals(2, done.getIntent().getIntExtra("type", 0));

        phone.server.clearRequests();
        NoTimeActivity noTime = phone.open(NoTimeActivity.class, new Intent().putExtra("order", 31));
        EditText why = noTime.findViewById(R.id.et_reply);
        why.setText("等客户");
        assertFalse(noTime.findViewById(R.id.bt_commit_reply).isEnabled());
        why.setText("客户下周才在家");
        noTime.findViewById(R.id.bt_commit_reply).performClick();
        assertEquals("客户下周才在家", phone.server.awaitRequest("order/reserve/unknown", 1000).getField("reserveReason"));
        phone.idle(300);
        assertTrue(noTime.isFinishing());
    }

    @Test
    public void aBookedVisitIsChangedOnTheModifyScreen() throws Exception {
        phone.server.answer("order/reserve", "{\"code\":500,\"message\":\"预约时间冲突\"}");
        Activity modify = tapOrderButton(1, "预约客户");
        assertTrue(modify instanceof AppointmentModifyActivity);
        assertEquals(2, modify.getIntent().getIntExtra("status", 0));
        phone.idle(300);
        String shown = Phone.screen(modify);
        assertTrue(shown, shown.contains("上次预约：已确认时间") && shown.contains("上门时间：2024-05-02 09:00 - 10:00"));

        ((WheelView) modify.findViewById(R.id.mViewTime1)).setSelection(1);
        modify.findViewById(R.id.bt_save).performClick();
        phone.idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        assertEquals("31", phone.server.awaitRequest("order/reserve", 1000).getField("order"));
        phone.idle(300);
        assertEquals("预约时间冲突", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    @Test
    public void aVoiceThatDoesNotLoadPlaysNothingAndLeavingTheRequestFreesItsPlayer() throws Exception {
        List<Throwable> deaths = Phone.voiceFailsToLoad("http://voice/31.amr");
        phone.server.answer("order/detail/31", String.format(ORDER, 0).replace("\"contact\":\"张先生\",",
                "\"contact\":\"张先生\",\"voice\":\"http://voice/31.amr\",\"voiceLength\":\"5\","));
        OrderInfoActivity info = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 31));
        phone.tap(info.findViewById(R.id.rv_voice));
        phone.idle(500);

        RequireModel require = new RequireModel();
        require.setVoice("http://voice/31.amr");
        ActivityController<OrderInfoDetailActivity> detail = Robolectric.buildActivity(OrderInfoDetailActivity.class,
                new Intent().putExtra("requireModel", require)).setup();
        phone.tap(detail.get().findViewById(R.id.lay_voice));
        phone.idle(500);
        assertEquals(new ArrayList<Throwable>(), deaths);
        detail.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(detail.get().mp).getState());
    }

    @Test
    public void anOrderWithoutAnAddOnAmountShowsItsTotal() throws Exception {
        phone.server.answer("order/detail/31", String.format(ORDER, 0).replace(",\"addonAmount\":\"0\"", ""));
        OrderInfoActivity info = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 31));
        assertTrue(Phone.screen(info), Phone.screen(info).contains("订单总额：90"));
    }

    @Test
    public void aVoiceStoppedByLeavingPlaysAgainOnReturn() throws Exception {
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://voice/31.amr"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        RequireModel require = new RequireModel();
        require.setVoice("http://voice/31.amr");
        ActivityController<OrderInfoDetailActivity> detail = Robolectric.buildActivity(OrderInfoDetailActivity.class,
                new Intent().putExtra("requireModel", require)).setup();
        phone.tap(detail.get().findViewById(R.id.lay_voice));
        phone.idle(300);
        assertTrue(detail.get().mp.isPlaying());
        detail.pause().stop().restart().start().resume();
        phone.tap(detail.get().findViewById(R.id.lay_voice));
        phone.idle(300);
        assertTrue(detail.get().mp.isPlaying());
    }

    @Test
    public void refusingAnEnrollTaskNeedsAReason() throws Exception {
        RefuseResonActivity refuse = phone.open(RefuseResonActivity.class, new Intent().putExtra("demand", 7));
        assertFalse(refuse.findViewById(R.id.bt_submit).isEnabled());
        refuse.findViewById(R.id.rv1).performClick();
        assertTrue(refuse.findViewById(R.id.bt_submit).isEnabled());
        ((EditText) refuse.findViewById(R.id.et_content)).setText("超出服务范围");
        phone.idle(100);
        refuse.findViewById(R.id.bt_submit).performClick();

        StandInServer.Request sent = phone.server.awaitRequest("demand/reject", 1000);
        assertEquals("7", sent.getField("demand"));
        assertEquals("距离太远", sent.getField("reason"));
        assertEquals("超出服务范围", sent.getField("remark"));
        phone.idle(300);
        assertTrue(refuse.isFinishing());
    }
}
