/*
 * Screen for entering a fresh verification code for a phone number and password passed in the
 * intent. The text watcher and the focus listener keep the clear icon and the next button in step
 * with the code field. The resend link and the next button both validate the phone and then call
 * checkPhoneRegister, with false or true. The presenter drives the countdown by calling
 * unableTvCode and enableTvCode, and it can clear the field or ask for checkAuthCode.
 */
package com.prilalin.myapplication.moudle.main;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.moudle.main.present.SilentCodePresent;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.SimUtil;

/**
 * 重新发验证码
 */

public class SilentCodeActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    /**
     * Read once from the intent in onCreateTwo, and may be null. password is only forwarded in
     * checkAuthCode.
     */
    String phone, password;
    SilentCodePresent silentCodePresent;

    @Override
    public  void onCreateTwo() {
        setContentView(R.layout.silent_code_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        // The extras are read before initView, because initView shows phone in tv_phone.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        initData();
        initView();
    }

    private void initData() {
        silentCodePresent = new SilentCodePresent(this);

    }

    private void initView() {
        // The button starts disabled. Only checkButtonEnable, run after each text change, can
        // enable it.
        btn_next.setEnabled(false);
        tv_phone.setText(phone);

        et_authen_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is shown only when the trimmed code is non-empty and the field
                // has focus, so leaving the field hides it.
                if (et_authen_code.getText().toString().trim().length() > 0 && et_authen_code.hasFocus()) {
                    iv_delete2.setVisibility(View.VISIBLE);
                } else {
                    iv_delete2.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_authen_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same visibility rule is repeated here, so the icon also follows typing and
                // not only changes of focus.
                if (et_authen_code.getText().toString().trim().length() > 0 && et_authen_code.hasFocus()) {
                    iv_delete2.setVisibility(View.VISIBLE);
                } else {
                    iv_delete2.setVisibility(View.INVISIBLE);
                }
                checkButtonEnable();
            }
        });
    }

    @OnClick({R.id.iv_delete2})
    void clearData(View view) {
        switch (view.getId()) {
            case R.id.iv_delete2:
                // Clearing the text fires afterTextChanged, which also disables btn_next.
                et_authen_code.setText("");
                break;
        }
        view.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_authen_code})
    void getAuthenCode(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // The null check comes before SimUtil.isMobileNum, so that call never receives a null
            // phone from this path.
            if (phone == null) {
                Toast.makeText(this, "没有获取到手机号", Toast.LENGTH_SHORT).show();
            } else if (!SimUtil.isMobileNum(phone)) {
                ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "登录手机号无效", "确定");
                toastDialog.show();
            } else {
                silentCodePresent.checkPhoneRegister(phone,false);

            }
        }
    }

    /**
     * 验证验证码是否相同
     */
    public void checkAuthCode() {
        // The code is trimmed, so surrounding spaces are not sent, which matches the emptiness
        // tests used for the button.
        silentCodePresent.checkAutheCode(phone, password, et_authen_code.getText().toString().trim());
    }

    /**
     * currentTime is in milliseconds and integer division drops the remainder. For example, 59000
     * shows "59S后重发" and 1500 shows "1S后重发".
     */
    public void unableTvCode(long currentTime){
        tv_authen_code.setEnabled(false);
        tv_authen_code.setText(currentTime / 1000 + "S后重发");
        tv_authen_code.setTextColor(Color.parseColor("#dddddd"));
    }
    public void enableTvCode(){
        tv_authen_code.setEnabled(true);
        tv_authen_code.setText("重新发送");
        tv_authen_code.setTextColor(Color.parseColor("#01AC69"));
    }
    public void setNullTvCode(){
        et_authen_code.setText("");
    }


    /**
     * 检查按钮能用不
     */
    private void checkButtonEnable() {
        // phone must be non-null and non-empty for the button to be enabled, so a click on next
        // always carries a phone value.
        if (phone != null && phone.length() > 0 && et_authen_code.getText().toString().trim().length() > 0) {
            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.bt_use);
        } else {
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.bt_unuse);
        }
    }


    @OnClick({R.id.btn_next})
    void to_next(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // restoreTimer runs before validation, so it happens even when the phone number is
            // rejected.
            silentCodePresent.restoreTimer();
            if (!SimUtil.isMobileNum(phone)) {
                ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "请输入有效的手机号码", "确定");
                toastDialog.show();
            } else {
                silentCodePresent.checkPhoneRegister(phone, true);
            }
        }
    }

    @OnClick({R.id.tv_contact})
    void to_phone() {
        silentCodePresent.contact_helper();
    }

    @OnClick({R.id.iv_back})
    void back() {
        finish();
    }

}
