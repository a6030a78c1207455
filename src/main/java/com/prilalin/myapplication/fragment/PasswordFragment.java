/*
 * Runs the verification-code and password step shared by sign-up and password reset, chosen by the
 * "type" argument. initView masks the password field and enables the action button only while both
 * fields hold text. It then requests an SMS code at once, starting a 60-second countdown on the
 * resend label. The button checks the password length, blanks the stored phone and password, and
 * posts the code to code/validate. On a 200 reply, sign-up stores the password in RegisterConfig
 * and pushes CategoryFrament, while reset posts to password/reset/login and pops two fragments.
 * The countDownTimer field is shared by the code request, its callbacks and the button handler.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher itself so it can watch the code field; the password field gets its own
 * anonymous watcher, which also filters characters.
 */
public class PasswordFragment<T extends BaseFragmentActivity> extends BaseFragment<T> implements TextWatcher {


    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.btn_x)
    Button btn_x;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    @BindView(R.id.tv_mid)
    TextView tv_mid;
    /**
     * Set from getActivity() in initData; every toast, dialog, request and fragment push or pop
     * goes through it, so it must be set before any listener can fire.
     */
    private BaseFragmentActivity baseFragmentActivity;

    /**
     * type=0 属于注册流程
     * type=1 属于重置密码流程
     */
    private int type = 0;

    /**
     * The Bundle should carry an int "type", which initData reads.
     */
    public static PasswordFragment newInstance(Bundle args) {
        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_fragment, container, false);
        // Binding fills the @BindView fields and attaches the click and text listeners before
        // onActivityCreated lets initView use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run first: initView branches on type, and the getAuthenCode call at its
        // end uses baseFragmentActivity.
        initData();
        initView();

    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        // getInt yields 0 when the key is absent, which selects the sign-up flow.
        type = getArguments().getInt("type");
    }

    private void initView() {

        // Starts masked, so textChange shows iv_close once text is typed.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.set_password));

        // Stays disabled until both fields have text; the afterTextChanged of each watcher
        // re-evaluates this after every edit.
        btn_x.setEnabled(false);
        // The fragment's own afterTextChanged handles the code field.
        et_authen_code.addTextChangedListener(this);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Strips every character outside ASCII letters and digits, e.g. "ab#1 2" becomes
                // "ab12". When anything was removed, the field is reset, which re-enters this
                // watcher once with already clean text, so it does not loop.
                String editable = et_password.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    et_password.setText(str);
                    //设置新的光标所在位置
                    et_password.setSelection(str.length());
                    Toast.makeText(baseFragmentActivity, "密码仅支持数字或字母", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the fragment's afterTextChanged; each field needs its own copy
                // because each has its own watcher.
                if (et_authen_code.getText().toString().trim().length() > 0 && et_password.getText().toString().trim().length() > 0) {
                    btn_x.setEnabled(true);
                    btn_x.setBackgroundResource(R.drawable.bt_use);
                } else {
                    btn_x.setEnabled(false);
                    btn_x.setBackgroundResource(R.drawable.bt_unuse);
                }
            }
        });
        // Focus goes to the code field, since a code is requested automatically at the end of this
        // method.
        et_authen_code.setFocusable(true);
        et_authen_code.setFocusableInTouchMode(true);
        et_authen_code.requestFocus();

        //重置密码流程
        if (type == 1) {
            title.setText(getString(R.string.reset_password));
            tv_mid.setText(getString(R.string.set_new_password));
            setEt_passwordHint(getString(R.string.input_new_password));
            setBtn_xTxt(getString(R.string.finish));

        }

        //第一次进来后短信验证码需要自动发送
        getAuthenCode();
    }


    /**
     * The countdown is stopped and the label re-enabled before the length check, so even a
     * rejected attempt lets the user request a new code.
     */
    @OnClick(R.id.btn_x)
    void nextStep(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            tv_authen_code.setEnabled(true);
            tv_authen_code.setText(getString(R.string.reget));

        }
        // Length is counted after trim; e.g. "abc1234" (7 characters) is rejected with a toast and
        // no request is sent.
        if (et_password.getText().toString().trim().length() < 8) {
            Toast.makeText(baseFragmentActivity, "密码长度不能少于8位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Preferences and UserInfo are blanked before the server check, so they stay blank
        // whatever the validation result.
        UserSharePreference.getInstance().putString("phone", "");
        UserSharePreference.getInstance().putString("password", "");
        UserInfo.getInstance().setPhone("");
        UserInfo.getInstance().setPassword("");

        //注册流程
        if (this.type == 0) {
            boolean test = false;
            if (test) {//测试时跳过短信验证
                RegisterConfig.password = et_password.getText().toString().trim();
                CategoryFrament CategoryFrament = new CategoryFrament();
                baseFragmentActivity.pushFragment(CategoryFrament);

            } else {
                final String authCode = et_authen_code.getText().toString().trim();
                HashMap<String, Object> paramsMap = new HashMap<>();

                // Sign-up validates the code against RegisterConfig.phone; the reset branch below
                // uses RegisterConfig.resetPhone.
                paramsMap.put("mobile", RegisterConfig.phone);
                paramsMap.put("code", authCode);

                String URL = "code/validate";
                // Every request in this fragment passes the same 1 as its second argument.
                RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // optInt returns 0 when "code" is missing, which falls into the
                            // wrong-code branch; only 200 counts as success.
                            int code = jsonObject.optInt("code");

                            if (code == 200) {
                                // The password is read again at reply time, not click time, so
                                // edits made while the request is in flight are what gets stored.
                                RegisterConfig.password = et_password.getText().toString().trim();
                                CategoryFrament CategoryFrament = new CategoryFrament();
                                baseFragmentActivity.pushFragment(CategoryFrament);

                            } else {
                                // Clearing the code field also fires afterTextChanged, which
                                // disables the button again.
                                et_authen_code.setText("");
                                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "验证码错误", "确定");
                                toastDialog.show();
                            }

                        } catch (JSONException e) {
                            // A reply that is not a JSON object lands here and is shown to the
                            // user as a network failure.
                            e.printStackTrace();
                            Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {//重置密码流程
            final String authCode = et_authen_code.getText().toString().trim();
            HashMap<String, Object> paramsMap = new HashMap<>();

            // Reset validates against resetPhone, the same number getAuthenCode sent the code to
            // for type 1.
            paramsMap.put("mobile", RegisterConfig.resetPhone);
            paramsMap.put("code", authCode);

            String URL = "code/validate";
            RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.optInt("code");

                        // The authCode captured at click time is passed on, so the reset request
                        // carries the same code that just validated.
                        if (code == 200) {
                            //可以修改密码了
                            resetLonginPassword(authCode);

                        } else {
                            et_authen_code.setText("");
                            ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "验证码错误", "确定");
                            toastDialog.show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //重置登录密码
    private void resetLonginPassword(String authCode) {

        // Stored in RegisterConfig before the request, so it is set even when the reset then
        // fails.
        RegisterConfig.resetPassword = et_password.getText().toString().trim();

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", RegisterConfig.resetPhone);
        paramsMap.put("code", authCode);
        paramsMap.put("newPassword", RegisterConfig.resetPassword);

        String URL = "password/reset/login";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        Toast.makeText(baseFragmentActivity, "密码重置成功", Toast.LENGTH_SHORT).show();
                        //回退两层界面
                        baseFragmentActivity.popFragment();
                        baseFragmentActivity.popFragment();


                    } else {
                        // On any non-200 code, the server's message text is shown as is.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Unlike the validation calls, a failure here shows the error text from
                // RequestManager.
                Toast.makeText(baseFragmentActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Replaced on each getAuthenCode call and set to null by its callbacks, so every reader
     * null-checks it.
     */
    CountDownTimer countDownTimer;

    @OnClick(R.id.tv_authen_code)
    void getAuthenCode() {

        // Passes the label itself because initView calls this method directly, with no clicked
        // view.
        if (AntiShakeUtils.isInvalidClick(tv_authen_code)) {
            return;
        }
        // 60 000 ms in total, ticking every 1000 ms; the label shows whole seconds left, e.g. 42
        // 500 ms left shows "42S".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Once the fragment is detached, getActivity() is null, so the timer stops itself
                // instead of touching views.
                if (getActivity() != null) {
                    tv_authen_code.setEnabled(false);
                    tv_authen_code.setText(millisUntilFinished / 1000 + "S");

                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            }

            @Override
            public void onFinish() {
                // Also called directly from onReqFailed while the timer is still running, so
                // cancel is needed there; after a natural finish it does no harm.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // getString needs an attached fragment, hence the guard.
                if (getActivity() != null) {
                    tv_authen_code.setEnabled(true);
                    tv_authen_code.setText(getString(R.string.reget));

                }

            }
        };
        // The countdown starts before the request and runs unless the request fails; the reply
        // itself is ignored.
        countDownTimer.start();

        HashMap<String, Object> paramsMap = new HashMap<>();
        //注册流程
        if (this.type == 0) {
            // The code goes to the number that nextStep later validates: phone for sign-up,
            // resetPhone otherwise.
            paramsMap.put("mobile", RegisterConfig.phone);
        }
        //重置密码流程
        else {
            paramsMap.put("mobile", RegisterConfig.resetPhone);
        }


        String URL = "code/send";

        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed send ends the countdown at once, which re-enables the code label.
                if (countDownTimer != null) {
                    countDownTimer.onFinish();
                }
            }
        });


    }

    @OnClick(R.id.iv_close)
    void showPassWord() {
        // HideReturnsTransformationMethod shows the text in plain form; textChange keeps the icons
        // in step on later edits.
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
     * Runs on every edit, including the filter's own setText. The icon pair is chosen by
     * whether the field is empty and whether the text is masked.
     */
    @OnTextChanged(R.id.et_password)
    void textChange(CharSequence charSequence, int start, int before, int count) {
        // e.g. masked text "ab" shows iv_close; plain text or an empty field shows iv_open.
        if (charSequence.length() > 0 && et_password.getTransformationMethod() instanceof PasswordTransformationMethod) {
            iv_close.setVisibility(View.VISIBLE);
            iv_open.setVisibility(View.GONE);

        } else {
            iv_close.setVisibility(View.GONE);
            iv_open.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Leading and trailing spaces don't count, so a code field holding only spaces keeps the
        // button disabled.
        if (et_authen_code.getText().toString().trim().length() > 0 && et_password.getText().toString().trim().length() > 0) {
            btn_x.setEnabled(true);
            btn_x.setBackgroundResource(R.drawable.bt_use);
        } else {
            btn_x.setEnabled(false);
            btn_x.setBackgroundResource(R.drawable.bt_unuse);

        }
    }

    @OnClick(R.id.lay_back)
    void finish(View view) {

        // The view is passed so AntiShakeUtils can judge repeat taps on this exact view.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Pops only this fragment; a running timer stops on its next tick once getActivity()
        // returns null.
        baseFragmentActivity.popFragment();
    }

    /**
     * Needs et_password bound, so call it only after onCreateView, as initView does.
     */
    public void setEt_passwordHint(String hint) {
        et_password.setHint(hint);
    }

    /**
     * Needs btn_x bound, like setEt_passwordHint.
     */
    public void setBtn_xTxt(String txt) {
        btn_x.setText(txt);

    }
}
