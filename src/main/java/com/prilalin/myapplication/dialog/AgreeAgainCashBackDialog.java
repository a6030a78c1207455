/*
 * Centered dialog that shows an order amount and a requested refund amount and asks the user to
 * agree. Apply reports (0, 1) to the ButtonListener and closes; cancel only closes.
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

public class AgreeAgainCashBackDialog extends BaseDialog<BaseActivity> {


    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.tv_node2)
    TextView tv_node2;

    private Window window = null;
    private ButtonListener listener;
    private BaseActivity baseActivity;
    /**
     * The defaults of 1 are always replaced by the constructor arguments.
     */
    double money = 1;
    double backMoney = 1;

    /**
     * mGoneMoney is shown as the order amount and realMoney as the requested refund;
     * buttonListener must be non-null.
     */
    public AgreeAgainCashBackDialog(BaseActivity baseActivity, int themeResId, ButtonListener buttonListener,double mGoneMoney,double realMoney) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        money = mGoneMoney;
        backMoney = realMoney;
        listener = buttonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agree_again_cash_back_dialog);
        ButterKnife.bind(this);
        initWindow();
        // Doubles print in Java's default form, so 25 shows as "25.0元" and 0.1+0.2 shows as
        // "0.30000000000000004元".
        tv_node.setText("订单金额：" + money + "元");
        tv_node2.setText("申退金额：" + backMoney + "元");

    }

    /**
     * Wrap-content, centered window that a touch outside can cancel, with the pop-up animation.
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

    /**
     * Apply: passes (0, 1) to the listener, then dismisses.
     */
    @OnClick(R.id.bt_apply)
    void submit_apply() {
        //传输点击类型方便与做差异化处理
        listener.onClick(0, 1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {
        dismiss();
    }
}
