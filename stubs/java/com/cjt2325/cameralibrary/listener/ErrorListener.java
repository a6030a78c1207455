// Stand-in for the cjt2325 camera library: camera and audio errors.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
