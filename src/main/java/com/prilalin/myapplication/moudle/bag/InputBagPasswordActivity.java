/*
 * Collects a six-digit wallet password in six one-character boxes, and the integer type from the
 * launching intent decides what happens next: setting a password after typing it twice (types 1,
 * 3, 4), resetting it (type 5), or checking it with the server and then withdrawing (type 2) or
 * opening bank card replacement (type 6). An EditChangedListener on each box keeps one digit per
 * box and stores it in num1..num6 on the first pass, or in num12..num62 while secondInput is set.
 * It then moves focus by currentIcon and calls next_step, which runs the step for the type only
 * once all six boxes hold a character. Setting and resetting go through InputBagPasswordPresenter,
 * validation calls RequestManager directly, and the public afterStepN methods swap the entry panel
 * rv1 for the result panel rv2.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.LockBagPasswordDialog;
import com.prilalin.myapplication.dialog.ReInputPasswordDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.bag.present.InputBagPasswordPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置钱包/提现/输入密码 界面
 * type 用来区分忘记钱包 /提现 /设置钱包
 */
public class InputBagPasswordActivity extends BaseActivity implements View.OnTouchListener{
    @BindView(R.id.bt_ok)
    Button bt_ok;
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    @BindView(R.id.et_3)
    EditText et_3;
    @BindView(R.id.et_4)
    EditText et_4;
    @BindView(R.id.et_5)
    EditText et_5;
    @BindView(R.id.et_6)
    EditText et_6;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;

    /**
     * Rebuilt on each initView as a one-character text whose character is drawn as the
     * password_dot image.
     */
    SpannableStringBuilder sBuilder;
    /**
     * Digits of the first entry, one per box, written by EditChangedListener while secondInput is
     * false; every step concatenates these into the password string it sends.
     */
    int num1;
    int num2;
    int num3;
    int num4;
    int num5;
    int num6;
    /**
     * Digits of the confirmation entry, written while secondInput is true; checkTwoPassword
     * compares each with its first-entry counterpart, for example num3 with num32.
     */
    int num12;
    int num22;
    int num32;
    int num42;
    int num52;
    int num62;
    /**
     * Selects the flow: 1, 3 and 4 set a password with confirmation, 5 resets it, 2 and 6 validate
     * it; any other value leaves the title unchanged and makes next_step do nothing.
     */
    int type = 1;
    /**
     * False during the first entry and true during confirmation; it decides which digit fields the
     * watchers fill and which branch the set and reset steps take.
     */
    boolean secondInput = false;
    /**
     * Index 1 to 6 of the box being typed in, updated by touch and by afterTextChanged;
     * afterTextChanged switches on this value, not on its own box, to decide where focus goes
     * next.
     */
    private int currentIcon = 1;
    /**
     * Withdrawal amount handed to the presenter in step2; it is 0.01 when the intent carries no
     * money extra.
     */
    double money;
    InputBagPasswordPresenter inputBagPasswordPresenter;
    /**
     * Read from the intent only when type is 5, so it stays null for other types; step5 passes it
     * to reset_password.
     */
    String walletMoney;
    /**
     * Failed validations in this activity instance, never reset here; the retry dialog receives 4
     * - errorCount, so it gets 3 after the first failure and 2 after the second.
     */
    private int errorCount;
    /**
     * True once the box watchers are attached, so a later initView does not attach them again.
     */
    private boolean watchersAdded;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.input_bag_password_activity);
        ButterKnife.bind(this);
        // Only type and money come from the launch intent here; type defaults to 1, the plain
        // set-password flow.
        type = getIntent().getIntExtra("type", 1);
        money = getIntent().getDoubleExtra("money", 0.01);

        // initView must follow ButterKnife.bind because it uses the bound views; initData then
        // creates the presenter that the steps call.
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only type is re-read, so money, walletMoney and the presenter keep their values from the
        // first launch; initView then relabels the screen for the new type.
        type = intent.getIntExtra("type", 1);
        initView();
        super.onNewIntent(intent);
    }

    private void initView() {

        // Prompt texts change per type; types 1 and 4 change only the title and keep the layout's
        // default prompts.
        save_que.setVisibility(View.GONE);
        switch (type) {
            case 1:
                title.setText(getString(R.string.set_bag_password));
                break;
            case 2:
                title.setText(getString(R.string.input_bag_password));
                tv1.setText(getString(R.string.input_bag_password2));
                tv2.setVisibility(View.GONE);
                break;
            case 3:
                title.setText("设置钱包密码");
                tv1.setText("尚未设置钱包密码");
                tv2.setVisibility(View.GONE);
                tv22.setVisibility(View.VISIBLE);
                tv22.setText("为保护账户安全，请设置6位钱包密码");
                break;
            case 4:
                title.setText(getString(R.string.set_bag_password));
                break;
            case 5:
                title.setText(getString(R.string.reset_new_password));
                tv1.setText(getString(R.string.set_six_number2));
                tv2.setVisibility(View.GONE);
                break;
            case 6:
                title.setText(getString(R.string.input_bag_password));
                tv1.setText(getString(R.string.input_bag_password2));
                tv2.setVisibility(View.GONE);
                break;
        }

        // The image span covers the single character, so it renders as the dot; the bounds must be
        // set from the intrinsic size because the span draws the drawable within its bounds.
        sBuilder = new SpannableStringBuilder("0");
        Drawable drawable = getResources().getDrawable(R.drawable.password_dot);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        sBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // setOnTouchListener replaces any earlier listener, so repeating this from onNewIntent
        // still leaves one touch listener per box, whereas addTextChangedListener would stack a
        // second watcher, hence the flag below.
        et_1.setOnTouchListener(this);
        et_2.setOnTouchListener(this);
        et_3.setOnTouchListener(this);
        et_4.setOnTouchListener(this);
        et_5.setOnTouchListener(this);
        et_6.setOnTouchListener(this);

        if (!watchersAdded) {
            et_1.addTextChangedListener(new EditChangedListener(et_1));
            et_2.addTextChangedListener(new EditChangedListener(et_2));
            et_3.addTextChangedListener(new EditChangedListener(et_3));
            et_4.addTextChangedListener(new EditChangedListener(et_4));
            et_5.addTextChangedListener(new EditChangedListener(et_5));
            et_6.addTextChangedListener(new EditChangedListener(et_6));
            watchersAdded = true;
        }

        // Opens the keyboard on the first box so that typing can start at once.
        PrilalinApp.getApplication().showSoftInputFromWindow(this,et_1);
    }

    private void initData() {
        inputBagPasswordPresenter = new InputBagPasswordPresenter(this);
        if (type == 5) {
            walletMoney = getIntent().getStringExtra("walletMoney");
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Delete in an empty box clears the previous box, and that box's empty-text change then
        // moves focus back: with currentIcon 3 and et_3 empty, et_2 is cleared, afterTextChanged
        // takes case 3 with empty text, focuses et_2 and sets currentIcon to 2.
        if (keyCode == KeyEvent.KEYCODE_DEL) {// 监听android 删除按键
            switch (currentIcon) {
                case 1:
                    break;
                case 2:
                    if (et_2.getText().toString().length() == 0) {
                        et_1.setText("");
                    }
                    break;
                case 3:
                    if (et_3.getText().toString().length() == 0) {
                        et_2.setText("");
                    }
                    break;
                case 4:
                    if (et_4.getText().toString().length() == 0) {
                        et_3.setText("");
                    }
                    break;
                case 5:
                    if (et_5.getText().toString().length() == 0) {
                        et_4.setText("");
                    }
                    break;
                case 6:
                    // The last box clears itself when it is filled, and otherwise clears box 5;
                    // box 1 has nothing before it, so case 1 does nothing.
                    if (et_6.getText().toString().length() == 0) {
                        et_5.setText("");
                    } else {
                        et_6.setText("");
                    }
                    break;
            }
        }
        // The key still goes on to the default handling, and its result is returned.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.et_1:
                currentIcon = 1;
                break;
            case R.id.et_2:
                currentIcon = 2;
                break;
            case R.id.et_3:
                currentIcon = 3;
                break;
            case R.id.et_4:
                currentIcon = 4;
                break;
            case R.id.et_5:
                currentIcon = 5;
                break;
            case R.id.et_6:
                currentIcon = 6;
                break;
        }
        // Returning false lets the EditText handle the touch as well, so it still takes focus and
        // places its cursor.
        return false;
    }

    /**
     * Moves the cursor to the end of the box numbered currentIcon and focuses it, after making the
     * box focusable so that requestFocus can take effect.
     */
    private void getPosition() {
        switch (currentIcon) {
            case 1:
                et_1.setSelection(et_1.getText().length());
                et_1.setFocusable(true);
                et_1.setFocusableInTouchMode(true);
                et_1.requestFocus();
                break;
            case 2:
                et_2.setSelection(et_2.getText().length());
                et_2.setFocusable(true);
                et_2.setFocusableInTouchMode(true);
                et_2.requestFocus();
                break;
            case 3:
                et_3.setSelection(et_3.getText().length());
                et_3.setFocusable(true);
                et_3.setFocusableInTouchMode(true);
                et_3.requestFocus();
                break;
            case 4:
                et_4.setSelection(et_4.getText().length());
                et_4.setFocusable(true);
                et_4.setFocusableInTouchMode(true);
                et_4.requestFocus();
                break;
            case 5:
                et_5.setSelection(et_5.getText().length());
                et_5.setFocusable(true);
                et_5.setFocusableInTouchMode(true);
                et_5.requestFocus();
                break;
            case 6:
                et_6.setSelection(et_6.getText().length());
                et_6.setFocusable(true);
                et_6.setFocusableInTouchMode(true);
                et_6.requestFocus();
                break;
        }
    }

    private void next_step() {

        // Each box must hold exactly one non-blank character; any empty box stops here, which is
        // why the watchers can call this after every change.
        if (et_1.getText().toString().trim().length() != 1)
            return;
        if (et_2.getText().toString().trim().length() != 1)
            return;
        if (et_3.getText().toString().trim().length() != 1)
            return;
        if (et_4.getText().toString().trim().length() != 1)
            return;
        if (et_5.getText().toString().trim().length() != 1)
            return;
        if (et_6.getText().toString().trim().length() != 1)
            return;

        // A type outside 1 to 6 matches no case, so a complete entry then does nothing.
        switch (type) {
            case 1:
                step1();
                break;
            case 2:
                step2();
                break;
            case 3:
                step3();
                break;
            case 4:
                step4();
                break;
            case 5:
                step5();
                break;
            case 6:
                step6();
                break;
        }
    }


    /**
     * The first complete entry only switches to confirmation; the second compares both entries and
     * either sends the first-entry digits to the presenter or starts again from the first entry
     * with a mismatch notice.
     */
    private void step1() {
        if (secondInput) {
            if (checkTwoPassword()) {
                // The empty string turns the expression into string concatenation from the first
                // +; digits 1,2,3,4,5,6 give "123456", whereas num1 + num2 on their own would add
                // up to 3.
                String password = num1 + "" + num2 + num3 + num4 + num5 + num6;
                inputBagPasswordPresenter.set_password(password, type);
            } else {
                resetAgain();
                ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "两次密码设置不一致，请重新设置", "确定");
                toastDialog.show();
            }
        } else {
            inputPasswordAgain();
        }
    }

    /**
     * Shows the result panel and hides the keyboard; 2000 ms later a Handler on this thread opens
     * WithDrawActivity and finishes, so setting the password leads straight to withdrawal.
     */
    public void afterStep1() {
        title.setText("结果详情");
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.VISIBLE);
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_6);
        tv3.setText("密码设置成功");
        tv4.setVisibility(View.GONE);
        bt_ok.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(InputBagPasswordActivity.this, WithDrawActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    /**
     * Checks the typed password with the server; there is no confirmation pass here, so only
     * num1..num6 are used.
     */
    private void step2() {
        String password = num1 + "" + num2 + num3 + num4 + num5 + num6;

        HashMap<String, Object> params = new HashMap<>();
        params.put("password", password);
        String URL = "wallet/password/validate";
        // The outcome arrives later through this callback; step2 itself returns straight after
        // sending the request.
        RequestManager.getInstance(this).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optInt yields 0 when a key is absent or not numeric, so a response without
                    // data is treated as locked.
                    int ret = jsonObject.optInt("code");
                    int data = jsonObject.optInt("data");
                    // A positive data value marks the wallet unlocked in UserInfo, and zero or
                    // less marks it locked; this is recorded whatever the code is.
                    if (data > 0) {
                        UserInfo.getInstance().setWalletLock(false);
                    } else {
                        UserInfo.getInstance().setWalletLock(true);
                    }

                    // On code 200 the withdrawal of money is requested with the same password
                    // string.
                    if (ret == 200) {
                        inputBagPasswordPresenter.to_with_draw(money, password);
                    } else {
                        errorCount++;
                        // With data at zero or below, the lock dialog offers only phone
                        // verification; otherwise the retry dialog receives 4 - errorCount. Each
                        // dialog button clears the boxes before its action.
                        if (data <= 0) {
                            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(InputBagPasswordActivity.this, R.style.dialog_advertice, new ButtonListener() {
                                @Override
                                public void onClick(int popId, int cmdId) {
                                    if (popId == 0) {
                                        reInputPassword();
                                        Intent intent = new Intent(InputBagPasswordActivity.this, CheckPhoneActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                            lockBagPasswordDialog.show();
                        } else {
                            ReInputPasswordDialog reInputPasswordDialog = new ReInputPasswordDialog(InputBagPasswordActivity.this, R.style.dialog_advertice, new ButtonListener() {
                                @Override
                                public void onClick(int popId, int cmdId) {
                                    if (popId == 0) {
                                        reInputPassword();
                                    }
                                    if (popId == 1) {
                                        reInputPassword();
                                        Intent intent = new Intent(InputBagPasswordActivity.this, CheckPhoneActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }, 4 - errorCount);
                            reInputPasswordDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only logged, so the boxes stay filled
                    // and no dialog appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // When the request itself fails, the entry is cleared and the error text is shown.
                reInputPassword();
                ToastDialog toastDialog = new ToastDialog(InputBagPasswordActivity.this, R.style.dialog_advertice, errorMsg, "确定");
                toastDialog.show();
            }
        });
    }

    /**
     * Shows the withdrawal notice and makes bt_ok visible, whose click finishes the activity;
     * unlike the set-password results, nothing is scheduled to close the screen.
     */
    public void afterStep2(final boolean success) {
        title.setText("结果详情");
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.VISIBLE);
        tv3.setText(getString(R.string.withdraw_notice));
        tv4.setVisibility(View.VISIBLE);
        bt_ok.setVisibility(View.VISIBLE);
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_6);
    }

    /**
     * The same two-pass flow as step1; on a mismatch, resetAgain restores the type 3 title and
     * prompts that inputPasswordAgain changed.
     */
    private void step3() {
        if (secondInput) {
            if (checkTwoPassword()) {
                String password = num1 + "" + num2 + num3 + num4 + num5 + num6;
                inputBagPasswordPresenter.set_password(password, type);
            } else {
                resetAgain();
                ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "两次密码设置不一致，请重新设置", "确定");
                toastDialog.show();
            }
        } else {
            inputPasswordAgain();
        }
    }

    /**
     * Unlike afterStep1, this only finishes after 2000 ms, returning to the previous screen.
     */
    public void afterStep3() {
        title.setText("结果详情");
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.VISIBLE);
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_6);
        tv3.setText("密码设置成功");
        tv4.setVisibility(View.GONE);
        bt_ok.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * The same two-pass flow as step1, for type 4.
     */
    private void step4() {
        if (secondInput) {
            if (checkTwoPassword()) {
                String password = num1 + "" + num2 + num3 + num4 + num5 + num6;
                inputBagPasswordPresenter.set_password(password, type);
            } else {
                resetAgain();
                ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "两次密码设置不一致，请重新设置", "确定");
                toastDialog.show();
            }
        } else {
            inputPasswordAgain();
        }
    }

    /**
     * Same outcome as afterStep3: the success panel, then finish after 2000 ms.
     */
    public void afterStep4() {
        title.setText("结果详情");
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.VISIBLE);
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_6);
        tv3.setText("密码设置成功");
        tv4.setVisibility(View.GONE);
        bt_ok.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * A two-pass flow like step1, but the matched password goes to reset_password together with
     * walletMoney from the intent.
     */
    private void step5() {
        if (secondInput) {
            if (checkTwoPassword()) {
                String password = num1 + "" + num2 + num3 + num4 + num5 + num6;
                inputBagPasswordPresenter.reset_password(walletMoney, password, type);
            } else {
                resetAgain();
                ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "两次密码设置不一致，请重新设置", "确定");
                toastDialog.show();
            }
        } else {
            inputPasswordAgain();
        }
    }

    public void afterStep5() {
        title.setText("结果详情");
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.VISIBLE);
        PrilalinApp.getApplication().hideSoftInputFromWindow(this,et_6);
        tv3.setText("密码重置成功");
        tv4.setVisibility(View.GONE);
        bt_ok.setVisibility(View.GONE);

        // The event is posted first and the activity finishes after it, both 2000 ms after the
        // success panel appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEvent();
                finish();
            }
        }, 2000);
    }

    /**
     * The same server check, lock flag and failure dialogs as step2, but on code 200 it opens
     * ReplaceBankCardActivity and finishes instead of withdrawing.
     */
    private void step6() {
        String password = num1 + "" + num2 + num3 + num4 + num5 + num6;
        HashMap<String, Object> params = new HashMap<>();
        params.put("password", password);
        String URL = "wallet/password/validate";
        RequestManager.getInstance(this).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    int data = jsonObject.optInt("data");
                    if (data > 0) {
                        UserInfo.getInstance().setWalletLock(false);
                    } else {
                        UserInfo.getInstance().setWalletLock(true);
                    }

                    if (ret == 200) {
                        Intent intent = new Intent(InputBagPasswordActivity.this, ReplaceBankCardActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // errorCount is shared with step2, so failures in both add up within this
                        // activity instance.
                        errorCount++;
                        if (data <= 0) {
                            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(InputBagPasswordActivity.this, R.style.dialog_advertice, new ButtonListener() {
                                @Override
                                public void onClick(int popId, int cmdId) {
                                    if (popId == 0) {
                                        reInputPassword();
                                        Intent intent = new Intent(InputBagPasswordActivity.this, CheckPhoneActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                            lockBagPasswordDialog.show();
                        } else {
                            ReInputPasswordDialog reInputPasswordDialog = new ReInputPasswordDialog(InputBagPasswordActivity.this, R.style.dialog_advertice, new ButtonListener() {
                                @Override
                                public void onClick(int popId, int cmdId) {
                                    if (popId == 0) {
                                        reInputPassword();
                                    }
                                    if (popId == 1) {
                                        reInputPassword();
                                        Intent intent = new Intent(InputBagPasswordActivity.this, CheckPhoneActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }, 4 - errorCount);
                            reInputPasswordDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                reInputPassword();
                ToastDialog toastDialog = new ToastDialog(InputBagPasswordActivity.this, R.style.dialog_advertice, errorMsg, "确定");
                toastDialog.show();
            }
        });
    }

    @OnClick(R.id.bt_ok)
    void close() {
        finish();
    }

    /**
     * Posts a message of type 21 on the default EventBus for the subscribers that handle that
     * type.
     */
    private void sendEvent() {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(21);
        EventBus.getDefault().post(eventBusMessage);
    }

    /**
     * Each setText fires that box's watcher; starting from currentIcon 6, clearing et_1 to et_5
     * steps focus and currentIcon back one box at a time to box 1, and clearing et_6 in case 1
     * moves nothing.
     */
    private void clearPassword() {
        et_1.setText("");
        et_2.setText("");
        et_3.setText("");
        et_4.setText("");
        et_5.setText("");
        et_6.setText("");
    }

    /**
     * Returns to first-entry mode and clears the boxes; every validation failure path uses it.
     */
    private void reInputPassword() {
        secondInput = false;
        clearPassword();
    }

    /**
     * Restores the first-entry prompts for the set and reset types; types 2 and 6 have no case
     * because they never confirm. Old first-entry digits are not cleared, but next_step waits
     * until all six boxes are refilled, so each one is overwritten first.
     */
    private void resetAgain() {
        secondInput = false;
        switch (type) {
            case 1:
                tv1.setText(getString(R.string.for_bag_safe));
                tv2.setVisibility(View.VISIBLE);
                break;
            case 3:
                title.setText("设置钱包密码");
                tv1.setText("尚未设置钱包密码");
                tv2.setVisibility(View.GONE);
                tv22.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv1.setText(getString(R.string.for_bag_safe));
                tv2.setVisibility(View.VISIBLE);
                break;
            case 5:
                title.setText(getString(R.string.reset_new_password));
                tv1.setText(getString(R.string.set_six_number2));
                tv2.setVisibility(View.GONE);
                break;
        }
        clearPassword();
    }

    /**
     * secondInput is set before the boxes are cleared, so the next digits go to num12..num62 and
     * num1..num6 keep the first entry; clearing writes no digits, because only non-empty text is
     * parsed.
     */
    private void inputPasswordAgain() {
        secondInput = true;
        switch (type) {
            case 3:
                title.setText("确认密码");
                tv22.setVisibility(View.GONE);
                break;
            case 5:
                title.setText("确认新密码");
                break;
        }
        tv1.setText(getString(R.string.input_again));
        tv2.setVisibility(View.GONE);
        clearPassword();
    }

    /**
     * Compares position by position, and all six pairs must be equal.
     */
    private boolean checkTwoPassword() {
        if (num1 == num12 && num2 == num22 && num3 == num32 && num4 == num42
                && num5 == num52 && num6 == num62) {
            return true;
        }
        return false;
    }

    /**
     * One instance watches one box: onTextChanged trims the box to its first character and records
     * that digit, and afterTextChanged moves focus and then tries next_step.
     */
    public class EditChangedListener implements TextWatcher {
        private EditText et;

        public EditChangedListener(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Detaching first stops the setText calls below from re-entering this watcher; it is
            // attached again at the end.
            et.removeTextChangedListener(this);
            if (s.length() != 0) {
                // Only the first character is parsed, so typing into et_3 on the first pass text
                // that begins with 4 stores 4 in num3 and leaves "4" in the box.
                switch (et.getId()) {
                    case R.id.et_1:
                        if (secondInput) {
                            num12 = Integer.parseInt(s.toString().substring(0, 1));
                        } else {
                            num1 = Integer.parseInt(s.toString().substring(0, 1));
                        }
                        break;
                    case R.id.et_2:
                        if (secondInput) {
                            num22 = Integer.parseInt(s.toString().substring(0, 1));
                        } else {
                            num2 = Integer.parseInt(s.toString().substring(0, 1));
                        }
                        break;
                    case R.id.et_3:
                        if (secondInput) {
                            num32 = Integer.parseInt(s.toString().substring(0, 1));
                        } else {
                            num3 = Integer.parseInt(s.toString().substring(0, 1));
                        }
                        break;
                    case R.id.et_4:
                        if (secondInput) {
                            num42 = Integer.parseInt(s.toString().substring(0, 1));
                        } else {
                            num4 = Integer.parseInt(s.toString().substring(0, 1));
                        }
                        break;
                    case R.id.et_5:
                        if (secondInput) {
                            num52 = Integer.parseInt(s.toString().substring(0, 1));
                        } else {
                            num5 = Integer.parseInt(s.toString().substring(0, 1));
                        }
                        break;
                    case R.id.et_6:
                        if (secondInput) {
                            num62 = Integer.parseInt(s.toString().substring(0, 1));
                        } else {
                            num6 = Integer.parseInt(s.toString().substring(0, 1));
                        }
                        break;

                }
                et.setText(s.toString().substring(0, 1));
                // Keeps the cursor after the single character that remains.
                et.setSelection(1);
            } else {
                et.setText("");
                et.setSelection(0);
            }
            et.addTextChangedListener(this);

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The switch uses currentIcon rather than this watcher's box, so the move follows the
            // box last touched or reached. A filled box advances focus and currentIcon by one, and
            // an emptied box steps back by one; box 1 never steps back and box 6 never advances.
            switch (currentIcon) {
                case 1:
                    if (s.length() >= 1) {
                        // Text longer than one character is cut down to its first character.
                        if (s.length() > 1) {
                            et_1.setText(s.toString().substring(0, 1));
                        }
                        et_2.requestFocus();
                        currentIcon = 2;
                    }
                    break;
                case 2:
                    if (s.length() >= 1) {
                        if (s.length() > 1) {
                            et_2.setText(s.toString().substring(0, 1));
                        }
                        et_3.requestFocus();
                        currentIcon = 3;
                    } else {
                        et_1.requestFocus();
                        currentIcon = 1;
                    }
                    break;
                case 3:
                    if (s.length() >= 1) {
                        if (s.length() > 1) {
                            et_3.setText(s.toString().substring(0, 1));
                        }
                        et_4.requestFocus();
                        currentIcon = 4;
                    } else {
                        et_2.requestFocus();
                        currentIcon = 2;
                    }
                    break;
                case 4:
                    if (s.length() >= 1) {
                        if (s.length() > 1) {
                            et_4.setText(s.toString().substring(0, 1));
                        }
                        et_5.requestFocus();
                        currentIcon = 5;
                    } else {
                        et_3.requestFocus();
                        currentIcon = 3;
                    }
                    break;
                case 5:
                    if (s.length() >= 1) {
                        if (s.length() > 1) {
                            et_5.setText(s.toString().substring(0, 1));
                        }
                        et_6.requestFocus();
                        currentIcon = 6;
                    } else {
                        et_4.requestFocus();
                        currentIcon = 4;
                    }
                    break;
                case 6:
                    if (s.length() >= 1) {
                        if (s.length() > 1) {
                            et_6.setText(s.toString().substring(0, 1));
                        }
                    } else {
                        et_5.requestFocus();
                        currentIcon = 5;
                    }
                    break;
            }
            // Runs after every change, filled or emptied; it returns early until all six boxes
            // hold a character, so the change that completes the entry starts the step for the
            // type.
            next_step();

        }

    }
}
