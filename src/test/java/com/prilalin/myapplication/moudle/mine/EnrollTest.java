/*
 * Walks the direct-booking enrolment screens and the settling-in progress screens on Robolectric,
 * with each test setting the server's reply per path before opening the activity that requests it.
 * Tests move from screen to screen by tapping views and taking the started activity from
 * phone.next(), and drive web pages by calling setActType on the page's myObj object through
 * Phone.javascript. Assertions read shown text, toasts, and recorded requests with their token and
 * fields. setUp only marks the app logged in with token tok-1, so every reply a test needs is set
 * inside that test.
 */
package com.prilalin.myapplication.moudle.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.main.EnterProgressActivity;
import com.prilalin.myapplication.moudle.main.EnterStateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnrollTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Later assertions check that requests carry this exact token.
        PrilalinApp.userToken = "tok-1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * The %s slot takes the project's mcid list: [12] lets the enrol tap go ahead, [] makes it
     * refuse the project.
     */
    private static final String PORTRAIT = "{\"code\":200,\"data\":{\"projects\":[{\"id\":7,\"mcid\":%s,"
            + "\"name\":\"开锁\",\"status\":1}]}}";

    @Test
    public void enrolInAProjectPicksACoreAreaAndRegisters() throws Exception {
        phone.server.answer("direct/portrait", String.format(PORTRAIT, "[12]"));
        phone.server.answer("direct/introduceInfo/7", "{\"code\":200,\"data\":\"<html>报名</html>\"}");
        phone.server.answer("direct/district", "{\"code\":200,\"data\":{\"core\":1,\"primary\":1,"
                + "\"districts\":[{\"id\":3,\"name\":\"东城区\"},{\"id\":4,\"name\":\"西城区\"}]}}");
        // The register reply's data is a date that the success screen quotes back in its study
        // deadline.
        phone.server.answer("direct/register", "{\"code\":200,\"data\":\"2030-01-10\"}");

        EnrollInfoActivity info = phone.open(EnrollInfoActivity.class, new Intent());
        RecyclerView list = info.findViewById(R.id.rcv__service);
        // Only one row exists because the portrait reply lists a single project, id 7.
        View row = list.getChildAt(0);
        assertTrue(Phone.screen(info), Phone.screen(info).contains("开锁 | 我要报名"));
        // Tapping the row's status area opens EnrollActivity for project 7, which asks
        // introduceInfo/7 with the user's token.
        phone.tap(row.findViewById(R.id.rv_status));

        Activity enroll = phone.next();
        assertTrue(enroll instanceof EnrollActivity);
        assertEquals("tok-1", phone.server.awaitRequest("direct/introduceInfo/7", 1000).getToken());
        // Idling gives the page reply time to reach the web view before its content is read.
        phone.idle(200);
        assertEquals("<html>报名</html>", Phone.page(enroll.findViewById(R.id.webView)));
        // Calling setActType with 3 from the page's myObj bridge is what opens the area chooser.
        Phone.javascript(enroll.findViewById(R.id.webView), "myObj", "setActType", 3);

        Activity area = phone.next();
        assertTrue(area instanceof ChooseEnrollAreaActivity);
        // gv_district_1 is the core-area grid; its first cell opens a dialog listing the districts
        // from direct/district, and index 1 there is the district with id 4.
        GridView core = area.findViewById(R.id.gv_district_1);
        phone.tap(core.getChildAt(0).findViewById(R.id.lay2));
        Dialog select = ShadowDialog.getLatestDialog();
        GridView choices = select.findViewById(R.id.gv_district);
        phone.tap(choices.getChildAt(1).findViewById(R.id.tv_value));
        phone.tap(select.findViewById(R.id.bt_sure));
        assertTrue(Phone.screen(area), Phone.screen(area).contains("西城区"));

        // bt_sure only asks for confirmation; bt_apply in that dialog sends direct/register with
        // project 7 and the chosen districts as a JSON string.
        phone.tap(area.findViewById(R.id.bt_sure));
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        StandInServer.Request register = phone.server.awaitRequest("direct/register", 1000);
        assertEquals("7", register.getField("project"));
        assertTrue(register.getField("districts"), register.getField("districts").contains("\"id\":4"));
        phone.idle(300);

        Activity success = phone.next();
        assertTrue(success instanceof EnrollSuccessActivity);
        assertTrue(Phone.screen(success), Phone.screen(success).contains("请在（2030-01-10日前）完成学习，并通过考试。"));
        // The success screen finishes both the area chooser and the enrolment page behind it.
        assertTrue(area.isFinishing() && enroll.isFinishing());
    }

    @Test
    public void enrolmentRefusesWhatItsRulesForbid() throws Exception {
        // A project for which the worker has no fitting service category is refused.
        phone.server.answer("direct/portrait", String.format(PORTRAIT, "[]"));
        EnrollInfoActivity info = phone.open(EnrollInfoActivity.class, new Intent());
        RecyclerView list = info.findViewById(R.id.rcv__service);
        // With an empty mcid list the tap ends in a toast and no activity starts.
        phone.tap(list.getChildAt(0).findViewById(R.id.rv_status));
        assertEquals("您的服务类目暂不符合该项目的报名条件！", ShadowToast.getTextOfLatestToast());
        assertNull(phone.next());

        // The area screen needs a core area before it registers.
        phone.server.answer("direct/district", "{\"code\":200,\"data\":{\"core\":1,\"primary\":1,"
                + "\"districts\":[{\"id\":3,\"name\":\"东城区\"}]}}");
        // Opened directly with type 1 and project 7, the chooser refuses bt_sure while no core
        // area is picked, so no register request appears even after idling.
        Intent pick = new Intent().putExtra("type", 1).putExtra("project", 7);
        ChooseEnrollAreaActivity area = phone.open(ChooseEnrollAreaActivity.class, pick);
        phone.tap(area.findViewById(R.id.bt_sure));
        assertEquals("请选择核心服务区域", ShadowToast.getTextOfLatestToast());
        phone.idle(200);
        assertNull(phone.server.lastRequest("direct/register"));

        // The server's refusal is shown to the user.
        phone.server.answer("direct/portrait", "{\"code\":500,\"message\":\"报名已截止\"}");
        phone.open(EnrollInfoActivity.class, new Intent());
        assertEquals("报名已截止", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressSubmitsOnceAllStepsAreDoneAndAFailedCheckCanBeAskedAgain() throws Exception {
        // With step 1 at status 2 and steps 2 and 3 at status 1, opening the screen sends
        // settled/submit exactly once; the all-1 list at the end of this test sends none.
        phone.server.answer("settled/getItems", "{\"code\":200,\"data\":[{\"seq\":1,\"item\":\"资质认证\",\"status\":2},"
                + "{\"seq\":2,\"item\":\"岗前培训\",\"status\":1},{\"seq\":3,\"item\":\"承诺书签署\",\"status\":1}]}");
        phone.server.answer("settled/submit", "{\"code\":200,\"data\":1}");
        // Status 3 with a reason is what EnterStateActivity shows as the failed check, followed by
        // that reason.
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":3,\"reason\":\"证件照片不清晰\"}}");
        phone.server.answer("settled/againSettledVerify", "{\"code\":200,\"data\":1}");
        phone.server.answer("settled/againSettled", "{\"code\":200,\"data\":0}");

        EnterProgressActivity progress = phone.open(EnterProgressActivity.class, new Intent());
        assertTrue(Phone.screen(progress), Phone.screen(progress).contains("岗前培训"));
        assertEquals(1, phone.server.requests("settled/submit").size());
        // The dialog shown after the submit leads through bt_apply to EnterStateActivity.
        phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));

        Activity state = phone.next();
        assertTrue(state instanceof EnterStateActivity);
        assertTrue(Phone.screen(state), Phone.screen(state).contains("入驻审核未通过 | 证件照片不清晰"));
        // tv_enter asks for confirmation first; only bt_apply sends againSettled, after which the
        // state screen finishes and a new progress screen opens.
        phone.tap(state.findViewById(R.id.tv_enter));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Phone.screen(state), Phone.screen(state).contains("本次入驻需重新进行学习和考试，是否确认重新申请入驻?"));
        phone.tap(ask.findViewById(R.id.bt_apply));
        assertNotNull(phone.server.awaitRequest("settled/againSettled", 1000));
        phone.idle(200);
        assertTrue(phone.next() instanceof EnterProgressActivity);
        assertTrue(state.isFinishing());

        // With a step still open nothing is submitted.
        phone.server.clearRequests();
        phone.server.answer("settled/getItems", "{\"code\":200,\"data\":[{\"seq\":1,\"status\":1},"
                + "{\"seq\":2,\"status\":1},{\"seq\":3,\"status\":1}]}");
        phone.open(EnterProgressActivity.class, new Intent());
        assertNull(phone.server.lastRequest("settled/submit"));
    }

    @Test
    public void introductionLeadsToSignUpAndSubmittedAreasAreReadOnly() throws Exception {
        phone.server.answer("direct/introduce", "{\"code\":200,\"data\":\"<html>直约</html>\"}");
        EnrollIntroduceActivity intro = phone.open(EnrollIntroduceActivity.class, new Intent());
        assertEquals("<html>直约</html>", Phone.page(intro.findViewById(R.id.webView)));
        // setActType with 2 and a message shows a notice dialog carrying that message; with 1 the
        // page opens EnrollInfoActivity instead.
        Phone.javascript(intro.findViewById(R.id.webView), "myObj", "setActType", 2, "您已是直约师傅");
        phone.idle(100);
        assertTrue(Phone.screen(intro), Phone.screen(intro).contains("温馨提示 | 您已是直约师傅 | 知道了"));
        Phone.javascript(intro.findViewById(R.id.webView), "myObj", "setActType", 1, "");

        // These replies must be in place before the info screen and the area screen request them.
        phone.server.answer("direct/portrait", "{\"code\":200,\"data\":{\"districts\":[{\"id\":3,\"name\":\"东城区\",\"meaning\":1}]}}");
        phone.server.answer("direct/district", "{\"code\":200,\"data\":{\"core\":1,\"primary\":0,"
                + "\"districts\":[{\"id\":3,\"name\":\"东城区\"}]}}");
        Activity info = phone.next();
        assertTrue(info instanceof EnrollInfoActivity);
        // lay1 opens the area screen with type 2, which lists the submitted districts with bt_sure
        // hidden, so they cannot be changed.
        phone.tap(info.findViewById(R.id.lay1));
        Activity areas = phone.next();
        assertEquals(2, areas.getIntent().getIntExtra("type", 0));
        String shown = Phone.screen(areas);
        assertTrue(shown, shown.contains("一口价(直约)类目的服务区域") && shown.contains("东城区"));
        assertEquals(View.GONE, areas.findViewById(R.id.bt_sure).getVisibility());
    }
}
