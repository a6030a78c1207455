/*
 * Shows a small centred prompt built from authen_dialog. It offers one button that hands control
 * to the calling activity and one close area that dismisses the prompt. onCreate inflates the
 * layout, binds the views and then applies the window settings in initWindow. A touch outside the
 * dialog cancels it.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 *
 * 认证
 */

public class AuthenDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.bt_authen) Button bt_authen;
    @BindView(R.id.rv_delete) RelativeLayout rv_delete;
    //Activity中传过来的
    private BaseActivity baseActivity;
    /**
     * The activity is kept because the authen button calls back into it.
     */
    public AuthenDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authen_dialog);
        // Binding must follow setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);

        initWindow();





    }

    /**
     * 初始化对话框的
     */
    private void initWindow() {
        window = getWindow();
        // The window's current attributes are edited in place and only take effect when written
        // back with setAttributes.
        WindowManager.LayoutParams wl = window.getAttributes();


        wl.x= 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //取得屏幕大小
        DisplayMetrics dm = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;

        // Without this call the size and gravity changes made to wl would not be applied.
        window.setAttributes(wl);
        //点击外部取消弹出框的功能
        setCanceledOnTouchOutside(true);
        //设置弹出动画
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_authen)
    void toAuthen() {
        // This dialog does not dismiss itself here, so the activity's toBLoad decides what happens
        // next.
        baseActivity.toBLoad();
    }
    @OnClick(R.id.rv_delete)
    void close() {
        dismiss();
    }

}
