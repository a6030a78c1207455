/*
 * Shows a centered popup where the user types a reason, then submits or cancels it. onCreate
 * inflates the layout, binds the buttons and the text field through ButterKnife, then sizes,
 * places and animates the window. Apply passes the trimmed text to the ButtonListener2 with code 0
 * and closes. Cancel only closes, so the listener hears nothing, and the same holds when a tap
 * outside dismisses the popup.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class DisagreeCashBackDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    private ButtonListener2 listener;
    private BaseActivity baseActivity;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.et_content)
    EditText et_content;
    public DisagreeCashBackDialog(BaseActivity baseActivity, int theme, ButtonListener2 bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.disagree_cash_back_dialog);
        // Binding must come after setContentView, because ButterKnife finds the annotated views in
        // the content just inflated; before this call the fields are null.
        ButterKnife.bind(this);
        initWindow();
    }
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // With centre gravity, x is an offset from the centre, so 0 keeps the popup horizontally
        // centred.
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }
    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // A blank field still reaches the listener, as an empty string after trim; the listener
        // from the constructor is called without a check, so it must not be null.
        listener.onClick(0,et_content.getText().toString().trim());
        dismiss();
    }
    @OnClick(R.id.bt_cancel)
    void back(){
        dismiss();
    }

}
