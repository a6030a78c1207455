/*
 * Confirms a finished payment. onCreate binds pay_success_dialog, creates the orange color span
 * and centers the window, and setData then writes the amount with that span. The OK text calls the
 * ButtonListener with (0, 1) and closes the dialog.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class PaySucessDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    /**
     * This span is created in onCreate and reused by every setData call.
     */
    ForegroundColorSpan foregroundColorSpan;

    public PaySucessDialog(BaseActivity context, int theme, ButtonListener buttonListener) {
        super(context, theme);
        baseActivity=context;
        this.listener=buttonListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success_dialog);
        ButterKnife.bind(this);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF8400"));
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
        //设置点击外围解散
        setCanceledOnTouchOutside(true);
        //添加动画
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Depends on onCreate having run, because tv_money and foregroundColorSpan are both set there,
     * so call it after show(). The color covers everything except the trailing "元": for "8.00" the
     * text "8.00元" has length 5, and the span runs 0..4.
     */
    public void setData(String money){
        SpannableStringBuilder moneyBuilder = new SpannableStringBuilder(money+"元");
        moneyBuilder.setSpan(foregroundColorSpan,0,moneyBuilder.length()-1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_money.setText(moneyBuilder);
    }

    @OnClick(R.id.tv_ok)
    void finish() {
        // The listener is told before dismiss.
        listener.onClick(0,1);
        dismiss();
    }
}
