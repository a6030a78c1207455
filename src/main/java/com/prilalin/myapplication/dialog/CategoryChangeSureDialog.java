/*
 * Confirms a category change and shows a caller-supplied value in tv_value. Apply reports (0, 1)
 * to the ButtonListener and closes; cancel or an outside touch closes with no callback. setData
 * writes straight into the bound view, so it works only after onCreate has run, which happens when
 * the dialog is first shown.
 */
package com.prilalin.myapplication.dialog;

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

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 * 品类修改的确认提示框
 */

public class CategoryChangeSureDialog extends BaseDialog<BaseActivity>{
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_value)
    TextView tv_value;
    //上下文对象
    private BaseActivity baseActivity;

    private Window window = null;
    private ButtonListener listener;
    public CategoryChangeSureDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.category_change_sure_dialog);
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

    /**
     * String concatenation turns a null value into the text null instead of passing null to
     * setText; tv_value stays null until onCreate binds it.
     */
    public void setData(String value){
        tv_value.setText(""+value);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // The listener runs first and dismiss second, so the caller's handling runs while the
        // dialog is still up.
        listener.onClick(0,1);
        dismiss();
    }
    @OnClick(R.id.bt_cancel)
    void back(){
        dismiss();
    }

}
