package com.prilalin.myapplication.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for a list and its load-more footer. The app only names it, in the footer
 * callback (IFooterCallBack); nothing builds one.
 */
public class XRefreshView extends LinearLayout {

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
