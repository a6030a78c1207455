/*
 * Robolectric tests for the extra-charge flow of an order and the screens around it. One path
 * submits a charge, lets the pay code screen poll the payment result, and confirms success into
 * the send-finish screen. Other tests cover the amount rule, the no-charge way, a charge that is
 * already paid, turning a pay code back into an editable charge, the order records, promise and
 * declare views, and the signing bridge of the risk web page. Every test gets a fresh Phone from
 * setUp and answers server paths before opening a screen, because screens request data as they
 * open.
 */
package com.prilalin.myapplication.moudle.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.PromiseRemarkModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: order time records, promise detail, risk sign, declare, pay code and pay again. */
@RunWith(RobolectricTestRunner.class)
public class PayAgainTest {

    /**
     * Answer template for order/append/info; the %s slot takes the charge status. Status 0 is used
     * for an unpaid charge shown as a pay code, and status 1 for one the customer has paid. PN5 is
     * the paymentNo the pay code screen polls with, and the amount 50 and listing are what a
     * reopened charge form is filled with.
     */
    private static final String APPEND = "{\"code\":200,\"data\":{\"id\":5,\"subject\":\"安装空调\",\"prepay\":\"100\",\"listing\":\"加装支架\","
            + "\"status\":%s,\"business\":\"ON77\",\"amount\":\"50\",\"mobile\":\"13812345678\","
            + "\"payment\":{\"paymentNo\":\"PN5\",\"params\":{\"params\":{\"code_url\":\"weixin://pay/PN5\"}}}}}";

    private Phone phone;

    /**
     * Sets the static login token and flag before any screen opens, and grants storage and camera
     * permissions on the Robolectric application so permission checks pass.
     */
    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "token-1";
        PrilalinApp.hasLogin = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Extras shared by the pay-again tests: order 77 matches the server paths ending in /77,
     * amount 100 becomes the already-collected line, and ono ON77 is what the no-charge way
     * forwards.
     */
    private PayAgainActivity openPayAgain() {
        Intent intent = new Intent().putExtra("order", 77).putExtra("subject", "安装空调").putExtra("amount", "100")
                .putExtra("ono", "ON77").putExtra("phone", "13812345678");
        return phone.open(PayAgainActivity.class, intent);
    }

    @Test
    public void extraChargeIsAskedAndPaidByCode() throws Exception {
        // A 404 info answer means no charge exists yet, so the form opens empty.
        phone.server.answer("order/append/info/77", "{\"code\":404,\"message\":\"无补收\"}");
        phone.server.answer("order/append/submit", "{\"code\":200}");
        PayAgainActivity payAgain = openPayAgain();
        assertTrue(Phone.screen(payAgain).contains("已收取金额：100元"));
        ((EditText) payAgain.findViewById(R.id.et_input_money)).setText("50");
        ((EditText) payAgain.findViewById(R.id.et_input_reason)).setText("加装支架");
        phone.tap(payAgain.findViewById(R.id.bt_commit_quote));

        StandInServer.Request submit = phone.waitFor("order/append/submit", 3000);
        assertEquals("77", submit.getField("order"));
        assertEquals("50", submit.getField("amount"));
        assertEquals("加装支架", submit.getField("listing"));
        // A successful submit closes the pay-again screen, and the next screen is checked below.
        assertTrue(payAgain.isFinishing());

        // The info answer is switched to an unpaid charge before next() builds the pay code
        // screen, so that screen reads status 0.
        phone.server.answer("order/append/info/77", String.format(APPEND, 0));
        Activity payCode = phone.next();
        assertTrue(payCode instanceof PayCodeActivity);
        // Clearing the recorded requests makes waitFor see a payment/result poll sent from now on,
        // not an earlier one.
        phone.server.clearRequests();
        StandInServer.Request unpaid = phone.waitFor("payment/result", 4000);
        assertEquals("PN5", unpaid.getField("paymentNo"));
        String shown = Phone.screen(payCode);
        assertTrue(shown, shown.contains("待付50元") && shown.contains("服务内容：安装空调"));
        assertNotNull(((ImageView) payCode.findViewById(R.id.iv_code)).getDrawable());
        assertNull(Phone.dialog());

        // With the answer set to succeed, the next poll inside the 2500 ms idle sees the payment
        // and raises a dialog that shows the amount.
        phone.server.answer("payment/result", "{\"code\":200,\"data\":\"succeed\"}");
        phone.idle(2500);
        assertTrue(Phone.screen(payCode), Phone.screen(payCode).contains("50元"));
        phone.tap(Phone.dialog().findViewById(R.id.tv_ok));
        Intent finish = shadowOf(payCode).getNextStartedActivity();
        assertEquals(SendFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("13812345678", finish.getStringExtra("phone"));
    }

    @Test
    public void extraChargeRulesAndTheNoChargeWay() throws Exception {
        phone.server.answer("order/append/info/77", "{\"code\":404}");
        PayAgainActivity payAgain = openPayAgain();
        EditText money = payAgain.findViewById(R.id.et_input_money);
        // Amount 0 is below the minimum of 1, so commit starts disabled.
        money.setText("0");
        assertFalse(payAgain.findViewById(R.id.bt_commit_quote).isEnabled());
        ((EditText) payAgain.findViewById(R.id.et_input_reason)).setText("加装支架");
        // Even with a reason filled in, the zero amount ends in the rule toast and no submit
        // request is recorded.
        phone.tap(payAgain.findViewById(R.id.bt_commit_quote));
        phone.waitFor("order/append/info/77", 3000);
        assertEquals("补收金额需≥1，且为整数", Phone.toast());
        assertNull(phone.server.lastRequest("order/append/submit"));

        // The no-charge way sends append/cancel for order 77 and then starts SendFinishActivity
        // carrying the ono extra.
        phone.server.answer("order/append/cancel", "{\"code\":200}");
        PayAgainActivity noCharge = openPayAgain();
        phone.tap(noCharge.findViewById(R.id.tv_no_money));
        assertEquals("77", phone.waitFor("order/append/cancel", 3000).getField("order"));
        Intent finish = shadowOf(noCharge).getNextStartedActivity();
        assertEquals(SendFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("ON77", finish.getStringExtra("ono"));

        // Status 1 means the charge is already paid: commit shows a toast after about 600 ms, and
        // the screen has closed within 2000 ms more.
        phone.server.answer("order/append/info/77", String.format(APPEND, 1));
        PayAgainActivity paid = openPayAgain();
        ((EditText) paid.findViewById(R.id.et_input_money)).setText("50");
        ((EditText) paid.findViewById(R.id.et_input_reason)).setText("加装支架");
        phone.tap(paid.findViewById(R.id.bt_commit_quote));
        phone.idle(600);
        assertEquals("客户已支付尾款", Phone.toast());
        phone.idle(2000);
        assertTrue(paid.isFinishing());
    }

    @Test
    public void payCodeCanBeChangedToANewCharge() throws Exception {
        // The pay code screen is opened directly with only the order extra and reads the unpaid
        // charge from the info answer.
        phone.server.answer("order/append/info/77", String.format(APPEND, 0));
        PayCodeActivity payCode = phone.open(PayCodeActivity.class, new Intent().putExtra("order", 77));
        phone.waitFor("order/append/info/77", 3000);
        // tv_change closes the pay code and opens PayAgainActivity filled with the amount 50 and
        // listing from APPEND, with commit enabled.
        phone.tap(payCode.findViewById(R.id.tv_change));
        assertTrue(payCode.isFinishing());
        Activity payAgain = phone.next();
        assertTrue(payAgain instanceof PayAgainActivity);
        assertEquals("50", ((EditText) payAgain.findViewById(R.id.et_input_money)).getText().toString());
        assertEquals("加装支架", ((EditText) payAgain.findViewById(R.id.et_input_reason)).getText().toString());
        assertTrue(payAgain.findViewById(R.id.bt_commit_quote).isEnabled());
    }

    @Test
    public void recordsPromisesAndDeclarationShowWhatTheOrderHolds() throws Exception {
        // Two stages: the first is lit and has one detail row, the second is unlit and has none.
        phone.server.answer("order/operate/77", "{\"code\":200,\"data\":[{\"name\":\"已下单\",\"bright\":true,"
                + "\"details\":[{\"subject\":\"客户下单\",\"remark\":\"2024-05-01 10:00\"}]},{\"name\":\"已完工\",\"bright\":false}]}");
        OrderTimeRecordActivity records = phone.open(OrderTimeRecordActivity.class, new Intent().putExtra("order", 77));
        phone.waitFor("order/operate/77", 3000);
        RecyclerView list = records.findViewById(R.id.rcv_progress);
        // The RecyclerView creates its rows only on layout, so it is measured and laid out at 1080
        // by 1920 before its text is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String shown = Phone.screen(records);
        assertTrue(shown, shown.contains("操作记录") && shown.contains("已下单") && shown.contains("客户下单") && shown.contains("已完工"));

        // The promise data is built in the test and passed as an extra. The detail screen shows
        // the remark after a "my message" label.
        PromiseRemarkModel promise = new PromiseRemarkModel();
        List<PromiseModel> promises = new ArrayList<>();
        PromiseModel onTime = new PromiseModel();
        onTime.setPromise("准时上门服务");
        promises.add(onTime);
        promise.setPromises(promises);
        promise.setRemark("自带工具");
        PromiseDetailActivity detail = phone.open(PromiseDetailActivity.class, new Intent().putExtra("promiseRemarkModel", promise));
        shown = Phone.screen(detail);
        assertTrue(shown, shown.contains("承诺留言") && shown.contains("我的留言：自带工具"));

        DeclareActivity declare = phone.open(DeclareActivity.class, new Intent());
        ((EditText) declare.findViewById(R.id.et_reply)).setText("  客户不在家 ");
        assertTrue(Phone.screen(declare).contains("5/50"));
    }

    @Test
    public void riskSignIsHandedBackFromThePage() throws Exception {
        // The page URL points at the test server, and the query must survive into the WebView
        // unchanged.
        Intent intent = new Intent().putExtra("url", phone.server.getBaseUrl() + "risk?demand=3&edit=T");
        RiskSureActivity risk = phone.open(RiskSureActivity.class, intent);
        android.webkit.WebView page = systemWebView(risk.getWindow().getDecorView());
        ShadowWebView shadow = shadowOf(page);
        assertTrue(shadow.getLastLoadedUrl().endsWith("risk?demand=3&edit=T"));
        // The page bridge is registered under "myObj". Its methods are called by reflection, as
        // page script would call them.
        Object bridge = shadow.getJavascriptInterface("myObj");

        // openSign starts SignActivity.
        bridge.getClass().getMethod("openSign").invoke(bridge);
        Intent sign = shadowOf(risk).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());

        // A 20 by 10 PNG, Base64-encoded without line breaks, stands as the signature image given
        // to getSign together with a JSON string.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Method getSign = bridge.getClass().getMethod("getSign", String.class, String.class);
        getSign.invoke(bridge, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), "{\"name\":\"张三\"}");
        // After getSign the screen finishes with RESULT_OK. The JSON comes back as the "mydata"
        // extra, and the data Uri points to a non-empty file.
        phone.idle(1000);
        assertTrue(risk.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(risk).getResultCode());
        Intent result = shadowOf(risk).getResultIntent();
        assertEquals("{\"name\":\"张三\"}", result.getStringExtra("mydata"));
        assertTrue(new java.io.File(result.getData().getPath()).length() > 0);
    }

    /**
     * Depth-first search from root in child order. It returns the first android.webkit.WebView
     * found, or null if none exists. Only ViewGroups are descended into.
     */
    private static android.webkit.WebView systemWebView(View root) {
        if (root instanceof android.webkit.WebView) {
            return (android.webkit.WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView found = systemWebView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
