/*
 * Warns before registration that the chosen category cannot be changed later, with key parts shown
 * in red. The constructor stores the category text and a type that picks one of two wordings.
 * onCreate builds the message and places three color spans at fixed character offsets. Confirm and
 * cancel both report to the listener with cmdId 1, using popId 0 and 1, and then close.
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

/**
 * 注册选择 对话框
 */
public class RegisterDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    private BaseActivity baseActivity;
    private ButtonListener listener;
    private String value1;
    /**
     * 1 selects the first wording and any other value selects the second. Both prefixes are 9
     * characters long, so the same span offsets fit either one.
     */
    private int type=1;//1或者2，1为擅长类目，其他为熟悉类目
    public RegisterDialog(BaseActivity baseActivity, int theme, String value1,int type, ButtonListener bl) {
        super(baseActivity,theme);
        this.baseActivity = baseActivity;
        this.listener=bl;
        this.value1=value1;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_dialog);
        ButterKnife.bind(this);
        initWindow();

        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
        if (type==1){
            stringBuilder.append("1、您的擅长类目是"+value1+"，注册成功后将无法修改！请谨慎选择。\n");
            stringBuilder.append("2、\""+value1+"\"其下的服务类型，注册后可在【我的】-【服务信息】中修改。");
        }else {
            stringBuilder.append("1、您的熟悉类目是"+value1+"，注册成功后将无法修改！请谨慎选择。\n");
            stringBuilder.append("2、\""+value1+"\"其下的服务类型，注册后可在【我的】-【服务信息】中修改。");
        }
        // The first span starts at 9, the length of the prefix just before value1. For example, a
        // 2-character value1 is colored from 9 to 11. value1 must be non-null, because its length
        // is read.
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))), 9,9+value1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Skips value1 and the 7 characters after it, then colors 4 characters, 无法修改. With a
        // 2-character value1 that covers 18 to 22.
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))), 9+7+value1.length(),9+7+value1.length()+4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Counts back from the end. The second line has 29 characters after value1, so end minus
        // 30 minus its length lands on the opening quote, and end minus 28 falls just after the
        // closing quote; the quoted value1 is colored. Editing either sentence means these offsets
        // must be worked out again.
        stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#FF5C5B"))), stringBuilder.length()-30-value1.length(),stringBuilder.length()-28, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_detail.setText(stringBuilder);
    }


    //初始化dialog的窗体
    private void initWindow(){
        window = getWindow();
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

    @OnClick(R.id.bt_apply)
    void submit_apply(){
        listener.onClick(0,1);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void back(){
        listener.onClick(1,1);
        dismiss();
    }

}
