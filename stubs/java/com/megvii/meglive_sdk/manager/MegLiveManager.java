// Stand-in for Megvii's face check (no face SDK here): every check reports that it could not be made.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MESSAGE = "face check not available";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String packageName) {
    }

    public void setVerticalDetectionType(int type) {
    }

    /**
     * Prepares no face check, unlike the real SDK: onPreFinish is always posted to the main thread
     * with error -1 and this message.
     */
    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        token = bizToken;
        callback.onPreStart();
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreFinish(bizToken, NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE);
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        final String bizToken = token;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(bizToken, NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE, "");
            }
        });
    }
}
