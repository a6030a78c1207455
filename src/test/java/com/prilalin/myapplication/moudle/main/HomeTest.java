/*
 * Tests the home tab of MainActivity against server answers for demand/recent, message/count and
 * settled/getStatus. setUp signs in with tok-home and answers status 2 for every test, which tests
 * override as needed. demands builds list pages, home finds the view of the attached Fragment1,
 * and demandCount reads the demand list adapter. post sends an EventBusMessage of a given type and
 * then idles so the screen can react. The tests cover the first page, loading more and refreshing,
 * missing fields, the notice bar for each status, error replies, removal of demands by message,
 * and the first tap on the messages icon.
 */
package com.prilalin.myapplication.moudle.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.Fragment1;
import com.prilalin.myapplication.moudle.notice.NoticeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.signIn("tok-home", 1);
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":2}}");
    }

    @After
    public void tearDown() {
        phone.cleanUp();
        phone.close();
    }

    /** A page of demands numbered from..from+count-1; a higher number has a longer countdown. */
    static String demands(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma is written only before the second and later entries, because the builder
            // starts empty.
            list.append(list.length() > 0 ? "," : "").append("{\"demand\":").append(i)
                    .append(",\"subject\":\"安装空调").append(i).append("\",\"address\":\"朝阳路").append(i)
                    .append("号\",\"cost\":\"120\",\"countdown\":").append(i * 1000).append(",\"images\":[],\"labels\":[]}");
        }
        return "{\"code\":200,\"data\":{\"total\":20,\"list\":[" + list + "]}}";
    }

    static View home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Fragment1) {
                return fragment.getView();
            }
        }
        // Failing with a message here makes a missing home fragment clear, instead of surfacing as
        // a null view later.
        throw new AssertionError("no home tab");
    }

    private static int demandCount(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.rcv__demend)).getAdapter().getItemCount();
    }

    @Test
    public void homeListsDemandsPagesThemAndShowsUnreadMessages() throws Exception {
        phone.server.answer("demand/recent", demands(1, 10));
        phone.server.answer("message/count", "{\"code\":200,\"data\":3}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.idle(1000);

        StandInServer.Request first = phone.server.lastRequest("demand/recent");
        assertEquals("1", first.getField("page"));
        assertEquals("10", first.getField("size"));
        assertEquals("tok-home", first.getToken());
        assertEquals(10, demandCount(main));
        String shown = Phone.screen(main);
        assertTrue(shown, shown.contains("安装空调10 | 朝阳路10号"));
        // With an unread count of 3 the icon background is messageicon1, checked through the
        // resource id the drawable was created from.
        assertEquals(R.drawable.messageicon1,
                shadowOf(main.findViewById(R.id.iv_message).getBackground()).getCreatedFromResId());

        phone.server.answer("demand/recent", demands(11, 3));
        SmartRefreshLayout refresh = main.findViewById(R.id.xrefreshview);
        // autoLoadMore returns true when it started a load; the second page of 3 is appended to
        // the first 10, giving 13.
        assertTrue(refresh.autoLoadMore());
        phone.idle(1500);
        assertEquals("2", phone.server.lastRequest("demand/recent").getField("page"));
        assertEquals(13, demandCount(main));

        assertTrue(refresh.autoRefresh());
        phone.idle(1000);
        assertEquals("1", phone.server.lastRequest("demand/recent").getField("page"));
        // The refresh asks for page 1 again, and the answer is still the three-item page, so the
        // list is replaced and drops from 13 to 3.
        assertEquals(3, demandCount(main));
    }

    @Test
    public void demandsWithoutImagesOrLabelsAreListed() throws Exception {
        phone.server.answer("demand/recent", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"demand\":5,"
                + "\"subject\":\"修水管\",\"address\":\"朝阳路5号\",\"cost\":\"80\"}]}}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.idle(1000);
        assertEquals(1, demandCount(main));
        assertTrue(Phone.screen(main).contains("修水管 | 朝阳路5号"));
    }

    @Test
    public void enterStateDecidesTheNoticeBar() throws Exception {
        // This overrides the status from setUp before the screen opens; status 0 shows the enter
        // button and hides rv_enter.
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":0}}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bt_enter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_enter).getVisibility());

        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":3,\"reason\":\"证件模糊\"}}");
        // After type 63 is posted, the bar follows the newly answered status 3 and shows its
        // reason.
        post(63);
        assertEquals(View.GONE, main.findViewById(R.id.bt_enter).getVisibility());
        assertTrue(Phone.screen(main).contains("审核未通过 | 未通过原因：证件模糊"));

        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":2}}");
        post(63);
        // Status 2 hides the whole top notice.
        assertEquals(View.GONE, main.findViewById(R.id.top_notice).getVisibility());
    }

    @Test
    public void emptyListErrorsAndRemovedDemands() throws Exception {
        phone.server.answer("demand/recent", demands(1, 2));
        MainActivity main = phone.open(MainActivity.class, new Intent());
        assertEquals(2, demandCount(main));

        phone.server.answer("demand/recent", "{\"code\":500,\"message\":\"系统繁忙\"}");
        post(37);
        // A 500 reply toasts the server message and keeps the two rows already loaded.
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        assertEquals(2, demandCount(main));
        // This page has entries missing fields and labels given as an object; afterwards the list
        // still has two rows and still shows an item from the earlier page.
        phone.server.answer("demand/recent", "{\"code\":200,\"data\":{\"total\":2,\"list\":[{\"demand\":9,"
                + "\"subject\":\"修门锁\"},{\"demand\":8,\"labels\":{}}]}}");
        post(37);
        assertEquals(2, demandCount(main));
        assertTrue(Phone.screen(main).contains("安装空调2"));

        EventBusMessage quoted = new EventBusMessage();
        quoted.setType(28);
        quoted.setObject("2");
        // Type 28 carrying demand "2" removes that row, so the count goes from 2 to 1. Removing
        // "1" empties the list, which shows rv_empty and hides the refresh layout.
        EventBus.getDefault().post(quoted);
        assertEquals(1, demandCount(main));
        quoted.setObject("1");
        EventBus.getDefault().post(quoted);
        assertEquals(View.VISIBLE, home(main).findViewById(R.id.rv_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.xrefreshview).getVisibility());
    }

    @Test
    public void firstTapOnMessagesOnlyDismissesTheTip() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        phone.idle(1000);
        screen.pause().resume();
        phone.idle(300);
        MainActivity main = screen.get();
        View tip = home(main).findViewById(R.id.iv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        main.findViewById(R.id.iv_message).performClick();
        assertEquals(View.GONE, tip.getVisibility());
        // The first click only hides the tip; no screen is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // After a 2100 ms idle, the second click opens NoticeActivity.
        phone.idle(2100);
        main.findViewById(R.id.iv_message).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void post(int type) {
        EventBusMessage message = new EventBusMessage();
        message.setType(type);
        EventBus.getDefault().post(message);
        // The 500 ms idle gives any request the message sets off time to be answered before the
        // caller asserts.
        phone.idle(500);
    }
}
