/*
 * Wraps the private preferences file "prilalin_info" as a process-wide singleton. The file and its
 * single editor are held in static fields set once by init. getInstance returns null until init
 * has run. Every write commits synchronously and returns this so calls can be chained.
 */
package com.prilalin.myapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储用户信息的SharePreference
 */

public class UserSharePreference {
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static UserSharePreference userShare;
    public static final String Flag = "prilalin_info";
    public static final String UserID = "";


    /**
     * Writes the static fields, so the first context passed to init decides which file all later
     * calls use.
     */
    private UserSharePreference(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(Flag,
                Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public static synchronized void init(Context cxt) {
        if (userShare == null) {
            userShare = new UserSharePreference(cxt);
        }
    }

    public static synchronized UserSharePreference getInstance() {
        return userShare;
    }

    public String getString(String name, String defaultStr) {
        return mSharedPreferences.getString(name, defaultStr);

    }

    public boolean getBoolean(String name, boolean defaultStr) {
        return mSharedPreferences.getBoolean(name, defaultStr);

    }

    public int getInt(String name, int defaultStr) {
        return mSharedPreferences.getInt(name, defaultStr);

    }

    public UserSharePreference putBoolean(String key, Boolean value) {
        // commit blocks until the value is written, so calling it on the main thread stalls it for
        // the disk write.
        editor.putBoolean(key, value).commit();
        return this;
    }

    public UserSharePreference putInt(String key, int value) {
        editor.putInt(key, value).commit();
        return this;
    }

    public UserSharePreference putString(String key, String value) {
        editor.putString(key, value).commit();
        return this;
    }


    public void delete() {
        editor.remove("qiye");
        editor.commit();
    }

    public void clearItem(String key) {
        editor.remove(key).commit();
    }

    public void clearItem(String... keys) {
        // Removes all keys first and commits once, so the removals are written together.
        for (String key : keys)
            editor.remove(key);
        editor.commit();
    }

    public boolean clear() {
        // Empties the whole preferences file and returns whether the commit succeeded.
        return editor.clear().commit();
    }

    public void remove(String... key) {
        // Commits after each key, so a failure partway leaves the earlier keys already removed.
        for (String k : key) {
            editor.remove(k);
            editor.commit();
        }
    }


}
