/*
 * Robolectric tests for the service-promise screens. One chain runs from the notice screen to the
 * description screen to the fill screen, where each promise row offers its options. Submit is
 * enabled only after every promise has a choice, and a confirmation dialog sends the chosen
 * options as JSON. Other tests cover the group-based ServicePromiseActivity, which submits as soon
 * as an option is picked, and ServicePromiseSubActivity, where a writable option needs its text
 * before saving. row() scrolls and idles so a row's views can be reached.
 */
package com.prilalin.myapplication.moudle.manage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ServicePromiseDataNewModel;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.moudle.order.ServicePromiseSubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServicePromiseTest {

    /**
     * Two promises. The first has options 1 (免收) and 2 (30元); the second has options 5, 6 and 7
     * (1年).
     */
    private static final String CONFIG = "{\"code\":200,\"data\":{\"viewed\":false,\"promises\":["
            + "{\"id\":1,\"name\":\"空跑费\",\"description\":\"上门无法服务时\",\"options\":[{\"id\":1,\"name\":\"免收\"},{\"id\":2,\"name\":\"30元\"}]},"
            + "{\"id\":2,\"name\":\"保修\",\"description\":\"完工后保修\",\"options\":[{\"id\":5,\"name\":\"3个月\"},{\"id\":6,\"name\":\"6个月\"},{\"id\":7,\"name\":\"1年\"}]}]}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loggedIn("tk-promise");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
        Phone.dropEventBus();
    }

    /**
     * findViewHolderForAdapterPosition only finds holders that are laid out, so the list is
     * scrolled to the position and idled before and after the lookup. For a row that is not shown,
     * itemView would fail on null.
     */
    private View row(Activity screen, int list, int position) {
        phone.idle(100);
        RecyclerView items = screen.findViewById(list);
        items.scrollToPosition(position);
        phone.idle(100);
        return items.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void readsTheNoticeAndFillsInAndSubmitsThePromises() throws Exception {
        phone.server.answer("business/promise/config", CONFIG);
        ServicePromiseNoticeActivity notice = phone.open(ServicePromiseNoticeActivity.class, new Intent());
        // Each bt_commit on the notice and description screens starts the next activity, and
        // phone.next() returns it.
        Phone.press(notice.findViewById(R.id.bt_commit));
        Activity desc = phone.next();
        assertTrue(Phone.screen(desc).contains("服务承诺说明"));
        Phone.press(desc.findViewById(R.id.bt_commit));
        Activity fill = phone.next();
        String shown = Phone.screen(fill);
        assertTrue(shown, shown.contains("填写服务承诺") && shown.contains("空跑费") && shown.contains("30元") && shown.contains("1年"));

        // Pressing tv11 on row 0 picks option 1 (免收), and tv23 on row 1 picks option 7 (1年). Every
        // promise now has a choice, so submit becomes enabled.
        Phone.press(row(fill, R.id.rcv_items, 0).findViewById(R.id.tv11));
        Phone.press(row(fill, R.id.rcv_items, 1).findViewById(R.id.tv23));
        assertTrue(fill.findViewById(R.id.bt_commit).isEnabled());
        Phone.press(fill.findViewById(R.id.bt_commit));
        // The confirmation lists three fixed lines followed by the two chosen promises, phrased as
        // "免空跑费" and "保修时间1年".
        assertTrue(Phone.screen(fill), Phone.screen(fill).contains("*  未服务全额退\n*  30分钟内预约\n*  准时上门服务\n*  免空跑费\n*  保修时间1年"));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));

        StandInServer.Request submit = phone.server.awaitRequest("business/promise/submit", 2000);
        String options = submit.getField("options");
        // Each chosen option is sent with its description text, its option id and status 1. For
        // example, option 7 is sent with "保修1年".
        assertTrue(options, options.contains("{\"description\":\"免空跑费\",\"option\":1,\"status\":1}")
                && options.contains("{\"description\":\"保修1年\",\"option\":7,\"status\":1}"));
        assertEquals("tk-promise", submit.getToken());
        phone.idle(300);
        // A successful submit finishes all three screens of the chain, not only the fill screen.
        assertTrue(fill.isFinishing() && desc.isFinishing() && notice.isFinishing());
    }

    @Test
    public void submitWaitsForEveryPromiseAndARefusalIsShown() throws Exception {
        phone.server.answer("business/promise/config", CONFIG);
        phone.server.answer("business/promise/submit", "{\"code\":500,\"message\":\"承诺提交失败\"}");
        ServicePromiseNewActivity fill = phone.open(ServicePromiseNewActivity.class, new Intent());
        // Submit stays disabled after a pick in only the second promise; it is enabled once the
        // first promise also has a choice.
        assertFalse(fill.findViewById(R.id.bt_commit).isEnabled());
        Phone.press(row(fill, R.id.rcv_items, 1).findViewById(R.id.tv21));
        assertFalse(fill.findViewById(R.id.bt_commit).isEnabled());
        Phone.press(row(fill, R.id.rcv_items, 0).findViewById(R.id.tv12));
        assertTrue(fill.findViewById(R.id.bt_commit).isEnabled());

        Phone.press(fill.findViewById(R.id.bt_commit));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        String options = phone.server.awaitRequest("business/promise/submit", 2000).getField("options");
        // Option 2 (30元) of the first promise is described as "空跑费30元", whereas option 1 in the
        // first test became "免空跑费".
        assertTrue(options, options.contains("\"description\":\"空跑费30元\",\"option\":2"));
        phone.idle(300);
        assertEquals("承诺提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(fill.isFinishing());
    }

    @Test
    public void aPromiseGroupOptionIsChosenAndAllOptionsAreSubmitted() throws Exception {
        // Group 3 has option 31 already on (status 1) and option 32 off. The row header shows
        // "groupName | chosen optionName", here "上门时效 | 2小时内".
        phone.server.answer("business/promise", "{\"code\":200,\"data\":[{\"group\":3,\"groupName\":\"上门时效\",\"options\":["
                + "{\"option\":31,\"optionName\":\"2小时内\",\"optionStatus\":1},{\"option\":32,\"optionName\":\"当天\",\"optionStatus\":0}]}]}");
        ServicePromiseActivity promises = phone.open(ServicePromiseActivity.class, new Intent());
        assertTrue(Phone.screen(promises), Phone.screen(promises).contains("上门时效 | 2小时内"));
        // Pressing the group row shows its options in rcv_items. Pressing position 1 (当天) submits
        // straight away, with no confirmation dialog.
        Phone.press(row(promises, R.id.rcv_promise, 0).findViewById(R.id.root));
        phone.idle(100);
        assertTrue(Phone.screen(promises).contains("当天"));

        Phone.press(row(promises, R.id.rcv_items, 1).findViewById(R.id.root));
        String options = phone.server.awaitRequest("business/promise/submit", 2000).getField("options");
        // The submit lists every option of the group in order, with status 1 only on the chosen
        // one.
        assertEquals("[{\"option\":31,\"status\":0},{\"option\":32,\"status\":1}]", options);
        phone.idle(300);
        assertTrue(Phone.screen(promises), Phone.screen(promises).contains("上门时效 | 当天"));
        // On success this screen stays open and updates the header to the new option.
        assertFalse(promises.isFinishing());
    }

    @Test
    public void aWritablePromiseOptionNeedsItsTextBeforeSaving() throws Exception {
        // The promise model is built in code with one writable option, id 41, and handed to the
        // screen through the "servicePromiseModel" extra.
        ServicePromiseNewModel promise = new ServicePromiseNewModel();
        promise.setId(4);
        promise.setName("其他承诺");
        ServicePromiseDataNewModel own = new ServicePromiseDataNewModel();
        own.setId(41);
        own.setName("自定义");
        own.setWritable(true);
        promise.setOptions(new ArrayList<>(Arrays.asList(own)));
        ServicePromiseSubActivity sub = phone.open(ServicePromiseSubActivity.class, new Intent().putExtra("servicePromiseModel", promise));
        // Saving with nothing chosen toasts a request to complete the content.
        Phone.press(sub.findViewById(R.id.save_que));
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());

        // Choosing the writable option without typing its text still does not let the screen
        // finish.
        Phone.press(row(sub, R.id.rcv_items, 0).findViewById(R.id.root));
        Phone.press(sub.findViewById(R.id.save_que));
        assertFalse(sub.isFinishing());
        ((EditText) row(sub, R.id.rcv_items, 0).findViewById(R.id.et_attachment)).setText("免费清洗");
        // Once et_attachment holds text, save finishes the screen.
        Phone.press(sub.findViewById(R.id.save_que));
        assertTrue(sub.isFinishing());
    }
}
