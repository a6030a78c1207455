/*
 * Drives a phone-number screen that does either a password reset or a new registration, chosen by
 * the "type" argument: 1 means reset, and any other value means registration. Views are bound in
 * onCreateView, and then onActivityCreated reads the arguments and sets up labels, colored spans
 * and input listeners. Every edit to the phone, code or password field reruns checkButtonEnable,
 * which decides whether btn_next is usable. The password field is also filtered down to letters
 * and digits. Requests go to PhoneFragmentPresenter, which is given this fragment, and the public
 * methods at the bottom are not called from inside this class.
 */
package com.prilalin.myapplication.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.fragment.present.PhoneFragmentPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.SimUtil;

import java.util.regex.Pattern;

public class PhoneFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    /**
     * Host activity cached in initData and used for toasts, dialogs and fragment navigation, so it
     * is null until onActivityCreated has run.
     */
    private BaseFragmentActivity baseFragmentActivity;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView through
     * PhoneFragment_ViewBinding, and its unbind sets them back to null.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    @BindView(R.id.tv_to_login)
    TextView tv_to_login;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;
    @BindView(R.id.lay_protocol)
    LinearLayout lay_protocol;
    @BindView(R.id.ckb1)
    CheckBox ckb1;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    PhoneFragmentPresenter phoneFragmentPresenter;
    /**
     * 1 selects the password-reset labels and rules; any other value, including the default 0,
     * selects registration.
     */
    private int type = 0;

    /**
     * args must not be null, because initData calls getInt on getArguments(); a missing "type" key
     * reads as 0, which means registration.
     */
    public static PhoneFragment newInstance(Bundle args) {
        PhoneFragment f = new PhoneFragment();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.phone_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initView, which branches on type and whose listeners use
        // baseFragmentActivity for toasts.
        initData();
        initView();
    }

    private void initData() {
        baseFragmentActivity=(BaseFragmentActivity)getActivity();
        phoneFragmentPresenter=new PhoneFragmentPresenter(this);
        type = getArguments().getInt("type");
    }

    private void initView() {
        if (type == 1) {
            tv_title.setText("忘记密码");
            tv_to_login.setVisibility(View.GONE);
            btn_next.setText("确定");
            lay_protocol.setVisibility(View.GONE);
        } else {
            tv_title.setText("免费注册");
            btn_next.setText("注册");
            lay_protocol.setVisibility(View.VISIBLE);
        }

        // The span covers only the last three characters: a length of 8 gives the range 5 to 8, so
        // only the trailing three-character phrase takes the green color.
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("已有账号，去登录");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(android.graphics.Color.parseColor("#01AC69"));
        spannableStringBuilder1.setSpan(foregroundColorSpan1, spannableStringBuilder1.length() - 3, spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_to_login.setText(spannableStringBuilder1);

        String txt=getString(R.string.protocol);
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(txt);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(android.graphics.Color.parseColor("#4A90E2"));
        // Colors everything from index 2 to the end of the protocol string, leaving the first two
        // characters in the default color; a string shorter than 2 characters would make setSpan
        // throw.
        spannableStringBuilder.setSpan(foregroundColorSpan,2,txt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_protocol.setText(spannableStringBuilder);
        // The phone field takes focus first, so typing starts there.
        et_phone.setFocusable(true);
        et_phone.setFocusableInTouchMode(true);
        et_phone.requestFocus();

        // Starts disabled, and only checkButtonEnable turns it on once the required fields are
        // filled.
        btn_next.setEnabled(false);

        // The clear icon shows only while this field has focus and non-blank text. This listener
        // applies the test on focus change and the watcher below applies it on each edit.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_phone.getText().toString().trim().length()>0&&et_phone.hasFocus()) {
                    iv_delete1.setVisibility(View.VISIBLE);
                }else {
                    iv_delete1.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_phone.getText().toString().trim().length()>0&&et_phone.hasFocus()) {
                    iv_delete1.setVisibility(View.VISIBLE);
                }else {
                    iv_delete1.setVisibility(View.INVISIBLE);
                }
                checkButtonEnable();
            }
        });

        // The code field follows the same clear-icon rule with iv_delete2.
        et_authen_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_authen_code.getText().toString().trim().length()>0&&et_authen_code.hasFocus()) {
                    iv_delete2.setVisibility(View.VISIBLE);
                }else {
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
                if (et_authen_code.getText().toString().trim().length()>0&&et_authen_code.hasFocus()) {
                    iv_delete2.setVisibility(View.VISIBLE);
                }else {
                    iv_delete2.setVisibility(View.INVISIBLE);
                }
                checkButtonEnable();
            }
        });

        // The password field follows the same clear-icon rule with iv_delete3.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (et_password.getText().toString().trim().length()>0&&et_password.hasFocus()) {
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

            // Strips every character that is not an ASCII letter or digit, plus surrounding
            // whitespace. For "ab#1" the result is "ab1", which differs, so the field is
            // rewritten, the cursor moved to the end and a toast shown. setText fires this watcher
            // again, but the new text already equals its filtered form, so the second pass changes
            // nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = et_password.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    et_password.setText(str);
                    et_password.setSelection(str.length());
                    Toast.makeText(baseFragmentActivity, "密码仅支持数字或字母", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_password.getText().toString().trim().length()>0&&et_password.hasFocus()) {
                    iv_delete3.setVisibility(View.VISIBLE);
                }else {
                    iv_delete3.setVisibility(View.INVISIBLE);
                }
                checkButtonEnable();
            }
        });
    }

    /**
     * Each delete icon clears only its own field, and that field's watcher then re-evaluates
     * btn_next. The icon is also hidden here directly, since the field is now empty.
     */
    @OnClick({R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3})
    void clearData(View view) {
        switch (view.getId()) {
            case R.id.iv_delete1:
                et_phone.setText("");
                break;

            case R.id.iv_delete2:
                et_authen_code.setText("");
                break;

            case R.id.iv_delete3:
                et_password.setText("");
                break;
        }

        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the password as plain text and swaps the eye icons so that iv_open is the visible one;
     * hidePassWord does the reverse.
     */
    @OnClick(R.id.iv_close)
    void showPassWord() {
        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        iv_close.setVisibility(View.GONE);
        iv_open.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_open)
    void hidePassWord() {
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_close.setVisibility(View.VISIBLE);
        iv_open.setVisibility(View.GONE);
    }

    /**
     * Bound through PhoneFragment_ViewBinding, separately from the watchers in initView. While
     * there is text, the icons follow the current transformation: masked shows iv_close and plain
     * shows iv_open. An empty field shows iv_open and hides iv_close.
     */
    @OnTextChanged(R.id.et_password)
    void textChange(CharSequence s,int start,int before,int count) {
        if (s.length() > 0) {
            boolean hidden = et_password.getTransformationMethod() instanceof PasswordTransformationMethod;
            iv_close.setVisibility(hidden ? View.VISIBLE : View.GONE);
            iv_open.setVisibility(hidden ? View.GONE : View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
            iv_open.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks rejected by AntiShakeUtils.isInvalidClick are dropped. Empty input gets a toast, and
     * a number failing SimUtil.isMobileNum gets a dialog. Only a passing number reaches the
     * presenter, with false as the last argument, where nextStep passes true.
     */
    @OnClick(R.id.tv_authen_code)
    void getAuthenCode(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        if (et_phone.getText().toString().trim().length() == 0) {
            Toast.makeText(baseFragmentActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
            ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "请输入有效的手机号码", "确定");
            toastDialog.show();
        } else {
            phoneFragmentPresenter.checkPhoneRegister(type, et_phone.getText().toString().trim(), false);
        }
    }

    /**
     * toLogin and back both return to the previous fragment through the host's popFragment.
     */
    @OnClick(R.id.tv_to_login)
    void toLogin(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        baseFragmentActivity.popFragment();
    }

    /**
     * Runs on every check-state change of ckb1, but the box only affects btn_next when type is not
     * 1.
     */
    @OnCheckedChanged(R.id.ckb1)
    void checkProtocol() {
        checkButtonEnable();
    }

    @OnClick(R.id.tv_protocol)
    void readProtocol(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        // Hands a new ProtocolFragement to the host's pushFragment.
        ProtocolFragement protocolFragement=new ProtocolFragement();
        baseFragmentActivity.pushFragment(protocolFragement);
    }

    @OnClick(R.id.iv_back)
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        baseFragmentActivity.popFragment();
    }

    @OnClick(R.id.btn_next)
    void nextStep(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        // restoreTimer runs before validation, so it happens even when the input is then rejected.
        phoneFragmentPresenter.restoreTimer();
        // The password is checked before the phone, and length is measured after trim. "12345" (5)
        // and any 21-character string are rejected, while 6 through 20 pass. The watcher has
        // already limited the characters to letters and digits.
        if (et_password.getText().toString().trim().length() < 6 || et_password.getText().toString().trim().length() > 20) {
            Toast.makeText(baseFragmentActivity, "请输入6~20位的密码，仅支持数字、字母", Toast.LENGTH_SHORT).show();
        } else if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
            ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "请输入有效的手机号码", "确定");
            toastDialog.show();
        } else {
            phoneFragmentPresenter.checkPhoneRegister(type, et_phone.getText().toString().trim(), true);
        }
    }

    /**
     * Sends the trimmed phone, password and code, together with type, to the presenter.
     */
    public void checkAuthCode() {
        phoneFragmentPresenter.checkAutheCode(type, et_phone.getText().toString().trim(), et_password.getText().toString().trim(), et_authen_code.getText().toString().trim());
    }

    /**
     * Reset mode (type 1) needs phone, code and password each non-blank after trim, and
     * registration also needs ckb1 checked. The background drawable is switched along with the
     * enabled flag so the two always match.
     */
    private void checkButtonEnable() {
        if (type == 1) {
            if (et_phone.getText().toString().trim().length() > 0 && et_authen_code.getText().toString().trim().length() > 0 && et_password.getText().toString().trim().length() > 0) {
                btn_next.setEnabled(true);
                btn_next.setBackgroundResource(R.drawable.bt_use);
            } else {
                btn_next.setEnabled(false);
                btn_next.setBackgroundResource(R.drawable.bt_unuse);
            }
        } else {
            if (ckb1.isChecked() && et_phone.getText().toString().trim().length() > 0 && et_authen_code.getText().toString().trim().length() > 0 && et_password.getText().toString().trim().length() > 0) {
                btn_next.setEnabled(true);
                btn_next.setBackgroundResource(R.drawable.bt_use);
            } else {
                btn_next.setEnabled(false);
                btn_next.setBackgroundResource(R.drawable.bt_unuse);
            }
        }
    }

    /**
     * Integer division truncates, so 59999 ms shows as 59. The label stays disabled and grey while
     * the count runs.
     */
    public void unableTvCode(long millisUntilFinished) {
        tv_authen_code.setEnabled(false);
        tv_authen_code.setText(millisUntilFinished / 1000 + "S后重发");
        tv_authen_code.setTextColor(android.graphics.Color.parseColor("#dddddd"));
    }

    /**
     * Re-enables the resend label and restores its green color.
     */
    public void enableTvCode() {
        tv_authen_code.setEnabled(true);
        tv_authen_code.setText("重新发送");
        tv_authen_code.setTextColor(android.graphics.Color.parseColor("#01AC69"));
    }

    /**
     * Clears the code field, and its watcher then disables btn_next.
     */
    public void setNullTvCode() {
        et_authen_code.setText("");
    }

    /**
     * Records the event through EventSendUtil, then pushes a new CategoryFrament onto the host.
     */
    public void make_info() {
        EventSendUtil.onEvent(baseFragmentActivity,"J0005");
        CategoryFrament categoryFrament=new CategoryFrament();
        baseFragmentActivity.pushFragment(categoryFrament);
    }
}
