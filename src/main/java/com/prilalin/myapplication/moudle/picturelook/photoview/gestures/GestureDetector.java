/*
 * Declares a gesture source that consumes touch events, reports whether a scale is in progress,
 * and forwards results to an OnGestureListener.
 */
package com.prilalin.myapplication.moudle.picturelook.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean onTouchEvent(MotionEvent ev);

    void setOnGestureListener(OnGestureListener listener);

}
