package com.prilalin.myapplication.moudle.bag;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PenaltyTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void unpaidPenaltyPaidFromBalance() throws Exception {
        phone.server.answer("punish/records/1", "{\"code\":200,\"data\":{\"list\":[{\"id\":\"1\",\"ono\":\"ON5\",\"pno\":\"PN5\","
                + "\"problemType\":\"爽约\",\"problem\":\"未按时上门\",\"amount\":\"50\",\"addonAmount\":\"20.5\",\"createTime\":\"2024-01-07\"}]}}");
        phone.server.answer("punish/records/2", "{\"code\":200,\"data\":{\"list\":[{\"id\":\"2\",\"ono\":\"ON4\",\"pno\":\"PN4\","
                + "\"problemType\":\"投诉\",\"problem\":\"服务态度\",\"amount\":\"10\",\"createTime\":\"2023-12-01\"}]}}");
        phone.server.answer("account/profile", "{\"code\":200,\"data\":{\"balance\":100}}");
        phone.server.answer("payment/initial", "{\"code\":200,\"data\":{\"paymentNo\":\"P9\",\"params\":{\"out_trade_no\":\"o9\"}}}");
        phone.server.answer("payment/accpay/submit", "{\"code\":200}");

        PenaltyActivity penalty = phone.open(PenaltyActivity.class, new Intent());
        phone.runUntil("punish/records/1", 2000);
        phone.idle(500);
        RecyclerView unpaid = penalty.findViewById(R.id.rcv_penalty_unpaid);
        assertTrue(Phone.screen(penalty), Phone.screen(penalty).contains("¥70.50"));
        assertTrue(Phone.screen(penalty).contains("订单号：ON5"));
        phone.click(unpaid.getChildAt(0).findViewById(R.id.bt_function));
        Activity methods = phone.next();
        assertTrue(methods instanceof PayMethodsActivity);
        assertEquals("缴纳违约金", ((TextView) methods.findViewById(R.id.title)).getText().toString());
        phone.click(methods.findViewById(R.id.rv_balance));
        phone.server.clearRequests();
        phone.click(methods.findViewById(R.id.bt_pay));
        StandInServer.Request initial = phone.runUntil("payment/initial", 2000);
        assertEquals("PUN", initial.getField("business"));
        assertEquals("PN5", initial.getField("businessNo"));
        assertEquals(70.5, Double.parseDouble(initial.getField("businessAmt")), 0);
        assertEquals("P9", phone.runUntil("payment/accpay/submit", 2000).getField("paymentNo"));
        phone.idle(300);
        assertTrue(methods.isFinishing());
        assertTrue(phone.runUntil("punish/records/1", 2000) != null);
    }

    @Test
    public void balanceTooLowCannotBeChosenAndRuleOpens() throws Exception {
        phone.server.answer("account/profile", "{\"code\":200,\"data\":{\"balance\":10}}");
        phone.server.answer("payment/initial", "{\"code\":400,\"message\":\"该违约金已缴纳\"}");
        Intent intent = new Intent().putExtra("money", 70.5).putExtra("type", 1).putExtra("businessNo", "PN5");
        PayMethodsActivity methods = phone.open(PayMethodsActivity.class, intent);
        phone.click(methods.findViewById(R.id.rv_balance));
        phone.click(methods.findViewById(R.id.bt_pay));
        assertEquals("wxpay", phone.runUntil("payment/initial", 2000).getField("channel"));
        phone.idle(300);
        assertEquals("该违约金已缴纳", ShadowToast.getTextOfLatestToast());
        assertTrue(methods.findViewById(R.id.bt_pay).isEnabled());
        assertFalse(methods.isFinishing());

        PenaltyActivity penalty = phone.open(PenaltyActivity.class, new Intent());
        phone.click(penalty.findViewById(R.id.save_que));
        Activity rule = phone.next();
        assertTrue(rule instanceof PenaltyRuleActivity);
        assertEquals("违约规则", ((TextView) rule.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) rule.findViewById(R.id.tv_rule)).getText().length() > 0);
    }
}
