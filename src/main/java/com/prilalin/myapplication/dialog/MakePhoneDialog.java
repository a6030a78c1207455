/*
 * Confirmation dialog that reports a confirm press to a caller-supplied ButtonListener and then
 * closes, or closes without reporting on cancel. In onCreate it binds the views and sizes the
 * window to its content, centered.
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

public class MakePhoneDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.bt_apply)
    Button bt_apply;

    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    @BindView(R.id.tv_node)
    TextView tv_node;

    private Window window = null;

    private BaseActivity baseActivity;

    /**
     * Supplied at construction and invoked only from submit_apply; a null listener would fail on
     * confirm.
     */
    private ButtonListener listener;

    public MakePhoneDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_phone_dialog);
        ButterKnife.bind(this);
        initWindow();
        initView();
    }
    private void initView() {

    }


    private void initWindow() {//初始化window属性
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Tapping outside closes the dialog just like cancel, without notifying the listener.
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // The listener is notified before dismissing, always with the fixed arguments 0 and 1.
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back(){
        // Closes without calling the listener.
        dismiss();
    }

}
