package com.prilalin.myapplication.moudle.lottry.view;

import android.widget.TextView;

public interface OnAdChangeListener {

    /**
     * @param view 切换后的view
     * @param showPosition 当前显示位置
     */
    public void DiyTextView(TextView view, int showPosition);
}
