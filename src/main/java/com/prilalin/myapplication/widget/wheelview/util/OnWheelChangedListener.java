package com.prilalin.myapplication.widget.wheelview.util;

import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

/**
 * Told the index of the row a wheel settled on when its choice changes.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int newValue);
}
