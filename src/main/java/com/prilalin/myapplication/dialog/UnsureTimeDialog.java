/*
 * Shows a centered, wrap-content confirmation dialog with two buttons, each of which reports its
 * choice to the ButtonListener passed at construction and then dismisses. onCreate inflates the
 * layout, binds the buttons through ButterKnife and then sizes the window, so the click methods
 * only work after the dialog has been created. Tapping outside closes it without any listener
 * call.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class UnsureTimeDialog extends BaseDialog<BaseActivity> {
    private BaseActivity baseActivity;

    private ButtonListener listener;

    public UnsureTimeDialog(BaseActivity baseActivity, int theme, ButtonListener listener) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = listener;
    }

    @BindView(R.id.bt_apply)
    Button bt_apply;

    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    private Window window = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unsure_time_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 设置window属性
     */
    private void initWindow() {
        window = getWindow();
        // The attributes are edited in place and only take effect when written back with
        // setAttributes below.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;  //设置重力
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply() {
        // A first argument of 0 marks the apply button and 1 marks the cancel button. The second
        // argument is 1 in both cases.
        listener.onClick(0, 1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {
        listener.onClick(1, 1);
        dismiss();
    }

}
