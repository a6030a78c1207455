/*
 * Shows a centered notice whose single button, like the back key, sends (1, 0) to the
 * ButtonListener, closes the popup and finishes the host activity. Taps outside are disabled, so
 * both user exits end the activity.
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

public class EnterCheckDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_apply) Button bt_apply;
    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;

    public EnterCheckDialog(BaseActivity baseActivity, int theme,ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_check_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        // Outside taps must not close it, or the user could leave without the listener call and
        // the finish.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void sure() {
        listener.onClick(1,0);
        dismiss();
        // The listener runs before finish, so it can still act on the activity; the dialog, not
        // the caller, ends the activity.
        baseActivity.finish();
    }

    /**
     * Overriding without calling super replaces the default cancel, so back runs the same three
     * steps as the button instead of only closing.
     */
    @Override
    public void onBackPressed() {
        listener.onClick(1,0);
        dismiss();
        baseActivity.finish();
    }
}
