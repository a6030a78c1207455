/*
 * Generic base dialog bound to a BaseActivity type; the one-argument constructor applies the
 * full-screen device-default theme without an action bar.
 */
package com.prilalin.myapplication.common;

import android.app.Dialog;

public class BaseDialog<T extends BaseActivity> extends Dialog {
    public T activity;

    public BaseDialog(T context) {
        super(context, android.R.style.Theme_DeviceDefault_NoActionBar);
    }

    public BaseDialog(T context, int themeResId) {
        super(context, themeResId);
    }

}
