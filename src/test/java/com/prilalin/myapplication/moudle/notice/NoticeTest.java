/*
 * Exercises the notice hub, the system, order and visit notice lists and the notice detail page on
 * Robolectric. Each test sets per-path server replies, signs in with token tok-notice, opens a
 * screen through the Phone helper and follows taps with tapAndFollow, which clicks, idles, takes
 * the started activity and idles again. List rows are read with row(), and web detail pages are
 * checked with loadPage, which reports the finished load and returns the URL asked for. tearDown
 * calls cleanUp before close.
 */
package com.prilalin.myapplication.moudle.notice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.order.CashBackOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.view.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Requests sent later are checked to carry tok-notice.
        phone.signIn("tok-notice", 1);
    }

    @After
    public void tearDown() {
        phone.cleanUp();
        phone.close();
    }

    private static View row(Activity screen, int list, int position) {
        // getChildAt counts laid-out children, so the position only reaches rows currently on
        // screen.
        return ((RecyclerView) screen.findViewById(list)).getChildAt(position);
    }

    private Activity tapAndFollow(View view) {
        view.performClick();
        phone.idle(100);
        Activity next = phone.next();
        // The second idle lets the new screen's start-up requests and binding finish before
        // assertions.
        phone.idle(500);
        return next;
    }

    /** The page the web view was asked for, and the page finishing loading. */
    private static String loadPage(X5WebView web) {
        WebView page = (WebView) web.getView();
        // Progress 100 is the finished-load signal that makes the detail screen hide web_root and
        // show the web view, as the checks after this call expect.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void hubLeadsToSystemNoticesAndANoticePage() throws Exception {
        phone.server.answer("message/catalog/0", "{\"code\":200,\"data\":[{\"id\":1,\"name\":\"系统消息\",\"message\":\"平台规则更新\","
                + "\"unreads\":120,\"updateTime\":\"05-01\"},{\"id\":3,\"name\":\"订单消息\",\"unreads\":0}]}");
        phone.server.answer("message/search", "{\"code\":200,\"data\":{\"list\":[{\"id\":15,\"subject\":\"规则更新\","
                + "\"createTime\":\"2024-05-01\",\"parameters\":{\"content\":\"新规则五月生效\"}}]}}");
        phone.server.answer("message/detail/15", "{\"code\":200,\"data\":{\"content\":\"https://h5.example/notice/15\"}}");
        NoticeActivity hub = phone.open(NoticeActivity.class, new Intent());
        assertEquals("tok-notice", phone.server.lastRequest("message/catalog/0").getToken());
        // An unread count of 120 is shown as 99+, and the second catalog with no message still
        // gets a row.
        assertTrue(Phone.screen(hub), Phone.screen(hub).contains("99+ | 05-01 | 系统消息 | 平台规则更新 | 订单消息"));

        Activity list = tapAndFollow(row(hub, R.id.rcv_notices, 0));
        assertTrue(list instanceof SysNoticeActivity);
        // The hub row's id, 1, becomes the catalog field of the list's search.
        assertEquals("1", phone.server.lastRequest("message/search").getField("catalog"));
        assertTrue(Phone.screen(list).contains("2024-05-01 | 规则更新 | 新规则五月生效"));

        Activity detail = tapAndFollow(row(list, R.id.rcv_notices, 0));
        assertTrue(detail instanceof SysNoticeDetailActivity);
        // The detail screen requests the tapped notice's id, 15, and loads the URL found in the
        // reply's content.
        assertEquals("tok-notice", phone.server.lastRequest("message/detail/15").getToken());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.web_root).getVisibility());
        assertEquals("https://h5.example/notice/15", loadPage((X5WebView) detail.findViewById(R.id.webview)));
        assertEquals(View.GONE, detail.findViewById(R.id.web_root).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void orderNoticesOpenTheOrderOrItsRefund() throws Exception {
        phone.server.answer("message/catalog/3", "{\"code\":200,\"data\":[{\"id\":7,\"name\":\"退款提醒\",\"unreads\":1}]}");
        phone.server.answer("message/search", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":1,\"subject\":\"客户申请退款\",\"parameters\":{\"order\":9,\"orderNo\":\"NO9\",\"refund\":\"55\"}},"
                + "{\"id\":2,\"subject\":\"退款已关闭\",\"parameters\":{\"order\":10,\"orderNo\":\"NO10\"}}]}}");
        OrderNoticeActivity orders = phone.open(OrderNoticeActivity.class, new Intent());
        // The order hub row with id 7 opens OrderWithDrawActivity, which searches catalog 7.
        Activity refunds = tapAndFollow(row(orders, R.id.rcv_notices, 0));
        assertTrue(refunds instanceof OrderWithDrawActivity);
        assertEquals("7", phone.server.lastRequest("message/search").getField("catalog"));
        assertTrue(Phone.screen(refunds).contains("客户申请退款"));

        // A row whose parameters carry refund opens the refund progress with refund 55 as an int;
        // the row without refund opens OrderInfoActivity with its order, 10.
        row(refunds, R.id.rcv_notices, 0).performClick();
        Intent progress = shadowOf(refunds).getNextStartedActivity();
        assertEquals(CashBackOrderProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(55, progress.getIntExtra("refund", 0));
        row(refunds, R.id.rcv_notices, 1).performClick();
        Intent order = shadowOf(refunds).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(10, order.getIntExtra("order", 0));
    }

    @Test
    public void visitNoticeShowsTheReservedWindowAndTimeLeft() throws Exception {
        phone.server.answer("message/search", "{\"code\":200,\"data\":{\"list\":[{\"id\":3,\"subject\":\"请按时上门\","
                + "\"currentTime\":\"2024-05-01 08:30:00\",\"expireTime\":\"2024-05-01 10:00:00\",\"parameters\":"
                + "{\"order\":9,\"address\":\"朝阳路1号\",\"reserve_stime\":\"10:00\",\"reserve_etime\":\"12:00\"}}]}}");
        VisitNoticeActivity visits = phone.open(VisitNoticeActivity.class, new Intent());
        // The visit list is opened with no extras and still searches catalog 4.
        assertEquals("4", phone.server.lastRequest("message/search").getField("catalog"));
        String shown = Phone.screen(visits);
        // The time left is expireTime minus currentTime: 10:00:00 minus 08:30:00 gives 1 hour 30
        // minutes.
        assertTrue(shown, shown.contains("朝阳路1号 | 预约时间：10:00~12:00  剩余1小时30分"));
    }

    @Test
    public void visitNoticesShowBesideOneWithoutParameters() throws Exception {
        // The second item has no parameters at all; the list must still show the first row's
        // address beside it.
        phone.server.answer("message/search", "{\"code\":200,\"data\":{\"list\":[{\"id\":3,\"subject\":\"请按时上门\","
                + "\"parameters\":{\"order\":9,\"address\":\"朝阳路1号\"}},{\"id\":4,\"subject\":\"上门提醒\"}]}}");
        VisitNoticeActivity visits = phone.open(VisitNoticeActivity.class, new Intent());
        String shown = Phone.screen(visits);
        assertTrue(shown, shown.contains("朝阳路1号"));
    }

    @Test
    public void emptyPagedAndFailedNotices() throws Exception {
        phone.server.answer("message/catalog/0", "{\"code\":200,\"data\":[]}");
        NoticeActivity hub = phone.open(NoticeActivity.class, new Intent());
        // An empty catalog shows lay_no_notice and hides the list.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.lay_no_notice).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rcv_notices).getVisibility());

        StringBuilder page = new StringBuilder();
        // Ten items make the first page; the reply set after opening is what the load-more request
        // receives.
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"subject\":\"通知").append(i).append("\"}");
        }
        phone.server.answer("message/search", "{\"code\":200,\"data\":{\"list\":[" + page + "]}}");
        SysNoticeActivity list = phone.open(SysNoticeActivity.class, new Intent());
        phone.server.answer("message/search", "{\"code\":200,\"data\":{\"list\":[{\"id\":11,\"subject\":\"通知11\"}]}}");
        // autoLoadMore returns true when it starts a load; the idle lets the page-2 request and
        // the append finish, bringing the adapter to 10 plus 1 items.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.xrefreshview)).autoLoadMore());
        phone.idle(1500);
        assertEquals("2", phone.server.lastRequest("message/search").getField("page"));
        assertEquals(11, ((RecyclerView) list.findViewById(R.id.rcv_notices)).getAdapter().getItemCount());

        // A 500 detail reply leaves the retry text on screen; tapping web_root asks again, so two
        // detail requests are recorded and the second one's URL is loaded.
        phone.server.answer("message/detail/15", "{\"code\":500,\"message\":\"error\"}");
        SysNoticeDetailActivity detail = phone.open(SysNoticeDetailActivity.class, new Intent().putExtra("id", 15));
        assertTrue(Phone.screen(detail).contains("网络不给力 | 点击重新加载"));
        phone.server.answer("message/detail/15", "{\"code\":200,\"data\":{\"content\":\"https://h5.example/notice/15\"}}");
        detail.findViewById(R.id.web_root).performClick();
        phone.idle(500);
        assertEquals(2, phone.server.requests("message/detail/15").size());
        assertEquals("https://h5.example/notice/15", loadPage((X5WebView) detail.findViewById(R.id.webview)));
    }
}
