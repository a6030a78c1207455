/*
 * Robolectric tests for the refund-handling screens. Each test queues canned JSON replies per path
 * on the phone's server, opens an activity through Phone, and waits for the request that activity
 * sends. It then checks the text on screen, the fields the app posted and which screen starts
 * next. The first test goes from the refund list into the detail and agrees. The second refuses on
 * the detail and then on the progress screen. The third checks the label a list row gives an
 * arbitrated part refund and that it returns after a rebuild. setUp sets a token and the logged-in
 * flag before any screen opens.
 */
package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashBackTest {

    /**
     * One refund detail shared by the first two tests: refund 12 on order 77, refund amount 80 of
     * order amount 200, status 1; the agree dialog later shows these amounts as 80.0 and 200.0.
     */
    private static final String DETAIL = "{\"code\":200,\"data\":{\"order\":{\"id\":77,\"ono\":\"ON77\",\"subject\":\"安装空调\",\"status\":5,"
            + "\"amount\":200,\"addonAmount\":0},\"refund\":{\"id\":12,\"rno\":\"RN12\",\"order\":77,\"status\":1,\"close\":0,\"type\":2,"
            + "\"reason\":\"少装一台\",\"refundAmount\":\"80\",\"orderAmount\":\"200\",\"paidAmount\":\"200\"}}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Static login state on the app class, set before any screen opens so the screens run as
        // logged in.
        PrilalinApp.userToken = "token-1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** Lays out every list with this id on the screen and clicks the row that shows the text. */
    private static boolean clickRow(View root, int listId, String text) {
        // Only a RecyclerView with the given id is laid out and searched; any other view group is
        // walked depth first, stopping at the first hit.
        if (root.getId() == listId && root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            // Exactly 1080 wide and at most 1920 high gives the list a size so it binds rows; only
            // rows that fit in that height exist as children, so a row further down is not found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Phone.withText(list.getChildAt(i), text) != null) {
                    // Clicks the row's R.id.root view rather than the row itself, and returns
                    // whether that view had a click listener.
                    return list.getChildAt(i).findViewById(R.id.root).performClick();
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), listId, text)) {
                    return true;
                }
            }
        }
        // Also reached when the list was found but no bound row shows the text, so the caller goes
        // on with the remaining siblings.
        return false;
    }

    @Test
    public void refundIsFoundInTheListAndAgreed() throws Exception {
        phone.server.answer("refund/search", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"id\":12,\"ono\":\"ON77\","
                + "\"subject\":\"安装空调\",\"ramount\":\"80\",\"oamount\":\"200\",\"pamount\":\"200\",\"ostate\":5,\"rstate\":1,\"rtype\":2}]}}");
        phone.server.answer("refund/detail/12", DETAIL);
        phone.server.answer("refund/dispose", "{\"code\":200}");

        CashBackOrderActivity list = phone.open(CashBackOrderActivity.class, new Intent());
        // Waiting for the search request and then idling lets the reply be parsed and bound before
        // the text is read.
        phone.waitFor("refund/search", 3000);
        phone.idle(300);
        String shown = Phone.screen(list);
        // The whole screen text is the assertion message, so a failure shows what was rendered.
        assertTrue(shown, shown.contains("退款处理") && shown.contains("全部(1)"));
        // Fails if no laid-out row shows the order number text or its root view has no click
        // listener.
        assertTrue(clickRow(list.getWindow().getDecorView(), R.id.rcv_cash_back_orders, "订单编号：ON77"));

        // The row click must have started the detail screen, which phone.next returns.
        Activity detail = phone.next();
        assertTrue(detail instanceof BadOrderInfoActivity);
        phone.waitFor("refund/detail/12", 3000);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("退款详情"));
        // Before the refund is disposed the button row is visible; after a successful agree it
        // must be hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rv_button).getVisibility());
        phone.tap(detail.findViewById(R.id.bt_accept));
        Dialog agree = Phone.dialog();
        // The dialog text combines refund amount 80 and order amount 200 from DETAIL, each with
        // one decimal.
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("申退金额为80.0元（订单金额为200.0元），同意后订单继续。"));
        phone.tap(agree.findViewById(R.id.bt_apply));

        StandInServer.Request dispose = phone.waitFor("refund/dispose", 3000);
        // Agreeing posts the refund id with dispose 1; the refusal test expects dispose 0.
        assertEquals("12", dispose.getField("refund"));
        assertEquals("1", dispose.getField("dispose"));
        assertEquals(View.GONE, detail.findViewById(R.id.rv_button).getVisibility());
    }

    @Test
    public void refundIsRefusedWithAReasonAndTheProgressReloads() throws Exception {
        phone.server.answer("refund/detail/12", DETAIL);
        // A code 500 reply: its message must surface as a toast, and the button row stays visible
        // so the refund can still be handled.
        phone.server.answer("refund/dispose", "{\"code\":500,\"message\":\"退款已由平台处理\"}");
        // Opened directly with the refund id extra, skipping the list.
        BadOrderInfoActivity detail = phone.open(BadOrderInfoActivity.class, new Intent().putExtra("type", 1).putExtra("refund", 12));
        phone.waitFor("refund/detail/12", 3000);
        phone.tap(detail.findViewById(R.id.bt_refuse));
        Dialog refuse = Phone.dialog();
        ((EditText) refuse.findViewById(R.id.et_content)).setText("  已按约定完成服务 ");
        phone.tap(refuse.findViewById(R.id.bt_apply));
        StandInServer.Request dispose = phone.waitFor("refund/dispose", 3000);
        assertEquals("0", dispose.getField("dispose"));
        // The remark is sent trimmed: the spaces typed around the text are gone.
        assertEquals("已按约定完成服务", dispose.getField("remark"));
        assertEquals("退款已由平台处理", Phone.toast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rv_button).getVisibility());

        // This progress reply has a null remark, which the screen must show as the placeholder
        // text checked below, and one customer reply process.
        phone.server.answer("refund/processes/12", "{\"code\":200,\"data\":{\"refund\":{\"refundAmount\":\"80\",\"orderAmount\":\"200\","
                + "\"reason\":\"少装一台\",\"remark\":null,\"status\":1,\"type\":2,\"close\":1,\"paidAmount\":\"200\"},\"processes\":[{\"id\":21,\"catalog\":6,"
                + "\"subject\":\"客户回复\",\"content\":\"只装了一台\",\"source\":2}]}}");
        phone.server.answer("refund/dispose", "{\"code\":200}");
        // Clears the recorded requests so the progress loads counted below all come from this
        // screen.
        phone.server.clearRequests();
        CashBackOrderProgressActivity progress = phone.open(CashBackOrderProgressActivity.class,
                new Intent().putExtra("refund", 12).putExtra("refundAmount", "80").putExtra("orderAmount", "200"));
        phone.waitFor("refund/processes/12", 3000);
        String shown = Phone.screen(progress);
        // Amounts come from the extras; refund type 2 must be shown as the partial-refund-and-stop
        // label.
        assertTrue(shown, shown.contains("申退金额：80元") && shown.contains("退款类型：部分退款且终止服务") && shown.contains("未填写"));
        phone.tap(progress.findViewById(R.id.bt_refuse));
        refuse = Phone.dialog();
        ((EditText) refuse.findViewById(R.id.et_content)).setText("客户已验收");
        phone.tap(refuse.findViewById(R.id.bt_apply));
        assertEquals("客户已验收", phone.waitFor("refund/dispose", 3000).getField("remark"));
        phone.idle(500);
        // A successful refuse reloads the progress, so refund/processes/12 is requested twice.
        assertEquals(2, phone.server.requests("refund/processes/12").size());

        RecyclerView rows = progress.findViewById(R.id.rcv_progress);
        // Laid out so the process rows are bound before their text and reply button are searched.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(Phone.screen(progress).contains("只装了一台"));
        // A null result from withText would throw here, failing the test.
        Phone.withText(rows, "我要回复").performClick();
        Intent reply = shadowOf(progress).getNextStartedActivity();
        assertEquals(ProgressReplyActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen is started with type 1.
        assertEquals(1, reply.getIntExtra("type", -1));
    }

    @Test
    public void anArbitratedPartRefundIsNamedInTheList() throws Exception {
        // Order state 9 with refund state 6 and type 2 must yield the arbitrated-part-refund label
        // after the order number.
        phone.server.answer("refund/search", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"id\":13,\"ono\":\"ON91\","
                + "\"ramount\":\"80\",\"pamount\":\"200\",\"ostate\":9,\"rstate\":6,\"rtype\":2}]}}");
        CashBackOrderActivity list = phone.open(CashBackOrderActivity.class, new Intent());
        phone.waitFor("refund/search", 3000);
        phone.idle(300);
        String shown = Phone.screen(list);
        assertTrue(shown, shown.contains("订单编号：ON91 | 仲裁同意部分退款"));
        // Built again by the system, the list comes back.
        CashBackOrderActivity again = phone.restore(list);
        phone.idle(300);
        // The rebuilt activity must bind the same row again.
        assertTrue(Phone.screen(again), Phone.screen(again).contains("订单编号：ON91 | 仲裁同意部分退款"));
    }
}
