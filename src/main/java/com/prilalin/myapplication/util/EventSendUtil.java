package com.prilalin.myapplication.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the click statistics events (ids such as "J0035") to the analytics service.
 */
public class EventSendUtil {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * label tells the occurrences apart, e.g. the banner number.
     */
    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
