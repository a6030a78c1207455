/*
 * Centered two-button confirmation dialog built on the login_out_dialog layout. Apply reports to
 * the ButtonListener given at construction and then closes the dialog; cancel only closes it.
 * onCreate inflates the layout, binds the buttons and sets the window size, position,
 * outside-touch cancelling and animation through initWindow.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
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

/**
 * 退出程序
 */

public class LoginOutDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;

    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;

    public LoginOutDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_out_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    //初始化窗口
    private void initWindow() {
        window = this.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // An outside tap closes the dialog like cancel and never reaches the listener.
        this.setCanceledOnTouchOutside(true);

        // 设定显示属性
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * The listener receives (0, 1) while the dialog is still showing, and the dismiss follows. A
     * null listener throws before the dismiss.
     */
    @OnClick({R.id.bt_apply})
    void submit_apply() {
        listener.onClick(0, 1);
        dismiss();
    }

    @OnClick({R.id.bt_cancel})
    void back() {
        dismiss();
    }

}
