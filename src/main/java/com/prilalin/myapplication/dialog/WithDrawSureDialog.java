/*
 * Centered withdrawal confirmation with apply and cancel buttons and a text line the caller fills
 * through setData. Each button reports to the ButtonListener, apply with (0, 1) and cancel with
 * (1, 1), then dismisses. Outside touches are ignored, so a button or the back key is needed to
 * close it.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public class WithDrawSureDialog extends BaseDialog<BaseActivity> {
    private BaseActivity baseActivity;
    private String value;
    private ButtonListener listener;

    public WithDrawSureDialog(BaseActivity baseActivity, int theme, ButtonListener listener) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = listener;
    }

    @BindView(R.id.bt_apply)
    Button bt_apply;

    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    @BindView(R.id.tv_value)
    TextView tv_value;

    private Window window = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_sure_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 设置window属性
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;  //设置重力
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * tv_value is only bound once onCreate has run, so calling this before the dialog is created
     * finds a null field. Call it after show.
     */
    public void setData(String s) {
        tv_value.setText(s);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply() {
        listener.onClick(0, 1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {
        // Cancel also notifies the listener, unlike a back press, which closes the dialog with no
        // listener call.
        listener.onClick(1, 1);
        dismiss();
    }
}
