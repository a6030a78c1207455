/*
 * A centered dialog with two buttons and a text line that setCount fills with a number.
 * bt_function2 reports to the ButtonListener given at construction and then closes. bt_function,
 * the back key and a touch outside only close it. Views are bound in onCreate, so anything that
 * touches them must wait until the dialog has been created.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 * 验证码发送
 */
public class CodeExplianDialog3 extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_function)
    TextView bt_function;
    @BindView(R.id.bt_function2)
    TextView bt_function2;
    @BindView(R.id.tv3)
    TextView tv3;
    private Window window = null;
    private BaseActivity baseActivity;
    private String value;
    /**
     * The listener must be non-null, because send_again calls it without a check.
     */
    private ButtonListener listener;

    public CodeExplianDialog3(BaseActivity context, int theme, ButtonListener bl) {
        super(context, theme);
        baseActivity = context;
        listener=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_explain_dialog3);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 设置窗口显示
     */
    private void initWindow() {
        window = this.getWindow();
        LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0;
        wl.width = LayoutParams.WRAP_CONTENT;
        wl.height = LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        // 设置显示位置
        window.setAttributes(wl);
        // 设置点击对话框外部，对话框消失
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * tv3 is assigned only by ButterKnife.bind in onCreate, so it is null before the dialog is
     * created. For example, setCount(2) places "2" inside the fixed message.
     */
    public void setCount(int count){
        tv3.setText("当前还剩余"+count+"次重新发送机会！");
    }

    @OnClick(R.id.bt_function2)
    void send_again(){
        // Reports (0, 1) to the listener before closing, so the caller's handler runs while the
        // dialog is still showing.
        listener.onClick(0,1);
        dismiss();
    }
    @OnClick(R.id.bt_function)
    void submit(){  dismiss(); };


    @Override
    public void onBackPressed() {
        dismiss();
    }


}
