/*
 * Asks the user whether to go ahead, using the same centred, wrap-content window as the other
 * dialogs in this package. Apply calls the ButtonListener with (0, 0) and then closes, while
 * cancel only closes. The back key closes the dialog and also finishes the host activity.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public class DepositBackDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    private Window window = null;

    public DepositBackDialog(BaseActivity baseActivity, int theme,
                             ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.deposit_back_dialog);

        ButterKnife.bind(this);

        initWindow();
    }

    /**
     * x is zeroed and gravity is set to CENTER, so the window sits in the middle of the screen at
     * the size of its layout.
     */
    private void initWindow() {
        window = this.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply() {
        // listener is used without a null check, so the constructor must be given one.
        listener.onClick(0, 0);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back(){
        dismiss();
    }

    /**
     * Unlike the cancel button, back leaves the whole host screen, because the host activity is
     * finished right after the dialog closes.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        baseActivity.finish();
    }
}
