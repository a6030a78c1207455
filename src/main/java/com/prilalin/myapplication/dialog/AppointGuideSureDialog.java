/*
 * Displays the appoint_guide_sure_dialog layout as a centered, content-sized dialog with an entry
 * animation. Its single button writes false to the "appoint_tip_confirm" preference and dismisses.
 * Outside touches are ignored, so the only other exit is back, which dismisses and then finishes
 * the activity given to the constructor without touching the preference.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.UserSharePreference;

public class AppointGuideSureDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_known)
    Button bt_known;
    private Window window = null;
    private BaseActivity baseActivity;

    public AppointGuideSureDialog(BaseActivity context, int theme) {
        super(context, theme);
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appoint_guide_sure_dialog);
        // Runs after setContentView so bt_known exists when the click binding is attached.
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = this.getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Outside touches do nothing here, leaving the button and back as the two ways out.
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);// 添加动画
    }


    @OnClick(R.id.bt_known)
    void close() {
        UserSharePreference.getInstance().putBoolean("appoint_tip_confirm",false);
        dismiss();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing the owner means that backing out of this dialog also leaves the screen beneath
        // it.
        baseActivity.finish();
    }
}
