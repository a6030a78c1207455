/*
 * Centered confirmation dialog for an insurance notice whose body text has two tappable titles.
 * Each title opens OrderDescActivity with its own title and URL. setData stores the two URLs,
 * which are only read when a title is tapped, so setData may be called before or after show but
 * must come before the tap. The apply button reports to the ButtonListener given at construction
 * and closes the dialog; the cancel button only closes it.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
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
import com.prilalin.myapplication.moudle.order.OrderDescActivity;

/**
 * 意外保确认
 */

public class InsureDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private Window window = null;
    private BaseActivity baseActivity;
    ButtonListener bl;

    public InsureDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.bl = bl;
    }

    /**
     * url1 feeds the first link and url2 the second. Whatever value is stored, including null, is
     * passed on unchanged as the url extra.
     */
    String url1, url2;

    public void setData(String url1, String url2) {
        this.url1 = url1;
        this.url2 = url2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.insure_dialog);
        ButterKnife.bind(this);
        initWindow();

        // A spannable holds the fixed sentence so parts of it can carry click and colour spans.
        // The spans below use fixed offsets, so changing this text means recomputing them.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("从现在开始，所有的订单在上门签到时默认购买意外保(含服务费)，费用将在订单结算时自动扣除，请你务必了解《意外保介绍》，点击“同意”后代表您阅读并同意了《意外保协议》。");
        // First link: offsets 51 to 58 (end exclusive) cover the seven characters of the first
        // bracketed title, 《意外保介绍》.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(baseActivity, OrderDescActivity.class);
                intent.putExtra("title", "意外保介绍");
                intent.putExtra("url", url1);
                baseActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        }, 51, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Second link opens the agreement page with url2.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(baseActivity, OrderDescActivity.class);
                intent.putExtra("title", "意外保协议");
                intent.putExtra("url", url2);
                baseActivity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
            }
        }, stringBuilder.length() - 8, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A blue foreground marks the same two ranges. CharacterStyle.wrap gives each range its
        // own span object.
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#3A79FF"))), 51, 58, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#3A79FF"))), stringBuilder.length() - 8, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(stringBuilder);
        // LinkMovementMethod is what lets the ClickableSpans react to taps. Without it the text
        // would not respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the highlight that LinkMovementMethod draws behind a tapped span.
        avoidHintColor(tv_content);
    }

    //初始化窗口
    private void initWindow() {
        window = this.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(true);

        // 设定显示属性
        window.setWindowAnimations(R.style.advertise_anim);
    }

    @OnClick({R.id.bt_cancel})
    void finish() {
        dismiss();
    }

    @OnClick({R.id.bt_apply})
    void sure() {
        // Passes (1, 0) to the listener before dismissing. A null listener from the constructor
        // throws here and the dialog stays open.
        bl.onClick(1, 0);
        dismiss();
    }

    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(baseActivity.getResources().getColor(android.R.color.transparent));
        }
    }
}
