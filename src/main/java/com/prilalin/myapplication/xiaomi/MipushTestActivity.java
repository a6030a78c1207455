/*
 * Handles a tapped push notification by reading the nested JSON in the intent's "body" extra and,
 * when its "custom" text carries both "activity" and "parameters", building an intent for the
 * named activity with those parameters as extras. The screen actually opened depends on the stored
 * "has_authen" and "has_exam" flags and on PrilalinApp.flag and PrilalinApp.userToken: the loading
 * screen, the requested activity or the main screen. A separate Handler path turns a UMessage into
 * a TaskDetailActivity launch carrying the message's extra map. Both paths end by finishing this
 * activity.
 */
package com.prilalin.myapplication.xiaomi;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.order.TaskDetailActivity;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {
    private static String TAG = MipushTestActivity.class.getName();
    /**
     * Expects msg.obj to hold a UMessage; its extra map is copied onto a TaskDetailActivity
     * intent, which is started before this activity finishes.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            Intent intent = new Intent(MipushTestActivity.this, TaskDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            addMessageToIntent(intent, (UMessage) msg.obj);

            Log.d("TEST", "uMessage：" + msg.obj.toString());

            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush_test);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.d("TEST", "body：" + body);
        try {
            // The payload is parsed in two levels: the outer object's "body" field is itself a
            // JSON string whose "custom" field holds the routing data. A missing field gives ""
            // from optString, which fails to parse and lands in the JSONException catch.
            JSONObject jsonObject = new JSONObject(body);
            String bodyStr = jsonObject.optString("body");
            JSONObject jsonObjectBody = new JSONObject(bodyStr);
            String custom = jsonObjectBody.optString("custom");
            // These are plain substring checks, so a custom string that only mentions both words
            // passes here and may then fail the strict parse below.
            boolean parameterBoolean = custom.contains("parameters");
            boolean activityBoolean = custom.contains("activity");
            //如果两者都包含，说明当前消息为自定义消息
            //用户自定义的消息格式为：
            /*
            * {“parameters”：{参数} ,"activity"："需要跳转的activity"}
            * activity：需要跳转的activity
            * parameters: activity中需要的参数
            * */

            if (activityBoolean && parameterBoolean) {
                try {
                    JSONObject customJson = new JSONObject(custom);
                    String activity = customJson.optString("activity");
                    String parameters = customJson.optString("parameters");
                    JSONObject jsonParameter = new JSONObject(parameters);
                    Intent parameterIntent = new Intent();
                    // The "activity" value must be a full class name inside this app's package,
                    // since ComponentName pairs it with this context.
                    parameterIntent.setComponent(new ComponentName(this, activity));
                    // Long, Integer and Boolean values keep their types; anything else becomes a
                    // String extra. For {"id":5,"done":true,"name":"a"} the intent gets int id=5,
                    // boolean done=true and String name="a".
                    for (Iterator iterator = jsonParameter.keys(); iterator.hasNext(); ) {
                        String key = (String) iterator.next();
                        Object object = jsonParameter.opt(key);
                        if (object instanceof Long) {
                            parameterIntent.putExtra(key, (Long) object);
                        } else if (object instanceof Integer) {
                            parameterIntent.putExtra(key, (Integer) object);
                        } else if (object instanceof Boolean) {
                            parameterIntent.putExtra(key, (Boolean) object);
                        } else {
                            parameterIntent.putExtra(key, object.toString());
                        }
                    }

                    // Both flags default to false when absent, which routes to the unverified
                    // branch.
                    boolean has_authen = UserSharePreference.getInstance().getBoolean("has_authen", false);
                    boolean has_exam = UserSharePreference.getInstance().getBoolean("has_exam", false);
                    if (has_authen && has_exam) {
                        parameterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Only this branch keeps the target intent in PrilalinApp.restoreIntent
                        // before opening the loading screen with the task cleared.
                        if (PrilalinApp.flag == -1) { //如果是被杀死或者主动退出登录
                            Intent intentLoading = new Intent(this, LoadingActivity.class);
                            intentLoading.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PrilalinApp.restoreIntent = parameterIntent;
                            startActivity(intentLoading);
                        } else if ("".equals(PrilalinApp.userToken)) { //如果被主动挤下线
                            Intent intentLoading = new Intent(this, LoadingActivity.class);
                            intentLoading.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intentLoading);
                        } else {
                            startActivity(parameterIntent);
                            // After opening the main screen, an EventBusMessage of type 32 is
                            // posted to any subscribers.
                            if ("com.prilalin.myapplication.moudle.main.MainActivity".equals(activity)) {  //如果是跳到任务列表
                                EventBusMessage messageEvent = new EventBusMessage();
                                messageEvent.setType(32);
                                EventBus.getDefault().post(messageEvent);
                            }
                        }

                    } else { //未认证或未考试时

                        // Without both flags the requested activity is never opened; the user gets
                        // the loading screen or the main screen instead.
                        if (PrilalinApp.flag == -1) { //如果是被杀死或者主动退出登录
                            Intent intentLoading = new Intent(this, LoadingActivity.class);
                            intentLoading.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intentLoading);
                        } else if ("".equals(PrilalinApp.userToken)) { //如果被主动挤下线
                            Intent intentLoading = new Intent(this, LoadingActivity.class);
                            intentLoading.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intentLoading);
                        } else {
                            // This intent sets no NEW_TASK flag, unlike the verified branch, and
                            // the type 32 event is posted whatever the requested activity was.
                            Intent intentMain = new Intent(this, MainActivity.class);
                            startActivity(intentMain);
                            EventBusMessage messageEvent = new EventBusMessage();
                            messageEvent.setType(32);
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building or routing the custom intent falls back to
                    // opening the main screen.
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after the JSONException catch as well, so a malformed payload just closes this
        // activity.
        finish();
    }

    /**
     * 将消息中的附加参数放入 intent
     */
    private void addMessageToIntent(Intent intent, UMessage msg) {
        // Does nothing when either argument is null; entries with a null key are skipped, while
        // null values are still put.
        if (intent != null && msg != null) {
            Map<String, String> extraData = msg.extra;
            if (extraData != null) {
                for (Map.Entry<String, String> entry :
                        extraData.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null) {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
    }
}
