/*
 * Walks the award-activity pages from the AllAniversityActivity banner list. One test goes into
 * AwardAniversityActivity and its two tabs, then the month detail in AllAwardActivity. The other
 * covers what each banner tab opens, the rules page and expired awards. Server answers are
 * registered before the taps, and the tests check both Phone.screen text and the fields of
 * requests recorded by phone.server. phone.restore rebuilds a page to check that it keeps its
 * activity id.
 */
package com.prilalin.myapplication.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.invite.AniversityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AwardTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tok-1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void openAnAwardActivityAndSeeTheOrdersOfAMonth() throws Exception {
        // A banner with tab 3 opens AwardAniversityActivity. In the next test tab 1 opens
        // AniversityActivity, and tab 2 with over true only shows a toast.
        phone.server.answer("activity/banner/list", "{\"code\":200,\"data\":[{\"activityId\":9,\"tab\":3,\"over\":false}]}");
        phone.server.answer("activity/award/info/9", "{\"code\":200,\"data\":{\"id\":9,\"activityName\":\"夏季冲单\","
                + "\"acceptName\":\"接单奖\",\"cycleName\":\"满单奖\"}}");
        phone.server.answer("activity/award/accept/page", "{\"code\":200,\"data\":{\"pagination\":{\"total\":1,"
                + "\"list\":[{\"order\":77,\"subject\":\"换锁芯\",\"award\":\"20\",\"status\":1,"
                + "\"nodeList\":[{\"id\":1,\"award\":\"20\",\"event\":10}]}]}}}");
        phone.server.answer("activity/award/cycle/page", "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"id\":4,\"type\":2,"
                + "\"name\":\"七月满单\",\"status\":4,\"orderNum\":30,\"resultOrderNum\":28,\"resultAward\":\"100\"}]}}");
        phone.server.answer("activity/award/cycle/detail/page", "{\"code\":200,\"data\":{\"total\":1,"
                + "\"list\":[{\"id\":77,\"subject\":\"换锁芯\",\"amount\":\"20\"}]}}");

        AllAniversityActivity all = phone.open(AllAniversityActivity.class, new Intent());
        assertTrue(Phone.screen(all), Phone.screen(all).contains("进行中"));
        RecyclerView banners = all.findViewById(R.id.rcv_all_aniversity);
        phone.tap(banners.getChildAt(0).findViewById(R.id.gv_pic));

        Activity award = phone.next();
        assertTrue(award instanceof AwardAniversityActivity);
        phone.idle(300);
        String shown = Phone.screen(award);
        // In the expected strings neighbouring texts are separated by " | ", so acceptName and
        // cycleName appear as "接单奖 | 满单奖", and the total of 1 appears as "1单".
        assertTrue(shown, shown.contains("夏季冲单") && shown.contains("接单奖 | 满单奖") && shown.contains("1单") && shown.contains("换锁芯 | 奖励待发放 | 20 | 获得报价奖励"));
        StandInServer.Request valid = phone.server.lastRequest("activity/award/accept/page");
        assertEquals("9", valid.getField("activityId"));
        // The first tab lists current awards: the accept page is asked with activityId 9 and valid
        // "true", while the expired page in the next test sends "false".
        assertEquals("true", valid.getField("valid"));
        // Opening the award page also reports a dot/submit with source 5.
        assertEquals("5", phone.server.lastRequest("dot/submit").getField("source"));

        TabLayout tabs = award.findViewById(R.id.tab_choose);
        tabs.getTabAt(1).select();
        phone.idle(300);
        assertEquals("9", phone.server.awaitRequest("activity/award/cycle/page", 1000).getField("activityId"));
        phone.idle(200);
        // The month row is taken from the page as it is before the restore and is tapped after it.
        View month = award.findViewById(R.id.lay_has_count);
        assertTrue(Phone.screen(award), Phone.screen(award).contains("七月满单"));
        // Built again by the system, the page keeps its activity.
        phone.server.clearRequests();
        phone.restore(award);
        assertEquals("9", phone.server.awaitRequest("activity/award/cycle/page", 1000).getField("activityId"));
        phone.tap(month);

        Activity orders = phone.next();
        assertTrue(orders instanceof AllAwardActivity);
        StandInServer.Request detail = phone.server.awaitRequest("activity/award/cycle/detail/page", 1000);
        // The detail page is keyed by the cycle id 4 from the cycle list, together with activity
        // 9.
        assertEquals("4", detail.getField("cycleId"));
        assertEquals("9", detail.getField("activityId"));
        phone.idle(200);
        assertTrue(Phone.screen(orders), Phone.screen(orders).contains("换锁芯"));
    }

    @Test
    public void bannersOpenTheirKindOfPageAndAwardsLeadToRulesAndExpiredOnes() throws Exception {
        phone.server.answer("activity/banner/list", "{\"code\":200,\"data\":[{\"activityId\":11,\"tab\":1},"
                + "{\"activityId\":12,\"tab\":2,\"over\":true}]}");
        AllAniversityActivity all = phone.open(AllAniversityActivity.class, new Intent());
        RecyclerView banners = all.findViewById(R.id.rcv_all_aniversity);
        assertTrue(Phone.screen(all), Phone.screen(all).contains("进行中 | 已结束"));

        // Child 1 is the ended tab-2 banner: it toasts, sends a dot/submit with commonId 12 and
        // ext 2, and starts nothing.
        phone.tap(banners.getChildAt(1).findViewById(R.id.gv_pic));
        assertEquals("暂无活动页面", ShadowToast.getTextOfLatestToast());
        StandInServer.Request dot = phone.server.awaitRequest("dot/submit", 1000);
        assertEquals("12", dot.getField("commonId"));
        assertEquals("2", dot.getField("ext"));
        assertNull(phone.next());

        // The invite info answer is registered before the tab-1 tap; the activity it opens gets
        // the banner's activityId as aniversityId.
        phone.server.answer("invite/inviteInfo/11", "{\"code\":200,\"data\":{\"htmlUrl\":\"https://app-api.example/invite/11\"}}");
        phone.tap(banners.getChildAt(0).findViewById(R.id.gv_pic));
        Activity invite = phone.next();
        assertTrue(invite instanceof AniversityActivity);
        assertEquals(11, invite.getIntent().getIntExtra("aniversityId", -1));

        Intent award = new Intent().putExtra("aniversityId", 9).putExtra("source", 5);
        AwardAniversityActivity screen = phone.open(AwardAniversityActivity.class, award);
        phone.tap(screen.findViewById(R.id.gv_pic));
        Activity rule = phone.next();
        assertTrue(rule instanceof AniversityRuleActivity);
        phone.idle(200);
        // The rules page loads BASE_URL plus "/activity/award/rule/" and the aniversityId, here 9.
        assertEquals(PrilalinApp.BASE_URL + "/activity/award/rule/9", Phone.url(rule.findViewById(R.id.webView)));

        // lay_see opens ExpireAwardActivity, which asks the accept page for the same activity with
        // valid "false".
        phone.tap(screen.findViewById(R.id.lay_see));
        Activity expired = phone.next();
        assertTrue(expired instanceof ExpireAwardActivity);
        StandInServer.Request page = phone.server.lastRequest("activity/award/accept/page");
        assertEquals("false", page.getField("valid"));
        assertEquals("9", page.getField("activityId"));
    }
}
