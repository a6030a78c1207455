/*
 * Handles broadcasts from the JPush push library, taking one branch per intent action. On
 * registration it stores the device id. On a custom message it plays voice prompts and raises
 * in-app events. When a notification arrives it plays a sound and updates the launcher badge, and
 * when a notification is opened it routes the user to a screen. Payloads arrive as JSON text in
 * the EXTRA bundle entry, and its "parameters" value is parsed again as a second JSON object.
 * State is shared with the rest of the app through static fields on PrilalinApp, stored
 * preferences read via UserSharePreference, and EventBus messages told apart by a numeric type.
 */
package com.prilalin.myapplication.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.ButtonModel;
import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.setting.AdviceNewActivity;
import com.prilalin.myapplication.shortcutbadger.ShortcutBadger;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.UserSharePreference;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so anything that must outlive one onReceive call is kept in PrilalinApp
 * statics or in preferences.
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "Jpush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All the action branches run inside this one try block, so a failure in any of them ends
        // with a log line from the catch at the bottom.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every broadcast only to build this log text; a null extras
            // bundle throws here and the broadcast goes straight to the outer catch.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // The constant is placed first in each equals check, so a null action matches no
            // branch and reaches the final else.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // The id lives only in a static field for the life of the process; getString
                // yields null if the key is missing.
                PrilalinApp.deviceToken = regId;
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                String json=   bundle.getString("cn.jpush.android.EXTRA");
                System.out.println("附加信息:"+json);

                // These are substring tests on the raw text, not key lookups; the keys are only
                // located exactly after parsing below.
                boolean hasParam= json.contains("parameters");
                boolean hasMsgType= json.contains("msg_type");
                boolean hascatalog=json.contains("catalog");
                // Voice handling and catalog handling are two separate ifs, so a payload
                // containing both msg_type and catalog goes through both.
                if(hasParam&&hasMsgType){
                    boolean isOpenVoice =UserSharePreference.getInstance().getBoolean("voice_open",true);//判断语音是否开启

                    // The hour is read in a fixed GMT+8 zone, whatever the device's zone; hour>7
                    // && hour<22 admits 8 through 21, so 21:59 plays but 22:00 and 7:59 do not.
                    // voice_open defaults to true when it was never stored.
                    Calendar c = Calendar.getInstance();
                    c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    if (isOpenVoice&&hour>7&&hour<22) {//如果开启&&并且在8-21点之间

                        try {
                            JSONObject cc = new JSONObject(json);
                            String parameters = cc.optString("parameters");
                           // parameters is read as text and parsed again, so it may be sent as a
                           // JSON-encoded string or as a nested object (optString returns the
                           // object's text). A missing parameters gives "", and new JSONObject("")
                           // throws a JSONException, which is caught below.
                           JSONObject jsonObject=new JSONObject(parameters);

                            // optInt yields 0 when demand is absent or not numeric, and that 0 is
                            // still passed to checkDemand.
                            int demand = jsonObject.optInt("demand");
                            // All keys are walked only to find msg_type; every other key is
                            // ignored, and without msg_type nothing plays.
                            Iterator<String> it3 = jsonObject.keys();
                            while (it3.hasNext()) {

                                String myKey = it3.next();
                                Object obj=jsonObject.opt(myKey);
                                if(myKey.equals("msg_type")){
                                    // parseInt throws NumberFormatException on a value such as
                                    // 1.0. That is not a JSONException, so it escapes to the outer
                                    // catch, and the catalog block for the same message is skipped
                                    // as well.
                                    int type=Integer.parseInt(obj.toString());

                                    /****type
                                     * 1，抢单成功
                                     * 2，派单成功
                                     * 4，抢单失败
                                     * 6，抢单有人加价
                                     * 7，抢单没人加价
                                     * 8，指派修改
                                     * 9，抢单密码变更
                                     * 10，抢单时间微调
                                     */

                                    int status=UserSharePreference.getInstance().getInt("voice_type",2);//获取当前开启的语音库

                                    // status is 2 when voice_type was never stored, and a stored 1
                                    // is moved to 2 so it plays the same clips. Values outside 1
                                    // to 3 match no case, and nothing plays.
                                    if(status==1){//如果描述语音
                                        status=2;
                                    }

                                    // type holds a single value, so at most one of these ifs
                                    // fires. Types 1, 6 and 10 go through checkDemand with the
                                    // demand value, and the others call makeVioce directly. For
                                    // example, voice_type 3 with type 1 calls checkDemand(demand,
                                    // 13).
                                    if(type==1) {//抢单成功
                                        switch (status){
                                            case 1://标准男声
                                                PrilalinApp.getApplication().checkDemand(demand,7);
                                                break;
                                            case  2://亲切女声（温柔）
                                                PrilalinApp.getApplication().checkDemand(demand,10);

                                                break;
                                            case 3://亲切女声（元

                                                PrilalinApp.getApplication().checkDemand(demand,13);
                                                break;

                                        }

                                    }
                                    // Example: with voice_type unset (status 2), type 2 calls
                                    // makeVioce(8).
                                    if(type==2) {//派单成功
                                        switch (status){
                                            case 1://标准男声

                                                PrilalinApp.getApplication().makeVioce(5);
                                                break;
                                            case  2://亲切女声（温柔）

                                                PrilalinApp.getApplication().makeVioce(8);
                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().makeVioce(11);

                                                break;

                                        }

                                    }
                                    // Example: with voice_type 3, type 4 calls makeVioce(12).
                                    if(type==4) {//抢单失败
                                        switch (status){
                                            case 1://标准男声

                                                PrilalinApp.getApplication().makeVioce(6);
                                                break;
                                            case  2://亲切女声（温柔）

                                                PrilalinApp.getApplication().makeVioce(9);
                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().makeVioce(12);

                                                break;

                                        }

                                    }

                                    // Types 6 through 10 define only cases 2 and 3. Types not
                                    // listed here, such as 3 or 5, play nothing.
                                    if(type==6) {//有人加价
                                        switch (status){

                                            case  2://亲切女声（温柔）
                                                PrilalinApp.getApplication().checkDemand(demand,10);

                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().checkDemand(demand,13);

                                                break;

                                        }

                                    }

                                    if(type==7) {//抢单没人加价
                                        switch (status){

                                            case  2://亲切女声（温柔）
                                                PrilalinApp.getApplication().makeVioce(15);

                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().makeVioce(19);

                                                break;

                                        }

                                    }
                                    if(type==8) {//指派修改
                                        switch (status){
                                            case  2://亲切女声（温柔）
                                                PrilalinApp.getApplication().makeVioce(16);

                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().makeVioce(20);

                                                break;

                                        }

                                    }
                                    if(type==9) {//抢单密码变更
                                        switch (status){
                                            case  2://亲切女声（温柔）
                                                PrilalinApp.getApplication().makeVioce(17);

                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().makeVioce(21);

                                                break;

                                        }

                                    }


                                    if(type==10){
                                        switch (status){

                                            case  2://亲切女声（温柔）
                                                PrilalinApp.getApplication().checkDemand(demand,10);

                                                break;
                                            case 3://亲切女声（元
                                                PrilalinApp.getApplication().checkDemand(demand,13);
                                                break;

                                        }

                                    }

                                }
                            }



                        } catch (JSONException e) {
                            // A parse error skips only the voice prompt; the catalog block below
                            // has its own try and still runs.
                            e.printStackTrace();
                        }
                    }

                }
                // 系统消息：dialog 保存弹窗并通知显示，messages 通知刷新消息
                if(hasParam&&hascatalog){
                    // Runs whether or not a prompt played. The catalog value itself is not read;
                    // only the keys dialog and messages inside parameters have an effect.
                    try {
                        JSONObject cc = new JSONObject(json);
                        String parameters = cc.optString("parameters");
                        JSONObject jsonObject=new JSONObject(parameters);

                        Iterator<String> it3 = jsonObject.keys();
                        while (it3.hasNext()) {

                            String myKey = it3.next();
                            Object obj=jsonObject.opt(myKey);
                            if(myKey.equals("dialog")){
                                // dialog is re-parsed from its text, so it may arrive as a nested
                                // object or as a JSON-encoded string.
                                JSONObject jsonObject1=new JSONObject(obj.toString());
                                BannerModel bannerModel=new BannerModel();
                                // ""+opt(...) turns a missing field into the text "null", while
                                // the optString fields (background, hno) become "" when missing;
                                // close defaults to false.
                                bannerModel.setTitle(""+jsonObject1.opt("title"));
                                bannerModel.setContent(""+jsonObject1.opt("content"));
                                bannerModel.setLink(""+jsonObject1.opt("link"));
                                bannerModel.setBackground(""+jsonObject1.optString("background"));
                                bannerModel.setClose(jsonObject1.optBoolean("close"));
                                bannerModel.setHno(jsonObject1.optString("hno"));
                                String buttons=jsonObject1.optString("buttons");
                                // setButtonModelList is called only when buttons is neither empty
                                // nor the text "null".
                                if(buttons!=null&&!"null".equals(buttons)&&!"".equals(buttons)){
                                    JSONArray jsonArray=new JSONArray(buttons);
                                    List<ButtonModel> buttonModelList = new ArrayList<ButtonModel>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                                        ButtonModel buttonModel = new ButtonModel();
                                        // JSON names differ from the setter names: event feeds
                                        // trigger, link feeds activity, and imgUrl feeds
                                        // background.
                                        buttonModel.setName(jsonObject2.optString("name") + "");
                                        buttonModel.setTrigger(jsonObject2.optString("event") + "");
                                        buttonModel.setActivity(jsonObject2.optString("link") + "");
                                        buttonModel.setParameters(jsonObject2.optString("parameters") + "");
                                        buttonModel.setBackground(jsonObject2.optString("imgUrl") + "");
                                        buttonModel.setColor(jsonObject2.optString("color") + "");
                                        buttonModelList.add(buttonModel);
                                    }
                                    bannerModel.setButtonModelList(buttonModelList);

                                }



                                // The dialog screen is not started here. The prepared intent is
                                // parked in PrilalinApp.restoreIntent_advice, and sticky event 59
                                // tells subscribers it is there. Because the event is sticky, a
                                // subscriber that registers later still receives it.
                                Intent intent1 = new Intent(context, AdviceNewActivity.class);
                                intent1.putExtra("bannerModel", bannerModel);
                                // NEW_TASK lets the parked intent be started from a non-activity
                                // context such as a receiver.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                PrilalinApp.restoreIntent_advice=intent1;
                                EventBusMessage eventBusMessage=new EventBusMessage();
                                eventBusMessage.setType(59);
                                // EventBus keeps one sticky event per event class, so a later
                                // sticky EventBusMessage of any type replaces this one.
                                EventBus.getDefault().postSticky(eventBusMessage);
                            }

                            // This is a plain post of type 38, so only subscribers registered at
                            // this moment receive it; with none registered the event is lost.
                            if(myKey.equals("messages")){
                                EventBusMessage eventBusMessage=new EventBusMessage();
                                eventBusMessage.setType(38);
                                EventBus.getDefault().post(eventBusMessage);

                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 if the id is absent; the id is used only for logging.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String json=   bundle.getString("cn.jpush.android.EXTRA");
                System.out.println("附加信息:"+json);
                // The badge count rises for every received notification before any parsing, so a
                // payload that later fails still counts.
                PrilalinApp.iconCount++;

                boolean hasParam= json.contains("parameters");
                boolean hasMsgType= json.contains("msg_type");

                // The voice switch and the hour window apply only to payloads carrying both
                // markers. Any other notification plays makeVioce(1) without consulting voice_open
                // or the hour.
                if(hasParam&&hasMsgType){

                    boolean isOpenVoice =UserSharePreference.getInstance().getBoolean("voice_open",true);//判断语音是否开启

                    Calendar c = Calendar.getInstance();
                    c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    // Uses the same 8-to-21 window in GMT+8 as the custom-message branch.
                    if (isOpenVoice&&hour>7&&hour<22) {//如果开启&&并且在8-21点之间

                        try {
                            JSONObject jsonpObject = new JSONObject(json);
                            String parameters = jsonpObject.optString("parameters");
                            jsonpObject=new JSONObject(parameters);

                            Iterator<String> it3 = jsonpObject.keys();
                            while (it3.hasNext()) {

                                String myKey = it3.next();
                                jsonpObject.opt(myKey);
                                myKey.equals("msg_type");
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    PrilalinApp.getApplication().makeVioce(1);
                }


                // The badge update has its own try whose catch is empty, so a badge failure is
                // dropped without a log.
                try {

                    // The manufacturer name is compared ignoring case. Every other device gets its
                    // badge through ShortcutBadger with the running iconCount.
                    if(!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
                        ShortcutBadger.applyCount(PrilalinApp.getApplication().getApplicationContext(), PrilalinApp.iconCount);
                        ShortcutBadger.applyCount(PrilalinApp.getApplication().getApplicationContext(), PrilalinApp.iconCount);
                    }else{
                        // On the named manufacturer the count rides on a real notification, so one
                        // is built here and the vendor's count object is attached to it by
                        // reflection.
                        Notification notification = null;
                        boolean isMiUIV6 = true;
                        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                        try {
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                            builder.setContentTitle("您有未读消息");
                            builder.setTicker("您有未读消息");
                            // Auto-cancel removes the notification when tapped; only the lights
                            // default is requested, so it adds no sound of its own.
                            builder.setAutoCancel(true);
                            builder.setSmallIcon(R.drawable.ic_launcher_round);
                            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                            notification =builder.build();

                            // MIUI 角标：通过反射设置未读数
                            Object miuiNotification = Class.forName("android.app.MiuiNotification").newInstance();
                            Field field = miuiNotification.getClass().getDeclaredField("messageCount");
                            field.setAccessible(true);
                            field.set(miuiNotification, PrilalinApp.iconCount);
                            field = notification.getClass().getField("extraNotification");
                            field.setAccessible(true);
                            field.set(notification, miuiNotification);
                        } catch (Exception e) {

                            e.printStackTrace();
                            // In the fallback no notification is posted. Instead a broadcast
                            // carries the component as package/launcher-class and the count as
                            // text, for example 3 sent as "3".
                            isMiUIV6 = false;
                            Intent localIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
                            localIntent.putExtra("android.intent.extra.update_application_component_name",
                                    context.getPackageName() + "/" + PrilalinApp.getLauncherClassName(context));
                            localIntent.putExtra("android.intent.extra.update_application_message_text", String.valueOf(PrilalinApp.iconCount));
                            context.sendBroadcast(localIntent);
                        } finally {
                            // finally posts only when the build and all reflection succeeded. The
                            // fixed id 10201 means each post replaces the previous notification
                            // instead of stacking.
                            if (notification != null && isMiUIV6) {
                                ShortcutBadger.applyCount(PrilalinApp.getApplication().getApplicationContext(), PrilalinApp.iconCount);
                                manager.notify(10201, notification);
                            }
                        }
                    }

                } catch (Exception e) {

                }


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

              String extra = bundle.getString("cn.jpush.android.EXTRA");
                 System.out.println("附加信息:"+extra);

                    // Both markers are computed here but used only after the login checks below.
                    boolean hasParam= extra.contains("parameters");
                    boolean hasMsgActivity= extra.contains("activity");
                    // When flag is -1 or userToken is empty, the app restarts at LoadingActivity
                    // and the payload is dropped. NEW_TASK with CLEAR_TASK wipes the existing task
                    // first. A null userToken does not equal "" and so continues.
                    if (PrilalinApp.flag == -1) {
                        Intent i = new Intent(context, LoadingActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                        return;
                    }else if ("".equals(PrilalinApp.userToken)){
                        Intent i = new Intent(context, LoadingActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);

                        return;
                    }

                    if(hasParam&&hasMsgActivity){
                        try {
                            JSONObject jsonObject = new JSONObject(extra);
                            // The target class name comes from the top-level activity field.
                            // ComponentName(context, name) resolves it in this app's package; an
                            // unknown class makes startActivity throw, and the catch below handles
                            // it.
                            String activity = jsonObject.optString("activity");
                            String parameters=jsonObject.optString("parameters");
                            JSONObject jsonObject1=new JSONObject(parameters);
                            Intent i = new Intent();
                            i.setComponent(new ComponentName(context, activity));
                            Iterator<String> it = jsonObject1.keys();
                            while(it.hasNext()){
                                String key=it.next();
                                Object value=jsonObject1.opt(key);
                                // Each parameter becomes a typed extra. Long, Integer and Boolean
                                // keep their types, and anything else, such as a decimal 1.5 or a
                                // nested object, is stored as its text "1.5". Target screens must
                                // read the extras with the matching getter.
                                if(value instanceof Long){
                                    i.putExtra(key, (long)value);
                                }else if(value instanceof Integer){
                                    i.putExtra(key, (int)value);
                                }else if(value instanceof Boolean){
                                    i.putExtra(key, (boolean)value);
                                }else{
                                    i.putExtra(key, value.toString());
                                }
                            }
                            // state is tested as a bit set, and both bit 1 and bit 8 must be set
                            // to open the requested screen. State 9 (1|8) opens it; state 1 or 8
                            // opens MainActivity with event 32 and discards the built intent.
                            if ((UserInfo.getInstance().getState() & 1) == 0
                                    || (UserInfo.getInstance().getState() & 8) == 0) {

                                Intent intent1=new Intent(context, MainActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                                EventBusMessage eventBusMessage=new EventBusMessage();
                                eventBusMessage.setType(32);
                                EventBus.getDefault().post(eventBusMessage);
                            }else{
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                                // When the requested screen is MainActivity itself, event 32 is
                                // posted too, so both routes end alike for that screen.
                                if("com.prilalin.myapplication.moudle.main.MainActivity".equals(activity)){
                                    EventBusMessage eventBusMessage=new EventBusMessage();
                                    eventBusMessage.setType(32);
                                    EventBus.getDefault().post(eventBusMessage);
                                }
                            }

                        } catch (Exception e) {
                            // Any failure from parsing to launch falls back to opening
                            // MainActivity, without event 32.
                            e.printStackTrace();
                            Intent fallback = new Intent(context, MainActivity.class);
                            fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(fallback);
                        }

                    }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                // Rich push callbacks are only logged.
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing flag reads as false; connection changes are only logged.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // Catches everything thrown above, including a NullPointerException from a missing
            // bundle or EXTRA and a NumberFormatException from msg_type, so these end in a log
            // line instead of leaving onReceive.
            Log.e(TAG, "[MyReceiver] onReceive error: " + e);
            e.printStackTrace();
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per bundle key. Each known key is read with the type it carries (int
        // id, boolean connection flag), and EXTRA is expanded into one line per top-level JSON
        // key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if(key.equals("cn.jpush.android.EXTRA")){
                // An empty or absent EXTRA adds no line, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = jsonObject.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +jsonObject.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad EXTRA JSON is logged, and the loop goes on with the remaining bundle
                    // keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other keys go through the generic get, so their toString form is printed.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // The result is used only for logging; the handlers reread the bundle themselves.
        return sb.toString();
    }



}
