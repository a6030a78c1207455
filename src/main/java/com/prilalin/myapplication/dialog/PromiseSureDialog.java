/*
 * Shows a list of promise lines, each marked by a coloured star, with a confirm button and a
 * cancel button. Confirm reports to a ButtonListener before closing, while cancel only closes.
 * showData builds one SpannableStringBuilder from three fixed lines followed by the caller's
 * strings and sets it on the title view, so it must run after onCreate has bound tv_titlel.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PromiseSureDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.tv_title)
    TextView tv_titlel;
    private Window window = null;
    private BaseActivity baseActivity ;
    /**
     * Receives onClick(0, 1) when confirm is pressed; the cancel button never calls it.
     */
    private ButtonListener listener;

    public PromiseSureDialog(BaseActivity baseActivity, int theme, ButtonListener bl) {
        super(baseActivity, theme);
        this.baseActivity=baseActivity;
        this.listener=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promise_sure_dialog);
        ButterKnife.bind(this);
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


    /**
     * value must be a mutable list and is changed in place: the three fixed lines are inserted at
     * indexes 0 to 2, ahead of the caller's entries, so passing the same list twice prepends them
     * again.
     */
    public void showData(List<String> value){
        value.add(0,"未服务全额退");
        value.add(1,"30分钟内预约");
        value.add(2,"准时上门服务");
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        List<Integer> sizes=new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            spannableStringBuilder.append("*");
            // Records the length just after each star, so each star sits at index length - 1. The
            // first entry records 1. The first fixed line adds two spaces, six characters and a
            // newline, which brings the length to 10, so the second star records 11.
            sizes.add(spannableStringBuilder.toString().length());
            spannableStringBuilder.append("  "+value.get(i));
            // No newline follows the last entry, so the text does not end with an empty line.
            if ((i)!=value.size()-1){
                spannableStringBuilder.append("\n");
            }

        }

        // Always true here, since the three inserted lines give at least three entries.
        if (sizes.size()>0){

            for (int i = 0; i < sizes.size(); i++) {
                int length=sizes.get(i);
                //设置 * 颜色
                spannableStringBuilder.setSpan(CharacterStyle.wrap(
                        new ForegroundColorSpan(Color.parseColor("#de3a19"))), length - 1, length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        tv_titlel.setText(spannableStringBuilder);
    }


    @OnClick(R.id.bt_apply)
    void submit_apply() {
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back() {

        dismiss();
    }
}
