package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.mine.MyOrdersActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshProcess();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private static String orders(String subject, int rows) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":").append(40 + i).append(",\"ono\":\"NO").append(40 + i)
                    .append("\",\"subject\":\"").append(subject).append("\",\"amount\":\"90\",\"status\":1}");
        }
        return "{\"code\":200,\"data\":{\"total\":" + rows + ",\"list\":[" + list + "]}}";
    }

    private static View firstRow(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(0);
    }

    @Test
    public void ordersWaitingForABookingOpenTheirOrder() throws Exception {
        phone.server.answer("order/search/reserving", orders("修水管", 1));
        WaitVisitOrderActivity screen = phone.open(WaitVisitOrderActivity.class, new Intent());

        StandInServer.Request sent = phone.server.awaitRequest("order/search/reserving", 1000);
        assertEquals("1", sent.getField("page"));
        assertEquals("10", sent.getField("size"));
        assertEquals("tok", sent.getToken());
        String shown = Phone.screen(screen);
        assertTrue(shown, shown.contains("待预约") && shown.contains("修水管") && shown.contains("订单号：NO40"));

        firstRow(screen, R.id.rcv_wait_visit_orders).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(40, opened.getIntExtra("order", -1));
    }

    @Test
    public void closedOrdersOpenTheirOrder() throws Exception {
        phone.server.answer("order/search/closed", orders("换灯泡", 1));
        CloseOrderActivity screen = phone.open(CloseOrderActivity.class, new Intent());
        assertEquals("1", phone.server.awaitRequest("order/search/closed", 1000).getField("page"));
        String shown = Phone.screen(screen);
        assertTrue(shown, shown.contains("交易关闭") && shown.contains("已关闭") && shown.contains("订单编号：NO40"));

        firstRow(screen, R.id.rcv_wait_visit_orders).findViewById(R.id.root).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(40, opened.getIntExtra("order", -1));
    }

    @Test
    public void aFullPageLoadsMoreAndAnEmptyOrFailedListSaysSo() throws Exception {
        phone.server.answer("order/search/reserving", orders("修水管", 10));
        WaitVisitOrderActivity screen = phone.open(WaitVisitOrderActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rcv_wait_visit_orders);
        assertEquals(10, list.getAdapter().getItemCount());

        phone.server.answer("order/search/reserving", orders("补漏", 1));
        SmartRefreshLayout pull = screen.findViewById(R.id.xrefreshview);
        assertTrue(pull.autoLoadMore());
        phone.idle(1500);
        assertEquals("2", phone.server.lastRequest("order/search/reserving").getField("page"));
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(pull.autoLoadMore());

        phone.server.answer("order/search/reserving", "{\"code\":200,\"data\":{\"total\":0,\"list\":[]}}");
        WaitVisitOrderActivity empty = phone.open(WaitVisitOrderActivity.class, new Intent());
        assertTrue(empty.findViewById(R.id.lay_empty).isShown());

        phone.server.answer("order/search/reserving", "{\"code\":401,\"message\":\"登录已过期\"}");
        phone.open(WaitVisitOrderActivity.class, new Intent());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersTabsEachLoadTheirState() throws Exception {
        phone.server.answer("order/search/all", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"order\":40,"
                + "\"orderNo\":\"NO40\",\"subject\":\"修水管\",\"status\":2}]}}");
        MyOrdersActivity orders = phone.open(MyOrdersActivity.class, new Intent());
        assertNotNull(phone.server.awaitRequest("order/search/all", 1000));
        assertTrue(Phone.screen(orders), Phone.screen(orders).contains("修水管"));

        TabLayout tabs = orders.findViewById(R.id.tab_order);
        String[] paths = {null, "order/search/reserving", "order/search/confirming", "order/search/finished"};
        for (int tab = 1; tab < paths.length; tab++) {
            tabs.getTabAt(tab).select();
            phone.idle(300);
            assertNotNull(paths[tab], phone.server.awaitRequest(paths[tab], 1000));
        }
    }
}
