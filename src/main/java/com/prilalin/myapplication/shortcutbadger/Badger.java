package com.prilalin.myapplication.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 各个厂商的桌面图标Badge的实现接口
 */
public interface Badger {

    /**
     * Returns the launcher package names that are supported by this badger.
     *
     * E.g. return Arrays.asList("com.teslacoilsw.launcher"),
     *
     * @return the launcher package names that are supported by this badger.
     */
    List<String> getSupportLaunchers();

    /**
     * Executes the badge.
     *
     * @param context       The context given to the {@link ShortcutBadger} when it tries to apply badge.
     * @param componentName The component name of the {@code Activity} that will be notified about the badge.
     * @param badgeCount    The number to be shown on the badge.
     * @throws ShortcutBadgeException When the executing progress failed to apply the badge.
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}
