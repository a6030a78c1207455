/*
 * Shows a centered guide dialog that touching outside cannot close. Pressing bt_known stores false
 * under the "reply_tip" key in UserSharePreference and closes the dialog. Pressing back closes it
 * and also finishes the host activity, without writing that preference.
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.UserSharePreference;

public class ReplyGuideDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;

    @BindView(R.id.bt_known)
    Button bt_known;

    public ReplyGuideDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reply_guide_dialog);

        ButterKnife.bind(this);
        initWindow();


    }

    /**
     * Uses the same wrap-content, centered layout as the sibling dialogs, but ignores outside
     * touches, so only the button or the back key can close it.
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
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick({R.id.bt_known})
    void close() {
        UserSharePreference.getInstance().putBoolean("reply_tip",false);
        this.dismiss();
    }

    /**
     * super cancels the dialog when it is cancelable, and then the host activity is finished too,
     * so backing out of the guide also leaves the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        baseActivity.finish();
    }
}
