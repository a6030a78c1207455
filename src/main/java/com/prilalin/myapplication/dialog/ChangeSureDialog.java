/*
 * Asks whether to drop the current selection when the user picks a second category, since only one
 * may be chosen. The type passed at construction picks the message: 1 gives the text for the
 * proficient category, any other value the text for the familiar one. Unlike the other confirm
 * dialogs here, both buttons call the ButtonListener, with 0 for apply and 1 for cancel. The
 * caller therefore learns the choice on either button, but not when the dialog closes by an
 * outside touch.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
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
 *  技师分类修改的确认框
 */

public class ChangeSureDialog extends BaseDialog<BaseActivity>{
    @BindView(R.id.bt_apply)
    Button bt_apply;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    @BindView(R.id.tv_detail)
    TextView tv_detail;


    //上下文对象
    private BaseActivity baseActivity;

    private Window window = null;
    private ButtonListener listener;
    /**
     * Read only in onCreate, so changing it after the dialog is first shown does not change the
     * text.
     */
    private int type;//1 表示擅长，其他表示熟悉
    public ChangeSureDialog(BaseActivity baseActivity, int theme, ButtonListener bl, int type) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
        this.type = type;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置内容界面
        setContentView(R.layout.change_sure_dialog);
        ButterKnife.bind(this);
        //获取窗口
        initWindow();
        // The text is set after binding because tv_detail is null until ButterKnife.bind runs; for
        // example, type 0 and type 2 both get the familiar-category message.
        if(type==1){
            tv_detail.setText("只能选择一个擅长类目，是否要取消已选类目和类型？");
        }else {
            tv_detail.setText("只能选择一个熟悉类目，是否要取消已选类目和类型？");
        }
    }

    /**
     * 获取窗口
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
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    @OnClick(R.id.bt_apply)
    void submit_apply(){
        listener.onClick(0,1);
        dismiss();
    }
    @OnClick(R.id.bt_cancel)
    void back(){
        // Cancel reports as well, with 1 as the first argument, so the listener can tell the two
        // choices apart.
        listener.onClick(1,1);
        dismiss();
    }

}
