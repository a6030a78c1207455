/*
 * Shows a centered, content-sized notice dialog whose single button sends the user to
 * PenaltyActivity. onCreate inflates the layout and binds views with ButterKnife before it sets up
 * the window, so bt_function exists when its click binding is made. Touching outside the dialog
 * dismisses it without any navigation.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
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
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;

public class BreakPromiseNoticeDialog extends BaseDialog<BaseActivity>{

    @BindView(R.id.bt_function)
    Button bt_function;

    //上下文对象
    private BaseActivity baseActivity;

    private Window window = null;

    /**
     * context goes to the dialog base class, while baseActivity is the activity that launches
     * PenaltyActivity; a caller may pass different objects for the two.
     */
    public BreakPromiseNoticeDialog(BaseActivity context, int theme,BaseActivity baseActivity) {
        super(context, theme);
        this.baseActivity = baseActivity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.break_promise_notice_dialog);
        // Binding must follow setContentView, because ButterKnife looks up views in the content
        // that was just set.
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
        // The edited width, height and gravity take effect only once the attributes are passed
        // back here.
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_function)
    void to_penalty(){
        // The activity is started from baseActivity, not from the dialog, and the dialog then
        // dismisses itself so it is not left showing over the screen.
        Intent intent = new Intent(baseActivity, PenaltyActivity.class);
        baseActivity.startActivity(intent);
        dismiss();
    }
}
