/*
 * Follow-up dialog offering two ways out. Apply opens CashBagActivity from the host activity and
 * closes the dialog, leaving the host running; cancel and the back key both close the dialog and
 * finish the host. Its window setup matches the other dialogs here: wrap-content, centred, not
 * closed by outside taps, and using the advertise_anim animations.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.bag.CashBagActivity;

public class DepositBackSuccessDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    private BaseActivity baseActivity;
    private Window window = null;

    public DepositBackSuccessDialog(BaseActivity baseActivity, int theme
    ) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.deposit_back_success_dialog);
        // Binding follows setContentView so that both buttons are found in the inflated layout.
        ButterKnife.bind(this);
        initWindow();
    }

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
        // The host is not finished here, so returning from CashBagActivity lands back on it.
        Intent i = new Intent(baseActivity, CashBagActivity.class);
        baseActivity.startActivity(i);
        dismiss();
    }

    /**
     * Cancel ends the host screen as well, the same as onBackPressed below, so both of these exits
     * leave the host activity.
     */
    @OnClick(R.id.bt_cancel)
    void back(){
        dismiss();
        baseActivity.finish();
    }

    @Override
    public void onBackPressed() {
        dismiss();
        baseActivity.finish();
    }
}
