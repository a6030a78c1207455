/*
 * Confirmation box with cancel and apply buttons. Only apply reports back, as bl.onClick(1,0), and
 * both buttons close it. The host builds it with a ButtonListener and shows it; there is no text
 * to set.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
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

public class RefuseQuoteDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;

    /**
     * Must be non-null, because sure() calls it without a check.
     */
    ButtonListener bl;
    public RefuseQuoteDialog(BaseActivity baseActivity, int theme,  ButtonListener bl) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
        this.bl=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refuse_quote_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    //初始化dialog的窗体
    private void initWindow(){
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_cancel)
    void finish(){
        dismiss();
    }
    @OnClick(R.id.bt_apply)
    void sure(){
        // The listener runs before dismiss, while the dialog is still showing.
        bl.onClick(1,0);
        dismiss();
    }

}
