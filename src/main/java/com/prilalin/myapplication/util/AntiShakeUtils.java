/*
 * Rejects clicks on a View that come too soon after its last accepted click. The time of that
 * click is kept in the view's own tag under R.id.last_click_time.
 */
package com.prilalin.myapplication.util;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.view.View;

import com.prilalin.myapplication.R;

/**
 * 工具类：用以判断事件触发是否过于频繁（处于防抖dithering的状态内)
 */
public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 2000;

    public static boolean isInvalidClick(@NonNull View target) {
        return isInvalidClick(target, INTERNAL_TIME);
    }

    /**
     * The first click on a view is always valid, and rejected clicks leave the stored time alone.
     * For example, after a click accepted at 1000 ms, a click at 2500 ms is rejected (1500 < 2000)
     * and one at 3100 ms is accepted and stored.
     */
    public static boolean isInvalidClick(@NonNull View target, @IntRange(from = 0) long internalTime) {
        boolean isInvalid = false;
        long curTimeStamp = System.currentTimeMillis();
        Object tagValue = target.getTag(R.id.last_click_time);
        if (tagValue == null) {
            target.setTag(R.id.last_click_time, curTimeStamp);
        } else {
            long lastClickTimeStamp = (long) tagValue;
            isInvalid = curTimeStamp - lastClickTimeStamp < internalTime;
            if (!isInvalid) {
                target.setTag(R.id.last_click_time, curTimeStamp);
            }
        }
        return isInvalid;
    }
}
