/*
 * Confirms a call to a support number. The phone string passed at construction is joined under a
 * fixed prompt when the dialog is created. Confirming reports (0, 1) to the listener and closes.
 * Cancel, or a touch outside, only closes the dialog without any callback, so the caller learns
 * only of a confirmation.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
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
 * 拨打客服电话确认
 */
public class ContactHelperDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_node)
    TextView tv_node;
    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    /**
     * The number is read once in onCreate, so later changes to it would not reach the text.
     */
    private String phone;

    public ContactHelperDialog(BaseActivity baseActivity, int theme,ButtonListener bl,String phone) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        listener=bl;
        this.phone=phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_helper_dialog);
        ButterKnife.bind(this);
        // The prompt and the number sit on separate lines. A null phone would show as the text
        // "null", following Java string concatenation.
        tv_node.setText("确定拨打示例公司客服电话\n"+phone);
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

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // The listener must be non-null here. It is called before dismiss, while the dialog is
        // still showing.
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back(){
        // Cancel sends no callback, so the listener sees only confirmations.
        dismiss();
    }

}
