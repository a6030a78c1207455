/*
 * Lets the user set a login password after entering an SMS code. The header shows the masked phone
 * number. The code field and the password field each show a clear icon only while they are focused
 * and non-blank. The next button is enabled only when both fields hold text. Password input is
 * stripped down to ASCII letters and digits as it is typed. The public unableTvCode, enableTvCode
 * and setNullTvCode methods let countdown logic update the resend link and empty the code field.
 * Next checks a length of 6 to 20 before passing the phone, password and code to
 * SetLoginPasswordPresenter.
 */
package com.prilalin.myapplication.moudle.setting;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.setting.present.SetLoginPasswordPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.regex.Pattern;

/**
 * 设置登陆密码
 */
public class SetLoginPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    /**
     * Assigned in initData, so it stays null until onCreateTwo has finished. The click handlers
     * that call it rely on that order.
     */
    SetLoginPasswordPresenter setLoginPasswordPresenter ;
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.set_login_password_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        setLoginPasswordPresenter =new SetLoginPasswordPresenter(this);
    }

    private void initView() {
        // The fixed prefix is 12 characters long, which is why the green span below starts at
        // index 12. Only the masked phone suffix is coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder("验证码将发送到您的手机号"+UserInfo.getInstance().getPhoneStar());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#00C87C"));
        // With SPAN_EXCLUSIVE_INCLUSIVE, any text appended at the end would also take the green
        // colour.
        builder.setSpan(greenSpan, 12, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_phone.setText(builder);
        // Starts disabled. checkButtonEnable turns it on once both fields hold non-blank text.
        btn_next.setEnabled(false);
        et_authen_code.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the field's own hasFocus rather than the hasFocus argument. The icon shows
                // only for a focused field whose trimmed text is non-empty.
                if (et_authen_code.getText().toString().trim().length()>0&&et_authen_code.hasFocus()){
                    iv_delete1.setVisibility(View.VISIBLE);
                }else {
                    iv_delete1.setVisibility(View.INVISIBLE);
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
                // Applies the same visibility rule as the focus listener on every edit, then
                // refreshes the next button.
                if (et_authen_code.getText().toString().trim().length()>0&&et_authen_code.hasFocus()){
                    iv_delete1.setVisibility(View.VISIBLE);
                }else {
                    iv_delete1.setVisibility(View.INVISIBLE);
                }
                checkButtonEnable();

            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_password.getText().toString().trim().length()>0&&et_password.hasFocus()){
                    iv_delete3.setVisibility(View.VISIBLE);
                }else {
                    iv_delete3.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Removes every character outside a-z, A-Z and 0-9, then trims; for example "ab#1
                // 2" becomes "ab12". If anything changed, the field is rewritten, the cursor moves
                // to the end, and a toast is shown. The setText call fires this watcher again, but
                // the cleaned text passes unchanged, so it does not loop.
                String editable = et_password.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern pattern = Pattern.compile(regEx);
                String str = pattern.matcher(editable).replaceAll("").trim();
                if(!editable.equals(str)) {
                    et_password.setText(str);
                    et_password.setSelection(str.length());
                    Toast.makeText(SetLoginPasswordActivity.this,"密码仅支持数字或字母",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (et_password.getText().toString().trim().length()>0&&et_password.hasFocus()){
                    iv_delete3.setVisibility(View.VISIBLE);
                }else {
                    iv_delete3.setVisibility(View.INVISIBLE);
                }
                checkButtonEnable();
            }
        });
    }

    /**
     * Both clear icons share this handler, and the view id picks which field to empty. Emptying a
     * field also runs its watcher, which disables the next button.
     */
    @OnClick({R.id.iv_delete1,R.id.iv_delete3})
    void clearData(View view){
        switch (view.getId()){
            case R.id.iv_delete1:
                et_authen_code.setText("");
                break;
            case R.id.iv_delete3:
                et_password.setText("");
                break;
        }
        view.setVisibility(View.INVISIBLE);
    }
    /**
     * HideReturnsTransformationMethod shows plain characters. The icons swap so that only the one
     * that masks again is visible.
     */
    @OnClick(R.id.iv_close)
    void showPassWord(){
        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        iv_close.setVisibility(View.GONE);
        iv_open.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.iv_open)
    void hidePassWord(){
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_close.setVisibility(View.VISIBLE);
        iv_open.setVisibility(View.GONE);
    }
    /**
     * ButterKnife.bind registers this before initView adds its own watcher, so it runs first on
     * each change. It only swaps the eye icons depending on whether the field is empty and masked.
     */
    @OnTextChanged(R.id.et_password)
    void textChange(CharSequence s, int start, int before, int count){
        if (s.length()>0){
            boolean hidden = et_password.getTransformationMethod() instanceof PasswordTransformationMethod;
            iv_close.setVisibility(hidden ? View.VISIBLE : View.GONE);
            iv_open.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }else {
            iv_close.setVisibility(View.GONE);
            iv_open.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.tv_authen_code)
    void getAuthenCode(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // Nothing is requested when the stored phone is null or empty; a toast is shown instead.
        String phone = UserInfo.getInstance().getPhone();
        if (phone==null||phone.length()==0) {
            Toast.makeText(this, "暂未获取到用户手机号", Toast.LENGTH_SHORT).show();
        }else {
            setLoginPasswordPresenter.getAuthenCode(phone);
        }
    }
    /**
     * Whole seconds are shown by integer division; for example 59999 ms reads as 59S.
     */
    public void unableTvCode(long millisUntilFinished){
        tv_authen_code.setEnabled(false);
        tv_authen_code.setText(millisUntilFinished / 1000 + "S后重发");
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
    @OnClick(R.id.btn_next)
    void nextStep(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // restoreTimer is called before validation, so it runs even when the length check below
        // fails.
        setLoginPasswordPresenter.restoreTimer();
        // Length is measured after trimming, with 6 to 20 accepted inclusively. The watcher has
        // already limited the content to letters and digits.
        if (et_password.getText().toString().trim().length()>=6&&et_password.getText().toString().trim().length()<=20){
            setLoginPasswordPresenter.checkAutheCode(UserInfo.getInstance().getPhone(),et_password.getText().toString().trim(),et_authen_code.getText().toString().trim());

        }else {
            Toast.makeText(this, "请输入6~20位的密码，仅支持数字、字母", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Checks only for blankness. The 6 to 20 length rule is enforced in nextStep.
     */
    private void checkButtonEnable(){
        if (et_authen_code.getText().toString().trim().length()>0&&et_password.getText().toString().trim().length()>0){
            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.bt_use);
        }else {
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.bt_unuse);

        }
    }
}
