/*
 * Shows a centered dialog sized to its layout with a single button. onCreate sets the content,
 * binds the button with ButterKnife and then adjusts the window. The button, the back key and a
 * touch outside each close only the dialog, and no result is reported to the caller.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class CodeExplianDialog2 extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_function)
    TextView bt_function;
    private Window window = null;
    private BaseActivity baseActivity;
    private String value;
    public CodeExplianDialog2(BaseActivity context, int theme) {
        super(context, theme);
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_explain_dialog2);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set. It also attaches submit() to bt_function.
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
        // WRAP_CONTENT in both directions sizes the window to the layout, and CENTER gravity
        // places it in the middle, so an x of 0 adds no offset.
        wl.width = LayoutParams.WRAP_CONTENT;
        wl.height = LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        // 设置显示位置
        window.setAttributes(wl);
        // 设置点击对话框外部，对话框消失
        setCanceledOnTouchOutside(true);
        // The enter and exit animations come from the advertise_anim style.
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_function)
    void submit(){  dismiss(); };


    @Override
    public void onBackPressed() {
        // Back closes only this dialog and leaves baseActivity running.
        dismiss();
    }



}
