/*
 * Full-screen guide about cash withdrawal that, when the user acknowledges it, stores false under
 * the cash_back_tip preference key. It cannot be closed by touching outside. Pressing back
 * dismisses it and finishes baseActivity, so leaving that way does not write the flag.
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

/**
 *  提现引导的提示弹出框
 */

public class CashBackGuideDialog extends BaseDialog<BaseActivity>{

    @BindView(R.id.bt_known)
    Button bt_known;
    //上下文对象
    private BaseActivity baseActivity;
    private Window window = null;
    public CashBackGuideDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.cash_back_guide_dialog);
        ButterKnife.bind(this);
        //获取窗口
        initWindow();
    }

    /**
     * 获取窗口
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // MATCH_PARENT on both axes makes the guide cover the whole window, unlike the
        // content-sized dialogs.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick(R.id.bt_known)
    void close(){
        // The flag is written before dismiss, and the back-key path skips this line, so only the
        // button stores false.
        UserSharePreference.getInstance().putBoolean("cash_back_tip",false);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes the dialog, and the activity is then finished as well.
        super.onBackPressed();
        baseActivity.finish();

    }
}
