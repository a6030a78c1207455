/*
 * Centered notice dialog that tells the user the located city and asks them to pick a place within
 * it; its only button closes it. Views are bound in onCreate, so they exist only once the dialog
 * has been shown.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class AddressNoticeDialog extends BaseDialog<BaseActivity> {


    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.tv_value)
    TextView tv_value;

    private Window window = null;
    /**
     * City name that appears twice in the message; it is set once, by the constructor.
     */
    String oldCity ;

    public AddressNoticeDialog(BaseActivity baseActivity, int themeResId,String oldCity) {
        super(baseActivity, themeResId);
        this.oldCity = oldCity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_notice_dialog);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        initWindow();
        // For oldCity "X" the text reads: the current located city is 【X】, please choose a
        // location within 【X】.
        tv_value.setText("当前定位城市为【"+oldCity+"】,请选择【"+oldCity+"】范围内的位置。");
    }

    /**
     * Sizes the window to its content, centers it, lets a touch outside cancel it and sets the
     * pop-up animation.
     */
    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);// 设置窗口弹出动画
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        dismiss();
    }
}
