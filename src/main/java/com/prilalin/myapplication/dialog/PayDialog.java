/*
 * Asks the user to confirm a payment. The constructor takes the amount, a type flag and a
 * ButtonListener, and onCreate binds the pay_dialog layout, centers the window, and fills in the
 * title and amount. Confirming calls the listener with (0, 1) and then closes; cancelling only
 * closes, so the listener hears nothing.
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

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.StringUtil;

public class PayDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    private double money;
    /**
     * A value of 1 swaps the title to the wording about paying a penalty from the account balance;
     * any other value keeps the layout's own title.
     */
    private int type=0;

    public PayDialog(BaseActivity context, int theme, ButtonListener buttonListener, double money,int type) {
        super(context, theme);
        baseActivity=context;
        this.listener=buttonListener;
        this.money=money;
        this.type=type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        ButterKnife.bind(this);
        initWindow();
        if(type==1){
            tv_title.setText("使用账户余额支付违约金");
        }
        // The double becomes text by concatenation before formatting, for example 12.5 becomes
        // "12.5". The unit "元" is appended after StringUtil.stringToMoney returns.
        tv_money.setText(StringUtil.stringToMoney(money+"")+"元");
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


    @OnClick(R.id.bt_apply)
    void submit_apply() {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick({R.id.bt_cancel})
    void back(){
        dismiss();
    }
}
