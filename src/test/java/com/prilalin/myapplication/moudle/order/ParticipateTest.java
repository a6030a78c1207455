package com.prilalin.myapplication.moudle.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.moudle.collage.CollageActivity;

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

@RunWith(RobolectricTestRunner.class)
public class ParticipateTest {

    private static final String CONFIG = "{\"code\":200,\"data\":{\"trade\":2,\"limit\":\"50\",\"punish\":\"http://rule\","
            + "\"promises\":[\"自带工具\"],\"insure\":{\"status\":%d,\"amount\":\"1\",\"protocol\":\"http://p\",\"introduce\":\"http://i\"}}}";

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

    private OrderParticipateActivity openParticipate() {
        DemandModel demand = new DemandModel();
        demand.setDemand(501);
        demand.setTrade(2);
        demand.setAmount("29");
        Intent intent = new Intent().putExtra("demandModel", demand).putExtra("count", 0);
        OrderParticipateActivity activity = phone.open(OrderParticipateActivity.class, intent);
        phone.waitFor("bidding/config/501", 3000);
        return activity;
    }

    @Test
    public void visitFeeQuoteIsSubmittedWithThePromises() throws Exception {
        phone.server.answer("bidding/config/501", String.format(CONFIG, 1));
        phone.server.answer("bidding/submit", "{\"code\":200,\"data\":true}");
        OrderParticipateActivity activity = openParticipate();
        assertTrue(Phone.screen(activity), Phone.screen(activity).contains("上门检测费50元"));

        ((CheckBox) activity.findViewById(R.id.ck_protocol)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_other)).setText("周末可上门");
        phone.tap(activity.findViewById(R.id.bt_commit_quote));
        Dialog confirm = Phone.dialog();
        phone.tap(confirm.findViewById(R.id.bt_apply));

        StandInServer.Request submit = phone.waitFor("bidding/submit", 3000);
        assertEquals("501", submit.getField("demand"));
        assertEquals("50", submit.getField("amount"));
        assertEquals("2", submit.getField("trade"));
        assertEquals("周末可上门", submit.getField("remark"));
        assertEquals("[\"未服务全额退\",\"30分钟内预约\",\"准时上门服务\",\"自带工具\"]", submit.getField("promises"));
        assertTrue(activity.isFinishing());
        Activity next = phone.next();
        assertTrue(next instanceof QuoteSucessActivity);
        assertEquals(501, next.getIntent().getIntExtra("demand", -1));
        assertTrue(next.getIntent().getBooleanExtra("award", false));
    }

    @Test
    public void quoteIsSubmittedWithoutAConfig() throws Exception {
        phone.server.answer("bidding/submit", "{\"code\":200,\"data\":false}");
        OrderParticipateActivity activity = openParticipate();
        ((CheckBox) activity.findViewById(R.id.ck_protocol)).setChecked(true);
        phone.tap(activity.findViewById(R.id.bt_commit_quote));
        Dialog insure = Phone.dialog();
        phone.tap(insure.findViewById(R.id.bt_apply));
        phone.waitFor("insure/sign", 3000);
        Dialog quote = Phone.dialog();
        phone.tap(quote.findViewById(R.id.bt_apply));

        assertEquals("[]", phone.waitFor("bidding/submit", 3000).getField("promises"));
    }

    @Test
    public void quoteNeedsTheProtocolAndTheSignedInsurance() throws Exception {
        phone.server.answer("bidding/config/501", String.format(CONFIG, 0));
        OrderParticipateActivity activity = openParticipate();
        CheckBox protocol = activity.findViewById(R.id.ck_protocol);
        protocol.setChecked(false);
        assertFalse(activity.findViewById(R.id.bt_commit_quote).isEnabled());
        protocol.setChecked(true);

        phone.tap(activity.findViewById(R.id.bt_commit_quote));
        Dialog insure = Phone.dialog();
        assertTrue(insure.findViewById(R.id.tv_content) != null);
        assertNull(phone.server.lastRequest("insure/sign"));
        phone.server.answer("bidding/config/501", String.format(CONFIG, 1));
        phone.tap(insure.findViewById(R.id.bt_apply));
        phone.waitFor("insure/sign", 3000);
        Dialog quote = Phone.dialog();
        assertTrue(quote != insure && quote.findViewById(R.id.bt_apply) != null);

        phone.server.answer("bidding/submit", "{\"code\":500,\"message\":\"需求已关闭\"}");
        phone.tap(quote.findViewById(R.id.bt_apply));
        phone.waitFor("bidding/submit", 3000);
        assertEquals("需求已关闭", Phone.toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void collageListsTheSkills() throws Exception {
        phone.server.answer("config/skill", "{\"code\":200,\"data\":[{\"subject\":\"空调清洗\",\"profile\":\"拆洗步骤\"},"
                + "{\"subject\":\"灯具安装\",\"profile\":\"接线要点\"}]}");
        CollageActivity activity = phone.open(CollageActivity.class, new Intent());
        phone.waitFor("config/skill", 3000);
        RecyclerView list = activity.findViewById(R.id.rcv_items);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String shown = Phone.screen(activity);
        assertTrue(shown, shown.contains("新手学院") && shown.contains("空调清洗") && shown.contains("接线要点"));
    }
}
