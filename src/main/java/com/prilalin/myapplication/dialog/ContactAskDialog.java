/*
 * A two-button confirmation dialog that reports which button was pressed to the ButtonListener
 * given at construction, then closes. A touch outside does not close it, so the user must answer
 * through one of the buttons. Views are bound in onCreate after the content is set, and the window
 * is then centered and sized to its layout.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class ContactAskDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    private Window window = null;
    private BaseActivity baseActivity;
    /**
     * The listener must be non-null, because both handlers call it without a check.
     */
    private ButtonListener listener;

    public ContactAskDialog(BaseActivity baseActivity, int theme,ButtonListener listener) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_ask_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 设置窗口显示
     */
    private void initWindow() {
        window = this.getWindow();
        LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0;
        wl.width = LayoutParams.WRAP_CONTENT;
        wl.height = LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        // 设置显示位置
        window.setAttributes(wl);
        // 点击对话框外部，对话框不消失
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // The first argument tells the choices apart: apply sends (0, 1) and cancel sends (1, 1),
        // each before dismiss.
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back(){
        // Cancel still reports to the listener, unlike dialogs here whose cancel only dismisses.
        listener.onClick(1,1);
        dismiss();
    }

}
