/*
 * Robolectric tests for the bank-card part of the wallet: binding a card after the pay password,
 * showing and deleting it, refusing a bad card number, and resetting a locked password with an SMS
 * code. Each test reaches the screens from CashBagActivity or opens them directly. Server answers
 * for a path are set before the action that calls it, and the card path is often re-answered just
 * before a step so the reload that follows sees the new state. The registered phone set in setUp
 * is what the reset screen shows and sends.
 */
package com.prilalin.myapplication.moudle.bag;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Card answer used both as the bound card after binding and as the starting card for deletion;
     * its account number is the one typed in the bind test.
     */
    private static final String CARD = "{\"code\":200,\"data\":{\"id\":1,\"account\":\"6222021234567890\",\"accountName\":\"张三\","
            + "\"bankChName\":\"中国工商银行\",\"bankAbName\":\"ICBC\",\"cardName\":\"借记卡\"}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setPhone("13800000000");
        // A status answer with code 200 lets the bank-card row open BankCardActivity directly; the
        // last test overrides it with 403 to get the lock dialog.
        phone.server.answer("wallet/password/status", "{\"code\":200,\"data\":\"h\"}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Goes through the wallet page as a user would; the cast of phone.next() fails the test if the
     * row opened anything other than BankCardActivity.
     */
    private BankCardActivity openBankCard() {
        CashBagActivity bag = phone.open(CashBagActivity.class, new Intent());
        phone.click(bag.findViewById(R.id.rv_bank_card));
        return (BankCardActivity) phone.next();
    }

    @Test
    public void bindCardAfterPasswordThenShowIt() throws Exception {
        // Validation answers code 200, and the screen moves on to ReplaceBankCardActivity.
        phone.server.answer("wallet/password/validate", "{\"code\":200,\"data\":3}");
        phone.server.answer("account/bank/card/profile", "{\"code\":200,\"data\":{\"cardName\":\"借记卡\",\"cardType\":\"DC\",\"bankNo\":\"102\"}}");
        phone.server.answer("account/bank/card/submit", "{\"code\":200}");

        BankCardActivity bankCard = openBankCard();
        // With no card the main button shows the bind label.
        assertEquals("绑定银行卡", ((TextView) bankCard.findViewById(R.id.bt_withdraw_money)).getText().toString());
        phone.click(bankCard.findViewById(R.id.bt_withdraw_money));
        Activity password = phone.next();
        // The six-digit PIN is typed through WithDrawTest's helper.
        WithDrawTest.typePin(phone, password, "654321");
        phone.runUntil("wallet/password/validate", 2000);
        phone.idle(300);
        Activity replace = phone.next();
        assertTrue(replace instanceof ReplaceBankCardActivity);

        ((EditText) replace.findViewById(R.id.et_name)).setText("张三");
        ((EditText) replace.findViewById(R.id.et_card_num)).setText("6222021234567890");
        // rv_choose opens the bank picker; tv_finish confirms the selection shown first, which
        // fills in the bank name.
        phone.click(replace.findViewById(R.id.rv_choose));
        phone.idle(300);
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        assertEquals("中国工商银行", ((TextView) replace.findViewById(R.id.tv_card_bank)).getText().toString());
        assertTrue(replace.findViewById(R.id.bt_next).isEnabled());
        phone.click(replace.findViewById(R.id.bt_next));
        // Answered only now so the reload after a successful bind returns the new card, while the
        // earlier load found none.
        phone.server.answer("account/bank/card", CARD);
        // bt_next opens a confirm dialog; bt_apply starts the profile lookup and then the submit.
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("6222021234567890", phone.runUntil("account/bank/card/profile", 2000).getField("accountNo"));
        // The submit joins typed values with picker and lookup values: bankAbName comes from the
        // chosen bank and bankNo from the profile answer.
        StandInServer.Request submit = phone.runUntil("account/bank/card/submit", 2000);
        assertEquals("6222021234567890", submit.getField("account"));
        assertEquals("张三", submit.getField("accountName"));
        assertEquals("ICBC", submit.getField("bankAbName"));
        assertEquals("102", submit.getField("bankNo"));
        // After 2500 ms the bind screen has closed and BankCardActivity has reloaded.
        phone.idle(2500);
        assertTrue(replace.isFinishing());
        // The 16-digit account shows as eleven asterisks and then its last four digits, so the
        // mask does not keep the number's length.
        assertEquals("***********7890", ((TextView) bankCard.findViewById(R.id.tv_bank_num)).getText().toString());
        assertEquals("张三", ((TextView) bankCard.findViewById(R.id.tv_person_name)).getText().toString());
    }

    @Test
    public void deleteCardAfterConfirmAndRefusedCard() throws Exception {
        phone.server.answer("account/bank/card", CARD);
        BankCardActivity bankCard = openBankCard();
        // The card's fields appear in one row, in the order bank, masked number, card name,
        // holder.
        assertTrue(Phone.screen(bankCard), Phone.screen(bankCard).contains("中国工商银行 | ***********7890 | 借记卡 | 张三"));
        phone.click(bankCard.findViewById(R.id.save_que));
        // Deleting goes through two dialogs: the edit menu, then a confirm.
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.edit_card_delete));
        // The card path is re-answered with null data before the confirm, so the reload after
        // deletion finds no card.
        phone.server.answer("account/bank/card", "{\"code\":200,\"data\":null}");
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_bc_ok));
        assertNotNull(phone.runUntil("account/bank/card/del", 2000));
        phone.idle(1500);
        assertEquals("银行卡删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("绑定银行卡", ((TextView) bankCard.findViewById(R.id.bt_withdraw_money)).getText().toString());
        String shown = Phone.screen(bankCard);
        assertTrue(shown, shown.contains("绑定银行卡 | 暂无银行卡"));
        // None of the deleted card's values may remain anywhere on screen.
        assertFalse(shown, shown.contains("中国工商银行") || shown.contains("7890") || shown.contains("借记卡") || shown.contains("张三"));

        ReplaceBankCardActivity replace = phone.open(ReplaceBankCardActivity.class, new Intent());
        ((EditText) replace.findViewById(R.id.et_name)).setText("张三");
        ((EditText) replace.findViewById(R.id.et_card_num)).setText("1234567812345678");
        // Name and number alone do not enable bt_next; a bank must be chosen too.
        assertFalse(replace.findViewById(R.id.bt_next).isEnabled());
        phone.click(replace.findViewById(R.id.rv_choose));
        phone.idle(300);
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        phone.click(replace.findViewById(R.id.bt_next));
        // A 400 from the lookup shows a fixed toast instead of the server's message, and no submit
        // request is sent.
        phone.server.answer("account/bank/card/profile", "{\"code\":400,\"message\":\"卡号无效\"}");
        phone.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        phone.runUntil("account/bank/card/profile", 2000);
        phone.idle(300);
        assertEquals("银行卡错误，请确认", ShadowToast.getTextOfLatestToast());
        assertNull(phone.server.lastRequest("account/bank/card/submit"));
    }

    @Test
    public void checkPhoneResetsLockedPassword() throws Exception {
        // A 403 status means the wallet is locked, so the bank-card row shows a lock dialog
        // instead of opening the card screen.
        phone.server.answer("wallet/password/status", "{\"code\":403,\"message\":\"钱包已锁定\"}");
        CashBagActivity bag = phone.open(CashBagActivity.class, new Intent());
        phone.click(bag.findViewById(R.id.rv_bank_card));
        Dialog lock = ShadowDialog.getLatestDialog();
        phone.click(lock.findViewById(R.id.bt_apply));
        CheckPhoneActivity check = (CheckPhoneActivity) phone.next();
        // The reset screen shows the registered phone from setUp, and the reset request sends it
        // as mobile.
        assertEquals("13800000000", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) check.findViewById(R.id.et_authen_code)).setText("5678");
        ((EditText) check.findViewById(R.id.et_password)).setText("123456");
        ((EditText) check.findViewById(R.id.et_password_again)).setText("123457");
        // Mismatched entries are refused with a toast and nothing is sent.
        phone.click(check.findViewById(R.id.btn_x));
        phone.idle(50);
        assertEquals("前后两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) check.findViewById(R.id.et_password)).setText("12345");
        ((EditText) check.findViewById(R.id.et_password_again)).setText("12345");
        // Five matching digits are refused as well, because the password must have six.
        phone.click(check.findViewById(R.id.btn_x));
        phone.idle(50);
        assertEquals("支付密码必须为6位", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a reset request.
        assertNull(phone.server.lastRequest("wallet/password/reset"));

        ((EditText) check.findViewById(R.id.et_password)).setText("123456");
        ((EditText) check.findViewById(R.id.et_password_again)).setText("123456");
        phone.click(check.findViewById(R.id.btn_x));
        phone.idle(50);
        StandInServer.Request reset = phone.runUntil("wallet/password/reset", 2000);
        assertEquals("13800000000", reset.getField("mobile"));
        assertEquals("5678", reset.getField("code"));
        assertEquals("123456", reset.getField("password"));
        phone.idle(300);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // After a successful reset the screen closes itself.
        assertTrue(check.isFinishing());
    }
}
