/*
 * Shows a service-category confirmation in one of two modes, chosen by setData after the dialog
 * has been created. Type 1 shows the one or two matched category names in red inside a fixed
 * notice. Any other type shows a fixed upgrade notice with a different button row. Either confirm
 * button sends (0,1) and cancel sends (1,1) to the ButtonListener before the dialog closes;
 * outside touches are ignored.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class ModifyCategoryDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_apply2)
    Button bt_apply2;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.lay_button1)
    LinearLayout lay_button1;
    @BindView(R.id.lay_button2)
    LinearLayout lay_button2;
    private Window window = null;
    private ButtonListener listener;
    private BaseActivity baseActivity;
    private String value1,value2;//两个服务类目的名称
    int type=1;//默认是1，显示自动匹配的类目；其他值显示类目优化升级的提示
    public ModifyCategoryDialog(BaseActivity context,int themeResId) {
        super(context,themeResId);
        this.baseActivity=context;
    }


    /**
     * Must run after onCreate has bound the views, because it writes to lay_button1, lay_button2
     * and tv_detail. Each call builds the text again from scratch. Type 1 shows lay_button1 and
     * hides lay_button2; any other value does the reverse.
     */
    public void setData(String value1,String value2,int type, ButtonListener bl){
        this.value1=value1;
        this.value2=value2;
        this.type=type;
        this.listener=bl;

        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
        if(type==1){
            lay_button1.setVisibility(View.VISIBLE);
            lay_button2.setVisibility(View.GONE);
            stringBuilder.append("1、系统根据您之前的服务类目自动为您匹配：");
            stringBuilder.append(value1);
            // value2 counts as absent when it is null, empty or the literal text "null", and then
            // the sentence names only value1.
            if(value2!=null&&!"".equals(value2)&&!"null".equals(value2)){
                stringBuilder.append("和");
                stringBuilder.append(value2);
            }
            stringBuilder.append("，一旦确定后将无法修改！\n");
            stringBuilder.append("2、正在服务或已报价的订单，不受影响。");

            // The fixed prefix is 21 characters long. With value1 "保洁" and value2 "搬家", index1 is
            // 21 and the red span covers 21 to 23; "和" sits at 23, so index2 becomes 24.
            int index1= stringBuilder.toString().indexOf(value1);
            // value2 is searched after value1. An empty value2 gives index2 -1, which the check
            // below skips, so no empty span is set.
            int index2= value2!=null&&!"".equals(value2) ? stringBuilder.toString().indexOf(value2, index1+value1.length()) : -1;
            // A result of 0 or -1 is skipped. A name cannot start at 0 because the numbered prefix
            // always comes first.
            if(index1>0){
                stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), index1,value1.length()+index1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if(index2>0){
                stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), index2,value2.length()+index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

        }else{
            lay_button1.setVisibility(View.GONE);
            lay_button2.setVisibility(View.VISIBLE);

            stringBuilder.append("1、服务类目已优化升级，请认真选择服务类目，系统会根据你的选择推送订单。\n");
            stringBuilder.append("2、正在服务、已报价和已推送的订单，不受影响。");

        }
        tv_detail.setText(stringBuilder);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_category_dialog);
        ButterKnife.bind(this);
        initWindow();

    }
    /**
     * Sizes the window to its content and centres it. Touching outside does not close this dialog.
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }
    //确定
    @OnClick({R.id.bt_apply,R.id.bt_apply2})
    void submit_apply(){
        // The listener is set only by setData, so setData must have run before either button is
        // used.
        listener.onClick(0,1);
        dismiss();
    }

    //返回
    @OnClick(R.id.bt_cancel)
    void  back(){
        // Cancel sends 1 as the first argument and confirm sends 0; both send 1 as the second.
        listener.onClick(1,1);
        dismiss();
    }

    /**
     * Back does not dismiss this dialog; it calls the application's exit() instead. With outside
     * touches off, the buttons are the only way to close the dialog itself.
     */
    @Override
    public void onBackPressed() {
        //直接退出
        PrilalinApp.getApplication().exit();
    }
}
