package com.prilalin.myapplication.moudle.bag;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InputBagPasswordTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setPhone("13800000000");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void setPasswordTwiceThenGoOnToWithdraw() throws Exception {
        phone.server.answer("wallet/password/status", "{\"code\":404,\"message\":\"未设置\"}");
        phone.server.answer("wallet/password/set", "{\"code\":200}");
        phone.server.answer("withdraw/moneylimit", "{\"code\":200,\"data\":\"50\"}");
        CashBagActivity bag = phone.open(CashBagActivity.class, new Intent());
        phone.click(bag.findViewById(R.id.bt_withdraw_money));
        Activity password = phone.next();
        assertTrue(password instanceof InputBagPasswordActivity);
        assertEquals("设置钱包密码", text(password, R.id.title));

        WithDrawTest.typePin(phone, password, "135790");
        assertEquals("请再次输入钱包密码", text(password, R.id.tv1));
        assertNull(phone.server.lastRequest("wallet/password/set"));
        WithDrawTest.typePin(phone, password, "135790");
        assertEquals("135790", phone.runUntil("wallet/password/set", 2000).getField("password"));
        phone.idle(300);
        assertEquals("密码设置成功", text(password, R.id.tv3));
        phone.idle(2200);
        assertTrue(password.isFinishing());
        assertTrue(phone.next() instanceof WithDrawActivity);
    }

    @Test
    public void mismatchStartsOverAndResetNeedsOldPassword() throws Exception {
        InputBagPasswordActivity set = phone.open(InputBagPasswordActivity.class, new Intent().putExtra("type", 4));
        WithDrawTest.typePin(phone, set, "111111");
        WithDrawTest.typePin(phone, set, "111112");
        phone.idle(100);
        assertTrue(Phone.screen(set), Phone.screen(set).contains("两次密码设置不一致，请重新设置"));
        assertEquals("为了钱包安全，请设置6位数字钱包密码", text(set, R.id.tv1));
        assertNull(phone.server.lastRequest("wallet/password/set"));

        phone.server.answer("wallet/password/status", "{\"code\":200,\"data\":\"h\"}");
        phone.server.answer("wallet/password/validate", "{\"code\":200,\"data\":3}");
        phone.server.answer("wallet/password/reset", "{\"code\":200}");
        ResetBagPasswordActivity reset = phone.open(ResetBagPasswordActivity.class, new Intent());
        WithDrawTest.typePin(phone, reset, "111111");
        assertEquals("111111", phone.runUntil("wallet/password/validate", 2000).getField("password"));
        phone.idle(300);
        Activity newPassword = phone.next();
        assertEquals("设置新密码", text(newPassword, R.id.title));
        WithDrawTest.typePin(phone, newPassword, "222222");
        WithDrawTest.typePin(phone, newPassword, "222222");
        StandInServer.Request request = phone.runUntil("wallet/password/reset", 2000);
        assertEquals("111111", request.getField("oldPassword"));
        assertEquals("222222", request.getField("password"));
        assertEquals("13800000000", request.getField("mobile"));
        phone.idle(2500);
        assertEquals("密码重置成功", text(newPassword, R.id.tv3));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void wrongPasswordCountsDownThenLocks() throws Exception {
        Intent intent = new Intent().putExtra("type", 2).putExtra("money", 80.0);
        InputBagPasswordActivity password = phone.open(InputBagPasswordActivity.class, intent);
        phone.server.answer("wallet/password/validate", "{\"code\":400,\"data\":2}");
        WithDrawTest.typePin(phone, password, "111111");
        phone.runUntil("wallet/password/validate", 2000);
        phone.idle(300);
        assertTrue(Phone.screen(password), Phone.screen(password).contains("支付密码不正确，您还可以输入3次"));
        assertFalse(UserInfo.getInstance().isWalletLock());

        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        phone.server.clearRequests();
        phone.server.answer("wallet/password/validate", "{\"code\":400,\"data\":0}");
        WithDrawTest.typePin(phone, password, "222222");
        phone.runUntil("wallet/password/validate", 2000);
        phone.idle(300);
        assertTrue(UserInfo.getInstance().isWalletLock());
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertTrue(phone.next() instanceof CheckPhoneActivity);
        assertNull(phone.server.lastRequest("withdraw/apply"));
    }
}
