/*
 * Tests the prize draw on SudokuTurnTableActivity. draw() builds the launch intent around a
 * LottryModel ticket whose values are expected back in the lottery/validate and lottery/start
 * requests. In the main path, validate is accepted and start returns idx 2. The panel spins, a
 * result dialog names the prize, and the records screen lists it. The other tests destroy the
 * screen right after the panel stops, cover two refusal codes from validate, and check the
 * anniversary page against the switcher reply. RealViewAnimator is installed as a shadow so the
 * text switchers on these screens show their new text.
 */
package com.prilalin.myapplication.moudle.lottry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.LottryModel;
import com.prilalin.myapplication.moudle.lottry.view.LuckyMonkeyPanelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class LottryTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Login state is written straight into these static fields, so the draw screen opens
        // without any login flow first.
        PrilalinApp.userToken = "tok-1";
        PrilalinApp.hasLogin = true;
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private Intent draw() {
        LottryModel ticket = new LottryModel();
        ticket.setSign("sig-1");
        ticket.setRandom("r-1");
        ticket.setBusiness("ONO-1");
        // The scene string is also the suffix of the reward/history and lottery/switcher paths
        // answered below.
        ticket.setScene("on-post-finish-service");
        ticket.setTimestamp("1700000000");
        return new Intent().putExtra("lottryModel", ticket).putExtra("ono", "ONO-1");
    }

    @Test
    public void drawAPrizeAndFindItInTheRecords() throws Exception {
        phone.server.answer("lottery/validate", "{\"code\":200}");
        phone.server.answer("lottery/start", "{\"code\":200,\"data\":{\"idx\":2}}");
        phone.server.answer("reward/history/on-post-finish-service", "{\"code\":200,\"data\":[{\"id\":1,\"title\":\"万师傅工服\",\"lotteryTime\":\"2024-07-01\"}]}");

        SudokuTurnTableActivity table = phone.open(SudokuTurnTableActivity.class, draw());
        phone.tap(table.findViewById(R.id.id_draw_btn));
        StandInServer.Request validate = phone.server.awaitRequest("lottery/validate", 1000);
        assertEquals("sig-1", validate.getField("sign"));
        assertEquals("ONO-1", validate.getField("business"));
        // The start request is awaited only after 300 ms of idling, which lets the app handle the
        // validate reply that precedes it.
        phone.idle(300);
        assertEquals("sig-1", phone.server.awaitRequest("lottery/start", 1000).getField("sign"));
        // The 3000 ms idle gives the panel time to run to idx 2 and stop before the result dialog
        // is read.
        phone.idle(3000);

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // The screen text doubles as the assertion message, so a failure prints what was actually
        // shown.
        assertTrue(Phone.screen(table), Phone.screen(table).contains("恭喜您获得了万师傅工服一件！"));
        phone.tap(result.findViewById(R.id.bt_function));
        assertFalse(result.isShowing());

        phone.tap(table.findViewById(R.id.tv_record));
        Activity records = phone.next();
        assertTrue(records instanceof LottryRecordsActivity);
        assertTrue(Phone.screen(records), Phone.screen(records).contains("万师傅工服 | 2024-07-01"));
    }

    @Test
    public void leavingWhileThePanelStopsShowsNoResultAfterwards() throws Exception {
        phone.server.answer("lottery/validate", "{\"code\":200}");
        phone.server.answer("lottery/start", "{\"code\":200,\"data\":{\"idx\":2}}");
        // The screen is built with a Robolectric controller rather than phone.open so the test can
        // pause, stop and destroy it itself.
        ActivityController<SudokuTurnTableActivity> screen = Robolectric.buildActivity(SudokuTurnTableActivity.class, draw()).setup();
        LuckyMonkeyPanelView panel = screen.get().findViewById(R.id.lucky_panel);
        phone.tap(screen.get().findViewById(R.id.id_draw_btn));
        phone.server.awaitRequest("lottery/start", 1000);
        // Waiting first for the spin to start and then for it to end places the destruction right
        // after the panel stops; the 1500 ms idle then covers the time in which a result dialog
        // would otherwise appear.
        assertTrue(phone.waitFor(() -> panel.isGameRunning(), 2000));
        assertTrue(phone.waitFor(() -> !panel.isGameRunning(), 5000));
        screen.pause().stop().destroy();
        phone.idle(1500);
        assertEquals(null, Phone.dialog());
    }

    @Test
    public void noChanceLeftShowsWhyAndDrawsNothing() throws Exception {
        phone.server.answer("lottery/validate", "{\"code\":\"FBD-ACT-0005\"}");
        SudokuTurnTableActivity table = phone.open(SudokuTurnTableActivity.class, draw());
        phone.tap(table.findViewById(R.id.id_draw_btn));
        phone.server.awaitRequest("lottery/validate", 1000);
        phone.idle(300);
        // The code FBD-ACT-0005 produces the share prompt with the share button.
        assertTrue(Phone.screen(table), Phone.screen(table).contains("当前已无抽奖机会\n分享给好友可再抽一次 | 分享给好友"));

        // The new answer replaces the validate reply, so the second tap gets FBD-ACT-0006 and the
        // prompt with only the acknowledge button.
        phone.server.answer("lottery/validate", "{\"code\":\"FBD-ACT-0006\"}");
        phone.idle(2000);
        phone.tap(table.findViewById(R.id.id_draw_btn));
        phone.idle(300);
        assertTrue(Phone.screen(table), Phone.screen(table).contains("当前已无抽奖机会\n下次接单完工可继续抽奖 | 知道了"));
        Dialog result = ShadowDialog.getLatestDialog();
        phone.tap(result.findViewById(R.id.bt_function2));
        assertFalse(result.isShowing());
        // Neither refusal led to a lottery/start request, so no spin took place.
        assertEquals(0, phone.server.requests("lottery/start").size());

        // The anniversary page offers the records only while the server keeps them open.
        phone.server.answer("lottery/switcher/on-post-finish-service", "{\"code\":404}");
        AnniversaryActivity anniversary = phone.open(AnniversaryActivity.class, new Intent());
        // The 404 from the switcher path leaves the records entry off the anniversary page.
        assertFalse(Phone.screen(anniversary), Phone.screen(anniversary).contains("中奖记录"));
    }
}
