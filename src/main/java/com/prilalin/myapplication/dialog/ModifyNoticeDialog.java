/*
 * Shows the given one or two service-category names in red inside a fixed notice and reports the
 * user's answer to a ButtonListener. Confirm sends (0,1), cancel sends (1,1), and either one then
 * closes the dialog. The names and the listener come in through the constructor and the text is
 * built in onCreate, so no setup call is needed after show(). Touching outside closes the dialog
 * without calling the listener.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class ModifyNoticeDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    private Window window = null;
    private ButtonListener listener;
    private BaseActivity baseActivity;
    private String value1,value2;//两个服务类目的名称
    public ModifyNoticeDialog(BaseActivity context,int themeResId, ButtonListener bl,String value1,String value2) {
        super(context,themeResId);
        this.baseActivity=context;
        this.listener=bl;
        this.value1=value1;
        this.value2=value2;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the register_dialog layout. That layout must contain bt_cancel, bt_apply and
        // tv_detail, or the bindings below fail.
        setContentView(R.layout.register_dialog);
        ButterKnife.bind(this);
        initWindow();

        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
        stringBuilder.append("1、您的服务类目是");
        stringBuilder.append(value1);
        // A null, empty or literal "null" value2 leaves only value1 in the sentence.
        if(value2!=null&&!"".equals(value2)&&!"null".equals(value2)){
            stringBuilder.append("和");
            stringBuilder.append(value2);
        }
        stringBuilder.append("，一旦确定后将无法修改！\n");
        stringBuilder.append("2、如需要修改具体的服务类型，可进入“经营—服务管理”修改\n");
        // The fixed prefix is 9 characters long, so a value1 such as "保洁" is found at 9 and
        // coloured from 9 to 11. A result of 0 or -1 is never coloured.
        int index1= stringBuilder.toString().indexOf(value1);
        int index2= value2!=null ? stringBuilder.toString().indexOf(value2) : -1;
        if(index1>0){
            stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), index1,value1.length()+index1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if(index2>0){
            stringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#de3a19"))), index2,value2.length()+index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        tv_detail.setText(stringBuilder);
    }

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
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }
    //确定
    @OnClick(R.id.bt_apply)
    void submit_apply(){
        // Each button reports its choice to the listener before calling dismiss().
        listener.onClick(0,1);
        dismiss();
    }

    //返回
    @OnClick(R.id.bt_cancel)
    void  back(){
        listener.onClick(1,1);
        dismiss();
    }

}
