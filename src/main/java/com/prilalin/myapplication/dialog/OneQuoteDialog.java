/*
 * Shows a quote confirmation dialog. The constructor stores the amount, the insurance fee and a
 * ButtonListener, and setData stores links. onCreate inflates the layout, binds views with
 * ButterKnife, sizes the window and builds two styled texts. The amount is drawn 1.2 times larger
 * than its unit suffix, and the notice line ends in a tappable link that opens OrderDescActivity
 * with url1. The apply button reports to the listener and closes the dialog; the close area only
 * closes it.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;

public class OneQuoteDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv_close)
    RelativeLayout rv_close;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * This default is replaced by whatever the constructor receives; a null fee then reads "null"
     * in the notice through string concatenation.
     */
    String insureAmount="1";
    private BaseActivity baseActivity;
    ButtonListener bl;
    String money,url1,url2,url3;

    public OneQuoteDialog(BaseActivity context, int theme, ButtonListener buttonListener, String money,String insureAmount) {
        super(context, theme);
        baseActivity=context;
        bl=buttonListener;
        this.money=money;
        this.insureAmount=insureAmount;
    }

    /**
     * Only url1 is read, and only when the link is tapped, so calling this at any point before
     * that tap is enough.
     */
    public void setData(String url1,String url2,String url3){
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_quote_dialog);
        ButterKnife.bind(this);
        initWindow();
        SpannableStringBuilder moneyBuilder = new SpannableStringBuilder();
        moneyBuilder.append(money+"元");
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
        // The span stops one character short so the trailing "元" keeps its normal size; for money
        // "25" the text "25元" has length 3, and the range 0..2 covers "25".
        moneyBuilder.setSpan(relativeSizeSpan, 0, moneyBuilder.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_money.setText(moneyBuilder);

        SpannableStringBuilder noticeBuilder = new SpannableStringBuilder("2、订单结算时，将扣除"+insureAmount+"元意外保费用（含服务费） 了解意外保>");
        // The range length-6..length covers exactly the six trailing characters "了解意外保>", so the
        // link follows the end of the string whatever the fee's length.
        noticeBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent =new Intent(baseActivity,OrderDescActivity.class);
                intent.putExtra("title","意外保介绍");
                intent.putExtra("url",url1);
                baseActivity.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        }, noticeBuilder.length()-6, noticeBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00C87C")),noticeBuilder.length()-6, noticeBuilder.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv3.setText(noticeBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv3.setMovementMethod(LinkMovementMethod.getInstance());
        avoidHintColor(tv3);
    }

    /**
     * Must run after setContentView. It sets a wrap-content window centered on screen, lets a tap
     * outside cancel the dialog, and applies the advertise_anim animation style.
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        //设置点击外围解散
        setCanceledOnTouchOutside(true);
        //添加动画
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick({R.id.rv_close})
    void finish(){
        dismiss();
    }

    @OnClick({R.id.bt_apply})
    void sure(){
        // The listener gets (1, 0) before dismiss runs, while the dialog is still showing.
        bl.onClick(1,0);
        dismiss();
    }

    /**
     * Makes the background painted behind a pressed link transparent, so tapping "了解意外保>" shows no
     * highlight block; a view that is not a TextView is left unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(baseActivity.getResources().getColor(android.R.color.transparent));
    }
}
