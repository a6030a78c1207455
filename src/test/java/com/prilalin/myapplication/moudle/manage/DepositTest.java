/*
 * Walks the deposit screens: the summary and its history, the amount entry that opens the payment
 * method screen, and the payment flow through payment/initial and a follow-up request that depends
 * on the channel. setUp sets the static login fields, resets the stored deposit status to 0, and
 * answers account/profile with a balance of 1000, which the method screen shows. phone.runUntil
 * returns the recorded request to an endpoint within a time limit, so the following assertions can
 * read the fields the app sent.
 */
package com.prilalin.myapplication.moudle.manage;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    /**
     * A payment/initial answer with payment number P1 and a set of channel parameters; the balance
     * flow sends these params back unchanged.
     */
    private static final String INITIAL = "{\"code\":200,\"data\":{\"paymentNo\":\"P1\",\"params\":{\"nonce_str\":\"n1\",\"out_trade_no\":\"o1\","
            + "\"appid\":\"a1\",\"sign\":\"s1\",\"invoker\":\"order=1\"}}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setDepositStatus(0);
        phone.server.answer("account/profile", "{\"code\":200,\"data\":{\"balance\":1000}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Opens the amount screen, types the amount and taps next, then returns the method screen that
     * this starts; the typed amount becomes the sum to pay.
     */
    private PayMethodsActivity payMethods(String amount) {
        PayDepositActivity pay = phone.open(PayDepositActivity.class, new Intent());
        ((EditText) pay.findViewById(R.id.et_money)).setText(amount);
        phone.click(pay.findViewById(R.id.bt_next));
        return (PayMethodsActivity) phone.next();
    }

    @Test
    public void depositShownWithHistoryAndPaidFromBalance() throws Exception {
        phone.server.answer("deposit/profile", "{\"code\":200,\"data\":{\"status\":1,\"amount\":500}}");
        phone.server.answer("deposit/history", "{\"code\":200,\"data\":[{\"subject\":\"缴纳保证金\",\"description\":\"余额支付\","
                + "\"amount\":\"500\",\"ctime\":\"2024-01-06\"}]}");
        phone.server.answer("payment/initial", INITIAL);
        phone.server.answer("payment/accpay/submit", "{\"code\":200}");

        DepositActivity deposit = phone.open(DepositActivity.class, new Intent());
        // The amount 500 is shown with two decimals after a currency sign, and status 1 labels the
        // main button as a refund request.
        assertEquals("￥500.00", ((TextView) deposit.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("申请退还", ((TextView) deposit.findViewById(R.id.bt_pay)).getText().toString());
        phone.click(deposit.findViewById(R.id.rv_his));
        Activity history = phone.next();
        phone.runUntil("deposit/history", 2000);
        phone.idle(300);
        assertTrue(Phone.screen(history), Phone.screen(history).contains("缴纳保证金 | 余额支付 | 500元"));

        PayMethodsActivity methods = payMethods("300");
        assertEquals("¥300.00", ((TextView) methods.findViewById(R.id.tv_money)).getText().toString());
        // The balance label shows the 1000 from account/profile with two decimals.
        assertEquals("余额支付（可用余额1000.00元）", ((TextView) methods.findViewById(R.id.tv_balance)).getText().toString());
        phone.click(methods.findViewById(R.id.rv_balance));
        phone.click(methods.findViewById(R.id.bt_pay));
        StandInServer.Request initial = phone.runUntil("payment/initial", 2000);
        // Choosing the balance row sends channel accpay, business DEP, and businessAmt 300 from
        // the typed amount.
        assertEquals("accpay", initial.getField("channel"));
        assertEquals("DEP", initial.getField("business"));
        assertEquals(300.0, Double.parseDouble(initial.getField("businessAmt")), 0);
        // The balance channel then submits the paymentNo P1 with the params from INITIAL.
        StandInServer.Request submit = phone.runUntil("payment/accpay/submit", 2000);
        assertEquals("P1", submit.getField("paymentNo"));
        assertTrue(submit.getField("params"), submit.getField("params").contains("\"out_trade_no\":\"o1\""));
        phone.idle(300);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(methods.isFinishing());
        // Clears requests so the runUntil after the 1200 ms idle matches a fresh deposit/profile
        // request, not an earlier one.
        phone.server.clearRequests();
        phone.idle(1200);
        assertTrue(phone.runUntil("deposit/profile", 2000) != null);
    }

    @Test
    public void standInPaymentsStayUnpaid() throws Exception {
        phone.server.answer("payment/initial", INITIAL);
        // A payment/result of "created" leaves the payment unfinished, so the button stays enabled
        // and no success toast appears.
        phone.server.answer("payment/result", "{\"code\":200,\"data\":\"created\"}");
        PayMethodsActivity methods = payMethods("300");
        phone.click(methods.findViewById(R.id.rv_alipay));
        phone.click(methods.findViewById(R.id.bt_pay));
        // This channel sends its own name in payment/initial, then asks payment/result about the
        // returned paymentNo P1.
        assertEquals("alipay", phone.runUntil("payment/initial", 2000).getField("channel"));
        assertEquals("P1", phone.runUntil("payment/result", 3000).getField("paymentNo"));
        phone.idle(300);
        assertTrue(methods.findViewById(R.id.bt_pay).isEnabled());
        assertFalse(methods.isFinishing());
        assertFalse("支付成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second initial answer with P2 and parameters for an app-based channel; with that app
        // absent in the test environment, the screen shows a toast instead of paying.
        phone.server.answer("payment/initial", "{\"code\":200,\"data\":{\"paymentNo\":\"P2\",\"params\":{\"appid\":\"a\",\"partnerid\":\"p\","
                + "\"prepayid\":\"w\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}}}");
        phone.click(methods.findViewById(R.id.rv_wechat));
        phone.idle(2100);
        phone.click(methods.findViewById(R.id.bt_pay));
        phone.idle(500);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(methods.findViewById(R.id.bt_pay).isEnabled());
        // No balance submit was sent for either channel.
        assertNull(phone.server.lastRequest("payment/accpay/submit"));
    }

    @Test
    public void refundIsCancelledWhileApplying() throws Exception {
        // Status 2 marks a pending refund: the amount gets a suffix, and the main button cancels
        // the application.
        phone.server.answer("deposit/profile", "{\"code\":200,\"data\":{\"status\":2,\"amount\":500}}");
        phone.server.answer("deposit/refund/cancel", "{\"code\":200}");
        DepositActivity deposit = phone.open(DepositActivity.class, new Intent());
        assertEquals("￥500.00（退返申请中）", ((TextView) deposit.findViewById(R.id.tv_amount)).getText().toString());
        phone.click(deposit.findViewById(R.id.bt_pay));
        phone.runUntil("deposit/refund/cancel", 2000);
        phone.idle(300);
        assertEquals("取消申请成功！", ShadowToast.getTextOfLatestToast());
        // Once the cancel succeeds, the button goes back to the refund request label.
        assertEquals("申请退还", ((TextView) deposit.findViewById(R.id.bt_pay)).getText().toString());
    }
}
