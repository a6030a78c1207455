/*
 * Shows a count on the app's launcher icon by sending a broadcast that names the package and
 * launch-activity class. applyCount wraps applyCountOrThrow and turns any failure into a logged
 * false. applyCountOrThrow sets up the shared statics sBadger and sComponentName through
 * initBadger on first use, then calls executeBadge. initBadger sets both statics together, so
 * whenever sBadger is non-null the component name is set too.
 */
package com.prilalin.myapplication.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Sets the unread count shown on the app's launcher icon.
 */
public final class ShortcutBadger {

    private static final String LOG_TAG = "ShortcutBadger";
    /**
     * Null until a launch activity is found; after that every call reuses it.
     */
    private static Badger sBadger;
    private static ComponentName sComponentName;

    private ShortcutBadger() {
    }

    /**
     * True when the count was handed to the launcher; 0 clears the badge.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        try {
            applyCountOrThrow(context, badgeCount);
            return true;
        } catch (ShortcutBadgeException e) {
            Log.d(LOG_TAG, "Unable to execute badge", e);
            return false;
        }
    }

    private static void applyCountOrThrow(Context context, int badgeCount) throws ShortcutBadgeException {
        // Initialisation runs only while sBadger is null; a failed attempt leaves both statics
        // null, so the next call tries again.
        if (sBadger == null && !initBadger(context)) {
            throw new ShortcutBadgeException("No launch activity to badge");
        }
        try {
            // A RuntimeException from the badger is wrapped so the single catch in applyCount
            // handles it.
            sBadger.executeBadge(context, sComponentName, badgeCount);
        } catch (RuntimeException e) {
            throw new ShortcutBadgeException("Unable to execute badge", e);
        }
    }

    private static boolean initBadger(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // There is no launcher entry to badge, so the caller gets an exception.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return false;
        }
        sComponentName = launchIntent.getComponent();
        sBadger = new DefaultBadger();
        return true;
    }

    /**
     * The badge broadcast that launchers without a protocol of their own listen to.
     */
    private static class DefaultBadger implements Badger {
        private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

        @Override
        public List<String> getSupportLaunchers() {
            // The default badger claims no particular launchers.
            return Collections.emptyList();
        }

        @Override
        public void executeBadge(Context context, ComponentName componentName, int badgeCount) {
            Intent intent = new Intent(INTENT_ACTION);
            // The package and class extras tell the launcher which icon gets the count.
            intent.putExtra("badge_count", badgeCount);
            intent.putExtra("badge_count_package_name", componentName.getPackageName());
            intent.putExtra("badge_count_class_name", componentName.getClassName());
            context.sendBroadcast(intent);
        }
    }
}
