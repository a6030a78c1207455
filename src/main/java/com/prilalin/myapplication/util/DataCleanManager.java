/*
 * Empties the internal and external cache folders depth-first, keeping the two top folders
 * themselves.
 */
package com.prilalin.myapplication.util;

import android.content.Context;

import java.io.File;

/**
 * Clearing of the app's caches (internal and external cache folders).
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir can be null when external storage is unavailable; deleteContents
        // returns early then.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Emptying a subfolder first lets the delete below remove it, since a non-empty
                // folder is not deleted.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
