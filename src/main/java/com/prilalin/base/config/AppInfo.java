/*
 * Static helpers about the running app and device. Screen size lives in static fields that stay 0
 * until resetScreenWidthHeight or getScreenSize runs, and ConfigUtil scales layout values from
 * them. The version helpers read the package info, falling back to "1.0.0" and 1, and
 * compareVersion orders dotted version strings. getDeviceId keeps its id stable across calls by
 * saving whatever it finds or generates to shared preferences and to a file; getImei separately
 * caches a telephony id or a Wi-Fi MAC.
 */
package com.prilalin.base.config;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.PhoneUtils;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.UUID;

@SuppressWarnings("deprecation")
public class AppInfo {

    public static final int start_x_w = 0;
    public static final int start_y_h = 0;

    private static int screenWidth;
    private static int screenHeight;

    /**
     * Public and starts at 0; setDisplayHeight is the setter in this class.
     */
    public static int display_h = 0;

    public static void setScreenWidthHeight(int a_screenWidth, int a_screenHeight) {
        screenWidth = a_screenWidth;
        screenHeight = a_screenHeight;
    }

    public static void setDisplayHeight(int a_displayHeight) {
        display_h = a_displayHeight;
    }

    /**
     * Uses the application context, so it can run before any Activity exists; sizes are in pixels.
     */
    public static void resetScreenWidthHeight() {
        Display display = ((WindowManager)PrilalinApp.getApplication().getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Returns 0 until a size has been stored.
     */
    public static final int getScreenWidth() {
        return screenWidth;
    }

    public static final int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Filled once by getClientVersion and never reset, so it holds for the process lifetime.
     */
    static String versionStr = null;

    /**
     * Falls back to "1.0.0" when the lookup fails or the name is null or empty, and caches that
     * fallback too.
     */
    public static String getClientVersion() {
        if (versionStr != null) {
            return versionStr;
        }

        String verName = "1.0.0";
        try {
            verName = PrilalinApp.getApplication().getPackageManager()
                    .getPackageInfo(PrilalinApp.getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(PrilalinApp.getApplication(), e);
        }

        if (verName == null || "".equals(verName)) {
            verName = "1.0.0";
        }

        versionStr = verName;
        return versionStr;
    }

    /**
     * Not cached; any failure gives 1.
     */
    public static int getVersionCode() {
        int verCode = 1;
        try {
            verCode = PrilalinApp.getApplication().getPackageManager()
                    .getPackageInfo(PrilalinApp.getApplication().getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            verCode = 1;
        }

        return verCode;
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10" is above "1.9". Negative when
     * local is lower.
     */
    public static int compareVersion(String local, String server) {
        // The dot is escaped for the regex: "1.10.2" splits into "1", "10" and "2".
        String[] a = local.split("\\.");
        String[] b = server.split("\\.");
        // Missing trailing parts count as 0, so "1.0" equals "1"; "2.1" against "2.0.9" gives 1
        // because 1 > 0 at the second part.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = versionPart(a, i);
            long y = versionPart(b, i);
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Cuts everything from the first non-digit: " 3rc1" gives 3, and "beta" gives "" and so 0.
        String digits = parts[i].trim().replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Adds 2 to the leading character only: "1.2.3" becomes "3.2.3" and "9.0" becomes "11.0"; when
     * that character is not a digit, parseInt throws and the client version comes back unchanged.
     */
    public static String getPHPVersion() {
        String verName = getClientVersion();
        try {
            int ver = Integer.parseInt("" + verName.charAt(0));
            verName = "" + (ver + 2) + verName.substring(1, verName.length());
        } catch (Exception ex) {
            ;
        }
        return verName;
    }

    /**
     * Cache for getImei only; getDeviceId uses its own local of the same name.
     */
    static String deviceId = null;

    public static String getDeviceId(Context context) {
        // Above Android P, and also without READ_PHONE_STATE, the id comes only from preferences,
        // the file or generation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return getDeviceIdFromFile(context);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return getDeviceIdFromFile(context);
        } else {
            //这里返回deviceId==null isEmpty为true
            String deviceId = getDeviceIDFromSP();
            // A stored id skips PhoneUtils and falls through to getDeviceIdFromFile, which returns
            // that same stored value first.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = PhoneUtils.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    //保存到sp
                    saveDeviceID2SP(deviceId);
                    Log.e("===", "从PhoneUtils获取到deviceID" + deviceId);
                    return deviceId;
                }
            }
            return getDeviceIdFromFile(context);
        }
    }

    /**
     * Tries preferences, then the ".DEVICEID" file in the app's Android directory (copying it back
     * to preferences), then the JPush registration id, then a random UUID. A value found by the
     * last two steps is written to both stores, so later calls read it from preferences.
     */
    private static String getDeviceIdFromFile(Context context) {
        //从sp中获取
        String deviceID = getDeviceIDFromSP();
        if (!TextUtils.isEmpty(deviceID)) {
            Log.e("===", "从SP获取到deviceID" + deviceID);
            return deviceID;
        }
        //从android文件中读取
        String fileName = ".DEVICEID";
        deviceID = SDTools.readStringFromFileInAndroidDir(context, fileName);
        if (!TextUtils.isEmpty(deviceID)) {
            Log.e("===", "从android文件获取到deviceID" + deviceID);
            //保存到sp
            saveDeviceID2SP(deviceID);
            return deviceID;
        }
        //不得已生成deviceID
        if (TextUtils.isEmpty(deviceID)) {
            // The registration id can be empty before JPush has registered, hence the UUID
            // fallback.
            deviceID = JPushInterface.getRegistrationID(PrilalinApp.getApplication());
            if (TextUtils.isEmpty(deviceID)) {
                Log.e("==重写一个deviceId=>", deviceID);
                deviceID = UUID.randomUUID().toString();
                Log.e("===", "从UUID生成一个随机deviceID" + deviceID);
            }else {
                Log.e("===", "从极光ID拷贝成deviceID" + deviceID);
            }
        }
        //保存到sp
        saveDeviceID2SP(deviceID);
        //保存到android文件中
        SDTools.writeStringToAndroidDir(context, fileName, deviceID);
        return deviceID;
    }

    private static String getDeviceIDFromSP() {
        // Defaults to "", so callers test the result with TextUtils.isEmpty.
        return UserSharePreference.getInstance().getString("get_device_id", "");
    }


    private static void saveDeviceID2SP(String deviceID) {
        UserSharePreference.getInstance().putString("get_device_id", deviceID);
    }

    /**
     * Returns the cached value first. On M and above without READ_PHONE_STATE it returns ""
     * without caching, so a call after the permission is granted can still read the id.
     */
    public static String getImei(Context mContext) {
        String imei = null;
        if (deviceId != null) {
            return deviceId;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
            };
            if (mContext.checkSelfPermission(mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
        }
        TelephonyManager tm = (TelephonyManager) PrilalinApp
                .getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        if (imei != null) {
            deviceId = imei;
        } else {
            // Falls back to the Wi-Fi MAC; "-1" is used only when connection info exists but
            // reports no MAC. If the WifiManager or its info is null the result is null, and
            // because the cache then holds null the next call tries again.
            android.net.wifi.WifiManager wifiMgr = (android.net.wifi.WifiManager) PrilalinApp
                    .getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                android.net.wifi.WifiInfo info = wifiMgr.getConnectionInfo();
                if (info != null
                        && (imei = info.getMacAddress()) == null) {
                    imei = "-1";
                }
            }
            deviceId = imei;
        }
        return imei;
    }


    /**
     * Reads the Activity's own display and stores into the same fields as resetScreenWidthHeight.
     */
    public static void getScreenSize(Activity activity) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        setScreenWidthHeight(metrics.widthPixels, metrics.heightPixels);
    }


//获取sdk版本号
    public static int getSDKVersionNumber() {
        int sdkVersion = 0;
        try {
            // Build.VERSION.SDK is the API level as a string; a value that fails to parse leaves
            // 0.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            ;
        }
        return sdkVersion;
    }

}
