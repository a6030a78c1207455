/*
 * Blocking variant of the break-promise notice with the same centered layout and button to
 * PenaltyActivity. It cannot be dismissed by touching outside, and pressing back closes both the
 * dialog and baseActivity. The user therefore either goes to the penalty screen or leaves the
 * owning activity entirely.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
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

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;

public class BreakPromiseNoticeDialog2 extends BaseDialog<BaseActivity>{

    @BindView(R.id.bt_function)
    TextView bt_function;

    //上下文对象
    private BaseActivity baseActivity;

    private Window window = null;

    public BreakPromiseNoticeDialog2(BaseActivity context, int theme, BaseActivity baseActivity) {
        super(context, theme);
        this.baseActivity = baseActivity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.break_promise_notice_dialog2);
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
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Outside touches are ignored, so the dialog ends only through the button or the back key.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_function)
    void to_penalty(){
        Intent intent = new Intent(baseActivity, PenaltyActivity.class);
        baseActivity.startActivity(intent);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back does more than cancel: the dialog is dismissed and baseActivity is finished, so the
        // user cannot go back to the screen underneath while this notice is up.
        dismiss();
        baseActivity.finish();
    }
}
