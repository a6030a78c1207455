/*
 * Shows a sent-back order's reason and remark for reading only; it closes only by the close icon
 * or an outside touch. Callers create it, show it, then fill it with setData. It has no listener.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 * 退单理由对话框
 */
public class RebackInfoDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_value2)
    TextView tv_value2;

    public RebackInfoDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reback_info_dialog);
        // Binding follows setContentView so that tv_value and tv_value2 exist in the inflated
        // layout.
        ButterKnife.bind(this);
        initWindow();
    }

    //初始化dialog的窗体
    private void initWindow(){
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // An outside touch dismisses it, the same as the close icon.
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Must run after show(), since the text views are bound in onCreate. Concatenating with an
     * empty string turns a null argument into the text null instead of throwing.
     */
    public void setData(String reason,String remark){
        tv_value.setText(""+reason);
        tv_value2.setText(""+remark);
    }

    @OnClick(R.id.iv_close)
    void close(){
        dismiss();
    }
}
