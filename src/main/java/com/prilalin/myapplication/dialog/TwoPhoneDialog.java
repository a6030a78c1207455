/*
 * Shows a full-width bottom sheet with two phone-number rows and a cancel button. setPhones fills
 * the rows, and since the views are bound in onCreate it must run after the dialog is shown.
 * Tapping a row reports which row it was to the ButtonListener and does not dismiss the dialog.
 * The cancel button and touches outside close it.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class TwoPhoneDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.lay_1)
    LinearLayout lay_1;
    @BindView(R.id.lay_2)
    LinearLayout lay_2;
    @BindView(R.id.iv_phone_1)
    ImageView iv_phone_1;
    @BindView(R.id.iv_phone_2)
    ImageView iv_phone_2;
    @BindView(R.id.tv_phone_1)
    TextView tv_phone_1;
    @BindView(R.id.tv_phone_2)
    TextView tv_phone_2;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private Window window = null;
    private ButtonListener bl;
    private String phone1, phone2;
    private BaseActivity baseActivity;


    public TwoPhoneDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.bl = bl;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_phone_dialog);
        ButterKnife.bind(this);

        initWindow();
    }


    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // Unlike the centered notices, this sheet is cancelled by a touch outside it.
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * The numbers are kept in fields as well as shown, so the values stay on the dialog after the
     * call.
     */
    public void setPhones(String phone1, String phone2) {
        this.phone1 = phone1;
        this.phone2 = phone2;
        // Each number gets a role label in parentheses: the first marks the customer, the second
        // the person who placed the order.
        tv_phone_1.setText(phone1 + "（客户）");
        tv_phone_2.setText(phone2 + "（下单人）");
    }

    @OnClick({R.id.lay_1, R.id.lay_2})
    void call(View v) {
        // The first row sends 0,0 and the second sends 1,1, so either argument identifies the
        // tapped row. The dialog itself neither dials nor closes here.
        switch (v.getId()) {
            case R.id.lay_1:
                bl.onClick(0, 0);
                break;
            case R.id.lay_2:
                bl.onClick(1, 1);
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    void close() {
        this.dismiss();
    }
}
