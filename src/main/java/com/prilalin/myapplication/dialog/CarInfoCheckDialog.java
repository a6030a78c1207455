/*
 * Tells the user that vehicle information is under review, with the button roles reversed from the
 * delete dialog. Apply only dismisses, while cancel reports (1, 1) to the ButtonListener before
 * dismissing. Touching outside also dismisses without any callback, and the window is sized to its
 * content and centered.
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
 * 车辆信息正在审核的提示框
 */

public class CarInfoCheckDialog extends BaseDialog<BaseActivity>{
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    //上下文对象
    private BaseActivity baseActivity;

    private Window window = null;
    private ButtonListener listener;
    public CarInfoCheckDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.car_info_check_dialog);
        ButterKnife.bind(this);
        //获取窗口
        initWindow();
    }

    /**
     * 获取窗口
     */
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
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick(R.id.bt_apply)
    void submit_apply(){
        dismiss();
    }
    @OnClick(R.id.bt_cancel)
    void back(){
        // Cancel is the button the caller reacts to, and the first argument 1 tells the listener
        // which button fired.
        listener.onClick(1,1);
        dismiss();
    }

}
