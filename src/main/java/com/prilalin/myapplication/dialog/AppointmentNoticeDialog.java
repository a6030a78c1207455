/*
 * Centered notice dialog whose message is chosen by the count passed in, with one button that
 * reports a choice and one that simply closes it. initView sets tv_node after binding: 1 shows
 * appointment_notice2, 2 shows appointment_notice1, and 3 shows appointment_notice. Any other
 * count leaves the layout's own text. Touching outside or pressing bt_cancel dismisses without
 * notifying the listener, while bt_apply calls the listener first.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class AppointmentNoticeDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_node)
    TextView tv_node;
    private Window window = null;
    /**
     * Default 1, always replaced by the constructor argument.
     */
    int count=1;
    private BaseActivity baseActivity;
    private ButtonListener listener;

    public AppointmentNoticeDialog(BaseActivity context, int theme, ButtonListener bl,int count) {
        super(context, theme);
        baseActivity = context;
        this.count=count;
        listener=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_notice_dialog);
        ButterKnife.bind(this);
        initWindow();
        // initView runs after binding because it writes to tv_node.
        initView();
    }

    private void initView() {
            switch (count){
                case 1:
                    tv_node.setText(baseActivity.getString(R.string.appointment_notice2));
                    break;
                case 2:
                    tv_node.setText(baseActivity.getString(R.string.appointment_notice1));
                    break;
                case 3:
                    tv_node.setText(baseActivity.getString(R.string.appointment_notice));
                    break;
            }
    }

    private void initWindow() {
        window = this.getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Outside touches cancel the dialog, the same as bt_cancel, with no listener call.
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);// 添加动画
    }


    @OnClick(R.id.bt_apply)
    void submit_apply() {
        // Reports the fixed pair 0 and 1 to the ButtonListener, then closes; the listener must be
        // non-null.
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {
        dismiss();
    }

}
