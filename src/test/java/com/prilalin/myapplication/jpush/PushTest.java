package com.prilalin.myapplication.jpush;

import android.app.Application;
import android.content.Intent;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.setting.AdviceNewActivity;
import com.prilalin.myapplication.util.SoundPlayUtils;
import com.prilalin.myapplication.xiaomi.MipushTestActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Push extra naming the order screen and its parameters; the tests expect order 9 to reach
     * that screen as the int extra "order".
     */
    private static final String ORDER_EXTRA = "{\"activity\":\"com.prilalin.myapplication.moudle.order.OrderInfoActivity\","
            + "\"parameters\":{\"order\":9}}";

    private Phone phone;
    private Application app;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        app = RuntimeEnvironment.getApplication();
        // Every test begins signed in with state 9, under which a tapped order notification opens
        // the order itself.
        phone.signIn("tok-push", 9);
    }

    @After
    public void tearDown() {
        // cleanUp drains what the screens left queued and drops the event bus; close then cancels
        // open requests and stops the server.
        phone.cleanUp();
        phone.close();
    }

    /** Sends a JPush broadcast as the JPush service does, to the actions and category the manifest registers. */
    private void jpush(String action, String extra) {
        // The category and package are the app's own, matching the registered receivers; the idle
        // afterwards lets the receiver's posted work run.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 5).putExtra("cn.jpush.android.EXTRA", extra));
        phone.idle(200);
    }

    private Intent started() {
        // Removes and returns the next queued start, so each call sees a later one, or null when
        // none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    private String startedScreen() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Scans from the newest broadcast back, so a repeated action yields its latest intent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void notificationSoundsBadgesTheIconAndItsTapOpensTheOrder() throws Exception {
        // The badge is checked relative to the count before the push: from 3, the broadcast must
        // carry 4.
        int count = PrilalinApp.iconCount;
        jpush("cn.jpush.android.intent.NOTIFICATION_RECEIVED", ORDER_EXTRA);
        assertTrue(shadowOf(SoundPlayUtils.mSoundPlayer).wasResourcePlayed(R.raw.notice));
        Intent badge = lastBroadcast("android.intent.action.BADGE_COUNT_UPDATE");
        assertEquals(count + 1, badge.getIntExtra("badge_count", 0));
        assertEquals(LoadingActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        // Opening the same notification while signed in with state 9 starts the order screen
        // directly, flagged as a new task.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", ORDER_EXTRA);
        Intent order = started();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(9, order.getIntExtra("order", 0));
        assertTrue((order.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tappedNotificationFollowsLoginAndAuthState() throws Exception {
        // With state 1, the same tap lands on the main screen instead of the order.
        phone.signIn("tok-push", 1);
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", ORDER_EXTRA);
        assertEquals(MainActivity.class.getName(), startedScreen());

        // Without a token, the tap starts over from the loading screen and clears the task.
        PrilalinApp.userToken = "";
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", ORDER_EXTRA);
        Intent loading = started();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue((loading.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // With the flag also at -1, and the token still empty, the tap again leads to loading.
        PrilalinApp.flag = -1;
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", ORDER_EXTRA);
        assertEquals(LoadingActivity.class.getName(), startedScreen());

        // A registration broadcast carries no category; its id is kept as the device token.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42"));
        phone.idle(100);
        assertEquals("reg-42", PrilalinApp.deviceToken);
    }

    @Test
    public void customMessagesRefreshTheMessageIconAndBringTheAdvice() throws Exception {
        // The status answer lets the main screen finish loading before the icon is read.
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":1}}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.idle(500);
        assertEquals(R.drawable.messageicon,
                shadowOf(main.findViewById(R.id.iv_message).getBackground()).getCreatedFromResId());

        // A custom message counting one unread message swaps the icon to its marked drawable.
        jpush("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"catalog\":1,\"parameters\":{\"messages\":1}}");
        assertEquals(R.drawable.messageicon1,
                shadowOf(main.findViewById(R.id.iv_message).getBackground()).getCreatedFromResId());

        // Discards the next queued start, so the following read is the advice screen.
        started();
        jpush("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"catalog\":1,\"parameters\":{\"dialog\":{\"title\":\"新活动\","
                + "\"link\":\"https://h5.example/a\",\"buttons\":[{\"name\":\"去看看\",\"link\":\"x\"}]}}}");
        // A message with a dialog opens the advice screen with a BannerModel holding its title and
        // buttons, and leaves no advice intent stored for later.
        Intent advice = started();
        assertEquals(AdviceNewActivity.class.getName(), advice.getComponent().getClassName());
        BannerModel bannerModel = (BannerModel) advice.getSerializableExtra("bannerModel");
        assertEquals("新活动", bannerModel.getTitle());
        assertEquals("去看看", bannerModel.getButtonModelList().get(0).getName());
        assertNull(PrilalinApp.restoreIntent_advice);
    }

    @Test
    public void vendorChannelsRouteTheirMessagesToo() throws Exception {
        // A notified Xiaomi message counts as a tapped notification; its parameters hold the order
        // extra flattened, with "order":9 beside "activity".
        MiPushMessage tapped = new MiPushMessage();
        tapped.setNotified(true);
        tapped.getExtra().put("parameters", ORDER_EXTRA.replace("\"parameters\":{\"order\":9}", "\"order\":9"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_message", tapped));
        phone.idle(200);
        Intent order = started();
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(9, order.getIntExtra("order", 0));
        // After switching to state 1, the same tap goes to the main screen, as with JPush.
        phone.signIn("tok-push", 1);
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_message", tapped));
        phone.idle(200);
        assertEquals(MainActivity.class.getName(), startedScreen());

        // A message that is not notified and carries a dialog opens the advice screen.
        MiPushMessage dialog = new MiPushMessage();
        dialog.getExtra().put("parameters", "{\"catalog\":1,\"dialog\":{\"title\":\"新活动\"}}");
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_message", dialog));
        phone.idle(200);
        assertEquals(AdviceNewActivity.class.getName(), startedScreen());

        // The JPush click trampoline reads the order from n_extras, starts the main screen under
        // state 1 and finishes itself.
        String extras = "{\"n_extras\":" + ORDER_EXTRA + "}";
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent().putExtra("JMessageExtra", extras)).setup().get();
        assertTrue(click.isFinishing());
        assertEquals(MainActivity.class.getName(), startedScreen());

        // The Xiaomi trampoline takes the extra from body.custom and behaves the same way.
        String body = "{\"body\":{\"custom\":" + ORDER_EXTRA + "}}";
        MipushTestActivity trampoline = Robolectric.buildActivity(MipushTestActivity.class, new Intent().putExtra("body", body)).setup().get();
        assertEquals(MainActivity.class.getName(), startedScreen());
        assertTrue(trampoline.isFinishing());
    }
}
