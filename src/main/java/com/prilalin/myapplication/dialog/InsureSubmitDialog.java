/*
 * Centered notice dialog that shows a message from the caller. One control only closes the dialog,
 * and the other closes both the dialog and its host activity. onCreate inflates, binds and
 * configures the window. setData writes into the bound TextView, so it needs onCreate to have run.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 * 意外保提示
 */

public class InsureSubmitDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private Window window = null;
    private BaseActivity baseActivity;
    public InsureSubmitDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.insure_submit_dialog);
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
        // An outside tap cancels only the dialog; the host activity stays open, as with rv_delete.
        this.setCanceledOnTouchOutside(true);

        // 设定显示属性
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Replaces the message text. Calling it before show leaves tv_node unbound.
     */
    public void setData(String value){
        tv_node.setText(value);
    }

    /**
     * Finishes the owning activity first and then dismisses the dialog, so confirming leaves the
     * current screen rather than only closing the dialog.
     */
    @OnClick({R.id.tv_ok})
    void to_before() {
        baseActivity.finish();
        dismiss();
    }

    /**
     * The rv_delete area only dismisses the dialog; the host activity stays open.
     */
    @OnClick({R.id.rv_delete})
    void close() {
        dismiss();
    }

}
