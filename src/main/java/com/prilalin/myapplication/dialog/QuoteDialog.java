/*
 * Asks the user to confirm an amount before it is submitted, in one of two wordings chosen by
 * type. onCreate binds the views, picks the button labels, the amount line and the explanation
 * text from type, and only then sizes the window. Both buttons report to the ButtonListener before
 * dismissing: confirm calls onClick(0, 1) and cancel calls onClick(1, 1), so the caller decides
 * what each choice does.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.prilalin.myapplication.util.StringUtil;

public class QuoteDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    private Window window = null;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    /**
     * This text is passed to StringUtil.stringToMoney; the "" + account concatenation turns a null
     * value into the string "null".
     */
    private String account;
    private int type=1;//1,2上门
    ForegroundColorSpan foregroundColorSpan;

    public QuoteDialog(BaseActivity baseActivity, int theme, ButtonListener bl, String account, int type) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
        this.account=account;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_dialog);
        ButterKnife.bind(this);
        // A single span object is created per onCreate and attached once, to whichever builder the
        // branch creates.
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA6400"));

        // Type 1 gives the quote wording; every other value, not only 2, takes the second wording.
        if (type==1){
            bt_cancel.setText("返回修改");
            bt_apply.setText("确认报价");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("报价金额："+StringUtil.stringToMoney(""+account)+"元");
            // The colour starts at index 5, just after the five-character label, and runs to the
            // end, so it covers the formatted amount and the unit character. Because the span is
            // EXCLUSIVE_INCLUSIVE, text appended at the end later would also be coloured.
            spannableStringBuilder.setSpan(foregroundColorSpan, 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_node.setText(spannableStringBuilder);
            tv_detail.setText("报价提交后不可修改，若客户选择了师傅，师傅须按照报价金额为客户提供服务。虚假报价将受到平台严厉处罚！");
        }else {
            bt_cancel.setText("取消");
            bt_apply.setText("确认");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("上门检测费："+StringUtil.stringToMoney(""+account)+"元");
            // The second label is six characters long, so the span starts at 6 to colour only the
            // amount and unit.
            spannableStringBuilder.setSpan(foregroundColorSpan, 6, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_node.setText(spannableStringBuilder);
            tv_detail.setText("若客户选择了师傅，师傅可在上门后和客户协商最终的服务费用，并在提交完工时补收尾款。");
        }

        initWindow();
    }

    /**
     * 初始化window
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
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick(R.id.bt_apply)
    void submit_apply() {
        listener.onClick(0, 1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {
        listener.onClick(1, 1);
        dismiss();
    }
}
