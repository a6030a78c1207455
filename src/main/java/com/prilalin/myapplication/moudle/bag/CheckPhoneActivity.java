/*
 * Lets the user reset a six-digit wallet payment password after proving they hold the stored phone
 * number. onCreateTwo binds the layout and registers for EventBus messages. Tapping the code link
 * opens AuthenCodeDialog, and when the dialog reports popId 1 a 60-second countdown starts and a
 * code/send request goes out. One TextWatcher enables the next-step button once all three fields
 * hold text, and nextStep checks the passwords before posting wallet/password/reset. On success a
 * type 21 message is posted and the screen finishes; it also finishes whenever it receives a type
 * 21 message.
 */
package com.prilalin.myapplication.moudle.bag;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.event.EventBusMessage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述  修改支付密码中转换密码界面
 */
public class CheckPhoneActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_again)
    EditText et_password_again;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.btn_x)
    Button btn_x;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Shared by the dialog callback, both request callbacks and nextStep. It is set to null when
     * onTick sees the activity finishing, when onFinish runs, or when code/send returns a non-200
     * code.
     */
    CountDownTimer countDownTimer;
    AuthenCodeDialog authenCodeDialog;                          //  验证码的弹出框


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must run before initView, because initView reads the bound fields.
     * Registering here pairs with the unregister in onDestroy.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.check_phone_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the EventBus default instance would keep a reference to the destroyed
        // activity and keep delivering messages to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The button starts disabled. Only afterTextChanged enables it, and the same watcher (this
        // activity) is attached to all three fields, so an edit in any of them re-evaluates the
        // whole form.
        save_que.setVisibility(View.GONE);
        title.setText("重置密码");
        tv_phone.setText(UserInfo.getInstance().getPhone() + "");
        btn_x.setEnabled(false);
        et_authen_code.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        et_password_again.addTextChangedListener(this);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_authen_code)
    void getAuthenCode() {
        // Each tap drops the previous dialog reference and builds a new dialog. The callbacks
        // below read the field, so they act on whichever dialog is current when they run.
        if (authenCodeDialog != null) {
            authenCodeDialog = null;
        }
        authenCodeDialog = new AuthenCodeDialog(CheckPhoneActivity.this, R.style.dialog_advertice, UserInfo.getInstance().getPhone(), new ButtonListener2() {
            @Override
            public void onClick(int popId, String text) {
                String code = text;
                // Only popId 1 starts the countdown and sends a request, with the returned text as
                // verifyCode; any other id is ignored.
                if (popId == 1) {
                    // 60,000 ms in total with 1,000 ms ticks. onTick shows the whole seconds left,
                    // e.g. 59,400 ms gives "59S", and keeps the link disabled so no second send
                    // can start meanwhile.
                    countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!CheckPhoneActivity.this.isFinishing()) {
                                tv_authen_code.setEnabled(false);
                                tv_authen_code.setText(millisUntilFinished / 1000 + "S" + "");
                            } else {
                                // Once the activity is finishing, the timer stops itself instead
                                // of touching views.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            // onReqFailed also calls this method directly. It therefore cancels
                            // and clears the timer itself before restoring the link text.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            if (!CheckPhoneActivity.this.isFinishing()) {
                                tv_authen_code.setEnabled(true);
                                tv_authen_code.setText(CheckPhoneActivity.this.getString(R.string.reget));
                            }
                        }
                    }.start();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("mobile", UserInfo.getInstance().getPhone());
                    hashMap.put("verifyCode", code);
                    String URL = "code/send";
                    // The countdown starts before this request, so it runs while the request is
                    // pending. On a non-200 reply or a failed request it is cancelled and the link
                    // restored for a retry.
                    RequestManager.getInstance(CheckPhoneActivity.this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // Only code 200 counts as sent, and only then is the dialog
                                // dismissed. Otherwise the server's message is shown, the dialog
                                // stays open, and the countdown is stopped so the link can be
                                // tapped again.
                                if (jsonObject.optInt("code") == 200) {
                                    Toast.makeText(CheckPhoneActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                    if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                                        authenCodeDialog.dismiss();
                                    }
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(CheckPhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    if (!CheckPhoneActivity.this.isFinishing()) {
                                        tv_authen_code.setEnabled(true);
                                        tv_authen_code.setText(CheckPhoneActivity.this.getString(R.string.reget));

                                    }
                                }
                            } catch (JSONException e) {
                                // A reply that cannot be parsed is only logged, and the countdown
                                // keeps running.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // A failed request dismisses the dialog and calls onFinish directly,
                            // which stops and clears the timer and restores the link.
                            if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                                authenCodeDialog.dismiss();
                            }
                            if (countDownTimer != null) {
                                countDownTimer.onFinish();
                            }
                        }
                    });
                }

            }
        });
        authenCodeDialog.show();
    }

    /**
     * 下一步修改密码
     */
    @OnClick(R.id.btn_x)
    void nextStep() {
        // Any countdown is stopped and the link re-enabled before validation, even when validation
        // then fails.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tv_authen_code.setEnabled(true);
            tv_authen_code.setText(CheckPhoneActivity.this.getString(R.string.reget));
        }
        String authCode = et_authen_code.getText().toString().trim();
        // Checks run in order: the trimmed passwords must match, then be exactly six characters.
        // For example, 123456 and 12345 fail on the mismatch, and 12345 typed twice fails on
        // length. The code field is only held to the button's non-empty rule.
        if (et_password.getText().toString().trim().equals(et_password_again.getText().toString().trim())) {
            if (et_password.getText().toString().trim().length() == 6) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("mobile", UserInfo.getInstance().getPhone());
                hashMap.put("password", et_password.getText().toString().trim());
                hashMap.put("code", authCode);
                String URL = "wallet/password/reset";
                RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if (jsonObject.optInt("code") == 200) {
                                Toast.makeText(CheckPhoneActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                // This activity is itself registered, so its own onEvent also
                                // receives this type 21 message.
                                eventBusMessage.setType(21);
                                EventBus.getDefault().post(eventBusMessage);
                                finish();
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(CheckPhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
            } else {
                Toast.makeText(this, "支付密码必须为6位", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "前后两次输入的支付密码不一致", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    /**
     * 显示密码
     */
    @OnClick(R.id.iv_close)
    void showPassWord() {
        // Only the confirm field is unmasked; et_password keeps its transformation. iv_close is
        // the icon tapped to reveal the text, and iv_open the one tapped to mask it again.
        et_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        iv_close.setVisibility(View.GONE);
        iv_open.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏密码
     */
    @OnClick(R.id.iv_open)
    void hidePassWord() {
        et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_close.setVisibility(View.VISIBLE);
        iv_open.setVisibility(View.GONE);
    }

    //另一个密码框的监听  为了控制显示隐藏的小眼睛图标
    @OnTextChanged(R.id.et_password_again)
    void textChange(CharSequence s, int start, int before, int count) {
        // The icons follow the length and whether the field is masked. The transformation method of
        // the field is left unchanged.
        if (s.length() > 0) {
            // A masked field shows iv_close (tap to reveal), and a plain field shows iv_open.
            boolean hidden = et_password_again.getTransformationMethod() instanceof PasswordTransformationMethod;
            iv_close.setVisibility(hidden ? View.VISIBLE : View.GONE);
            iv_open.setVisibility(hidden ? View.GONE : View.VISIBLE);
        } else {
            // With the field empty, iv_open shows whatever the current masking is.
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
        // Trimming makes whitespace-only input count as empty. For example, code 1234, password
        // 123456 and a blank confirm field leave the button disabled with the unused background.
        if (et_authen_code.getText().toString().trim().length() > 0 && et_password.getText().toString().trim().length() > 0 && et_password_again.getText().toString().trim().length() > 0) {
            btn_x.setEnabled(true);
            btn_x.setBackgroundResource(R.drawable.bt_use);
        } else {
            btn_x.setEnabled(false);
            btn_x.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 21 is handled, and it closes this screen; every other type is ignored.
        switch (eventBusMessage.getType()) {
            case 21:
                finish();
                break;
        }
    }
}
