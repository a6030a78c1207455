/*
 * Centered confirm dialog with apply and cancel buttons. Apply reports to the ButtonListener given
 * at construction and then closes; cancel only closes. The message is set by setData once the
 * dialog has been created.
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

public class AddressSureDialog extends BaseDialog<BaseActivity> {


    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_value)
    TextView tv_value;

    private Window window = null;
    private ButtonListener listener;
    private BaseActivity baseActivity;

    /**
     * bl must be non-null, because apply calls it without a check.
     */
    public AddressSureDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_sure_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Same window setup as the notice dialog: wrap-content size, centered, cancellable by an
     * outside touch, with the pop-up animation.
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
     * Call only after show, because tv_value is bound in onCreate. Appending an empty string turns
     * a null value into the text "null".
     */
    public void setData(String value){
        tv_value.setText(value+"");
    }

    @OnClick(R.id.bt_apply)
    void submit_apply() {
        //传输点击类型方便与做差异化处理
        listener.onClick(0, 1);
        // The listener has already run, so it sees the dialog still showing.
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {
        // Cancel path: dismisses without notifying the listener.
        dismiss();
    }
}
