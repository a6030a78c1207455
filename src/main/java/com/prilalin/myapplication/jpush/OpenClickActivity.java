/*
 * Handles a tap on a push notification: onCreateTwo sets a layout and calls handleOpenClick, which
 * takes a JSON payload from the launch intent, reads a target activity class name and a parameters
 * object from its n_extras field, and builds an explicit intent that carries those parameters as
 * extras. Where the user is sent depends on the saved has_authen and has_exam flags, on
 * PrilalinApp.flag and on PrilalinApp.userToken. The user lands on LoadingActivity, MainActivity
 * or the target, and PrilalinApp.restoreIntent holds the target whenever LoadingActivity is shown
 * first. Once parsing has started, every path ends in finish().
 */
package com.prilalin.myapplication.jpush;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当用户点击打开了通知栏中的通知，会接收到这个activity的intent
 */
public class OpenClickActivity extends BaseActivity {

    private static final String TAG = "OpenClickActivity";


    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    /**
     * Name of the payload field whose value is itself JSON text, expected to hold an activity
     * class name and a parameters object.
     */
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_MSGID = "msg_id";

    @Override
    public void onCreateTwo() {
        // The layout is set before routing, and handleOpenClick runs synchronously inside this
        // call.
        setContentView(R.layout.activity_mipush_test);
        handleOpenClick();
    }


    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        // Intent data is checked first, and the JMessageExtra extra is read only when data is
        // absent or gives an empty string, so a payload in the data wins when both are present.
        Log.d(TAG, "用户点击打开了通知");
        //获取自定义字段的内容
        String customContent = null;
        //获取ActionIntent传递过来的intent
        if (getIntent().getData() != null) {
            //小米推送
            customContent = getIntent().getData().toString();
        }


        if (TextUtils.isEmpty(customContent)) {
            if (getIntent().getExtras() != null) {
                //极光推送
                customContent = getIntent().getExtras().getString("JMessageExtra");
            }
        }


        // This return comes before the try block, so the finish() in finally is not reached on
        // this path.
        if (TextUtils.isEmpty(customContent)) {
            return;
        }

        // The outer try only guards parsing of the payload itself, and text that is not a JSON
        // object is handled by the JSONException catch.
        try {
            JSONObject json = new JSONObject(customContent);
            //自定义字段
            String customExtras = json.optString(KEY_EXTRAS);

            // These are plain substring tests on the raw text, so either word appearing anywhere,
            // even inside a value, passes; the real structure is only checked when extras is
            // parsed below. optString returns "" for a missing n_extras, which fails both tests.
            boolean hasParam = customExtras.contains("parameters");
            boolean hasMsgActivity = customExtras.contains("activity");
            //是否包括activity
            if (!hasParam || !hasMsgActivity) {
                return;
            }


            try {

                // From here on, any failure, including a parameters value that is not a JSON
                // object, goes to the inner catch rather than the outer one.
                JSONObject extras = new JSONObject(customExtras);

                String activity = extras.optString("activity");

                String params = extras.optString("parameters");

                // parameters must be JSON object text; a missing key gives "" from optString and
                // throws here.
                JSONObject jsonObject = new JSONObject(params);

                //下面这段代码用户存放intent 传递过去的数据(里面的key-value对)
                Intent intent = new Intent();
                // A ComponentName built from a Context uses this app's package, so activity must
                // be a full class name resolvable within this app.
                ComponentName cn = new ComponentName(OpenClickActivity.this, activity);
                intent.setComponent(cn);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object item = jsonObject.opt(key);
                    // Integers, longs and booleans keep their type as extras; anything else,
                    // doubles and nested objects included, is sent as its string form. For
                    // parameters {"id":5,"ok":true,"p":1.5} the target gets int id=5, boolean
                    // ok=true and String p="1.5".
                    if (item instanceof Long) {
                        intent.putExtra(key, (Long) item);
                    } else if (item instanceof Integer) {
                        intent.putExtra(key, (Integer) item);
                    } else if (item instanceof Boolean) {
                        intent.putExtra(key, (Boolean) item);
                    } else {
                        intent.putExtra(key, item.toString());
                    }

                }


                // Both flags default to false, so a user with neither saved takes the branch that
                // ignores the built intent.
                boolean has_authen = UserSharePreference.getInstance().getBoolean("has_authen", false);
                boolean has_exam = UserSharePreference.getInstance().getBoolean("has_exam", false);


                //没有认证或者答题，直接跳转
                if (!has_authen || !has_exam) {
                    //III.根据退出和启动状态 进行路由
                    //退出
                    if (PrilalinApp.flag == -1) {
                        // CLEAR_TASK together with NEW_TASK starts LoadingActivity as the root of
                        // a fresh task and drops the activities already in it.
                        Intent intentLoading = new Intent(OpenClickActivity.this, LoadingActivity.class);
                        intentLoading.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentLoading);
                        return;
                    }


                    //没有退出
                    if (!"".equals(PrilalinApp.userToken)) {
                        // Any userToken other than the empty string, null included, reaches this
                        // branch; it opens MainActivity and posts an EventBusMessage of type 32 on
                        // the default bus.
                        Intent intentMain = new Intent(this, MainActivity.class);
                        startActivity(intentMain);
                        EventBusMessage messageTwo = new EventBusMessage();
                        messageTwo.setType(32);
                        EventBus.getDefault().post(messageTwo);

                        return;


                    }

                    // With an empty token, the user goes to LoadingActivity and the target is not
                    // stored.
                    Intent intentFinal = new Intent(OpenClickActivity.this, LoadingActivity.class);
                    intentFinal.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentFinal);


                    return;

                }


                // NEW_TASK is set before the intent is either started or stored, so both uses
                // carry the flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //III.根据退出和启动状态 进行路由
                //退出
                if (PrilalinApp.flag == -1) {
                    Intent intentLoading = new Intent(OpenClickActivity.this, LoadingActivity.class);
                    intentLoading.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The target is held in the shared PrilalinApp.restoreIntent instead of being
                    // started, and LoadingActivity opens in a cleared task.
                    PrilalinApp.restoreIntent = intent;
                    startActivity(intentLoading);
                    return;
                }

                //没有退出
                if (!"".equals(PrilalinApp.userToken)) {
                    // This is the only path that opens the target straight away: both saved flags
                    // are true, flag is not -1, and the token is non-empty.
                    startActivity(intent);
                    // This compares the raw class name, so the extra type-32 post happens only
                    // when the target string matches MainActivity's full name exactly.
                    if ("com.prilalin.myapplication.moudle.main.MainActivity".equals(activity)) {
                        EventBusMessage messageTwo = new EventBusMessage();
                        messageTwo.setType(32);
                        EventBus.getDefault().post(messageTwo);
                    }
                    return;
                }


                //没有退出-- 有保存的恢复的intent就给，不能用WanshifuApp.intentFinal 传递intent(因为这样不知道是要
                //跳转到哪个页面，没有)
                Intent intentFinal = new Intent(OpenClickActivity.this, LoadingActivity.class);
                intentFinal.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same pattern as the flag == -1 case: the target is kept in restoreIntent and
                // LoadingActivity starts in a cleared task.
                PrilalinApp.restoreIntent = intent;
                startActivity(intentFinal);


            } catch (Exception e) {
                // Failures while building or starting the target, such as a class with no matching
                // activity, are only printed, and finally still runs.
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after every return inside the try as well, including the early return when the
            // expected keys are missing.
            finish();
        }
    }


}
