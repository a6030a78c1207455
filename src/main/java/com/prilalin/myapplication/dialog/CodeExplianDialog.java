/*
 * Shows an explanation of a code in a centered, content-sized dialog with a single button that
 * just closes it. The button and the back key both call dismiss directly, and an outside touch
 * closes it too. None of these paths touches the owning activity, unlike the notice dialogs that
 * finish it on back.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 * 代码说明的提示框
 */

public class CodeExplianDialog extends BaseDialog<BaseActivity>{

    @BindView(R.id.bt_function)
    TextView bt_function;

    //上下文对象
    private BaseActivity baseActivity;

    private Window window = null;
    private String value;

    /**
     * context serves both as the dialog's own context and as baseActivity.
     */
    public CodeExplianDialog(BaseActivity context, int theme) {
        super(context, theme);
        this.baseActivity = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.code_explain_dialog);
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



    @OnClick(R.id.bt_function)
    void submit(){
       dismiss();
    }

    @Override
    public void onBackPressed() {
       // Calls dismiss instead of the default back handling, which would cancel the dialog, so no
       // cancel listener runs and the activity keeps running.
       dismiss();
    }

}
