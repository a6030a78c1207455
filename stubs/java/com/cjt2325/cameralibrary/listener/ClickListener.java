// Stand-in for the cjt2325 camera library: a click on one of the camera view's buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
