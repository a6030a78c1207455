/*
 * Robolectric tests for the service-information screen and the introduction editor it opens. Each
 * test scripts the profile answer, opens ServiceManageActivity and reads its TextViews through
 * text(). The tests check that each answer field is shown as formatted text, that absent or null
 * fields fall back to placeholder text, and that an edited introduction is submitted and reflected
 * back on the still-open screen. A refused answer is toasted and leaves the rows empty.
 */
package com.prilalin.myapplication.moudle.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.TransferHomeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceManageTest {

    /**
     * Fills every row. staffs arrives as the string "3" and range as the number 20, and both are
     * shown with units ("3人", "20公里"). Three promises are given so the shortened promise text can
     * be checked.
     */
    private static final String PROFILE = "{\"code\":200,\"data\":{\"staffs\":\"3\",\"trucks\":2,\"truckState\":1,\"range\":20,"
            + "\"profile\":\"十年安装经验\",\"catalogNames\":[\"家具\"],\"catalogHints\":[5],\"serviceNames\":[\"床\",\"柜\"],"
            + "\"secondCatalogNames\":[\"家电\"],\"secondCatalogHints\":[6],\"secondServiceNames\":[\"空调\"],"
            + "\"promises\":[\"免空跑费\",\"保修1年\",\"准时上门\"]}}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loggedIn("tk-manage");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
        Phone.dropEventBus();
    }

    /**
     * Casts the found view to TextView, so id must name a TextView in the screen's layout.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServiceInformationAndUpdatesTheIntroduction() throws Exception {
        phone.server.answer("business/profile", PROFILE);
        ServiceManageActivity manage = phone.open(ServiceManageActivity.class, new Intent());
        // Opening the screen sends the profile request with the logged-in token.
        assertEquals("tk-manage", phone.server.awaitRequest("business/profile", 2000).getToken());
        assertEquals("家具", text(manage, R.id.tv_category_total));
        // Shows the first service name followed by "等服务内容": ["床","柜"] becomes "床等服务内容".
        assertEquals("床等服务内容", text(manage, R.id.tv_cotagory_small_content));
        assertEquals("家电", text(manage, R.id.tv_category_total_child));
        assertEquals("空调等服务内容", text(manage, R.id.tv_cotagory_small_content_child));
        assertEquals("20公里", text(manage, R.id.tv_area_content));
        assertEquals("3人", text(manage, R.id.tv_team_content));
        // truckState 1 shows "有", and trucks 2 shows "2辆车". The third test shows that truckState 0
        // gives "无" and hides the car-info row.
        assertEquals("有", text(manage, R.id.tv_car_content));
        assertEquals("2辆车", text(manage, R.id.tv_car_info_content));
        // ["免空跑费","保修1年","准时上门"] is shown as "免空跑费、保修1年...". With the single promise in the third
        // test, the row shows "免空跑费、".
        assertEquals("免空跑费、保修1年...", text(manage, R.id.tv_promise_content));
        assertEquals("十年安装经验", text(manage, R.id.tv_person_content));

        Phone.press(manage.findViewById(R.id.lay_person));
        Activity introduce = phone.next();
        assertTrue(introduce instanceof PersonIntroduceActivity);
        EditText words = introduce.findViewById(R.id.et_introduce);
        assertEquals("十年安装经验", words.getText().toString());
        // The trailing space is trimmed before submission, as the profile field asserted below
        // shows.
        words.setText("十二年安装经验 ");
        // Clears the recorded requests so the final awaitRequest on business/profile can only
        // match a reload that happens after the edit.
        phone.server.clearRequests();
        Phone.press(introduce.findViewById(R.id.bt_submit));
        assertEquals("十二年安装经验", phone.server.awaitRequest("business/profile/submit", 2000).getField("profile"));
        phone.idle(300);
        assertTrue(introduce.isFinishing());
        // The manage screen shows the new text once the editor finishes.
        assertEquals("十二年安装经验", text(manage, R.id.tv_person_content));
        // After 1200 ms a fresh profile request has been made, so the manage screen reloads the
        // profile after the edit.
        phone.idle(1200);
        assertNotNull(phone.server.awaitRequest("business/profile", 2000));
    }

    @Test
    public void aProfileWithoutCategoriesStillShowsTheRest() throws Exception {
        // The catalog, service and promise arrays are absent, and the rows that are present must
        // still be filled.
        phone.server.answer("business/profile", "{\"code\":200,\"data\":{\"staffs\":\"3\",\"truckState\":0,\"range\":20,"
                + "\"profile\":\"十年安装经验\"}}");
        ServiceManageActivity manage = phone.open(ServiceManageActivity.class, new Intent());
        assertEquals("20公里", text(manage, R.id.tv_area_content));
        assertEquals("十年安装经验", text(manage, R.id.tv_person_content));
    }

    @Test
    public void missingInformationAndRowsThatCannotBeEditedHere() throws Exception {
        // A null profile shows "未填写". With only first-level catalog data, the second category's
        // detail row is hidden and its title shows "熟悉类目和类型".
        phone.server.answer("business/profile", "{\"code\":200,\"data\":{\"staffs\":\"1\",\"truckState\":0,\"range\":5,"
                + "\"profile\":null,\"catalogNames\":[\"家具\"],\"catalogHints\":[5],\"serviceNames\":[\"床\"],\"promises\":[\"免空跑费\"]}}");
        ServiceManageActivity manage = phone.open(ServiceManageActivity.class, new Intent());
        assertEquals("未填写", text(manage, R.id.tv_person_content));
        assertEquals("无", text(manage, R.id.tv_car_content));
        assertEquals(View.GONE, manage.findViewById(R.id.lay_car_info).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.lay_category_small_child).getVisibility());
        assertEquals("熟悉类目和类型", text(manage, R.id.tv_category_child));
        assertEquals("免空跑费、", text(manage, R.id.tv_promise_content));

        Phone.press(manage.findViewById(R.id.lay_category));
        // The category row cannot be edited here; pressing it only toasts.
        assertEquals("擅长类目暂不支持修改！", ShadowToast.getTextOfLatestToast());
        // The car row opens a TransferHomeDialog, which its rv_close button dismisses.
        Phone.press(manage.findViewById(R.id.lay_car));
        Dialog moved = ShadowDialog.getLatestDialog();
        assertTrue(moved instanceof TransferHomeDialog && moved.isShowing());
        Phone.press(moved.findViewById(R.id.rv_close));
        assertTrue(!moved.isShowing());
        ((TransferHomeDialog) moved).clearDialog();

        // A 401 answer toasts its message and leaves the area row as an empty string.
        phone.server.answer("business/profile", "{\"code\":401,\"message\":\"登录已过期\"}");
        ServiceManageActivity again = phone.open(ServiceManageActivity.class, new Intent());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(again, R.id.tv_area_content));
    }
}
