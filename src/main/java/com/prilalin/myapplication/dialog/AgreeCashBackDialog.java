/*
 * Refund-approval dialog that builds its message from a RefundModel and colors the refund amount.
 * The closing sentence says the order will close when refundType is 1 or close is 1, and says it
 * continues otherwise. Apply reports (0, 1) to the ButtonListener and closes; cancel only closes.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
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
import com.prilalin.myapplication.model.RefundModel;

public class AgreeCashBackDialog extends BaseDialog<BaseActivity> {


    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_value)
    TextView tv_value;

    private Window window = null;
    private ButtonListener listener;
    private BaseActivity baseActivity;
    RefundModel refundModel;


    /**
     * refundModel and bl must be non-null; the amounts are read as numeric strings in onCreate.
     */
    public AgreeCashBackDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl, RefundModel refundModel) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.refundModel = refundModel;
        listener = bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agree_cash_back_dialog);
        ButterKnife.bind(this);
        initWindow();
        // refundType is checked first, so close is read only when refundType is not 1; both of
        // these branches build the same text.
        if (refundModel.getRefundType() == 1) {
            // Amounts go through Double.parseDouble, so "100" prints as "100.0". A null or
            // non-numeric string throws during onCreate and the dialog fails to build.
            SpannableStringBuilder ssb1 = new SpannableStringBuilder("您是否确认同意退款？申退金额为" + Double.parseDouble(refundModel.getRefundAmount()) + "元（订单金额为" + Double.parseDouble(refundModel.getOrderAmount()) + "元）" + "，" + "同意后订单将关闭。");
            // The span starts after the 15-character prefix and runs for the length of
            // String.valueOf of the parsed refund, which is the same text the concatenation
            // inserted. For "12.5" it covers characters 15 to 19, the digits only, in #de3a19.
            ssb1.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), "您是否确认同意退款？申退金额为".length(), "您是否确认同意退款？申退金额为".length() + String.valueOf(Double.parseDouble(refundModel.getRefundAmount())).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_value.setText(ssb1);
        } else if (refundModel.getClose() == 1) {
            SpannableStringBuilder ssb1 = new SpannableStringBuilder("您是否确认同意退款？申退金额为" + Double.parseDouble(refundModel.getRefundAmount()) + "元（订单金额为" + Double.parseDouble(refundModel.getOrderAmount()) + "元）" + "，" + "同意后订单将关闭。");
            ssb1.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), "您是否确认同意退款？申退金额为".length(), "您是否确认同意退款？申退金额为".length() + String.valueOf(Double.parseDouble(refundModel.getRefundAmount())).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_value.setText(ssb1);
        } else {
            // Same amounts and highlight, but the sentence says the order continues after
            // agreeing.
            SpannableStringBuilder ssb1 = new SpannableStringBuilder("您是否确认同意退款？申退金额为" + Double.parseDouble(refundModel.getRefundAmount()) + "元（订单金额为" + Double.parseDouble(refundModel.getOrderAmount()) + "元）" + "，" + "同意后订单继续。");
            ssb1.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), "您是否确认同意退款？申退金额为".length(), "您是否确认同意退款？申退金额为".length() + String.valueOf(Double.parseDouble(refundModel.getRefundAmount())).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_value.setText(ssb1);
        }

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
     * Apply: passes (0, 1) to the listener before dismissing.
     */
    @OnClick(R.id.bt_apply)
    void submit_apply() {
        //传输点击类型方便与做差异化处理
        listener.onClick(0, 1);
        dismiss();
    }

    /**
     * Cancel path: dismisses without notifying the listener.
     */
    @OnClick(R.id.bt_cancel)
    void back() {
        dismiss();
    }
}
