/*
 * Collects a phone number and password and passes them to a caller-supplied callback. The authen
 * button stays disabled until both fields hold non-blank text, and both text watchers re-check
 * this after every edit. On submit the trimmed lengths of both fields are recorded. After the
 * caller reports a failure through showPasswordError, the error line stays visible until either
 * field's trimmed length differs from the recorded one. initWindow registers the watchers and
 * disables the button, so it must run after ButterKnife.bind.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

/**
 *
 * 输入接单易密码和账户弹出框
 */

public class AuthenJieDanYiDialog extends BaseDialog<BaseActivity> {
    private Window window = null;
    @BindView(R.id.bt_authen) Button bt_authen;
    @BindView(R.id.iv_delete) ImageView iv_delete;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.tv_error) TextView tv_error;
    //上一次记录
    int lastPhoneLength=0;
    int lastPasswordLength=0;
    //Activity中传过来的
    private BaseActivity baseActivity;
    /**
     * Receives the trimmed phone and password on each submit.
     */
    GetDataCallBack getDataCallBack;
    public AuthenJieDanYiDialog(BaseActivity baseActivity, int theme, AuthenJieDanYiDialog.GetDataCallBack callBack) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        getDataCallBack=callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authen_jiedanyi_dialog);
        ButterKnife.bind(this);

        initWindow();
    }

    /**
     * 初始化对话框的
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();


        wl.x= 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //取得屏幕大小
        DisplayMetrics dm = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        //点击外部取消弹出框的功能
        setCanceledOnTouchOutside(true);
        //设置弹出动画
        window.setWindowAnimations(R.style.advertise_anim);

        //保证页面打开时按钮是不点击的
        UnnableButton();
        //监听editText的变化
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //检测指定的EditText是否输入，如果输入，使按钮可以点击
                checkButton();
                // 检测错误提示是否将要消失
                checkDissmissError();
            }
        });
        // Uses the same handling as the phone watcher, so an edit in either field updates the
        // button and the error line.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //检测指定的EditText是否输入，如果输入，使按钮可以点击
                checkButton();
                // 检测错误提示是否将要消失
                checkDissmissError();
            }
        });

    }

    /**
     * Meant to be called by the callback owner after a rejected submit; it stays visible until
     * checkDissmissError hides it.
     */
    public void showPasswordError() {
        tv_error.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_authen)
    void authen() {
        if (et_phone.getText().toString().trim().length()>=0&&et_password.getText().toString().trim().length()>=0){
            // Recording lengths here lets checkDissmissError tell whether the user has edited
            // since this submit; for example, submitting an 11-digit phone and a 6-character
            // password stores 11 and 6.
            lastPhoneLength = et_phone.getText().toString().trim().length();
            lastPasswordLength = et_password.getText().toString().trim().length();
            // Both values are trimmed, so surrounding spaces never reach the callback.
            getDataCallBack.getData(et_phone.getText().toString().trim(),et_password.getText().toString().trim());
        }else{
            Toast.makeText(baseActivity, "手机号或账号密码为空", Toast.LENGTH_SHORT).show();
        }

    }
    @OnClick(R.id.iv_delete)
    void close() {
        dismiss();
    }

    /**
     * 按钮不可以点击
     */
    void UnnableButton(){
        bt_authen.setEnabled(false);
        // The drawable is swapped together with the enabled flag so the button looks inactive
        // while it is disabled.
        bt_authen.setBackgroundResource(R.drawable.bt_unuse);
    }

    /**
     * 按钮可以点击
     */
    void EnableButton(){
        bt_authen.setEnabled(true);
        bt_authen.setBackgroundResource(R.drawable.bt_use);
    }
    void checkButton(){
        //检测两个edittext是否有内容，控制按钮是否可点击
        if (et_phone.getText().toString().trim().length()>0&&et_password.getText().toString().trim().length()>0){
            EnableButton();
        }else{
            UnnableButton();
        }
    }

    /**
     * 输入长度与上次提交时不同则隐藏错误提示
     */
    void checkDissmissError(){
        // Continuing the example, making the password 7 characters long differs from the recorded
        // 6, so the error is hidden; an edit that leaves both lengths at 11 and 6 keeps it
        // visible.
        if(lastPhoneLength!=et_phone.getText().toString().trim().length()||lastPasswordLength!=et_password.getText().toString().trim().length()){
            tv_error.setVisibility(View.INVISIBLE);
            // Resetting to 0 means any later non-empty input counts as changed, so the error stays
            // hidden until the next submit records new lengths.
            lastPhoneLength=0;
            lastPasswordLength=0;
        }
    }

    public interface GetDataCallBack {
        void getData(String phone,String password);
    }

}
