/*
 * Tests choosing service categories. Category lists come from class/<n>/<parent> paths: class/1/0
 * gives main categories 家具 (5) and 家电 (6), class/1/5 gives the types of 家具, and the class/2 paths
 * feed the familiar-category picker. top returns the view of the last fragment, pickType opens the
 * main picker and ticks a grid cell, and tapType ticks or unticks a cell in the first row's grid.
 * The tests follow the confirm screen, the main and familiar pickers, the confirmation dialogs and
 * the submitted options and secondOptions lists. They also cover local and server refusals.
 */
package com.prilalin.myapplication.moudle.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryChildActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceCategoryTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // The token set here is expected on the submit requests.
        phone.loggedIn("tk-category");
        phone.server.answer("class/1/0", "{\"code\":200,\"data\":[{\"id\":5,\"name\":\"家具\"},{\"id\":6,\"name\":\"家电\"}]}");
        phone.server.answer("class/1/5", "{\"code\":200,\"data\":[{\"id\":51,\"name\":\"床\"},{\"id\":52,\"name\":\"柜\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
        Phone.dropEventBus();
    }

    /** The view of the fragment on top of the screen. */
    private View top(Activity screen) {
        // The 200 ms idle lets a just-added fragment attach before the last entry of getFragments
        // is taken as the top one.
        phone.idle(200);
        List<Fragment> fragments = ((AppCompatActivity) screen).getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /** Opens the main category picker from the category screen and ticks the type at this place of the grid. */
    private void pickType(Activity main, int place) {
        Phone.press(top(main).findViewById(R.id.lay_category_main));
        tapType(main, place);
    }

    private void tapType(Activity main, int place) {
        View provide = top(main);
        RecyclerView types = provide.findViewById(R.id.rcv_items_sub);
        // Only the grid of the first row is used, and place indexes its cells. In the grid, place
        // 0 is the all-types cell and place 1 is the first type, so pickType(main, 1) ticks 床
        // (51).
        GridView grid = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_children);
        Phone.press(grid.getChildAt(place).findViewById(R.id.root));
    }

    @Test
    public void confirmsThenChoosesAMainCategoryAndTypeAndSubmitsThem() throws Exception {
        // FBD-BIZ-0001 with data ["安装"] makes the confirm screen name the matched category; with
        // null data, the next test gets the generic text and a hidden lay_button1.
        phone.server.answer("class/confirm/status", "{\"code\":\"FBD-BIZ-0001\",\"data\":[\"安装\"]}");
        phone.server.answer("business/class/submit", "{\"code\":200}");
        ServiceModifySureActivity sure = phone.open(ServiceModifySureActivity.class, new Intent());
        assertTrue(Phone.screen(sure), Phone.screen(sure).contains("1、系统根据您之前的服务类目自动为您匹配：安装，一旦确定后将无法修改！"));
        // Applying closes the confirm screen and opens ServiceCategoryMainActivity.
        Phone.press(sure.findViewById(R.id.bt_apply));
        assertTrue(sure.isFinishing());
        Activity main = phone.next();
        assertTrue(main instanceof ServiceCategoryMainActivity);
        assertTrue(Phone.screen(main).contains("去选择"));

        pickType(main, 1);
        Phone.press(top(main).findViewById(R.id.save_que));
        assertTrue(Phone.screen(main).contains("您的擅长类目是家具"));
        // Applying the dialog returns to the summary, which lists the main category with its type
        // and enables bt_function1.
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        View chosen = top(main);
        assertTrue(Phone.screen(main), Phone.screen(main).contains("家具 | 床"));
        assertTrue(chosen.findViewById(R.id.bt_function1).isEnabled());

        Phone.press(chosen.findViewById(R.id.bt_function1));
        assertTrue(Phone.screen(main).contains("1、您的服务类目是家具，一旦确定后将无法修改！"));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        StandInServer.Request submit = phone.server.awaitRequest("business/class/submit", 2000);
        // options lists the main category id followed by the ticked type ids: 5, then 51.
        assertEquals("[5,51]", submit.getField("options"));
        assertEquals("tk-category", submit.getToken());
        phone.idle(300);
        assertEquals("服务类目已生效", ShadowToast.getTextOfLatestToast());
        // On success the screen toasts and finishes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void keepingTheCategoriesConfirmsThemAndRefusalsAreShown() throws Exception {
        phone.server.answer("class/confirm/status", "{\"code\":\"FBD-BIZ-0001\",\"data\":null}");
        phone.server.answer("class/confirm", "{\"code\":\"403\",\"message\":\"暂不能确认\"}");
        ServiceModifySureActivity sure = phone.open(ServiceModifySureActivity.class, new Intent());
        assertTrue(Phone.screen(sure).contains("1、服务类目已优化升级，请认真选择服务类目，系统会根据你的选择推送订单。"));
        assertEquals(View.GONE, sure.findViewById(R.id.lay_button1).getVisibility());
        // bt_cancel sends class/confirm, and the "403" reply's message is toasted.
        Phone.press(sure.findViewById(R.id.bt_cancel));
        phone.server.awaitRequest("class/confirm", 2000);
        phone.idle(300);
        assertEquals("暂不能确认", ShadowToast.getTextOfLatestToast());

        // Saving the picker with every type unticked is refused; a server refusal keeps the screen.
        phone.server.answer("business/class/submit", "{\"code\":400,\"message\":\"类目不可用\"}");
        ServiceCategoryMainActivity main = phone.open(ServiceCategoryMainActivity.class, new Intent());
        pickType(main, 1);
        // The second tap on place 1 unticks 床 again, so nothing is ticked and saving is refused
        // locally.
        tapType(main, 1);
        Phone.press(top(main).findViewById(R.id.save_que));
        assertEquals("请选择类目和类型~", ShadowToast.getTextOfLatestToast());

        // Place 0 ticks all types, so options becomes 5, 51, 52. The server's 400 then shows its
        // message and the screen stays open.
        tapType(main, 0);
        Phone.press(top(main).findViewById(R.id.save_que));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        Phone.press(top(main).findViewById(R.id.bt_function1));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("[5,51,52]", phone.server.awaitRequest("business/class/submit", 2000).getField("options"));
        phone.idle(300);
        assertEquals("类目不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void changesTheServiceTypesOfTheMainCategory() throws Exception {
        // 床 comes back already selected, so ticking place 2 (柜, after the all cell and 床) yields
        // 5, 51, 52 sent to business/service/submit.
        phone.server.answer("class/1/5", "{\"code\":200,\"data\":[{\"id\":51,\"name\":\"床\",\"selected\":true},{\"id\":52,\"name\":\"柜\"}]}");
        ChooseServiceCategoryActivity choose = phone.open(ChooseServiceCategoryActivity.class,
                new Intent().putExtra("hint", 5).putExtra("category", "家具"));
        assertTrue(Phone.screen(choose), Phone.screen(choose).contains("请您选择\"家具\"的服务类型，平台会根据你的选择来推送订单。（可多选）"));
        View types = top(choose);
        GridView grid = ((RecyclerView) types.findViewById(R.id.rcv_items)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.gv_children);
        Phone.press(grid.getChildAt(2).findViewById(R.id.root));
        Phone.press(top(choose).findViewById(R.id.save_que));
        assertTrue(Phone.screen(choose).contains("平台将会根据你选择的服务类型推送订单，确定要修改吗？"));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("[5,51,52]", phone.server.awaitRequest("business/service/submit", 2000).getField("options"));
        phone.idle(300);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void theFamiliarCategoryLeavesOutTheMainOneAndIsSentAsSecondOptions() throws Exception {
        phone.server.answer("class/2/0", "{\"code\":200,\"data\":[{\"id\":5,\"name\":\"家具\"},{\"id\":6,\"name\":\"家电\"}]}");
        phone.server.answer("class/2/6", "{\"code\":200,\"data\":[{\"id\":61,\"name\":\"空调\"},{\"id\":62,\"name\":\"冰箱\"}]}");
        ServiceCategoryMainActivity main = phone.open(ServiceCategoryMainActivity.class, new Intent());
        pickType(main, 1);
        Phone.press(top(main).findViewById(R.id.save_que));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));

        Phone.press(top(main).findViewById(R.id.lay_category_child));
        // The familiar picker lists only 家电 because the chosen main category 家具 is left out.
        // Ticking place 1 (空调) later gives secondOptions 6, 61.
        assertEquals(1, ((RecyclerView) top(main).findViewById(R.id.rcv_items)).getAdapter().getItemCount());
        assertTrue(Phone.screen(main).contains("家电 | 全部 | 空调 | 冰箱"));
        tapType(main, 1);
        Phone.press(top(main).findViewById(R.id.save_que));
        assertTrue(Phone.screen(main).contains("您的熟悉类目是家电"));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertTrue(Phone.screen(main), Phone.screen(main).contains("家具 | 床") && Phone.screen(main).contains("家电 | 空调"));

        Phone.press(top(main).findViewById(R.id.bt_function1));
        assertTrue(Phone.screen(main).contains("您的服务类目是家具和家电"));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        StandInServer.Request submit = phone.server.awaitRequest("business/class/submit", 2000);
        assertEquals("[5,51]", submit.getField("options"));
        assertEquals("[6,61]", submit.getField("secondOptions"));
    }

    @Test
    public void familiarTypesChosenOnTheirOwnScreenAreSubmittedAsSecondServices() throws Exception {
        phone.server.answer("class/2/0", "{\"code\":200,\"data\":[{\"id\":5,\"name\":\"家具\"},{\"id\":6,\"name\":\"家电\"}]}");
        phone.server.answer("class/2/6", "{\"code\":200,\"data\":[{\"id\":61,\"name\":\"空调\"},{\"id\":62,\"name\":\"冰箱\"}]}");
        // With hint 5 the child screen leaves out 家具, so its only category is 家电. Pressing its
        // name loads the types, and place 1 (空调) is submitted as 6, 61 to
        // business/service/submit/second.
        ChooseServiceCategoryChildActivity child = phone.open(ChooseServiceCategoryChildActivity.class, new Intent().putExtra("hint", 5));
        RecyclerView categories = child.findViewById(R.id.rcv_items);
        assertEquals(1, categories.getAdapter().getItemCount());
        Phone.press(categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name));
        phone.idle(300);
        RecyclerView types = child.findViewById(R.id.rcv_items_sub);
        GridView grid = types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gv_children);
        Phone.press(grid.getChildAt(1).findViewById(R.id.root));
        Phone.press(child.findViewById(R.id.save_que));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("[6,61]", phone.server.awaitRequest("business/service/submit/second", 2000).getField("options"));
        assertTrue(child.isFinishing());
    }
}
