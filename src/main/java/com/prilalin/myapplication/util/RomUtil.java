/*
 * Detects the maker by case-insensitive substring matches on the build's manufacturer and brand.
 */
package com.prilalin.myapplication.util;

import android.os.Build;

/**
 * Tells which maker's system the phone runs.
 */
public class RomUtil {

    public static boolean isOppo() {
        return contains(Build.MANUFACTURER, "oppo") || contains(Build.BRAND, "oppo");
    }

    private static boolean contains(String value, String key) {
        // A null field counts as no match.
        return value != null && value.toLowerCase().contains(key);
    }
}
