/*
 * Shows a centered dialog that tells the user how many of three statements they have left, with
 * two numbers drawn in a coral red. The host builds it with a ButtonListener, shows it, then calls
 * setData. Showing it runs onCreate, which inflates the layout and binds tv_content, so calling
 * setData before show would reach an unbound view. Tapping tv_sure reports (1, 0) to the listener
 * and closes the dialog; touching outside closes it with no report.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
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

public class ReplayTimesDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;

    @BindView(R.id.tv_content)TextView tv_content;
    @BindView(R.id.tv_cancel)TextView tv_cancel;
    ButtonListener bl;

    public ReplayTimesDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.bl = bl;
    }

    /**
     * The number shown is 3 minus amount, so amount 1 prints 2 and amount 0 prints 3. The red
     * spans use fixed offsets. Offsets 3 to 5 cover the leading "3次". Offsets 14 to 16 cover the
     * inserted number and the character after it when the number is one character long. A
     * two-character value such as -1 (from amount 4) fills the whole second span instead.
     */
    public void setData(int amount){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("您只有3次陈述机会，当前还剩"+ (3-amount)+"次，请礼貌友好地陈述事情经过，平台将会根据双方的陈述公正处理。");
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))),3,5,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))),14,16,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_content.setText(stringBuilder);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.replay_times_dialog);

        ButterKnife.bind(this);
        initWindow();


    }

    /**
     * Sizes the window to its content at the screen center, lets an outside touch cancel it, and
     * applies the advertise_anim window animation.
     */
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
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    /**
     * The listener is notified before dismiss, so it runs while the dialog is still on screen.
     */
    @OnClick({R.id.tv_sure})
    void sure() {
        bl.onClick(1,0);
        this.dismiss();
    }


}
