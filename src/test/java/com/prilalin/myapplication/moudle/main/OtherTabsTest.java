/*
 * Tests the orders, study and mine tabs of MainActivity. setUp signs in with tok-tabs and answers
 * the settled status. tapTab selects a tab by clicking its tab view and idles, page finds the view
 * of the attached fragment of a given class, and opened reads the next started screen. Tests check
 * the pending counts on the banner and tab badge, which list page the refunds entry opens, the
 * study lists, the profile labels and the deposit icon. Each screen the tabs open is checked by
 * class name.
 */
package com.prilalin.myapplication.moudle.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.fragment.Fragment2;
import com.prilalin.myapplication.fragment.Fragment3;
import com.prilalin.myapplication.fragment.Fragment4;
import com.prilalin.myapplication.moudle.order.CashBackOrderActivity;
import com.prilalin.myapplication.moudle.order.WaitVisitOrderActivity;
import com.prilalin.myapplication.moudle.setting.SettingsActivity;
import com.prilalin.myapplication.moudle.study.OfficialNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherTabsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.signIn("tok-tabs", 1);
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":2}}");
    }

    @After
    public void tearDown() {
        phone.cleanUp();
        phone.close();
    }

    private static String counts(int employed, int refunding) {
        // Only employed and refunding vary. The assertions agree with
        // employed+reserved+checked+confirmed as the pending count: counts(2, 1) gives 2+1+0+3 =
        // 6, and counts(120, 0) gives 124, shown as 99+ on the badge.
        return "{\"code\":200,\"data\":{\"employed\":" + employed + ",\"reserved\":1,\"checked\":0,\"confirmed\":3,"
                + "\"finished\":5,\"closed\":1,\"refunding\":" + refunding + ",\"complaining\":0}}";
    }

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void tapTab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        ((View) tabs.getTabAt(index).getCustomView().getParent()).performClick();
        phone.idle(1500);
    }

    private void tap(View view) {
        view.performClick();
        phone.idle(100);
    }

    private String opened(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen only once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersStudyAndMineTabsShowTheirDataAndOpenTheirScreens() throws Exception {
        phone.server.answer("order/status/count", counts(2, 1));
        phone.server.answer("knowledge/commends", "{\"code\":200,\"data\":{\"list\":[{\"id\":1,\"title\":\"接单技巧一\",\"profile\":\"简介\"}]}}");
        phone.server.answer("punish/exposure", "{\"code\":200,\"data\":[\"李师傅 爽约被罚50元\"]}");
        MainActivity main = phone.open(MainActivity.class, new Intent());

        tapTab(main, 1);
        View orders = page(main, Fragment2.class);
        assertTrue(Phone.screen(main).contains("待完成:6单 | 完成全部订单，将获得优先推单权益 | 等待服务 | 2 | 上门服务 | 1"));
        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals("6", text(tabs.getTabAt(1).getCustomView(), R.id.tv_count));
        tap(orders.findViewById(R.id.lay1));
        assertEquals(WaitVisitOrderActivity.class.getName(), opened(main));
        tap(orders.findViewById(R.id.rv1));
        Intent refunds = shadowOf(main).getNextStartedActivity();
        assertEquals(CashBackOrderActivity.class.getName(), refunds.getComponent().getClassName());
        // The page extra follows the refund count: 1 here with refunding 1, and 0 in the next test
        // where refunding is absent.
        assertEquals(1, refunds.getIntExtra("page", -1));

        tapTab(main, 2);
        assertEquals("1", phone.server.lastRequest("knowledge/commends").getField("page"));
        // The exposure text is polled for up to 5000 ms rather than read once.
        assertTrue(phone.waitForText(main, "李师傅 爽约被罚50元", 5000));
        assertTrue(Phone.screen(main).contains("接单技巧一 | 简介"));
        page(main, Fragment3.class).findViewById(R.id.lay3).performClick();
        assertEquals(OfficialNoticeActivity.class.getName(), opened(main));

        tapTab(main, 3);
        View mine = page(main, Fragment4.class);
        assertEquals("tok-tabs", phone.server.lastRequest("master/resume").getToken());
        assertEquals("王师傅", text(mine, R.id.tv_name));
        tap(mine.findViewById(R.id.rv_setting));
        assertEquals(SettingsActivity.class.getName(), opened(main));
    }

    @Test
    public void orderCountsDecideBannerBadgeAndListPage() throws Exception {
        phone.server.answer("order/status/count", "{\"code\":200,\"data\":{\"employed\":0,\"finished\":4}}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        tapTab(main, 1);
        View orders = page(main, Fragment2.class);
        assertEquals("已完成全部订单", text(orders, R.id.tv_notice));
        TabLayout tabs = main.findViewById(R.id.tab_main);
        // With nothing pending, both the tab badge and tv_count01 are hidden.
        assertEquals(View.GONE, tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.tv_count01).getVisibility());
        tap(orders.findViewById(R.id.rv1));
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("page", -1));

        phone.server.answer("order/status/count", counts(120, 0));
        // Switching away and back makes the orders tab ask for counts again, now with the new
        // answer.
        tapTab(main, 0);
        tapTab(main, 1);
        assertEquals("99+", text(tabs.getTabAt(1).getCustomView(), R.id.tv_count));
        assertEquals("待完成:124单", text(orders, R.id.tv_notice));
    }

    @Test
    public void mineTabFollowsProfileAndDepositState() throws Exception {
        phone.server.answer("master/resume", "{\"code\":200,\"data\":{\"master\":7,\"name\":null,\"avatarStatus\":0}}");
        phone.server.answer("deposit/profile", "{\"code\":200,\"data\":{\"status\":1}}");
        phone.server.answer("knowledge/commends", "{\"code\":200,\"data\":{\"list\":[]}}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        tapTab(main, 3);
        View mine = page(main, Fragment4.class);
        // A null name shows the unverified label, and avatarStatus 0 shows the pending-avatar
        // label.
        assertEquals("未认证", text(mine, R.id.tv_name));
        assertEquals("头像待审", text(mine, R.id.tv_authen));
        // Deposit status 1 shows iv_bzj, and the empty knowledge list shows lay_empty on the study
        // page.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_bzj).getVisibility());
        assertEquals(View.VISIBLE, page(main, Fragment3.class).findViewById(R.id.lay_empty).getVisibility());
    }
}
