/*
 * Shows a fixed notice from the order_change_dialog layout. Its only exits are the tv_ok view and
 * the back key, and both dismiss it; outside touches are ignored. It binds no fields, so
 * ButterKnife.bind only wires the tv_ok click.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class OderChangeDialog extends Dialog {
    private Window window = null;
    private BaseActivity baseActivity;
    public OderChangeDialog(BaseActivity context, int themeResId) {
        super(context,themeResId);
        this.baseActivity=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_change_dialog);

        // Must come after setContentView, because the binding looks up tv_ok in the layout to
        // attach the click listener.
        ButterKnife.bind(this);

        initWindow();
    }


    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    //确定
    @OnClick(R.id.tv_ok)
    void  finish(){
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog just as OK does.
        dismiss();
    }
}
