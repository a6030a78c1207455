/*
 * A six-box PIN screen that checks the user's current wallet password with the server before
 * letting them set a new one. Each EditText holds one digit, and one EditChangedListener per box
 * cuts the text to a single character. The listener then moves focus forward or back using the
 * shared currentIcon index and calls next_step after every change. Once all six boxes hold a
 * character, next_step posts the joined digits to "wallet/password/validate". Success opens
 * InputBagPasswordActivity, and failure shows a retry or lock dialog depending on the server's
 * "data" value. At start the screen fetches the password status into UserInfo, and an EventBus
 * message of type 21 closes it.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.Encrypt;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetBagPasswordActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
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
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    /**
     * Index (1 to 6) of the box the focus logic treats as active. onTouch sets it,
     * afterTextChanged moves it up or down, and onKeyDown and getPosition read it.
     */
    private int currentIcon=1;
    SpannableStringBuilder sBuilder;
    /**
     * Kept per activity instance and never reset here. The retry dialog receives 4 - errorCount,
     * so after the second failure it is given 2.
     */
    private int errorCount;//输入密码错误的次数
    /**
     * Each holds the first character of its box parsed as an int, written by
     * EditChangedListener.onTextChanged.
     */
    int num1, num2, num3, num4, num5, num6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The layout must be bound before initView, because initView dereferences the bound
        // EditTexts.
        setContentView(R.layout.reset_bag_password_activity);
        ButterKnife.bind(this);
        // Registration lets onEvent receive the type 21 message that finishes this screen; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        initView();
        // Runs asynchronously, so the UserInfo fields it sets are not ready when onCreateTwo
        // returns.
        get_wallet_password_status();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("重置钱包密码");
        sBuilder = new SpannableStringBuilder("0");
        Drawable drawable = getResources().getDrawable(R.drawable.password_dot);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        sBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Touch only records which box is active in currentIcon; onTouch returns false, so the
        // EditText still handles the touch itself.
        et_1.setOnTouchListener(this);
        et_2.setOnTouchListener(this);
        et_3.setOnTouchListener(this);
        et_4.setOnTouchListener(this);
        et_5.setOnTouchListener(this);
        et_6.setOnTouchListener(this);

        // Each box gets its own watcher instance bound to that EditText.
        et_1.addTextChangedListener(new EditChangedListener(et_1));
        et_2.addTextChangedListener(new EditChangedListener(et_2));
        et_3.addTextChangedListener(new EditChangedListener(et_3));
        et_4.addTextChangedListener(new EditChangedListener(et_4));
        et_5.addTextChangedListener(new EditChangedListener(et_5));
        et_6.addTextChangedListener(new EditChangedListener(et_6));

        PrilalinApp.getApplication().showSoftInputFromWindow(this, et_1);
    }

    @OnClick(R.id.tv_forget)
    void forget_password() {
        // Boxes are emptied before leaving, so stale digits are gone if the user comes back to
        // this screen.
        clearPassword();
        //跳转到 验证手机号页面
        Intent intent = new Intent(ResetBagPasswordActivity.this, CheckPhoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the active box is already empty, Delete clears the box before it. The resulting
        // text change runs that box's watcher, which steps currentIcon back. Box 1 has no earlier
        // box, and in box 6 a non-empty box is cleared itself.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            switch (currentIcon) {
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
                    if (et_6.getText().toString().length() == 0) {
                        et_5.setText("");
                    } else {
                        et_6.setText("");
                    }
                    break;
            }
        }
        // The event is always passed on, so keys other than Delete keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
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
        // Returning false leaves focus and the cursor to the EditText's own touch handling.
        return false;
    }

    /**
     * Puts the cursor at the end of the box chosen by currentIcon and gives that box focus, making
     * it focusable first so requestFocus can take effect.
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

    //判断6个密码输入是否完成，完成就跳转到下一页
    private void next_step() {
        // Runs after every text change, so the request goes out as soon as each box holds exactly
        // one non-blank character. With any box empty nothing happens.
        if (et_1.getText().toString().trim().length() == 1 && et_2.getText().toString().trim().length() == 1 && et_3.getText().toString().trim().length() == 1 &&
                et_4.getText().toString().trim().length() == 1 && et_5.getText().toString().trim().length() == 1 && et_6.getText().toString().trim().length() == 1) {
            // Digits are joined in box order, so boxes holding 1, 2, 3, 4, 5, 6 send "123456".
            final String password = et_1.getText().toString() + et_2.getText().toString() + et_3.getText().toString() + et_4.getText().toString() + et_5.getText().toString() + et_6.getText().toString();

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("password", password);
            String URL = "wallet/password/validate";
            RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {

                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int ret = jsonObject.optInt("code");
                        // The lock flag is updated from "data" on every parsed response, whatever
                        // the code: above 0 is unlocked, 0 or below (including a missing field) is
                        // locked.
                        int data = jsonObject.optInt("data");
                        if (data > 0) {
                            UserInfo.getInstance().setWalletLock(false);
                        } else {
                            UserInfo.getInstance().setWalletLock(true);
                        }
                        // Only code 200 counts as a correct password.
                        if (ret == 200) {
                            //说明用户输入密码正确
                            //设置新密码
                            Intent intent = new Intent(ResetBagPasswordActivity.this, InputBagPasswordActivity.class);
                            // The entered password travels to the next screen under the
                            // "walletMoney" key, together with type 5.
                            intent.putExtra("walletMoney", password);
                            intent.putExtra("type", 5);
                            startActivity(intent);
                        } else {
                            //说明用户输入密码错误，showDialog框弹窗提示
                            errorCount++;
                            // With "data" at 0 or below, the lock dialog is shown. Its popId 0
                            // clears the boxes, opens CheckPhoneActivity and finishes this screen.
                            if (data <= 0) {
                                LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(ResetBagPasswordActivity.this, R.style.dialog_advertice, new ButtonListener() {
                                    @Override
                                    public void onClick(int popId, int cmdId) {
                                        if (popId == 0) {
                                            clearPassword();
                                            Intent intent = new Intent(ResetBagPasswordActivity.this, CheckPhoneActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                                lockBagPasswordDialog.show();
                            } else {
                                // Otherwise the retry dialog is shown. Its popId 0 clears the
                                // boxes for another try, and popId 1 clears them and opens
                                // CheckPhoneActivity while keeping this screen.
                                ReInputPasswordDialog reInputPasswordDialog = new ReInputPasswordDialog(ResetBagPasswordActivity.this, R.style.dialog_advertice, new ButtonListener() {
                                    @Override
                                    public void onClick(int popId, int cmdId) {
                                        if (popId == 0) {
                                            clearPassword();
                                        }
                                        if (popId == 1) {
                                            clearPassword();
                                            Intent intent = new Intent(ResetBagPasswordActivity.this, CheckPhoneActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }, 4 - errorCount);
                                reInputPasswordDialog.show();
                            }
                        }
                    } catch (JSONException e) {
                        // A response that is not valid JSON is only logged; the digits stay in the
                        // boxes and no dialog appears.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(ResetBagPasswordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    // On a request failure the boxes are emptied so the user can type the password
                    // again.
                    clearPassword();
                }
            });

        }
    }

    //清除密码
    private void clearPassword() {
        // Each setText runs that box's watcher, which steps currentIcon back by one. After a full
        // entry currentIcon is 6, so the six calls take it 6→5→4→3→2→1 and leave focus on the
        // first box. next_step does nothing because the boxes are empty.
        et_1.setText("");
        et_2.setText("");
        et_3.setText("");
        et_4.setText("");
        et_5.setText("");
        et_6.setText("");
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 21 is acted on; every other type is ignored.
        switch (eventBusMessage.getType()) {
            case 21:
                finish();
                break;
        }
    }

    /**
     * One instance watches one box. onTextChanged keeps only that box's first character, while
     * afterTextChanged moves focus using the shared currentIcon rather than the box it watches.
     */
    public class EditChangedListener implements TextWatcher {
        private EditText et;

        public EditChangedListener(EditText et) {
            this.et = et;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //EditText输入框刚发生改变的时候会调用
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //EditText发生改变时候调用
            et.removeTextChangedListener(this);
            if (s.length() != 0) {
                switch (et.getId()) {
                    case R.id.et_1:
                        // Expects the first character to be a digit; Integer.parseInt throws
                        // NumberFormatException otherwise.
                        num1 = Integer.parseInt(s.toString().substring(0, 1));
                        break;
                    case R.id.et_2:
                        num2 = Integer.parseInt(s.toString().substring(0, 1));
                        break;
                    case R.id.et_3:
                        num3 = Integer.parseInt(s.toString().substring(0, 1));
                        break;
                    case R.id.et_4:
                        num4 = Integer.parseInt(s.toString().substring(0, 1));
                        break;
                    case R.id.et_5:
                        num5 = Integer.parseInt(s.toString().substring(0, 1));
                        break;
                    case R.id.et_6:
                        num6 = Integer.parseInt(s.toString().substring(0, 1));
                        break;
                }

                // Typing "47" into a box leaves "4", with the cursor after it.
                et.setText(s.toString().substring(0, 1));
                et.setSelection(1);
            } else {
                et.setText("");
                et.setSelection(0);
            }

            et.addTextChangedListener(this);
        }

        public void afterTextChanged(Editable s) {
            //EditText输入框内容改变的时候会调用

            switch (currentIcon) {
                case 1:
                    if (s.length() >= 1) {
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
            //判断6个密码输入是否完成，完成就跳转到下一页
            next_step();
        }
    }

    /**
     * Code 200 marks the user as having a password and stores the "data" string as the wallet
     * password. Any other code marks no password and toasts the server message. A network failure
     * is ignored and leaves UserInfo unchanged.
     */
    private void get_wallet_password_status() {
        String URL = "wallet/password/status";
        RequestManager.getInstance(this).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        UserInfo.getInstance().setHasPassword(true);
                        UserInfo.getInstance().setWalletPassword(jsonObject.optString("data"));
                    } else {
                        UserInfo.getInstance().setHasPassword(false);
                        String message=jsonObject.optString("message");
                        Toast.makeText(ResetBagPasswordActivity.this,message,Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    //判断用户输入的密码和本地存储的密码是否匹配
    public boolean checkWalletPassword(String originPassword) {
        // Hashes the input with Encrypt.SHA256 and compares it with the value saved by
        // get_wallet_password_status. The result is false whenever that value differs, for
        // instance before the status call has stored it.
        boolean b=false;
        String password = Encrypt.SHA256(originPassword);
        if (password.equals(UserInfo.getInstance().getWalletPassword())){
            b=true;
        }
        return b;
    }


}
