/*
 * Starts driving routes in one of three map apps. Each open method joins start and end coordinates
 * and percent-encoded place names into that app's own URI scheme. It then hands the URI to start,
 * which targets the app by package and shows a short toast naming the app when it can't be
 * launched. isAvilible lets callers check beforehand whether a package is installed.
 */
package com.prilalin.myapplication.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Finds the installed map apps and starts driving directions in them.
 */
public class GpsUtils {

    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't installed, so catching
     * it is how false is returned.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double startLat, double startLng, String startName,
                                     double endLat, double endLng, String endName) {
        // The coordinates are marked as gcj02, so callers must pass coordinates in that system;
        // src carries this app's package name.
        String uri = "baidumap://map/direction?origin=latlng:" + startLat + "," + startLng + "|name:" + encode(startName)
                + "&destination=latlng:" + endLat + "," + endLng + "|name:" + encode(endName)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        start(context, uri, "com.baidu.BaiduMap", "百度地图");
    }

    public static void openGaoDeNavi(Context context, double startLat, double startLng, String startName,
                                     double endLat, double endLng, String endName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + encode(startName)
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dname=" + encode(endName) + "&dev=0&t=0";
        start(context, uri, "com.autonavi.minimap", "高德地图");
    }

    public static void openTencentMap(Context context, double startLat, double startLng, String startName,
                                      double endLat, double endLng, String endName) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + encode(startName) + "&fromcoord=" + startLat + "," + startLng
                + "&to=" + encode(endName) + "&tocoord=" + endLat + "," + endLng + "&referer=" + context.getPackageName();
        start(context, uri, "com.tencent.map", "腾讯地图");
    }

    /**
     * Null names become empty, and encoding keeps characters such as & or | in a name from
     * splitting the query.
     */
    private static String encode(String text) {
        return Uri.encode(text == null ? "" : text);
    }

    private static void start(Context context, String uri, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the intent to one package keeps any other app from handling the scheme;
        // NEW_TASK lets a non-Activity context start it.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
