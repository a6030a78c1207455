/*
 * Runs a screen that changes either the account's login phone number or its emergency contact
 * number, chosen by the intent extra "type" (1 or 2, default 1) and kept in the type field that
 * every later step branches on. For type 1 the user first enters a password, then a new number and
 * an SMS code; getAuthenCode requests the code and starts a 60-second countdown, and commit_modify
 * validates the number, then up_modity checks the code with the server before up_phone_change
 * submits the change. For type 2 only the new number is needed and commit_modify goes straight to
 * up_phone_change. On a 200 response the new number is stored in UserInfo, an EventBus message is
 * posted and the activity finishes. afterTextChanged keeps the buttons' enabled state in step with
 * the text fields and with countDownTimer.
 */
package com.prilalin.myapplication.moudle.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.SimUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity implements TextWatcher
{

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    @BindView(R.id.btn_x)
    Button btn_x;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.change_top)
    LinearLayout topLayout;
    @BindView(R.id.line_gap)
    View line_gap;
    @BindView(R.id.tv_change)
    TextView tv_change;

    /**
     * Rebuilt on each tap of the code button so it carries the phone number typed at that moment.
     */
    AuthenCodeDialog authenCodeDialog;
    /**
     * Non-null only while a countdown runs; afterTextChanged reads a null here as permission to
     * re-enable the code button, so every path that stops the countdown also clears this field.
     */
    CountDownTimer countDownTimer;

    //判断是修改什么电话 1：手机号，2：紧急联系电话
    int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Does nothing beyond the superclass; the layout and bindings are set up in onCreateTwo.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.change_phone_activity);
        // Binding must follow setContentView, since the views are looked up in the content view;
        // before this call every bound field is null.
        ButterKnife.bind(this);
        // initData runs first because initView branches on the type it reads from the intent.
        initData();
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.change_phone));
        // Submit stays disabled until afterTextChanged sees the required fields filled.
        btn_x.setEnabled(false);

        // The same watcher serves every field, so afterTextChanged re-checks all fields on any
        // edit rather than the one that changed.
        et_phone.addTextChangedListener(this);
        et_authen_code.addTextChangedListener(this);
        if (type == 1) {
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.GONE);
            et_password.addTextChangedListener(this);
            btn_next.setEnabled(false);
            // The code button starts disabled, shown in the 8-digit ARGB form of the enabled green
            // with a reduced alpha.
            tv_authen_code.setEnabled(false);
            tv_authen_code.setTextColor(Color.parseColor("#4d00C87C"));

            // Concatenating with an empty string turns whatever getPhone returns into text.
            tv_phone.setText(""+ UserInfo.getInstance().getPhone());

            //隐藏无用控件
            line_gap.setVisibility(View.GONE);
            tv_change.setVisibility(View.GONE);
        }
        if (type == 2) {
            lay1.setVisibility(View.GONE);
            rv1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            // In emergency-number mode the phone field is the only input left on screen, so its
            // text is centred.
            et_phone.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

            //改为紧急联系电话的时候显示相关控件
            line_gap.setVisibility(View.VISIBLE);
            title.setText("修改紧急联系电话");
            tv_change.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // A missing extra gives 1; any value other than 1 or 2 skips both branches of initView and
        // leaves the layout as inflated.
        type = getIntent().getIntExtra("type", 1);
    }

    /***
     * 验证码
     */
    @OnClick(R.id.tv_authen_code) void getAuthenCode(){
        //判断是不是正确的电话号码
        if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
            ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "手机号码不正确", "确定");
            toastDialog.show();
            return;
        }

        // Same duplicate check as in commit_modify for type 1; the comparison is exact on the
        // trimmed text.
        if (et_phone.getText().toString().trim().equals(UserInfo.getInstance().getPhone())) {
            ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "新手机号码不能与注册\n手机号重复", "确定");
            toastDialog.show();
            return;
        }
        //弹框确定
        if (authenCodeDialog != null) {
            authenCodeDialog = null;
        }
        authenCodeDialog = new AuthenCodeDialog(ChangePhoneActivity.this, R.style.dialog_advertice, et_phone.getText().toString().trim(),new ButtonListener2() {
            @Override
            public void onClick(int popId, final String code) {
                // Only a popId of 1 from the dialog starts the countdown and sends the request,
                // passing the code string the dialog supplied as verifyCode.
                if (popId == 1) {
                    // 60 000 ms in 1 000 ms steps; onTick shows whole seconds left, e.g. 59 999 ms
                    // / 1000 = 59, shown as "59S".
                    countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // If the activity is closing, the timer stops itself instead of
                            // touching views.
                            if (!ChangePhoneActivity.this.isFinishing()) {
                                tv_authen_code.setEnabled(false);
                                tv_authen_code.setTextColor(Color.parseColor("#4d00C87C"));
                                tv_authen_code.setText(millisUntilFinished/1000+"S");
                            } else {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer =null;
                                }
                            }

                        }

                        @Override
                        public void onFinish() {
                            // onFinish is also called directly from onReqFailed while the timer
                            // may still be running, so it cancels it and clears the field before
                            // restoring the button.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            if (!ChangePhoneActivity.this.isFinishing()) {
                                tv_authen_code.setEnabled(true);
                                tv_authen_code.setTextColor(Color.parseColor("#00C87C"));
                                tv_authen_code.setText(getString(R.string.reget));
                            }
                        }
                    };
                    // The countdown starts before the send request goes out, locking the button
                    // while the request is in flight; a non-200 reply undoes it below.
                    countDownTimer.start();

                    //获取验证码
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("mobile",et_phone.getText().toString().trim());
                    hashMap.put("verifyCode",code);
                    String URL = "code/send";
                    RequestManager.getInstance(ChangePhoneActivity.this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // This local holds the server status and hides the outer
                                // verification-code parameter of the same name inside this method.
                                int code = jsonObject.optInt("code");
                                // optInt yields 0 when "code" is absent, so a reply without it
                                // takes the failure branch.
                                if (code == 200) {
                                    Toast.makeText(ChangePhoneActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                    if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                                        authenCodeDialog.dismiss();
                                    }
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(ChangePhoneActivity.this,message, Toast.LENGTH_SHORT).show();
                                    // A rejected send stops the countdown and re-enables the
                                    // button straight away so the user can retry.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    if (!ChangePhoneActivity.this.isFinishing()) {
                                        tv_authen_code.setEnabled(true);
                                        tv_authen_code.setTextColor(Color.parseColor("#00C87C"));
                                        tv_authen_code.setText(getString(R.string.reget));
                                    }
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged: the countdown
                                // keeps running and the dialog stays as it is.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // A network failure closes the dialog and ends the countdown at once,
                            // which restores the button.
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

    /***
     * 提交改变
     */
    @OnClick(R.id.btn_x) void commit_modify(){

        // Submitting ends any running countdown and restores the code button before validation,
        // whether or not validation then passes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            tv_authen_code.setEnabled(true);
            tv_authen_code.setTextColor(Color.parseColor("#00C87C"));
            tv_authen_code.setText(getString(R.string.reget));
        }

        //判断是不是正确的电话号码
        if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
            ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "手机号码不正确", "确定");
            toastDialog.show();
            return;
        }

        // Both branches reject a number equal to the registered phone and differ only in the
        // message shown.
        if (type == 1) {
            if (et_phone.getText().toString().trim().equals(UserInfo.getInstance().getPhone())) {
                ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "新手机号码不能与注册\n手机号重复", "确定");
                toastDialog.show();
                return;
            }
        } else {
            if (et_phone.getText().toString().trim().equals(UserInfo.getInstance().getPhone())) {
                ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "紧急联系电话不能与注册\n手机号重复", "确定");
                toastDialog.show();
                return;
            }
        }


        up_modity();
    }

    private void up_modity() {

        // Type 1 checks the SMS code with the server before the change is submitted; type 2
        // submits at once.
        if (type == 1) {
            String authCode = et_authen_code.getText().toString().trim();
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("mobile",et_phone.getText().toString().trim());
            hashMap.put("code",authCode);

            String URL = "code/validate";
            RequestManager.getInstance(ChangePhoneActivity.this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            //更改手机号
                            up_phone_change(1);
                        } else {
                            // Clearing the field fires afterTextChanged, which disables the submit
                            // button until a new code is typed.
                            et_authen_code.setText("");
                            ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "验证码错误", "确定");
                            toastDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(ChangePhoneActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (type == 2){
            //更改紧急联系电话
            up_phone_change(2);
        }
    }

    /**
     * The parameter hides the field of the same name; up_modity passes 1 or 2 to match the field's
     * value.
     */
    public void up_phone_change(int type) {
        if (type == 1) {
            HashMap<String,Object> hashMap = new HashMap<>();
            // The old number is read from UserInfo here, before a successful reply overwrites it
            // below.
            hashMap.put("fromMobile", UserInfo.getInstance().getPhone());
            hashMap.put("toMobile",et_phone.getText().toString().trim());
            hashMap.put("code",et_authen_code.getText().toString().trim());
            hashMap.put("password",et_password.getText().toString().trim());
            String URL = "master/mobile/submit";
            RequestManager.getInstance(ChangePhoneActivity.this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            // UserInfo is updated before the event is posted, so subscribers that
                            // read UserInfo see the new number; the event carries type 19 and the
                            // number.
                            UserInfo.getInstance().setPhone(et_phone.getText().toString().trim());
                            //发送更改手机号成功的广播
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(19);
                            eventBusMessage.setObject(et_phone.getText().toString().trim());
                            EventBus.getDefault().post(eventBusMessage);

                            ChangePhoneActivity.this.finish();
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(ChangePhoneActivity.this,message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(ChangePhoneActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (type == 2) {
            //修改紧急联系电话
            if (et_phone.getText().toString().trim().equals(UserInfo.getInstance().getPhone())) {
                ToastDialog toastDialog = new ToastDialog(ChangePhoneActivity.this, R.style.dialog_advertice, "紧急联系电话不能与注册手机号重复", "确定");
                toastDialog.show();
            } else {
                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("emergencyPhone",et_phone.getText().toString().trim());
                String URL = "master/profile/submit";
                RequestManager.getInstance(ChangePhoneActivity.this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                // The emergency number is kept in phone2 and announced with event
                                // type 20, then the screen closes.
                                UserInfo.getInstance().setPhone2(et_phone.getText().toString().trim());

                                //发送修改紧急电话成功的广播
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setType(20);
                                eventBusMessage.setObject(et_phone.getText().toString().trim());
                                EventBus.getDefault().post(eventBusMessage);

                                ChangePhoneActivity.this.finish();
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(ChangePhoneActivity.this,message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(ChangePhoneActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @OnClick(R.id.btn_next) void to_next(){
        // Moves from the password step to the number-and-code step; btn_next can only be tapped
        // once a password is entered.
        lay1.setVisibility(View.GONE);
        lay2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lay_back) void back(){
        // In type 1, the back control on the second step returns to the password step instead of
        // closing the screen.
        if (type ==1) {
            if (lay1.getVisibility() == View.GONE) {
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }

    }

    /**
     * TextWatcher requires this callback; all the work is done in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Type 1 watches phone, code and password; only type 1 registers the password watcher.
        if (type == 1) {
            // The code button's enabled state follows whether the phone field is empty, and it
            // stays locked while a countdown runs.
            if (et_phone.getText().toString().trim().length() == 0) {
                tv_authen_code.setEnabled(false);
                tv_authen_code.setTextColor(Color.parseColor("#4d00C87C"));
            } else if (countDownTimer == null) {
                tv_authen_code.setEnabled(true);
                tv_authen_code.setTextColor(Color.parseColor("#00C87C"));
            }

            // Submit needs both a code and a number; for example a number with an empty code
            // leaves it disabled.
            if (et_authen_code.getText().toString().trim().length() > 0 && et_phone.getText().toString().trim().length() > 0) {
                btn_x.setEnabled(true);
                btn_x.setBackgroundResource(R.drawable.bt_use);
            } else {
                btn_x.setEnabled(false);
                btn_x.setBackgroundResource(R.drawable.bt_unuse);
            }

            // btn_next depends on the password alone.
            if (et_password.getText().toString().trim().length() > 0) {
                btn_next.setEnabled(true);
                btn_next.setBackgroundResource(R.drawable.bt_use);
            } else {
                btn_next.setEnabled(false);
                btn_next.setBackgroundResource(R.drawable.bt_unuse);
            }
        } else if (type == 2){
            // Type 2 has no code step, so a non-empty number is enough to enable submit.
            if (et_phone.getText().toString().trim().length() > 0) {
                btn_x.setEnabled(true);
                btn_x.setBackgroundResource(R.drawable.bt_use);
            } else {
                btn_x.setEnabled(false);
                btn_x.setBackgroundResource(R.drawable.bt_unuse);
            }
        }
    }

}
