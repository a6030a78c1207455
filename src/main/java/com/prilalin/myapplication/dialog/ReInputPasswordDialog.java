/*
 * Tells the user the payment password was wrong and how many tries remain, then offers apply or
 * bt_forget. The count is fixed at construction and written into the message once in onCreate, so
 * later changes to the field do not update the text. Both buttons report to the same listener with
 * cmdId 1 and then close: popId 0 for apply, popId 1 for bt_forget.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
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

/**
 * 支付密码错误 重新输入对话框
 */
public class ReInputPasswordDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    @BindView(R.id.bt_forget)
    Button bt_forget;

    @BindView(R.id.tv_node)
    TextView tv_node;

    @BindView(R.id.bt_apply)
    Button bt_apply;
    /**
     * Remaining attempts as passed in. For example, count 2 gives a message ending in 2次.
     */
    int count=0;

    public ReInputPasswordDialog(BaseActivity baseActivity, int theme, ButtonListener bl,int count) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
        this.count=count;
        this.listener=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.re_input_password_dialog);
        ButterKnife.bind(this);
        // Runs after bind so tv_node exists. The number is joined by plain concatenation, so 0 or
        // a negative value is shown as it is.
        tv_node.setText("支付密码不正确，您还可以输入"+count+"次");
        initWindow();
    }

    //初始化dialog的窗体
    private void initWindow(){
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // An outside touch dismisses without any listener call, so the caller receives neither
        // code in that case.
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_forget)
    void back(){
        // Same listener as apply; popId 1 is what tells bt_forget apart from apply.
        listener.onClick(1,1);
        dismiss();
    }

}
