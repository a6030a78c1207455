/*
 * Shows a server message with one action button whose label and click behaviour both depend on the
 * ret code given at construction. onCreate fills in the message and picks the label. The click
 * handler switches on the same codes to open PenaltyActivity, QuoteRecordsActivity, MainActivity
 * on tab 1 along with an EventBus post, ComplainOrderActivity or CashBackOrderActivity, or simply
 * to close. Back closes the dialog without acting, and outside taps do nothing.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.bag.PenaltyActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.order.CashBackOrderActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderActivity;
import com.prilalin.myapplication.moudle.order.QuoteRecordsActivity;

import org.greenrobot.eventbus.EventBus;

public class DepositNoticeDialog extends Dialog {
    private Window window = null;
    private BaseActivity baseActivity;
    private String message;
    private String ret;

    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * ret must be non-null, since switching on a null String throws NullPointerException in both
     * onCreate and the click handler.
     */
    public DepositNoticeDialog(BaseActivity baseActivity, int theme, String message, String ret) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.message = message;
        this.ret = ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.deposit_notice_dialog);
        ButterKnife.bind(this);
        initWindow();

        tv_node.setText(message);
        // For a code that is not listed, the button keeps its layout text and the click handler
        // does nothing, so only the back key closes the dialog.
        switch (ret) {
            case "FBD-RDT-0001":
                tv_ok.setText("去缴纳");
                break;
            // FBD-RDT-0003 is the only code whose button just closes the dialog.
            case "FBD-RDT-0003":
                tv_ok.setText("确认");
                break;
            // Codes 0004 to 0007 share one label but open different screens when clicked.
            case "FBD-RDT-0004":
                tv_ok.setText("去查看");
                break;
            case "FBD-RDT-0005":
                tv_ok.setText("去查看");
                break;
            case "FBD-RDT-0006":
                tv_ok.setText("去查看");
                break;
            case "FBD-RDT-0007":
                tv_ok.setText("去查看");
                break;
        }
    }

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
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Each branch starts its screen before dismissing, and none of them finishes the host
     * activity.
     */
    @OnClick(R.id.tv_ok)
    void finish() {
        switch (ret) {
            case "FBD-RDT-0001":
                Intent i = new Intent(baseActivity, PenaltyActivity.class);
                baseActivity.startActivity(i);
                dismiss();
                break;
            case "FBD-RDT-0003":
                dismiss();
                break;
            case "FBD-RDT-0004":
                Intent i3 = new Intent(baseActivity, QuoteRecordsActivity.class);
                baseActivity.startActivity(i3);
                dismiss();
                break;
            case "FBD-RDT-0005":
                Intent i4 = new Intent(baseActivity, MainActivity.class);
                // MainActivity gets tab 1 as an extra, and an EventBusMessage of type 32 is then
                // posted to the default bus for any subscriber.
                i4.putExtra("tab", 1);
                baseActivity.startActivity(i4);
                EventBusMessage eventBusMessage = new EventBusMessage();
                eventBusMessage.setType(32);
                EventBus.getDefault().post(eventBusMessage);
                dismiss();
                break;
            case "FBD-RDT-0006":
                Intent i5 = new Intent(baseActivity, ComplainOrderActivity.class);
                // Both order screens receive page 1 as an extra.
                i5.putExtra("page",1);
                baseActivity.startActivity(i5);
                dismiss();
                break;
            case "FBD-RDT-0007":
                Intent in = new Intent(baseActivity, CashBackOrderActivity.class);
                in.putExtra("page",1);
                baseActivity.startActivity(in);
                dismiss();
                break;
        }
    }

    /**
     * Back only dismisses, so it never triggers the action tied to ret.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }
}
