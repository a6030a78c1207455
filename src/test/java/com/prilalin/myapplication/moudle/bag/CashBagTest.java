/*
 * Robolectric tests for the wallet pages: the balance summary, the frozen-money list, the income
 * and outgo lists, and a single income's settlement detail. Each test sets the Phone helper's
 * server answers before opening a screen, waits for the request with runUntil, then lets the UI
 * idle before reading views, since the answers reach the views only after the request. Besides the
 * values shown, the tests check request fields such as the page number and the direction that
 * picks income or outgo. They also check how the screens look for an empty list or a refused
 * answer.
 */
package com.prilalin.myapplication.moudle.bag;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CashBagTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setMaster(7);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void walletShowsMoneyThenFrozenAndIncomeDetail() throws Exception {
        // Amounts come as plain numbers and are shown with two decimals: balance 12.5 as 12.50
        // after a yen sign, frozen 3 as 3.00 followed by ' >', and total 15.5 as 15.50.
        phone.server.answer("account/profile", "{\"code\":200,\"data\":{\"id\":1,\"balance\":12.5,\"frozen\":3,\"total\":15.5}}");
        phone.server.answer("account/current/frozen", "{\"code\":200,\"data\":{\"list\":[{\"id\":1,\"accrual\":3.0,"
                + "\"content\":\"订单冻结\",\"businessNo\":\"B77\",\"frozenTime\":\"2024-01-02\"}]}}");
        phone.server.answer("account/current", "{\"code\":200,\"data\":{\"list\":[{\"id\":2,\"accrual\":20,\"direction\":\"D\","
                + "\"subject\":\"订单收入\",\"business\":\"order\",\"businessNo\":\"N9\",\"createTime\":\"2024-01-03\",\"entry\":true}]}}");
        phone.server.answer("settle/order/order/N9", "{\"code\":200,\"data\":{\"subject\":\"服务费\",\"totalAmount\":20,"
                + "\"settleTime\":\"2024-01-04\",\"settles\":[{\"subject\":\"基础费\",\"description\":\"上门\",\"settleAmount\":20}]}}");

        CashBagActivity bag = phone.open(CashBagActivity.class, new Intent());
        // The profile request carries the token set in setUp.
        assertEquals("tk1", phone.runUntil("account/profile", 2000).getToken());
        phone.idle(300);
        assertEquals("\u00A512.50", ((TextView) bag.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("3.00 >", ((TextView) bag.findViewById(R.id.tv_unuse_money)).getText().toString());
        assertEquals("15.50", ((TextView) bag.findViewById(R.id.tv_all_money)).getText().toString());

        phone.click(bag.findViewById(R.id.lay_frozen));
        Activity frozen = phone.next();
        assertTrue(frozen instanceof FrozenActivity);
        StandInServer.Request frozenRequest = phone.runUntil("account/current/frozen", 2000);
        // The frozen list asks for page 1 first.
        assertEquals("1", frozenRequest.getField("page"));
        phone.idle(300);
        // Frozen rows print accrual as the number's own text, 3.0, not with two decimals as the
        // summary does.
        assertTrue(Phone.screen(frozen), Phone.screen(frozen).contains("订单冻结 | 单号：B77 | 3.0元"));

        phone.click(bag.findViewById(R.id.rv_income_out_detail));
        Activity detail = phone.next();
        assertTrue(detail instanceof IncomeOutDetailActivity);
        // The income page asks with direction D.
        assertEquals("D", phone.runUntil("account/current", 2000).getField("direction"));
        phone.idle(300);
        RecyclerView incomes = detail.findViewById(R.id.rcv_all_incomes);
        assertTrue(Phone.screen(detail), Phone.screen(detail).contains("订单收入"));
        // Tapping the first income row opens its detail, which asks for the settlement under the
        // row's businessNo.
        phone.click(incomes.getChildAt(0));
        Activity income = phone.next();
        assertTrue(income instanceof IncomeDetailActivity);
        assertNotNull(phone.runUntil("settle/order/order/N9", 2000));
        phone.idle(300);
        // Each settle line shows its description in full-width parentheses and its amount with two
        // decimals.
        assertTrue(Phone.screen(income), Phone.screen(income).contains("基础费 | （上门） | 20.00元"));
    }

    @Test
    public void outgoTabKeepsOnlyOutgoAndEmptyOrRefusedAnswersShow() throws Exception {
        // The answer holds one D row and one C row; the outgo list must keep only the C one.
        phone.server.answer("account/current", "{\"code\":200,\"data\":{\"list\":[{\"id\":2,\"accrual\":20,\"direction\":\"D\","
                + "\"subject\":\"订单收入\"},{\"id\":3,\"accrual\":-5,\"direction\":\"C\",\"subject\":\"提现\"}]}}");
        IncomeOutDetailActivity detail = phone.open(IncomeOutDetailActivity.class, new Intent());
        phone.runUntil("account/current", 2000);
        phone.idle(300);
        // Cleared so that the request checked next is the one sent by switching pages, not the
        // first load.
        phone.server.clearRequests();
        ((ViewPager) detail.findViewById(R.id.vp_detail)).setCurrentItem(1);
        // Switching the pager to page 1 sends a new request with direction C.
        assertEquals("C", phone.runUntil("account/current", 2000).getField("direction"));
        phone.idle(300);
        RecyclerView outgo = detail.findViewById(R.id.rcv_all_outs);
        // Only the C row remains although the answer held two, and its accrual of -5 shows as
        // -5.00.
        assertEquals(1, outgo.getAdapter().getItemCount());
        assertEquals("-5.00", ((TextView) outgo.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // Opened on the outgo page, that page's tab is the one marked.
        IncomeOutDetailActivity outgoFirst = phone.open(IncomeOutDetailActivity.class, new Intent().putExtra("page", 1));
        TabLayout tabs = outgoFirst.findViewById(R.id.tab_detail);
        assertTrue(tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_text).isSelected());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.indicator).getVisibility());
        assertFalse(tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text).isSelected());

        // An empty list shows the no-detail view and hides the list layout.
        phone.server.answer("account/current/frozen", "{\"code\":200,\"data\":{\"list\":[]}}");
        FrozenActivity frozen = phone.open(FrozenActivity.class, new Intent());
        phone.runUntil("account/current/frozen", 2000);
        phone.idle(300);
        assertEquals(View.VISIBLE, frozen.findViewById(R.id.rv_no_detail).getVisibility());
        assertEquals(View.GONE, frozen.findViewById(R.id.lay_has_detail).getVisibility());

        // A refused profile answer shows the server's message as a toast.
        phone.server.answer("account/profile", "{\"code\":401,\"message\":\"账户已冻结\"}");
        phone.open(CashBagActivity.class, new Intent());
        phone.runUntil("account/profile", 2000);
        phone.idle(300);
        assertEquals("账户已冻结", ShadowToast.getTextOfLatestToast());
    }
}
