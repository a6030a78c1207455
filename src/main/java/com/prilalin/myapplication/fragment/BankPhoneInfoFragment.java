/*
 * Collects a mobile number and a verification code for the bank card passed in through the
 * arguments, then submits card and phone together to the server. Typing in either field or
 * toggling the checkbox reruns setButtonEnable, which enables the next button only while both
 * fields are non-blank. A code request checks the number with SimUtil and opens an
 * AuthenCodeDialog; when the dialog confirms, a 60 second countdown locks the code label and
 * code/send is posted. Submitting posts account/bank/card/submit and, on code 200, swaps to the
 * empty layout and broadcasts an EventBusMessage.
 */
package com.prilalin.myapplication.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BankCardModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.SimUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BankPhoneInfoFragment<T extends BaseFragmentActivity> extends BaseFragment<T> implements TextWatcher {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ckb1)
    CheckBox ckb1;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    @BindView(R.id.et_authen_code)
    EditText et_authen_code;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv_info)
    RelativeLayout rv_info;
    @BindView(R.id.rv_empty)
    RelativeLayout rv_empty;
    /**
     * A new dialog replaces this one on each valid code request. The send callbacks close
     * whichever dialog is current when they run.
     */
    AuthenCodeDialog authenCodeDialog;
    /**
     * Shared by the countdown's own callbacks, the send callbacks and next. Each of them can
     * cancel it and restore the code label.
     */
    CountDownTimer countDownTimer;
    /**
     * Read from the "bankCardModel" argument. next reads its fields without a null check, so the
     * argument must be present before the user submits.
     */
    BankCardModel bankCardModel;
    private BaseFragmentActivity baseFragmentActivity;

    /**
     * The bundle is expected to carry a serializable BankCardModel under "bankCardModel", which
     * initData reads.
     */
    public static BankPhoneInfoFragment newInstance(Bundle bundle) {
        BankPhoneInfoFragment bankPhoneInfoFragment = new BankPhoneInfoFragment();
        bankPhoneInfoFragment.setArguments(bundle);
        return bankPhoneInfoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields and wires the @OnClick and @OnCheckedChanged
        // methods against this inflated view.
        View view = inflater.inflate(R.layout.bank_phone_info_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before initView. Both rely on the views bound in onCreateView, and
        // initData also needs the arguments to be set, as newInstance does.
        initData();
        initView();
    }

    private void initView() {
        et_phone.addTextChangedListener(this);
        et_authen_code.addTextChangedListener(this);
        // Starts disabled; afterTextChanged and the checkbox handler re-evaluate it through
        // setButtonEnable.
        bt_next.setEnabled(false);
        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes an Enter key event, so Enter does nothing in this field.
                // IME actions arrive without a key event, return false and get the default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//回车键
                    return true;
                }
                return false;
            }
        });
        et_authen_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//回车键
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {
        // The hosting activity must be a BaseFragmentActivity, or this cast throws.
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        bankCardModel= (BankCardModel) getArguments().getSerializable("bankCardModel");
        if (bankCardModel!=null){
            // Labels the card with bank name and card name joined by a space; for example "A Bank"
            // and "Debit" display as "A Bank Debit".
            tv2.setText(bankCardModel.getBankChName()+" "+bankCardModel.getCardName());
        }
    }

    /**
     * Does nothing when AntiShakeUtils reports the click as invalid. An invalid number shows a
     * ToastDialog. A valid number opens a fresh AuthenCodeDialog, and its listener sends a code
     * only when the dialog reports popId 1, passing msg along as verifyCode.
     */
    @OnClick({R.id.tv_authen_code})
    void getAuthenCode(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "手机号码不正确", "确定");
                toastDialog.show();
            } else {
                if(authenCodeDialog!=null){
                    authenCodeDialog=null;
                }
                authenCodeDialog = new AuthenCodeDialog(baseFragmentActivity, R.style.dialog_advertice, et_phone.getText().toString().trim(), new ButtonListener2() {
                    @Override
                    public void onClick(int popId, String msg) {
                        if (popId == 1) {
                            // Ticks every second for 60 seconds and shows the remaining whole
                            // seconds. For example, 42,300 ms left displays "42S" because the
                            // integer division truncates.
                            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // If the fragment is no longer attached, the timer stops
                                    // itself instead of touching views.
                                    if (getActivity() != null) {
                                        tv_authen_code.setEnabled(false);
                                        tv_authen_code.setText(millisUntilFinished / 1000 + "S");
                                    } else {
                                        if(countDownTimer!=null){
                                            countDownTimer.cancel();
                                            countDownTimer=null;
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // onFinish is also called directly from onReqFailed, so it
                                    // cancels the running timer before it re-enables the label.
                                    if(countDownTimer!=null){
                                        countDownTimer.cancel();
                                        countDownTimer=null;
                                    }
                                    if(getActivity()!=null){
                                        tv_authen_code.setEnabled(true);
                                        tv_authen_code.setText(getString(R.string.reget));
                                    }
                                }
                            };
                            // The countdown starts before the request is sent, so the code label
                            // is locked while the request is pending. A non-200 reply or a failed
                            // request unlocks it again.
                            countDownTimer.start();
                            // The body carries the trimmed number as mobile and the dialog's msg
                            // as verifyCode.
                            HashMap hashMap=new HashMap();
                            hashMap.put("mobile",et_phone.getText().toString().trim());
                            hashMap.put("verifyCode",msg);
                            String URL="code/send";
                            RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                                @Override
                                public void onReqSuccess(Object result) {
                                    try {
                                        JSONObject jsonObject=new JSONObject(result.toString());
                                        // On success the countdown keeps running, so the label
                                        // stays locked for the full minute; only a non-200 code
                                        // ends it early. A reply that is not JSON is only logged,
                                        // which leaves the dialog open and the timer running.
                                        if (jsonObject.optInt("code")==200){
                                            Toast.makeText(baseFragmentActivity,"发送成功",Toast.LENGTH_SHORT).show();
                                            if(authenCodeDialog!=null&&authenCodeDialog.isShowing()){
                                                authenCodeDialog.dismiss();
                                            }
                                        }else {
                                            String message=jsonObject.optString("message");
                                            Toast.makeText(baseFragmentActivity,message,Toast.LENGTH_SHORT).show();
                                            if(countDownTimer!=null){
                                                countDownTimer.cancel();
                                                countDownTimer=null;
                                            }
                                            if(getActivity()!=null){
                                                tv_authen_code.setEnabled(true);
                                                tv_authen_code.setText(getString(R.string.reget));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    // A failed request closes the dialog and ends the countdown at
                                    // once, which re-enables the code label.
                                    if(authenCodeDialog!=null&&authenCodeDialog.isShowing()){
                                        authenCodeDialog.dismiss();
                                    }
                                    if(countDownTimer!=null){
                                        countDownTimer.onFinish();
                                    }
                                }
                            });
                        }
                    }
                });
                authenCodeDialog.show();
            }
        }
    }

    @OnCheckedChanged(R.id.ckb1)
    void agreeProtocol() {
        setButtonEnable();
    }

    /**
     * Ends any running countdown and restores the label first, even when the validation below then
     * fails.
     */
    @OnClick(R.id.bt_next)
    void next(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            if(countDownTimer!=null){
                countDownTimer.cancel();
                tv_authen_code.setEnabled(true);
                tv_authen_code.setText(getString(R.string.reget));
            }
            // The number is validated here independently of getAuthenCode. The code field only has
            // to be non-blank, which setButtonEnable already requires.
            if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "手机号码不正确", "确定");
                toastDialog.show();
            } else {
                HashMap hashMap=new HashMap();
                // Every card field comes from bankCardModel; the entered number and code are added
                // as reserveMobile and reserveMobileCode.
                hashMap.put("accountName",bankCardModel.getAccountName());
                hashMap.put("account",bankCardModel.getAccount());
                hashMap.put("cardName",bankCardModel.getCardName());
                hashMap.put("cardType",bankCardModel.getCardType());
                hashMap.put("bankNo",bankCardModel.getBankNo());
                hashMap.put("bankImage",bankCardModel.getBankImage());
                hashMap.put("bankChName",bankCardModel.getBankChName());
                hashMap.put("bankAbName",bankCardModel.getBankAbName());
                hashMap.put("reserveMobile",et_phone.getText().toString().trim());
                hashMap.put("reserveMobileCode",et_authen_code.getText().toString().trim());
                String URL="account/bank/card/submit";
                RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject=new JSONObject(result.toString());
                            // On code 200 the form is hidden, the empty layout is shown, and
                            // subscribers on the default EventBus receive a type 22 message. Any
                            // other code shows the server's message instead.
                            if(jsonObject.optInt("code")==200){
                                rv_info.setVisibility(View.GONE);
                                rv_empty.setVisibility(View.VISIBLE);
                                EventBusMessage eventBusMessage=new EventBusMessage();
                                eventBusMessage.setType(22);
                                EventBus.getDefault().post(eventBusMessage);
                            }else {
                                String message=jsonObject.optString("message");
                                Toast.makeText(baseFragmentActivity,message,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON and a failed request both end in the same
                            // short toast.
                            e.printStackTrace();
                            Toast.makeText(baseFragmentActivity,"提交失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(baseFragmentActivity,"提交失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Only afterTextChanged does any work; both edit fields report to it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setButtonEnable();
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty, so a phone field of only
     * spaces counts as empty. Its background switches between bt_use and bt_unuse to match. The
     * checkbox state is not read here, so ckb1 only triggers a recheck.
     */
    private void setButtonEnable() {
        if (et_phone.getText().toString().trim().length() > 0 && et_authen_code.getText().toString().trim().length() > 0) {
            bt_next.setEnabled(true);
            bt_next.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_next.setEnabled(false);
            bt_next.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

}
