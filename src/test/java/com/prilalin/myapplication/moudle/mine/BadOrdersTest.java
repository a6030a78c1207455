/*
 * Follows a master's complaints from the BadOrdersActivity list through BadOrderInfoActivity and
 * ComplainOrderProgressActivity to a statement in ProgressReplyActivity. Further tests check the
 * reply limit and unpaid penalties, the minimum statement length and a refused reply, and the tab
 * counts of ComplainOrderActivity. PROCESSES is one progress answer whose replyTimes and penalty
 * status each test fills in with String.format. clickRow lays a list out before searching it,
 * because rows exist only after layout.
 */
package com.prilalin.myapplication.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.BadOrderProgressModel;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;
import com.prilalin.myapplication.moudle.order.ProgressReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BadOrdersTest {

    /**
     * The first placeholder is replyTimes and the second the penalty status. With replyTimes 1 the
     * reply button on process 31 can be used, and with 3 it is gone; "未缴纳" brings up the penalty
     * notice.
     */
    private static final String PROCESSES = "{\"code\":200,\"data\":{\"replyTimes\":%d,"
            + "\"complain\":{\"problemType\":\"服务态度\",\"problem\":\"迟到\",\"remark\":null,\"images\":[]},"
            + "\"processes\":[{\"id\":31,\"catalog\":2,\"subject\":\"客户投诉：迟到\",\"createTime\":\"2024-05-01 10:00\",\"replable\":true},"
            + "{\"id\":32,\"catalog\":17,\"subject\":\"平台判定：投诉成立\",\"content\":\"师傅迟到两小时\",\"source\":1,\"images\":[]}],"
            + "\"punishes\":[{\"type\":1,\"title\":\"违约金\",\"content\":\"10元\",\"subject\":\"迟到\",\"status\":\"%s\"}]}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "token-1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** Lays the list out and clicks the row that shows this text. */
    static void clickRow(RecyclerView list, String text, int clickId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Phone.withText(row, text) != null) {
                row.findViewById(clickId).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void complaintIsFollowedFromTheListToAStatement() throws Exception {
        phone.server.answer("complain/search", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"complain\":9,\"order\":77,"
                + "\"orderNo\":\"ON77\",\"orderSubject\":\"安装空调\",\"complainStatus\":1,\"problem\":\"迟到\",\"complainImages\":null}]}}");
        phone.server.answer("complain/detail/9", "{\"code\":200,\"data\":{\"order\":{\"id\":77,\"ono\":\"ON77\",\"subject\":\"安装空调\","
                + "\"status\":5,\"amount\":200,\"addonAmount\":0},\"complain\":{\"id\":9,\"order\":77,\"status\":1,\"catalog\":\"服务态度\",\"problem\":\"迟到\"}}}");
        phone.server.answer("complain/processes/9", String.format(PROCESSES, 1, "已缴纳"));
        phone.server.answer("complain/process/reply", "{\"code\":200}");

        BadOrdersActivity list = phone.open(BadOrdersActivity.class, new Intent().putExtra("page", 1));
        StandInServer.Request search = phone.waitFor("complain/search", 3000);
        assertEquals("1", search.getField("page"));
        // Opening with page 1 asks for the first page with no status filter, so every complaint is
        // listed.
        assertNull(search.getField("status"));
        assertTrue(Phone.screen(list).contains("投诉处理"));
        // Built again by the system, the screen comes back with its complaints.
        phone.server.clearRequests();
        phone.restore(list);
        assertEquals("1", phone.waitFor("complain/search", 3000).getField("page"));
        clickRow((RecyclerView) list.findViewById(R.id.rcv_complain_orders), "订单编号：ON77", R.id.root);

        Activity detail = phone.next();
        assertTrue(detail instanceof BadOrderInfoActivity);
        phone.waitFor("complain/detail/9", 3000);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("投诉详情"));
        phone.tap(detail.findViewById(R.id.rv_progress));

        Activity progress = phone.next();
        assertTrue(progress instanceof ComplainOrderProgressActivity);
        phone.waitFor("complain/processes/9", 3000);
        assertTrue(Phone.screen(progress), Phone.screen(progress).contains("违规类型：服务态度"));
        clickRow((RecyclerView) progress.findViewById(R.id.rcv_progress), "客户投诉：迟到", R.id.bt_function);
        // The reply button first asks for confirmation in a dialog; tv_sure goes on to the
        // statement screen.
        phone.tap(Phone.dialog().findViewById(R.id.tv_sure));

        Activity reply = phone.next();
        assertTrue(reply instanceof ProgressReplyActivity);
        assertTrue(Phone.screen(reply).contains("我要陈述"));
        ((EditText) reply.findViewById(R.id.et_question)).setText("当天暴雨，已提前告知客户");
        phone.tap(reply.findViewById(R.id.bt_submit));
        StandInServer.Request sent = phone.waitFor("complain/process/reply", 3000);
        assertEquals("31", sent.getField("process"));
        assertEquals("当天暴雨，已提前告知客户", sent.getField("content"));
        // With no pictures added, images is sent as the empty JSON array "[]".
        assertEquals("[]", sent.getField("images"));
        assertTrue(Phone.screen(reply), Phone.screen(reply).contains("陈述成功"));
    }

    @Test
    public void complaintProgressLimitsRepliesAndPointsToUnpaidPenalties() throws Exception {
        phone.server.answer("complain/processes/9", String.format(PROCESSES, 3, "未缴纳"));
        ComplainOrderProgressActivity progress = phone.open(ComplainOrderProgressActivity.class, new Intent().putExtra("complain", 9));
        phone.waitFor("complain/processes/9", 3000);
        RecyclerView rows = progress.findViewById(R.id.rcv_progress);
        // measure(0, 0) passes unspecified specs, which is enough for the rows to be created
        // before layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.bt_function).getVisibility());
        String shown = Phone.screen(progress);
        assertTrue(shown, shown.contains("师傅迟到两小时") && shown.contains("迟到10元") && shown.contains("未缴纳"));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tv_notice).getVisibility());
        phone.tap(progress.findViewById(R.id.tv_notice));
        // The unpaid-penalty notice leads to PenaltyActivity; the started intent is read from the
        // activity shadow.
        assertEquals(PenaltyActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statementNeedsFiveCharactersAndARefusalClosesTheScreen() throws Exception {
        BadOrderProgressModel model = new BadOrderProgressModel();
        model.setId(31);
        // Type 1 with a model titles the screen "我要回复" and posts to refund/process/reply, while
        // the statement in the first test, titled "我要陈述", posts to complain/process/reply; the
        // process field is the model id.
        ProgressReplyActivity reply = phone.open(ProgressReplyActivity.class,
                new Intent().putExtra("type", 1).putExtra("badOrderProgressModel", model));
        assertTrue(Phone.screen(reply).contains("我要回复"));
        EditText text = reply.findViewById(R.id.et_question);
        assertFalse(reply.findViewById(R.id.bt_submit).isEnabled());
        // "好的" has two characters: the button is enabled, but the tap only toasts the
        // five-character minimum and sends nothing.
        text.setText("好的");
        phone.tap(reply.findViewById(R.id.bt_submit));
        assertEquals("输入内容不能少于5个字", Phone.toast());
        phone.idle(200);
        assertNull(phone.server.lastRequest("refund/process/reply"));

        phone.server.answer("refund/process/reply", "{\"code\":500,\"message\":\"退款已关闭\"}");
        text.setText("已与客户协商一致");
        // 2000 ms pass before the second submit tap.
        phone.idle(2000);
        phone.tap(reply.findViewById(R.id.bt_submit));
        assertEquals("31", phone.waitFor("refund/process/reply", 3000).getField("process"));
        // A code 500 answer shows its message in a dialog, and its "关闭" button finishes the reply
        // screen.
        assertTrue(Phone.screen(reply), Phone.screen(reply).contains("退款已关闭"));
        phone.tap(Phone.withText(Phone.dialog().getWindow().getDecorView(), "关闭"));
        assertTrue(reply.isFinishing());
    }

    @Test
    public void complaintsScreenCountsEachTabAndAsksTheWaitingOnes() throws Exception {
        phone.server.answer("complain/search", "{\"code\":200,\"data\":{\"total\":4,\"list\":[]}}");
        ComplainOrderActivity complaints = phone.open(ComplainOrderActivity.class, new Intent());
        phone.idle(800);
        boolean askedWaiting = false;
        for (StandInServer.Request request : phone.server.requests("complain/search")) {
            // One screen sends several searches, one per tab, so the loop only requires that any
            // of them asked status "1".
            askedWaiting |= "1".equals(request.getField("status"));
        }
        assertTrue(askedWaiting);
        String shown = Phone.screen(complaints);
        // Total 4 with an empty list fills both tab counts with 4 and shows the empty layout.
        assertTrue(shown, shown.contains("全部(4)") && shown.contains("待处理(4)"));
        assertEquals(View.VISIBLE, complaints.findViewById(R.id.lay_empty).getVisibility());
        // restore returns a new instance, which must show the counts again after its own searches;
        // the tap below is made on the first instance.
        ComplainOrderActivity again = phone.restore(complaints);
        phone.idle(800);
        assertTrue(Phone.screen(again), Phone.screen(again).contains("待处理(4)"));
        phone.tap(complaints.findViewById(R.id.save_que));
        assertEquals(PenaltyActivity.class.getName(), shadowOf(complaints).getNextStartedActivity().getComponent().getClassName());
    }
}
