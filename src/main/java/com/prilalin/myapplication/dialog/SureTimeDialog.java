/*
 * Centered dialog that asks the user to confirm the visit time passed in as detail, and reports
 * which button was pressed through a ButtonListener before closing. type and isExcept choose among
 * four sentence templates built in onCreate. Type 2 uses the changed-time wording and any other
 * type uses the agreed-time wording. isExcept false switches to wording that says the time differs
 * from the customer's expected time. In every template the fixed text around detail is colored
 * #333333, so only the inserted time keeps the text view's own color.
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

public class SureTimeDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.bt_cancel)
    Button   bt_cancel;
    @BindView(R.id.bt_apply)
    Button   bt_apply;
    private Window      window  = null;
    private ButtonListener listener;
    private String      detail;
    /**
     * 2 selects the changed-time wording; any other value, including the default 1, selects the
     * agreed-time wording.
     */
    int     type  =1;
    /**
     * Defaults to true, so the five-argument constructor always builds the plain confirmation
     * sentence.
     */
    boolean isExcept=true;

    private BaseActivity baseActivity;

    public SureTimeDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl, String detail, int type) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        listener = bl;
        this.detail = detail;
        this.type = type;
    }
    public SureTimeDialog(BaseActivity baseActivity, int themeResId, ButtonListener bl, String detail, int type,boolean isExcept) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        listener = bl;
        this.detail = detail;
        this.type = type;
        this.isExcept=isExcept;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sure_time_dialog);
        ButterKnife.bind(this);
        if (isExcept){
            SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
            if (type==2){
             stringBuilder.append("确定修改后的上门时间是");
            }else{
                stringBuilder.append("确定与客户预约的上门时间是");
            }
            stringBuilder.append(detail);
            stringBuilder.append("吗？");
            if (type!=2){
                // The span ends depend on fixed prefix lengths: 13 characters for the agreed-time
                // prefix and 11 for the changed-time prefix. Editing those literals requires
                // updating these end indices.
                stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#333333"))), 0,13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }else{
                stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#333333"))), 0,11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            // Colors the two-character suffix. Example: type 1 with detail "10:00" gives 13+5+2 =
            // 20 characters, with spans [0,13) and [18,20), so indices 13 to 17 (the time) stay
            // uncolored.
            stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#333333"))), stringBuilder.toString().length()-2, stringBuilder.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_detail.setText(stringBuilder);
        }else{
            SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
            if (type!=2){
                stringBuilder.append("上门时间");
            }else{
                stringBuilder.append("修改后的上门时间");
            }
            stringBuilder.append(detail);
            stringBuilder.append("与客户期望上门时间不符，是否确定预约该时间?");
            if (type!=2){
                // In this wording the prefixes are 4 characters long (type other than 2) and 8
                // characters long (type 2).
                stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#333333"))), 0,4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }else{
                stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#333333"))), 0,8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            // The fixed suffix is exactly 22 characters, so length-22 is where it starts. With
            // detail "10:00" and type 1 the text has 4+5+22 = 31 characters, and the span is
            // [9,31).
            stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#333333"))), stringBuilder.toString().length()-22, stringBuilder.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_detail.setText(stringBuilder);
        }
        initWindow();
    }

    /**
     * Sizes the dialog to its content, centers it and allows cancel on outside touch. Cancelling
     * that way closes the dialog without calling the listener.
     */
    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = height;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }




    @OnClick(R.id.bt_apply)
    void submit_apply() {
        // First argument 0 marks confirm and 1 marks cancel, and the second is 1 for both. The
        // ButtonListener given to the constructor must not be null, since both buttons call it.
        listener.onClick(0,1);
        dismiss();

    }
    @OnClick(R.id.bt_cancel)
    void back() {
       listener.onClick(1,1);
        dismiss();
    }


}
