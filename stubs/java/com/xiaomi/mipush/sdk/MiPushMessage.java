// Stand-in for Xiaomi push: a push message with its extra fields; notified marks a notification (a tap on it reaches the app), else a pass-through message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;

public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra = new HashMap<>();
    private boolean notified;

    public HashMap<String, String> getExtra() {
        return extra;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
