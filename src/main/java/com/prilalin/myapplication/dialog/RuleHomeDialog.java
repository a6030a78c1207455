/*
 * Shows a centered rules dialog with two ways out. tv_ok reports (0, 1) to the ButtonListener
 * given at construction and then closes the dialog. iv_close or an outside touch closes it with no
 * report, so the listener learns only about the confirm path.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class RuleHomeDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;

    private ButtonListener listener;

    @BindView(R.id.tv_ok)TextView tv_ok;
    @BindView(R.id.iv_close)ImageView iv_close;

    /**
     * The listener is stored without a check, and to_up calls it directly.
     */
    public RuleHomeDialog(BaseActivity baseActivity, int themeResId,ButtonListener buttonListener) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.listener = buttonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rule_home_dialog);

        ButterKnife.bind(this);
        initWindow();


    }

    /**
     * Wrap-content and centered, cancelable by an outside touch, with the advertise_anim window
     * animation.
     */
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
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Reports before dismissing, so the listener runs while the dialog is still showing.
     */
    @OnClick({R.id.tv_ok})
    void to_up() {
        listener.onClick(0,1);
        this.dismiss();
    }

    @OnClick({R.id.iv_close})
    void close() {
        this.dismiss();
    }
}
