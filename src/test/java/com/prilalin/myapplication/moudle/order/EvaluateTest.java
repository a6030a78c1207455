/*
 * Robolectric tests for the customer-evaluation screens: the list with its summary and tabs, the
 * reply screen, and the help link. Tests queue canned replies by path, open an activity through
 * Phone, then check screen text, posted fields and started intents. clickRow lays out the
 * evaluation list and clicks a given view inside the row that shows some text. Together the tests
 * cover a reply round trip and the reply length rule. They also check that a refused reply keeps
 * the screen open and that the waiting tab's query comes back after the activity is rebuilt.
 */
package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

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

    /** Lays out every list with this id on the screen and clicks clickId in the row that shows the text. */
    private static boolean clickRow(View root, int listId, String text, int clickId) {
        // The search is depth first; a list with the id is measured to 1080 wide and at most 1920
        // high so its rows are bound before searching.
        if (root.getId() == listId && root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Phone.withText(list.getChildAt(i), text) != null) {
                    // Returns performClick's result, so a matching row whose clickId view has no
                    // listener gives false; a row lacking that view throws.
                    return list.getChildAt(i).findViewById(clickId).performClick();
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), listId, text, clickId)) {
                    return true;
                }
            }
        }
        // Also reached when the list has no bound row with the text, so the caller goes on with
        // the remaining siblings.
        return false;
    }

    @Test
    public void customerEvaluationIsAnswered() throws Exception {
        // The summary values 120 and 97 must appear as 120 and 97% in the header.
        phone.server.answer("evaluate/summary", "{\"code\":200,\"data\":{\"views\":120,\"praises\":97}}");
        // Two evaluations: 44 without a reply, and 45 with a label and an existing reply; total 2
        // feeds the all-tab count.
        phone.server.answer("evaluate/search", "{\"code\":200,\"data\":{\"total\":2,\"list\":[{\"id\":44,\"order\":77,"
                + "\"subject\":\"安装空调\",\"score\":\"5\",\"content\":\"师傅很专业\",\"createTime\":\"2024-05-02\"},"
                + "{\"id\":45,\"order\":78,\"subject\":\"灯具安装\",\"score\":\"4\",\"labels\":[\"准时\"],\"reply\":{\"content\":\"谢谢\"}}]}}");
        phone.server.answer("evaluate/reply", "{\"code\":200}");

        EvaluateActivity evaluations = phone.open(EvaluateActivity.class, new Intent());
        phone.waitFor("evaluate/search", 3000);
        phone.idle(300);
        String shown = Phone.screen(evaluations);
        assertTrue(shown, shown.contains("评价管理") && shown.contains("97%") && shown.contains("120") && shown.contains("全部评价(2)"));
        // Clicks the reply button in the row of evaluation 44.
        assertTrue(clickRow(evaluations.getWindow().getDecorView(), R.id.rcv_evaluations, "师傅很专业", R.id.bt_reply));
        shown = Phone.screen(evaluations);
        // The second row shows its label and its existing reply.
        assertTrue(shown, shown.contains("准时") && shown.contains("我的回复：谢谢"));

        Activity reply = phone.next();
        assertTrue(reply instanceof ReplyActivity);
        assertTrue(Phone.screen(reply).contains("回复评价"));
        ((EditText) reply.findViewById(R.id.et_reply)).setText("感谢您的认可！");
        // Cleared so that the search checked at the end is one sent after the reply.
        phone.server.clearRequests();
        phone.tap(reply.findViewById(R.id.bt_commit_reply));
        StandInServer.Request sent = phone.waitFor("evaluate/reply", 3000);
        assertEquals("44", sent.getField("evaluation"));
        assertEquals("感谢您的认可！", sent.getField("content"));
        // On success a toast appears, the reply screen finishes and the list reloads from page 1.
        assertEquals("提交成功", Phone.toast());
        assertTrue(reply.isFinishing());
        assertEquals("1", phone.waitFor("evaluate/search", 3000).getField("page"));
    }

    @Test
    public void replyNeedsFiveCharactersAndKeepsTheScreenOnARefusal() throws Exception {
        ReplyActivity reply = phone.open(ReplyActivity.class, new Intent().putExtra("evaluation", 44));
        EditText text = reply.findViewById(R.id.et_reply);
        View commit = reply.findViewById(R.id.bt_commit_reply);
        // With no text the commit button starts disabled.
        assertFalse(commit.isEnabled());
        text.setText("谢谢");
        // The counter shows the typed length over 50: two characters give 2/50.
        assertTrue(Phone.screen(reply).contains("2/50"));
        phone.tap(commit);
        // Two characters are below the five-character minimum, so the tap only shows the length
        // toast.
        assertEquals("请输入5~50个字的回复内容", Phone.toast());
        phone.idle(200);
        // Nothing must have been sent for the too-short reply.
        assertNull(phone.server.lastRequest("evaluate/reply"));

        // The second attempt is refused with code 500 and a message.
        phone.server.answer("evaluate/reply", "{\"code\":500,\"message\":\"已回复过该评价\"}");
        text.setText("感谢您的认可！");
        phone.idle(2000);
        phone.tap(commit);
        phone.waitFor("evaluate/reply", 3000);
        assertEquals("已回复过该评价", Phone.toast());
        // After the refusal commit is enabled again and the screen stays open.
        assertTrue(commit.isEnabled());
        assertFalse(reply.isFinishing());
    }

    @Test
    public void waitingTabAsksForUnrepliedOnesAndTheHelpPageComesFromThePlatformSettings() throws Exception {
        phone.server.answer("evaluate/search", "{\"code\":200,\"data\":{\"total\":0,\"list\":[]}}");
        phone.server.answer("config/platform", "{\"code\":200,\"data\":[{\"key\":\"evaluation.introduce\",\"value\":\"http://help/evaluate\"}]}");
        // Opening with page 1 must lead to at least one search with tab noreply.
        EvaluateActivity evaluations = phone.open(EvaluateActivity.class, new Intent().putExtra("page", 1));
        phone.idle(800);
        boolean noReply = false;
        // Several searches may be sent; one with tab noreply is enough.
        for (StandInServer.Request request : phone.server.requests("evaluate/search")) {
            noReply |= "noreply".equals(request.getField("tab"));
        }
        assertTrue(noReply);
        assertTrue(Phone.screen(evaluations), Phone.screen(evaluations).contains("待回复(0)"));

        // Built again by the system, each tab keeps its own kind.
        phone.server.clearRequests();
        // Requests were cleared above, so only the rebuilt activity's searches are checked.
        EvaluateActivity again = phone.restore(evaluations);
        phone.idle(800);
        noReply = false;
        for (StandInServer.Request request : phone.server.requests("evaluate/search")) {
            noReply |= "noreply".equals(request.getField("tab"));
        }
        assertTrue(noReply);
        assertTrue(Phone.screen(again), Phone.screen(again).contains("待回复(0)"));

        // Tapping the help view fetches platform settings and opens the url stored under
        // evaluation.introduce.
        phone.tap(evaluations.findViewById(R.id.save_que));
        phone.waitFor("config/platform", 3000);
        Intent help = shadowOf(evaluations).getNextStartedActivity();
        assertEquals(OrderDescActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://help/evaluate", help.getStringExtra("url"));
    }
}
