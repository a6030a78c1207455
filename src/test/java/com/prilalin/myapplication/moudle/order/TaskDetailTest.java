/*
 * Robolectric tests for a task's detail screen and the quoting that follows from it. The trade
 * type in the detail answer picks the path: trade 1 goes through a reminder dialog into the quote
 * form, and trade 3 takes the task at a fixed price through a confirm dialog. setUp resets the
 * process, logs in with token "tok" and answers the tender count and the bidding config for demand
 * 7, whose limit of 50 and single promise the quote form shows. Further tests cover the minimum
 * quote, a server refusal, declining to quote, the quote records list surviving re-creation, voice
 * clips that fail to load, and a quote detail for trade 3.
 */
package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {

    /**
     * Detail answer for demand 7; %d takes the trade type. The amount 120 is what the fixed-price
     * confirm dialog shows.
     */
    private static final String DETAIL = "{\"code\":200,\"data\":{\"demand\":7,\"trade\":%d,\"subject\":\"修水管\","
            + "\"amount\":\"120\",\"status\":0,\"demandStatus\":1,\"limited\":3,\"offered\":1,\"countdown\":3600,"
            + "\"images\":[],\"insurance\":{\"status\":1,\"amount\":\"1\"}}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshProcess();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        phone.server.answer("bidding/getTenders", "{\"code\":200,\"data\":1}");
        phone.server.answer("bidding/config/7", "{\"code\":200,\"data\":{\"trade\":1,\"limit\":\"50\","
                + "\"promises\":[\"带鞋套\"],\"insure\":{\"status\":1,\"amount\":\"1\"}}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Also checks that the detail request carries the token set in setUp, which proves the login
     * state reaches requests.
     */
    private TaskDetailActivity openDetail(int trade) throws Exception {
        phone.server.answer("demand/detail/7", String.format(DETAIL, trade));
        TaskDetailActivity detail = phone.open(TaskDetailActivity.class, new Intent().putExtra("demand", 7));
        assertEquals("tok", phone.server.awaitRequest("demand/detail/7", 1000).getToken());
        return detail;
    }

    /**
     * Quoting needs trade 1. The to-quote button raises a reminder dialog, and its bt_function
     * button leads to OrderQuoteActivity.
     */
    private OrderQuoteActivity openQuote() throws Exception {
        TaskDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.bt_to_quote).performClick();
        phone.idle(500);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("报价提醒"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_function).performClick();
        return (OrderQuoteActivity) phone.next();
    }

    /**
     * The protocol checkbox is ticked each time, so only the amount differs between calls. The 300
     * ms idle lets the resulting dialog or message appear.
     */
    private void typeQuoteAndCommit(Activity quote, String amount) {
        ((EditText) quote.findViewById(R.id.et_quote)).setText(amount);
        ((CheckBox) quote.findViewById(R.id.ck_protocol)).setChecked(true);
        quote.findViewById(R.id.bt_commit_quote).performClick();
        phone.idle(300);
    }

    @Test
    public void quoteATaskFromItsDetail() throws Exception {
        // The submit answer's data is false, yet the flow below still finishes into the success
        // screen.
        phone.server.answer("bidding/submit", "{\"code\":200,\"data\":false}");
        OrderQuoteActivity quote = openQuote();
        assertTrue(Phone.screen(quote).contains("带鞋套"));

        typeQuoteAndCommit(quote, "80");
        // The confirm dialog formats the amount with two decimals: 80 becomes 80.00元.
        assertTrue(Phone.screen(quote).contains("报价金额：80.00元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();

        StandInServer.Request sent = phone.server.awaitRequest("bidding/submit", 1000);
        assertEquals("7", sent.getField("demand"));
        assertEquals("80", sent.getField("amount"));
        // Promises are sent as one field that contains the configured promise text.
        assertTrue(sent.getField("promises").contains("带鞋套"));
        phone.idle(300);
        assertTrue(quote.isFinishing());
        Activity done = phone.next();
        assertTrue(Phone.screen(done), done instanceof QuoteSucessActivity && Phone.screen(done).contains("继续报价"));
    }

    @Test
    public void aQuoteUnderTheLimitOrRefusedByTheServerIsNotTaken() throws Exception {
        // The server refuses with code 500, and its message is expected as the toast.
        phone.server.answer("bidding/submit", "{\"code\":500,\"message\":\"报价已截止\"}");
        OrderQuoteActivity quote = openQuote();

        // 30 is under the config limit of 50, so the form shows the limit with two decimals and
        // sends nothing.
        typeQuoteAndCommit(quote, "30");
        assertTrue(Phone.screen(quote).contains("报价金额不能低于50.00元"));

        phone.idle(2000);
        typeQuoteAndCommit(quote, "60");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        phone.server.awaitRequest("bidding/submit", 1000);
        phone.idle(300);
        assertEquals("报价已截止", ShadowToast.getTextOfLatestToast());
        assertFalse(quote.isFinishing());
        // Exactly one submit is recorded: the under-limit attempt never reached the server, and
        // the refused one did not close the screen.
        assertEquals(1, phone.server.requests("bidding/submit").size());
    }

    @Test
    public void refusingToQuoteTellsTheServerAndCloses() throws Exception {
        TaskDetailActivity detail = openDetail(1);
        // tv_undo first sends noquote with state 1. The confirm dialog's apply then sends a second
        // request with state 3 and demand 7, after which a success toast shows and the screen
        // closes.
        detail.findViewById(R.id.tv_undo).performClick();
        assertEquals("1", phone.server.awaitRequest("master/noquote", 1000).getField("state"));
        phone.idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        phone.idle(500);
        StandInServer.Request last = phone.server.lastRequest("master/noquote");
        assertEquals("3", last.getField("state"));
        assertEquals("7", last.getField("demand"));
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFixedPriceTaskIsTakenAtOnce() throws Exception {
        // The accept answer gives order 55, which becomes the "order" extra of
        // OneQuoteSuccessActivity.
        phone.server.answer("bidding/accept", "{\"code\":200,\"data\":{\"order\":55,\"mobile\":\"13800000000\"}}");
        // Trade 3 makes tv_todo take the task at once, after a dialog showing the amount 120.
        TaskDetailActivity detail = openDetail(3);
        detail.findViewById(R.id.tv_todo).performClick();
        phone.idle(300);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("120"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();

        assertEquals("7", phone.server.awaitRequest("bidding/accept", 1000).getField("demand"));
        phone.idle(300);
        assertTrue(detail.isFinishing());
        Activity done = phone.next();
        assertTrue(done instanceof OneQuoteSuccessActivity);
        assertEquals(55, done.getIntent().getIntExtra("order", -1));
        assertTrue(Phone.screen(done), Phone.screen(done).contains("修水管"));
    }

    @Test
    public void quoteRecordsOpenTheQuoteDetail() throws Exception {
        // One record with matching 3 and demand 7; a tap on its row must request
        // bidding/detail/3/7.
        phone.server.answer("bidding/history", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"matching\":3,"
                + "\"demand\":7,\"trade\":1,\"subject\":\"修水管\",\"statusName\":\"待选择\",\"amount\":\"80\"}]}}");
        phone.server.answer("bidding/detail/3/7", "{\"code\":200,\"data\":{\"matching\":3,\"demand\":7,\"trade\":1,"
                + "\"subject\":\"修水管\",\"amount\":\"80\",\"statusName\":\"待选择\"}}");
        QuoteRecordsActivity records = phone.open(QuoteRecordsActivity.class, new Intent());
        phone.server.awaitRequest("bidding/history", 1000);
        phone.idle(500);
        // The first load must include a history request with type 0.
        assertTrue(phone.server.requests("bidding/history").stream().anyMatch(r -> "0".equals(r.getField("type"))));
        assertTrue(Phone.screen(records), Phone.screen(records).contains("待选择"));
        // Built again by the system, the records come back.
        phone.server.clearRequests();
        // After re-creation, history requests with both type 0 and type 1 must be seen.
        phone.restore(records);
        phone.server.awaitRequest("bidding/history", 1000);
        phone.idle(500);
        assertTrue(phone.server.requests("bidding/history").stream().anyMatch(r -> "0".equals(r.getField("type"))));
        assertTrue(phone.server.requests("bidding/history").stream().anyMatch(r -> "1".equals(r.getField("type"))));

        // Laid out by hand so the row exists and its root view can be clicked.
        RecyclerView list = records.findViewById(R.id.rcv_quote_records);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewById(R.id.root).performClick();
        Activity detail = phone.next();
        assertTrue(detail instanceof QuoteDetailActivity);
        assertTrue(phone.server.awaitRequest("bidding/detail/3/7", 1000) != null);
        phone.idle(300);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("80.00元"));
    }

    @Test
    public void aVoiceThatDoesNotLoadPlaysNothingOnTheTaskOrTheQuote() throws Exception {
        // The list returned by voiceFailsToLoad is expected to stay empty: tapping a voice clip
        // that fails to load on either screen must throw nothing.
        List<Throwable> deaths = Phone.voiceFailsToLoad("http://voice/q4.amr");
        // Inserts a voice URL into the trade-1 detail answer, right after the images field.
        phone.server.answer("demand/detail/7", String.format(DETAIL, 1).replace("\"images\":[],", "\"images\":[],\"voice\":\"http://voice/q4.amr\","));
        TaskDetailActivity task = phone.open(TaskDetailActivity.class, new Intent().putExtra("demand", 7));
        phone.waitFor("demand/detail/7", 3000);
        phone.tap(task.findViewById(R.id.rv_voice));
        phone.idle(500);

        phone.server.answer("bidding/detail/4/8", "{\"code\":200,\"data\":{\"matching\":4,\"demand\":8,\"trade\":1,"
                + "\"subject\":\"换灯泡\",\"amount\":\"30\",\"voice\":\"http://voice/q4.amr\",\"voiceLength\":\"5\"}}");
        // matching and demand are passed as long extras, and the request path is built from them
        // as 4/8.
        Activity detail = phone.open(QuoteDetailActivity.class, new Intent().putExtra("matching", 4L).putExtra("demand", 8L));
        phone.waitFor("bidding/detail/4/8", 3000);
        phone.idle(300);
        phone.tap(detail.findViewById(R.id.lay_voice));
        phone.idle(500);
        assertEquals(new ArrayList<Throwable>(), deaths);
    }

    @Test
    public void anEnrolQuoteWithoutHelpArticlesIsShown() throws Exception {
        // A trade-3 quote detail with a dno; the screen must still open and show DN8.
        phone.server.answer("bidding/detail/4/8", "{\"code\":200,\"data\":{\"matching\":4,\"demand\":8,\"trade\":3,"
                + "\"dno\":\"DN8\",\"subject\":\"换灯泡\",\"amount\":\"30\",\"statusName\":\"待选择\"}}");
        Activity detail = phone.open(QuoteDetailActivity.class, new Intent().putExtra("matching", 4L).putExtra("demand", 8L));
        phone.waitFor("bidding/detail/4/8", 3000);
        phone.idle(300);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("DN8"));
    }
}
