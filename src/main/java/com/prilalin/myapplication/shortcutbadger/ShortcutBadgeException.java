package com.prilalin.myapplication.shortcutbadger;

/**
 * A badge could not be applied to the launcher icon.
 */
public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception cause) {
        super(message, cause);
    }
}
