/*
 * Shows a confirm box asking whether to fill in again, with one caller-set text line and two
 * buttons. The caller builds it with a listener, shows it, then may call setTxt. Only the apply
 * button reports back, as listener.onClick(1,0), and both buttons close the dialog.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 * 重新填写确认对话框
 */
public class ReEnterAskDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    /**
     * Must be non-null, because sure() calls it without a check.
     */
    private ButtonListener listener;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.tv_value)
    TextView tv_value;

    public ReEnterAskDialog(BaseActivity baseActivity,int theme, ButtonListener bl) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
        this.listener=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.re_enter_ask_dialog);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set. Before onCreate runs on the first show(), these fields are null.
        ButterKnife.bind(this);
        initWindow();
    }

    //初始化dialog的窗体
    private void initWindow(){
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Gives a centered, content-sized window. A touch outside it dismisses the dialog without
        // calling the listener.
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Call only after show(), since tv_value is bound in onCreate. A true center gives centered
     * text; false gives left-aligned text.
     */
    public void setTxt(String value,boolean center){
        tv_value.setText(value);
        if (center)
            tv_value.setGravity(Gravity.CENTER);
        else
            tv_value.setGravity(Gravity.LEFT);
    }

    @OnClick(R.id.bt_cancel)
    void back(){
        dismiss();
    }

    @OnClick(R.id.bt_apply)
    void sure(){
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        listener.onClick(1,0);
        dismiss();
    }

}
