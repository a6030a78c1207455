/*
 * Centered blocking message dialog that ends the app once the user acknowledges it. It extends
 * Dialog directly, so any Activity can host it. Outside taps are ignored, and both the apply
 * button and the back key dismiss the dialog and then call quit_app on the application object.
 * setMessage writes into the bound TextView, so it needs onCreate to have run.
 */
package com.prilalin.myapplication.dialog;

import android.app.Activity;
import android.app.Dialog;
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

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;

public class LogoutDialog extends Dialog {

    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.bt_apply)
    Button bt_apply;

    private Window window = null;
    private Activity baseActivity;

    public LogoutDialog(Activity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.logout_dialog);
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
        // false here leaves the button and the back key as the only ways out, and both quit the
        // app.
        this.setCanceledOnTouchOutside(false);

        // 设定显示属性
        window.setWindowAnimations(R.style.advertise_anim);
    }



    /**
     * Replaces the message text. Before onCreate, tv_node is still unbound.
     */
    public void setMessage(String message) {
        tv_node.setText(message);
    }

    @OnClick({R.id.bt_apply})
    void to_bank() {
        this.dismiss();
        PrilalinApp.getApplication().quit_app();
    }

    /**
     * The back key takes the same path as the button instead of only cancelling, so the user
     * cannot return to the screen behind without quitting.
     */
    @Override
    public void onBackPressed() {
        this.dismiss();
        PrilalinApp.getApplication().quit_app();

    }


}
