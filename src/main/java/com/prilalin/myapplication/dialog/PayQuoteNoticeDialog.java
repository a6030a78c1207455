/*
 * Shows an order-rules notice whose title, body and button text are picked by an int type in
 * onCreate, after the layout is bound and the window is centered. Types 3 and 4 are the "quote
 * now" variants. Only they call the ButtonListener with (1, 1), and only they can store the
 * "no_show_quote_dialog" preference, when showCheck has revealed the checkbox row and the box is
 * ticked. Every other type just closes, and the back key also just closes.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.UserSharePreference;

public class PayQuoteNoticeDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bt_function)
    TextView bt_function;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.lay_check)
    LinearLayout lay_check;
    private BaseActivity baseActivity;
    ButtonListener bl;

    private Window window = null;
    /**
     * Values 1 to 7 select a text set; any other value reaches the default branch and leaves the
     * layout's own texts.
     */
    private int type = 1;

    public PayQuoteNoticeDialog(BaseActivity context, int theme,int type,ButtonListener buttonListener) {
        super(context, theme);
        this.baseActivity = context;
        this.type = type;
        bl=buttonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_quote_notice_dialog);
        ButterKnife.bind(this);
        initWindow();
        // Types 1, 3 and 5 show pay_quote_notice_1, types 2, 4 and 6 show pay_quote_notice_2, and
        // type 7 shows pay_quote_notice_3. They differ in the title and in whether the button
        // reads "我知道了" or "知道了，马上报价".
        switch (type){
            case 1:
                tv1.setText("\"预付款”类订单注意事项");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_1));
                bt_function.setText("我知道了");
                break;
            case 2:
                tv1.setText("\"报价”类订单注意事项");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_2));
                bt_function.setText("我知道了");
                break;
            case 3:
                tv1.setText("\"预付款”类订单注意事项");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_1));
                bt_function.setText("知道了，马上报价");
                break;
            case 4:
                tv1.setText("报价提醒");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_2));
                bt_function.setText("知道了，马上报价");
                break;
            case 5:
                tv1.setText("\"预付款”类订单说明");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_1));
                bt_function.setText("我知道了");
                break;
            case 6:
                tv1.setText("\"报价”类订单说明");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_2));
                bt_function.setText("我知道了");
                break;
            case 7:
                tv1.setText("\"一口价订单”说明");
                tv2.setText(baseActivity.getResources().getString(R.string.pay_quote_notice_3));
                bt_function.setText("我知道了");
                break;
            default:
                break;
        }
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
     * lay_check is bound in onCreate, so call this after show(); before that the field is still
     * null.
     */
    public void showCheck(){
        lay_check.setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.bt_function})
    void submit() {
        if (type==3||type==4) {
            // Both conditions must hold: a ticked box inside a hidden row is not taken as the
            // user's choice.
            if (lay_check.getVisibility()==View.VISIBLE&&cb_check.isChecked()){
                UserSharePreference.getInstance().putBoolean("no_show_quote_dialog",true);
            }
            // This runs for types 3 and 4 whether or not the box was ticked; the dismiss below
            // runs for every type.
            bl.onClick(1,1);
        }
        dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

}
