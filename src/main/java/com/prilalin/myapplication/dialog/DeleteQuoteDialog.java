/*
 * Confirmation dialog with a cancel button and an apply button, bound by ButterKnife once the
 * layout is set in onCreate, then given a window that wraps its content and is centred. Each
 * button reports to the ButtonListener given at construction and then dismisses: cancel sends (0,
 * 1) and apply sends (1, 1).
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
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

public class DeleteQuoteDialog extends Dialog {

    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    private BaseActivity baseActivity;
    private ButtonListener bl;
    private Window window = null;

    /**
     * bl is called without a null check on either click, so it must be non-null.
     */
    public DeleteQuoteDialog(BaseActivity baseActivity, int theme,
                             ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.bl = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.delete_quote_dialog);

        // bind must come after setContentView so that the @BindView ids can be found in the
        // inflated layout.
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
        // Outside taps do not close it, but the back key still can, since cancelability is left at
        // the Dialog default.
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_cancel)
    void close() {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        bl.onClick(0, 1);
        dismiss();
    }

    @OnClick(R.id.bt_apply)
    void sure() {
        bl.onClick(1, 1);
        dismiss();
    }
}
