// Stand-in for Xiaomi push: a push message with its extra fields.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;

public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra = new HashMap<>();

    public HashMap<String, String> getExtra() {
        return extra;
    }
}
