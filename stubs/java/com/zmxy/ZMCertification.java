// Stand-in for ZMXY's certification (no face SDK here): reports that this device cannot make the check.
package com.zmxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZMCertification {
    private static final ZMCertification INSTANCE = new ZMCertification();
    private static final int DEVICE_NOT_SUPPORTED = 101;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ZMCertificationListener listener;

    public static ZMCertification getInstance() {
        return INSTANCE;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    public void startCertification(Activity activity, String bizNo, String merchantId, Map<String, String> extParams) {
        // Ignores all four arguments; the listener set at call time gets this on a later
        // main-looper turn.
        final ZMCertificationListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onFinish(false, false, DEVICE_NOT_SUPPORTED);
                }
            }
        });
    }
}
