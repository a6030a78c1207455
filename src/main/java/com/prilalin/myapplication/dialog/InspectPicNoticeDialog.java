/*
 * Centered notice dialog whose text lines are filled in by the caller and which closes from its
 * single button or the back key. onCreate inflates the layout, binds the views and then sets the
 * window size, position, outside-touch cancelling and animation in initWindow. The setValue
 * overloads write into the bound TextViews, so they only work after onCreate has run.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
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

/**
 * 物业验收提示
 */

public class InspectPicNoticeDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.bt_function)
    TextView bt_function;

    private Window window = null;
    private BaseActivity baseActivity;

    public InspectPicNoticeDialog(BaseActivity context, int theme) {
        super(context, theme);
        this.baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.inspect_pic_notice_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    //初始化窗口
    private void initWindow() {
        window = this.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Both dimensions are WRAP_CONTENT, so the window takes the size of the inflated layout,
        // and Gravity.CENTER below places it in the middle of the screen.
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(true);

        // 设定显示属性
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * The two-value form fills tv2 and tv3 and leaves tv4's visibility as it is.
     */
    public void setValue(String value1,String value2){
        tv2.setText(value1);
        tv3.setText(value2);
    }

    /**
     * The three-value form also makes tv4 visible before setting its text.
     */
    public void setValue(String value1,String value2,String value3){
        tv2.setText(value1);
        tv3.setText(value2);
        tv4.setVisibility(View.VISIBLE);
        tv4.setText(value3);
    }

    @OnClick({R.id.bt_function})
    void close() {
        dismiss();
    }

    /**
     * The back key dismisses directly instead of going through the default Dialog back handling,
     * which only cancels when the dialog is cancelable.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

}
