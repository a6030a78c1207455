/*
 * Shows a centered confirmation popup with one caller-supplied value and reports the user's choice
 * through a ButtonListener. setData writes into a view that onCreate binds, so the caller must
 * call it after the dialog has been created (shown). Apply sends (0, 1) and cancel sends (1, 1)
 * before closing, so the caller tells them apart by the first argument. A tap outside closes the
 * popup with no callback.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public class DistanceSureDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_value) TextView tv_value;
    @BindView(R.id.bt_apply) Button bt_apply;
    @BindView(R.id.bt_cancel) Button bt_cancel;
    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;

    public DistanceSureDialog(BaseActivity baseActivity, int theme,ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distance_sure_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        // setAttributes is what applies the changed size, offset and gravity to the window.
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    public void setData(String value){
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing.
        tv_value.setText(""+value);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        listener.onClick(0,1);
        dismiss();
    }
    @OnClick(R.id.bt_cancel)
    void back(){
        listener.onClick(1,1);
        dismiss();
    }
}
