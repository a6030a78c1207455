/*
 * Handles Xiaomi push callbacks: it routes notification taps, plays sounds and updates the badge
 * when notifications arrive, reacts to pass-through messages, and records the registration id.
 * Each message carries its payload as a JSON string in the "parameters" extra, which every handler
 * re-parses with org.json. Shared state lives in static fields of PrilalinApp: flag and userToken
 * are read on taps, iconCount is raised on every arrival, and deviceToken is written by both
 * register callbacks. Sounds go through PrilalinApp.makeVioce, and app screens learn of events
 * through EventBus messages of type 32 and 38.
 */
package com.prilalin.myapplication.xiaomi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.ButtonModel;
import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.setting.AdviceNewActivity;
import com.prilalin.myapplication.shortcutbadger.ShortcutBadger;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.UserSharePreference;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MiMessageReceiver";
    /**
     * Registration id from the last successful "register" result. It is copied into
     * PrilalinApp.deviceToken at the same time.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;
    private String mAccount;
	@Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {//点击通知打开app入口
        // When PrilalinApp.flag is -1, a tap restarts at LoadingActivity. CLEAR_TASK wipes any
        // existing task, and it only works together with NEW_TASK.
        if(PrilalinApp.flag == -1){
            Intent intent = new Intent(context, LoadingActivity.class);//  启动加载页
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if("".equals(PrilalinApp.userToken)){ //没有登陆时启动加载页
            Intent intent = new Intent(context, LoadingActivity.class);//  启动加载页
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if (message.getExtra().containsKey("parameters") && message.getExtra().get("parameters").contains("activity")){
            try {
                // The "activity" value is used as a fully qualified class name inside this
                // package. It is removed before the copy loop so it does not become an extra.
                JSONObject jsonObject = new JSONObject(message.getExtra().get("parameters"));
                String activity = jsonObject.optString("activity");
                jsonObject.remove("activity");
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, activity));
                // Every remaining member becomes an extra, keeping Long, Integer and Boolean types
                // and turning anything else into its string form. For example,
                // {"id":5,"vip":true,"name":"a"} gives an int id 5, a boolean vip true and a
                // string name "a".
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.opt(key);
                    if (value instanceof Long) {
                        intent.putExtra(key, (Long) value);
                    } else if (value instanceof Integer) {
                        intent.putExtra(key, (Integer) value);
                    }else if (value instanceof Boolean) {
                        intent.putExtra(key, (Boolean) value);
                    }else
                        intent.putExtra(key, value.toString());
                }
                // Both bit 0x01 and bit 0x08 of the user state must be set. For example, state 9
                // (binary 1001) opens the target, while state 1 leaves authStatus at 0 and goes to
                // MainActivity, discarding the built intent.
                int realName = UserInfo.getInstance().getState() & 0x01;
                int authStatus = UserInfo.getInstance().getState() & 0x08;
                if(realName != 0x01 || authStatus != 0x08){
                    //未实名或未通过技能审核时回到主页
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    // Type 32 is posted after MainActivity is started, so any subscriber
                    // registered on the default bus gets it on both paths to the main page.
                    EventBusMessage eventBusMessage = new EventBusMessage();
                    eventBusMessage.setType(32);
                    EventBus.getDefault().post(eventBusMessage);
                }else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // The event is posted only when the target named in the payload is
                    // MainActivity itself.
                    if("com.prilalin.myapplication.moudle.main.MainActivity".equals(activity)){
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(32);
                        EventBus.getDefault().post(eventBusMessage);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Intent fallback = new Intent(context, MainActivity.class);
                fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(fallback);
            }
     }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // The counter grows on every arrival, whatever the payload holds. It is the number later
        // shown on the launcher badge.
        PrilalinApp.iconCount++;
        if (message.getExtra().containsKey("parameters") && message.getExtra().get("parameters").contains("msg_type")){
            // The sound switch defaults to on when the preference was never saved.
            boolean state = UserSharePreference.getInstance().getBoolean("voice_open",true);

            //判断是否再规定时间段内
            //获取当前系统时间
            Calendar c = Calendar.getInstance();
            //日历设置时区
            c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            //获得小时数输入0-23
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            // The hour is taken in GMT+8 whatever the device zone is, and the bounds are
            // exclusive, so sounds play from 8:00 through 21:59. For example, at 7:30 the hour is
            // 7 and nothing plays, while at 21:59 the hour is 21 and the sound plays.
            if(state && mHour>7 && mHour <22){
                try {
                    JSONObject jsonObject = new JSONObject(message.getExtra().get("parameters"));
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = jsonObject.opt(key);
                        if(key.equals("msg_type")){
                            // msg_type may arrive as a number or a string; its string form is
                            // parsed either way.
                            int msg_type = Integer.parseInt(value.toString());
                            // voice_type defaults to 2. A value other than 1, 2 or 3 matches no
                            // case and plays nothing.
                            int soundType =UserSharePreference.getInstance().getInt("voice_type",2);
                            // Type 1 maps voice types 1, 2 and 3 to sounds 7, 10 and 13. Type 2
                            // below maps them to 5, 8 and 11.
                            if(msg_type == 1) {
                                switch (soundType) {
                                    case 1:
                                        PrilalinApp.getApplication().makeVioce(7);
                                        break;
                                    case 2:
                                        PrilalinApp.getApplication().makeVioce(10);
                                        break;
                                    case 3:
                                        PrilalinApp.getApplication().makeVioce(13);
                                        break;
                                }
                            }
                            if(msg_type == 2){
                                switch (soundType){
                                    case 1:
                                        PrilalinApp.getApplication().makeVioce(5);
                                        break;
                                    case 2:
                                        PrilalinApp.getApplication().makeVioce(8);
                                        break;
                                    case 3:
                                        PrilalinApp.getApplication().makeVioce(11);
                                        break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
    }else {
        // A payload without "parameters" or "msg_type" always plays sound 1, skipping both the
        // voice_open switch and the hour window.
        PrilalinApp.getApplication().makeVioce(1);
    }
        //非小米机型设置角标数量
            if(!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                // The badge is set only when the manufacturer is not Xiaomi, compared without
                // regard to case, using the running iconCount.
                ShortcutBadger.applyCount(PrilalinApp.getApplication().getApplicationContext(), PrilalinApp.iconCount);
                ShortcutBadger.applyCount(PrilalinApp.getApplication().getApplicationContext(), PrilalinApp.iconCount);
            }

    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {//透传
        // The SDK's own handling runs first, before any of the app's reactions.
        super.onReceivePassThroughMessage(context, message);

        //判断是否再规定时间段内
        if(message.getExtra().containsKey("parameters") && message.getExtra().get("parameters").contains("msg_type")) {
            boolean state = UserSharePreference.getInstance().getBoolean("voice_open", true);

            if (state) {
                //判断是否再规定时间段内
                //获取当前系统时间
                Calendar c = Calendar.getInstance();
                //日历设置时区
                c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                //获得小时数输入0-23
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                if(mHour>7 && mHour <22){
                    try {
                        JSONObject jsonObject = new JSONObject(message.getExtra().get("parameters"));
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = jsonObject.opt(key);
                            if (key.equals("msg_type")) {
                                int msg_type = Integer.parseInt(value.toString());
                                int soundType = UserSharePreference.getInstance().getInt("voice_type", 2);
                                if (msg_type == 4) {
                                    switch (soundType) {
                                        case 1:
                                            PrilalinApp.getApplication().makeVioce(6);
                                            break;
                                        case 2:
                                            PrilalinApp.getApplication().makeVioce(9);
                                            break;
                                        case 3:
                                            PrilalinApp.getApplication().makeVioce(12);
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Only the text "catalog" gates this block, but the loop acts on the keys "dialog" and
        // "messages". One payload holding both keys both opens the dialog and posts the event.
        if (message.getExtra().containsKey("parameters") && message.getExtra().get("parameters").contains("catalog")){
            try {
                JSONObject jsonObject = new JSONObject(message.getExtra().get("parameters"));
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.opt(key);
                    if(key.equals("dialog")) {
                        // The "dialog" value is parsed again from its string form. opt(...)+""
                        // turns a missing title or content into the text "null".
                        JSONObject jsonObject2= new JSONObject(value.toString());
                        BannerModel bannerModel = new BannerModel();
                        bannerModel.setTitle(jsonObject2.opt("title")+"");
                        bannerModel.setContent(jsonObject2.opt("content")+"");
                        bannerModel.setBackground(jsonObject2.optString("background")+"");
                        bannerModel.setClose(jsonObject2.optBoolean("close"));
                        // optString gives "" for a missing key and "null" for a JSON null, so both
                        // are skipped and the model keeps no button list.
                        String buttons= jsonObject2.optString("buttons");
                        if(buttons!=null && !"null".equals(buttons) && !"".equals(buttons)){
                            JSONArray jsonArray = new JSONArray(buttons);
                            List<ButtonModel> buttonModelList = new ArrayList<>();
                            // Each button entry maps event to trigger, link to activity and imgUrl
                            // to background. All fields are kept as strings.
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject1 =jsonArray.optJSONObject(i);
                                ButtonModel buttonModel = new ButtonModel();
                                buttonModel.setName(""+jsonObject1.optString("name"));
                                buttonModel.setTrigger(""+jsonObject1.optString("event"));
                                buttonModel.setActivity(""+jsonObject1.optString("link"));
                                buttonModel.setParameters(jsonObject1.optString("parameters")+"");
                                buttonModel.setBackground(jsonObject1.optString("imgUrl")+"");
                                buttonModel.setColor(""+jsonObject1.optString("color"));
                                buttonModelList.add(buttonModel);
                            }
                            bannerModel.setButtonModelList(buttonModelList);
                        }
                        // The context is a broadcast receiver context, not an Activity, so
                        // starting AdviceNewActivity requires NEW_TASK. The whole model travels as
                        // the "bannerModel" extra.
                        Intent intent1 = new Intent(context, AdviceNewActivity.class);
                        intent1.putExtra("bannerModel", bannerModel);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }

                    if(key.equals("messages")) {

                        EventBusMessage eventBusMessage = new EventBusMessage();
                        // Type 38 carries no data. It only tells subscribers that a "messages" key
                        // arrived.
                        eventBusMessage.setType(38);
                        EventBus.getDefault().post(eventBusMessage);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }




    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Guards against a null or short argument list. For "register" the first argument is taken
        // as the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 is treated as success. Any other code only logs a failure and
            // leaves deviceToken unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PrilalinApp.deviceToken = mRegId;
                Log.e(TAG,"注册成功");
            } else {
                Log.e(TAG,"注册失败");
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                PrilalinApp.deviceToken = mRegId;
                Log.e(TAG,"注册成功");
            } else {
                Log.e(TAG,"注册失败");
            }
        }
    }

    /**
     * Finds this package's launcher activity by resolving a MAIN/LAUNCHER intent. If
     * MATCH_DEFAULT_ONLY finds nothing, it retries with flags 0, which also matches activities
     * that lack CATEGORY_DEFAULT.
     */
    private static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) {
            info = pm.resolveActivity(intent, 0);
        }
        return info.activityInfo.name;
    }

}
