/*
 * Shows a centred success message whose text is set by the caller through setValue. onCreate
 * inflates authen_success_dialog, binds tv_value and applies the window settings. A touch outside
 * the dialog does not cancel it, so it closes only through other means.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 *  认证成功
 */
public class AuthenSuccessDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.tv_value) TextView tv_value;

    private Window window = null;
    //Activity中传过来的
    private BaseActivity baseActivity;
    public AuthenSuccessDialog(BaseActivity context, int theme) {
        super(context, theme);
        this.baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authen_success_dialog);
        ButterKnife.bind(this);

        initWindow();



    }



    /**
     * 初始化对话框的
     */
    private void initWindow() {
        window = getWindow();
        // The attributes are changed in place and applied together by setAttributes below.
        WindowManager.LayoutParams wl = window.getAttributes();


        wl.x= 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //取得屏幕大小
        DisplayMetrics dm = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        //点击外部不取消弹出框
        setCanceledOnTouchOutside(false);
        //设置弹出动画
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * 设置显示的内容
     * @param value
     */
    public void setValue(String  value){
        // tv_value is bound in onCreate, so this only works once the dialog has been created; a
        // null value is shown as the text "null" because of the string concatenation.
        tv_value.setText(""+value);
    }



}
