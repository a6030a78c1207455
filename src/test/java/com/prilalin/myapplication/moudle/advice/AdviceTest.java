/*
 * Robolectric tests for the feedback flow and the pushed-notice popup, driven through the Phone
 * helper, which opens activities, taps views and holds a server whose answers are set per path
 * before the screen asks for them. setUp gives each test a fresh install and a logged-in token
 * that the submit request must carry, and tearDown closes the phone. The feedback tests go from
 * the category list to the detail form and check both the request fields and what stays on screen.
 * The notice tests build a BannerModel by hand and check which screen each tap opens.
 */
package com.prilalin.myapplication.moudle.advice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.ButtonModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.setting.AdviceNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

    /**
     * Created fresh for each test in setUp and closed in tearDown, so no screens or server answers
     * carry over between tests.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.freshInstall();
        // The feedback submit test checks that this exact token reaches the server.
        PrilalinApp.userToken = "tk48";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** The list row (rv_root) that shows this text. */
    private static View rowOf(View view, String text) {
        // Depth-first search in child order: the first TextView whose whole text equals text wins,
        // and its ancestors are climbed to the one with id rv_root, so the tap lands on the row
        // rather than the label. The matching text must sit inside an rv_root row and text must
        // not be null; null comes back when no view matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getId() != R.id.rv_root) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedbackIsSentUnderTheChosenCategory() throws Exception {
        // Two categories, id 3 and id 4; the answer is set before the screen opens because the
        // test then only waits for the list to fill.
        phone.server.answer("feedback/catalog", "{\"code\":200,\"data\":[{\"id\":3,\"name\":\"订单问题\"},{\"id\":4,\"name\":\"钱包问题\"}]}");
        final AdviceActivity advice = phone.open(AdviceActivity.class, new Intent());
        // Waiting for the second name means both rows are laid out before rowOf searches the list.
        assertTrue(phone.waitFor(() -> Phone.screen(advice).contains("钱包问题"), 3000));
        phone.tap(rowOf(advice.findViewById(R.id.rcv_advice), "订单问题"));
        final AdviceDetailActivity detail = (AdviceDetailActivity) phone.awaitNext(3000);
        // The id of the tapped category, not its position, is passed on as the catalog extra, and
        // the submit request below repeats it as a string.
        assertEquals(3, detail.getIntent().getIntExtra("catalog", 0));

        // The text has two spaces on each side; the counter shows 13/150 because only the 13
        // characters between the spaces are counted, and the content field below is the same
        // trimmed text.
        phone.type((EditText) detail.findViewById(R.id.et_question), "  上门地址显示不正确，请核实  ");
        assertEquals("13/150", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());
        phone.tap(detail.findViewById(R.id.bt_submit));
        StandInServer.Request submit = phone.server.awaitRequest("feedback/submit", 3000);
        assertEquals("3", submit.getField("catalog"));
        assertEquals("上门地址显示不正确，请核实", submit.getField("content"));
        // No pictures were attached, so images goes out as an empty JSON array.
        assertEquals("[]", submit.getField("images"));
        assertEquals("tk48", submit.getToken());
        assertTrue(phone.waitFor(() -> Phone.screen(detail).contains("反馈成功"), 3000));
        // After a success the submit button is relabelled as a back button.
        assertEquals("返回", ((Button) detail.findViewById(R.id.bt_submit)).getText().toString());
    }

    @Test
    public void shortOrRefusedFeedbackStaysOnTheForm() throws Exception {
        // Opening the form directly with catalog 4 skips the category list; the extra alone
        // decides the category sent.
        AdviceDetailActivity detail = phone.open(AdviceDetailActivity.class, new Intent().putExtra("catalog", 4));
        phone.type((EditText) detail.findViewById(R.id.et_question), "太慢了");
        phone.tap(detail.findViewById(R.id.bt_submit));
        // Three characters is under the ten-character minimum, so the form refuses with a toast
        // and no submit request is made.
        assertEquals("输入内容不能少于10个字", Phone.toast());
        assertNull(phone.server.lastRequest("feedback/submit"));

        // A code other than 200, here a string, makes the form show the server's message as a
        // toast.
        phone.server.answer("feedback/submit", "{\"code\":\"FB-LIMIT\",\"message\":\"今日反馈次数已用完\"}");
        // Fourteen characters passes the minimum, so this time the request goes out with catalog
        // 4.
        phone.type((EditText) detail.findViewById(R.id.et_question), "提现到账太慢了，希望能快一些");
        phone.tap(detail.findViewById(R.id.bt_submit));
        assertEquals("4", phone.server.awaitRequest("feedback/submit", 3000).getField("catalog"));
        assertTrue(phone.waitFor(() -> "今日反馈次数已用完".equals(Phone.toast()), 3000));
        // On a refusal the button stays enabled and the typed text stays on screen, so the user
        // can retry without retyping.
        assertTrue(detail.findViewById(R.id.bt_submit).isEnabled());
        assertTrue(Phone.screen(detail).contains("提现到账太慢了"));
    }

    @Test
    public void pushedNoticeShowsItsTextAndItsButtonOpensThePage() throws Exception {
        // A notice built by hand with one button whose trigger is html, passed to the popup as the
        // serialized bannerModel extra.
        BannerModel notice = new BannerModel();
        notice.setTitle("服务调整通知");
        notice.setContent("下周起夜间订单加价");
        notice.setClose(true);
        ButtonModel button = new ButtonModel();
        button.setName("查看详情");
        button.setTrigger("html");
        button.setActivity("https://pages.example/notice");
        button.setParameters("{\"id\":5}");
        notice.setButtonModelList(Collections.singletonList(button));

        AdviceNewActivity popup = phone.open(AdviceNewActivity.class, new Intent().putExtra("bannerModel", notice));
        String shown = Phone.screen(popup);
        assertTrue(shown, shown.contains("服务调整通知") && shown.contains("下周起夜间订单加价") && shown.contains("查看详情"));
        // bt_function1 carries the only button here.
        phone.tap(popup.findViewById(R.id.bt_function1));
        Activity page = phone.awaitNext(3000);
        assertTrue(page instanceof BannerActivity);
        // For the html trigger the page opens in BannerActivity with a link made of the button's
        // activity, a '?', and the parameters object turned into id=5 followed by a trailing '&'.
        assertEquals("https://pages.example/notice?id=5&", ((BannerModel) page.getIntent().getSerializableExtra("bannerModel")).getLink());
        // The popup closes itself once it has started the page.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void theNoticePictureOpensItsScreenEvenWithAnEmptyParameter() throws Exception {
        BannerModel notice = new BannerModel();
        notice.setTitle("新功能上线");
        // Link form: the screen's class name before '#', then key=value pairs split by '&'; from
        // has an empty value.
        notice.setLink("com.prilalin.myapplication.moudle.setting.AboutActivity#id=5&from=");
        AdviceNewActivity popup = phone.open(AdviceNewActivity.class, new Intent().putExtra("bannerModel", notice));
        // Tapping the background picture starts the class named in the link directly, not
        // BannerActivity.
        phone.tap(popup.findViewById(R.id.iv_bg));
        Intent opened = shadowOf(popup).getNextStartedActivity();
        assertEquals("com.prilalin.myapplication.moudle.setting.AboutActivity", opened.getComponent().getClassName());
        // The 5 arrives as a long extra; the default of -1 shows it was set and parsed.
        assertEquals(5L, opened.getLongExtra("id", -1));
        // An empty value still yields an extra, the empty string, rather than being dropped.
        assertEquals("", opened.getStringExtra("from"));
        assertTrue(popup.isFinishing());
    }
}
