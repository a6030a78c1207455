/*
 * Sets up app-wide services in onCreate and keeps process-wide state in static fields that other
 * code reads and writes directly. That state covers server URLs derived from RequestManager's base
 * URL, the login token and flag, location results and pending intents. Live activities are tracked
 * through lifecycle callbacks, so exit can finish them all. Network helpers go through
 * RequestManager, blocking in getSystemInfo and asynchronous elsewhere. Location runs as a single
 * system fix followed by an address lookup, and ends with an EventBus message. getApplication
 * returns null until onCreate has run.
 */
package com.prilalin.base.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.util.SoundPlayUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.study.sangerzhong.studyapp.MyEventBusIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application: global login, location and push state, and app-wide helpers.
 */
public class PrilalinApp extends Application {
    private static PrilalinApp application;

    //服务器地址，取自 RequestManager 的配置，不带结尾的 "/"
    public static String BASE_URL;
    //选点地图页
    public static String MAP_URL;
    //图形验证码，后接手机号
    public static String CODE_URL;
    public static final String WX_APP_ID = "wx00example00app";
    public static final String env = "prod";
    public static final String faceAppKey = "example-face-api-key";
    public static final String faceAppSecret = "example-face-api-secret";
    //市场渠道，取自 manifest 的 UMENG_CHANNEL
    public static String CHANNEL_Name;

    //定位结果
    public static double latitude;
    public static double longitude;
    public static String province = "";
    public static String city = "";
    public static String district = "";
    public static String street = "";
    public static String address = "";
    public static String cityCode;

    /**
     * RequestManager.newBuilder reads this on each request, so changing it affects the token
     * header of every later call; an empty value means no header.
     */
    public static String userToken = "";
    public static String deviceToken = "";
    public static boolean hasLogin = false;
    //桌面角标数
    public static int iconCount = 0;
    //-1：应用未启动或已退出；LoadingActivity 启动后为 0
    public static int flag = -1;
    public static int total;
    public static long aniversityId;
    //登录后 MainActivity 要打开的页面
    public static Intent restoreIntent;
    public static Intent restoreIntent_advice;
    public static Intent restoreIntent_sencond;

    /**
     * Activities created and not yet destroyed, in creation order, kept by the lifecycle callbacks
     * registered in onCreate.
     */
    private final List<Activity> activities = new ArrayList<>();

    static {
        // Runs at class load, before onCreate, so the URL fields are set even when read before the
        // application starts.
        initUrls();
    }

    /**
     * getBaseUrl always ends with "/", so dropping one character yields a base with no trailing
     * slash. For instance, a base ending "x/" gives a BASE_URL ending "x", and MAP_URL then adds
     * "/map/location".
     */
    private static void initUrls() {
        String base = RequestManager.getBaseUrl();
        BASE_URL = base.substring(0, base.length() - 1);
        MAP_URL = BASE_URL + "/map/location";
        CODE_URL = BASE_URL + "/code/image/";
    }

    public static PrilalinApp getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Recomputed here so that a base-URL property set after class loading is picked up.
        initUrls();
        // Comes early because UserInfo and other code read UserSharePreference.
        UserSharePreference.init(this);
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Stays null when the manifest has no meta-data or no such key.
                CHANNEL_Name = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppInfo.resetScreenWidthHeight();
        SoundPlayUtils.init(this);
        try {
            // installDefaultEventBus throws when the default bus has already been built, for
            // example by an earlier EventBus.getDefault(). The catch below absorbs that, and the
            // generated index is then not installed.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus already exists in this process.
        }
        JPushInterface.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Closes every open screen; the next start goes through LoadingActivity again.
     */
    public void exit() {
        flag = -1;
        // Iterates a copy, because finishing leads to onActivityDestroyed removing entries from
        // the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Leaves the app signed out.
     */
    public void quit_app() {
        // Clears only the in-memory token and flag; the profile stored by UserInfo is left as it
        // is.
        userToken = "";
        hasLogin = false;
        exit();
    }

    public static String getAppVersionName(Context context) {
        try {
            // Falls back to "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Finds the activity in this package that handles the MAIN/LAUNCHER intent, or returns "" when
     * none resolves.
     */
    public static String getLauncherClassName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null ? "" : info.activityInfo.name;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads the platform parameters into SystemInfo. Blocking: call it off the main thread.
     */
    public void getSystemInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("os", "android");
        hashMap.put("ver", getAppVersionName(this));
        hashMap.put("env", env);
        // Type 1 is RequestManager's JSON POST, so the three values travel as one JSON object.
        String result = RequestManager.getInstance(this).requestSyn("config/platform", 1, hashMap);
        // null covers network errors and non-2xx replies alike; either way SystemInfo keeps its
        // previous list.
        if (result == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a body whose "code" is 200 is used; its "data" string is parsed by fastjson
            // into the model list.
            if (jsonObject.optInt("code") == 200) {
                List<SystemParamsModel> list = JSON.parseArray(jsonObject.optString("data"), SystemParamsModel.class);
                if (list != null) {
                    SystemInfo.getInstance().setSystemParamsModelList(list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a user action (event, DotConstants) for statistics; the reply is not used.
     */
    public void up_static_data(int event, int source, String commonId, String ext) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event", event);
        hashMap.put("source", source);
        hashMap.put("commonId", commonId);
        hashMap.put("ext", ext);
        // With a null callback, the reply is discarded once it arrives.
        RequestManager.getInstance(this).requestAsyn("dot/submit", 1, hashMap, null);
    }

    /**
     * Plays one of the sounds that SoundPlayUtils loaded.
     */
    public void makeVioce(int soundId) {
        SoundPlayUtils.play(soundId);
    }

    /**
     * Plays the sound only while the demand can still be fetched.
     */
    public void checkDemand(int demand, final int soundId) {
        // Type 0 is a GET, and the success result is the body as a String, so result.toString()
        // yields the raw JSON.
        RequestManager.getInstance(this).requestAsyn("demand/detail/" + demand, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    if (new JSONObject(result.toString()).optInt("code") == 200) {
                        // Any other code, a parse error or a failed request leaves the sound
                        // unplayed.
                        makeVioce(soundId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

    /**
     * Asks for one location fix, fills the location fields and then posts event 48
     * (EventBusConstants.LOCATION_FINISH), also when no fix can be had.
     */
    public void getLocaltion() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // requestSingleUpdate delivers one fix to the listener on the main looper and then
            // stops listening.
            manager.requestSingleUpdate(new Criteria(), new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onLocation(location);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing location permission raises SecurityException. In that case, as with the
            // argument error, event 48 is still posted, so subscribers hear of the finish without
            // a fix.
            postLocationFinish();
        }
    }

    private void onLocation(final Location location) {
        // Coordinates are stored at once, before the address lookup finishes.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // getFromLocation blocks, so it is kept in onThreadRun; its result reaches onAfterUIRun
        // through the addresses field.
        ThreadTask.start(null, "", false, new IThreadTask() {
            List<Address> addresses;

            @Override
            public void onThreadRun() {
                try {
                    // Asks for at most one address, with place names in Locale.CHINA.
                    addresses = new Geocoder(PrilalinApp.this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfterUIRun() {
                // After a failed or empty lookup, the previous province, city and address values
                // stay in place, but the finish event is still posted. Any of the getters below
                // may return null, so these fields can become null.
                if (addresses != null && !addresses.isEmpty()) {
                    Address result = addresses.get(0);
                    province = result.getAdminArea();
                    city = result.getLocality();
                    district = result.getSubLocality();
                    street = result.getThoroughfare();
                    address = result.getAddressLine(0);
                }
                postLocationFinish();
            }

            @Override
            public void onUIBackPressed() {
            }
        });
    }

    private void postLocationFinish() {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(48);
        // Posted on the calling thread; EventBus delivers it to each subscriber according to that
        // subscriber's thread mode.
        EventBus.getDefault().post(eventBusMessage);
    }

    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The field must be focusable and focused before showSoftInput, which otherwise has
        // nothing to attach the keyboard to.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the keyboard is hidden only while editText is attached
        // to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed package, so non-debuggable builds get
        // false.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    //日志开关：只在可调试的包中写日志
    public boolean LogV() {
        return isDebuggable();
    }

    /**
     * Same switch as LogV: every level follows the debuggable flag, so no level can be enabled on
     * its own.
     */
    public boolean LogD() {
        return isDebuggable();
    }

    public boolean LogI() {
        return isDebuggable();
    }

    public boolean LogW() {
        return isDebuggable();
    }

    public boolean LogE() {
        return isDebuggable();
    }
}
