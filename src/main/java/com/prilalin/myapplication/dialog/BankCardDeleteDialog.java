/*
 * Asks the user to confirm deleting a bank card in a centered popup built from
 * bank_card_delete_dialog. The confirm button calls the ButtonListener given to the constructor
 * with (0, 1) and then dismisses. The cancel button only dismisses, so the listener hears nothing
 * on cancel or on a touch outside.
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

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class BankCardDeleteDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.delete_bc_ok)
    TextView bt_apply;
    @BindView(R.id.delete_bc_cancel)
    TextView bt_cancel;

    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;


    /**
     * The listener must be non-null by the time confirm is pressed, since submit_apply calls it
     * without a check.
     */
    public BankCardDeleteDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.listener = bl;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_card_delete_dialog);
        ButterKnife.bind(this);

        initWindow();


    }

    /**
     * Sets a wrap-content window size, centers the window, makes an outside touch cancel the
     * dialog and applies the advertise_anim animation style.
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
     * The listener runs before dismiss, while the dialog is still showing.
     */
    @OnClick(R.id.delete_bc_ok)
    void submit_apply() {
        listener.onClick(0, 1);
        dismiss();
    }

    @OnClick(R.id.delete_bc_cancel)
    void back() {
        dismiss();
    }
}
