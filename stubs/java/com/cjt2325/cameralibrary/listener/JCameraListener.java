// Stand-in for the cjt2325 camera library: capture and record results.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);

    void startCapture();

    void resetCapture();
}
