/*
 * Robolectric tests for the range, work-time and service-type pickers. Each screen reports its
 * result on the default EventBus when it finishes. The test class subscribes itself in setUp and
 * records every EventBusMessage in posted, so each test checks the type and payload of the last
 * message. tearDown unregisters before closing the phone, because the default bus is shared by the
 * whole process. Server-backed saves are checked through the recorded submit request and its
 * token.
 */
package com.prilalin.myapplication.moudle.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTimeTest {

    private Phone phone;
    private final List<EventBusMessage> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        posted.add(message);
    }

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loggedIn("tk-time");
        // The static temporary distance is reset so no range carries over between tests.
        RegisterConfig.serviceDistance_temp = 0;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        phone.close();
        Phone.dropEventBus();
    }

    /**
     * Idles so the list has laid out its rows, then presses the root view of the row at position.
     */
    private void tapRow(Activity screen, int position) {
        phone.idle(100);
        RecyclerView list = screen.findViewById(R.id.rcv_items);
        Phone.press(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root));
    }

    @Test
    public void savesTheChosenServiceRangeAfterConfirming() throws Exception {
        // The distance extra is 20, and the list includes a "10公里" row. Row 1 is the one that
        // submits range 10.
        ChooseServiceSpanActivity span = phone.open(ChooseServiceSpanActivity.class, new Intent().putExtra("distance", 20));
        assertTrue(Phone.screen(span), Phone.screen(span).contains("服务范围") && Phone.screen(span).contains("10公里"));
        tapRow(span, 1);
        Phone.press(span.findViewById(R.id.store));
        Dialog sure = ShadowDialog.getLatestDialog();
        // The confirmation dialog's question shows up in the screen text as well.
        assertTrue(Phone.screen(span).contains("平台会根据您选择的服务范围进行推单，确定要保存吗？"));
        Phone.press(sure.findViewById(R.id.bt_apply));

        StandInServer.Request submit = phone.server.awaitRequest("master/range/submit", 2000);
        assertEquals("10", submit.getField("range"));
        assertEquals("tk-time", submit.getToken());
        phone.idle(300);
        assertTrue(span.isFinishing());
        // After a successful save the last message on the bus has type 58.
        assertEquals(58, posted.get(posted.size() - 1).getType());
    }

    @Test
    public void rangeNeedsAChoiceAndAServerRefusalKeepsTheScreen() throws Exception {
        // Opened without a distance extra, every row shows the unselected drawable. The check
        // compares the resource id the drawable was created from.
        ChooseServiceSpanActivity span = phone.open(ChooseServiceSpanActivity.class, new Intent());
        phone.idle(100);
        RecyclerView ranges = span.findViewById(R.id.rcv_items);
        for (int i = 0; i < ranges.getAdapter().getItemCount(); i++) {
            ImageView mark = ranges.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_select);
            assertEquals(R.drawable.r_unselect, shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
        Phone.press(span.findViewById(R.id.store));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("请选择服务范围~", ShadowToast.getTextOfLatestToast());
        // Confirming with no row chosen toasts and sends no request at all; lastRequest is null.
        assertNull(phone.server.lastRequest("master/range/submit"));

        phone.server.answer("master/range/submit", "{\"code\":400,\"message\":\"服务范围暂不可修改\"}");
        // Row 4 submits range 50. The 400 refusal's message is toasted and the screen stays open.
        tapRow(span, 4);
        Phone.press(span.findViewById(R.id.store));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("50", phone.server.awaitRequest("master/range/submit", 2000).getField("range"));
        phone.idle(300);
        assertEquals("服务范围暂不可修改", ShadowToast.getTextOfLatestToast());
        assertFalse(span.isFinishing());
    }

    @Test
    public void workDaysAndHoursArePickedOnWheelsAndReportedOnLeaving() throws Exception {
        ChooseServiceTimeActivity time = phone.open(ChooseServiceTimeActivity.class, new Intent());
        Phone.press(time.findViewById(R.id.lay_work_day));
        Dialog days = ShadowDialog.getLatestDialog();
        ((WheelView) days.findViewById(R.id.mViewWeek2)).setSelection(4);
        Phone.press(days.findViewById(R.id.tv_finish));
        assertEquals("星期一 至 星期五", ((TextView) time.findViewById(R.id.tv_work_day_content)).getText().toString());

        Phone.press(time.findViewById(R.id.lay_work_time));
        Dialog hours = ShadowDialog.getLatestDialog();
        ((WheelView) hours.findViewById(R.id.mViewTime1)).setSelection(8);
        ((WheelView) hours.findViewById(R.id.mViewTime2)).setSelection(18);
        Phone.press(hours.findViewById(R.id.tv_finish));
        assertEquals("08:00 至 18:00", ((TextView) time.findViewById(R.id.tv_work_time_content)).getText().toString());

        // Leaving through back posts type 11 carrying [start day, end day, start hour, end hour],
        // here [0, 4, 8, 18].
        Phone.press(time.findViewById(R.id.lay_back));
        assertTrue(time.isFinishing());
        EventBusMessage result = posted.get(posted.size() - 1);
        assertEquals(11, result.getType());
        assertEquals(Arrays.asList(0, 4, 8, 18), result.getObject());
    }

    @Test
    public void serviceTypesToggleAndTheChoiceIsReported() throws Exception {
        // The screen starts with two types preselected. Tapping row 0 removes "家具安装" and tapping
        // row 4 adds "家具定做", so the type-9 message carries [家具维修, 家具定做] in that order.
        ChooseServiceTypeActivity type = phone.open(ChooseServiceTypeActivity.class,
                new Intent().putStringArrayListExtra("mSelectTypes", new ArrayList<>(Arrays.asList("家具安装", "家具维修"))));
        tapRow(type, 0);
        tapRow(type, 4);
        Phone.press(type.findViewById(R.id.bt_commit));
        assertTrue(type.isFinishing());
        EventBusMessage result = posted.get(posted.size() - 1);
        assertEquals(9, result.getType());
        assertEquals(Arrays.asList("家具维修", "家具定做"), result.getObject());
    }
}
