package com.prilalin.myapplication.moudle.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.ProhibitDialog;
import com.prilalin.myapplication.dialog.TodoNewDialog;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodoTaskTest {
    /**
     * Two tasks: a catalog 6 penalty task whose parameters carry a business number, a base amount,
     * an extra amount and a complaint id, and a catalog 1 task with only a remark; the attachments
     * map supplies a labelled line shown under the first task.
     */
    private static final String TASKS = "{\"code\":200,\"data\":[{\"catalog\":6,\"subject\":\"缴纳罚款\","
            + "\"parameters\":{\"pno\":\"P1\",\"amount\":\"100\",\"extraAmount\":\"20.5\",\"complain\":3},"
            + "\"attachments\":{\"订单号\":\"O1\"}},{\"catalog\":1,\"subject\":\"确认服务\",\"remark\":\"请确认服务内容\"}]}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.signIn("tok-todo", 1);
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":2}}");
    }

    @After
    public void tearDown() {
        phone.cleanUp();
        phone.close();
    }

    /**
     * Idles after the click so work posted by the click has run before the caller asserts.
     */
    private void tap(View view) {
        view.performClick();
        phone.idle(100);
    }

    /**
     * Reads a laid-out child of the RecyclerView, so position is a child index, not an adapter
     * position, and only rows currently on screen can be reached.
     */
    private static View task(TodoTaskActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rcv_task)).getChildAt(position);
    }

    @Test
    public void todoDialogLeadsToTheTasksAndATaskToItsPayment() throws Exception {
        // showable 1 makes the main screen raise the to-do dialog, and closeable 0 goes with its
        // delete button being INVISIBLE below.
        phone.server.answer("todo/status", "{\"code\":200,\"data\":{\"showable\":1,\"closeable\":0,\"count\":2}}");
        phone.server.answer("todo/list", TASKS);
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.idle(500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TodoNewDialog && dialog.isShowing());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.rv_delete).getVisibility());
        // The first argument is the failure message, so a mismatch prints the whole screen text.
        assertTrue(Phone.screen(main), Phone.screen(main).endsWith("[dialog] | 待办事项 | 去完成"));
        tap(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());

        TodoTaskActivity todo = (TodoTaskActivity) phone.next();
        phone.idle(500);
        // The list request must carry the token given to signIn in setUp.
        assertEquals("tok-todo", phone.server.lastRequest("todo/list").getToken());
        String shown = Phone.screen(todo);
        assertTrue(shown, shown.contains("待办事项 | 缴纳罚款 | 订单号:O1 | 去缴纳 | 确认服务 | 请确认服务内容 | 去确认"));

        tap(task(todo, 0).findViewById(R.id.bt_function));
        Intent pay = shadowOf(todo).getNextStartedActivity();
        assertEquals(PayMethodsActivity.class.getName(), pay.getComponent().getClassName());
        // The money extra is amount plus extraAmount from TASKS: 100 + 20.5 = 120.5, compared with
        // a 0.001 tolerance for floating-point error.
        assertEquals(120.5, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals(1, pay.getIntExtra("type", 0));
        // businessNo is the pno parameter P1 of the same task.
        assertEquals("P1", pay.getStringExtra("businessNo"));

        // Tapping the row itself rather than its button opens the complaint progress screen,
        // passing the complain parameter 3.
        tap(task(todo, 0).findViewById(R.id.root));
        Intent progress = shadowOf(todo).getNextStartedActivity();
        assertEquals(ComplainOrderProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(3, progress.getIntExtra("complain", 0));
    }

    @Test
    public void dialogCloseRulesAndTheProhibitNoticeInstead() throws Exception {
        phone.server.answer("todo/status", "{\"code\":200,\"data\":{\"showable\":1,\"closeable\":0}}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        // With closeable 0, pressing back on the dialog finishes the main activity instead of only
        // dismissing the dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(main.isFinishing());

        phone.server.answer("todo/status", "{\"code\":200,\"data\":{\"showable\":1,\"closeable\":1}}");
        main = phone.open(MainActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rv_delete).getVisibility());
        tap(dialog.findViewById(R.id.rv_delete));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // With showable 0 no to-do dialog is raised; the forbid/bidding answer leads to the
        // prohibit dialog instead, and its remark must be on screen.
        phone.server.answer("todo/status", "{\"code\":200,\"data\":{\"showable\":0}}");
        phone.server.answer("forbid/bidding", "{\"code\":200,\"data\":{\"id\":\"9\",\"reason\":\"r\",\"remark\":\"您已被限制接单7天\"}}");
        main = phone.open(MainActivity.class, new Intent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProhibitDialog);
        assertTrue(Phone.screen(main).contains("您已被限制接单7天"));
    }

    @Test
    public void aPenaltyTaskWithNoAttachmentsIsListed() throws Exception {
        // An empty attachments map still lists the task, with the button text directly after the
        // subject.
        phone.server.answer("todo/list", "{\"code\":200,\"data\":[{\"catalog\":6,\"subject\":\"缴纳罚款\",\"attachments\":{}}]}");
        TodoTaskActivity todo = phone.open(TodoTaskActivity.class, new Intent());
        phone.idle(300);
        String shown = Phone.screen(todo);
        assertTrue(shown, shown.contains("缴纳罚款 | 去缴纳"));
    }

    @Test
    public void noTasksLeftClosesTheListAndErrorsAreShown() throws Exception {
        // An empty data array shows the empty layout and finishes the list screen.
        phone.server.answer("todo/list", "{\"code\":200,\"data\":[]}");
        TodoTaskActivity todo = phone.open(TodoTaskActivity.class, new Intent());
        assertEquals(View.VISIBLE, todo.findViewById(R.id.lay_empty).getVisibility());
        assertTrue(todo.isFinishing());

        // A non-200 code shows the server's message as a toast and keeps the screen open.
        phone.server.answer("todo/list", "{\"code\":401,\"message\":\"登录已过期\"}");
        todo = phone.open(TodoTaskActivity.class, new Intent());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(todo.isFinishing());
    }
}
