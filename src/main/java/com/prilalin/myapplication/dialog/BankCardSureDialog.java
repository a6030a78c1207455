/*
 * Shows a bank card's holder name, code and bank for confirmation in a centered popup built from
 * bank_card_sure_dialog. The caller fills the text through setData. Both buttons report to the
 * ButtonListener before dismissing: confirm with (0, 1) and cancel with (1, 1). Closing by a touch
 * outside calls neither.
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

public class BankCardSureDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.bt_apply)
    TextView bt_apply;
    @BindView(R.id.bt_cancel)
    TextView bt_cancel;

    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;


    public BankCardSureDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.listener = bl;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_card_sure_dialog);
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
     * The text views are bound only in onCreate, so this must be called after the dialog has been
     * shown. A null argument appears as the text "null".
     */
    public void setData(String name, String code, String bank) {
        tv_name.setText("" + name);
        tv_code.setText("" + code);
        tv_bank.setText("" + bank);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply() {
        listener.onClick(0, 1);
        dismiss();
    }

    /**
     * Unlike in the delete dialog, cancel here also calls the listener, with 1 as its first
     * argument, before dismissing.
     */
    @OnClick(R.id.bt_cancel)
    void back() {
        listener.onClick(1, 1);
        dismiss();
    }
}
