/*
 * Centered notice dialog that either sends the user to InputBagPasswordActivity or closes both
 * itself and the host activity. Outside touches do not cancel it. The cancel button and the back
 * key both dismiss the dialog and then finish the activity passed to the constructor, so leaving
 * the dialog that way also leaves the host screen.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Intent;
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;

public class BindBankCardNoticeDialog extends Dialog {

    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    private Window window = null;
    /**
     * Host activity that starts the next screen and is finished on cancel or back.
     */
    private BaseActivity baseActivity;

    public BindBankCardNoticeDialog(BaseActivity context, int theme) {
        super(context, theme);
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_bankcard_notice_dialog);
        ButterKnife.bind(this);

        initWindow();
    }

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
        // Outside touches are ignored, so here only the cancel button or the back key closes the
        // dialog.
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    /**
     * Starts the password screen with the extra type set to 6 and leaves this dialog showing.
     */
    @OnClick(R.id.bt_apply)
    void to_bank() {
        Intent intent = new Intent(baseActivity, InputBagPasswordActivity.class);
        intent.putExtra("type", 6);
        baseActivity.startActivity(intent);
    }

    @OnClick(R.id.bt_cancel)
    void to_cancel() {
        dismiss();
        baseActivity.finish();
    }

    /**
     * Replaces the default back handling so that back also finishes the host activity.
     */
    @Override
    public void onBackPressed() {
        dismiss();
        baseActivity.finish();
    }
}
