/*
 * Lets a logged-in user change their login password from one form. After onCreateTwo sets the
 * layout and binds the views, initView attaches watchers to the three password fields. As the user
 * types, the watchers strip every character that is not a letter or digit, and they enable submit
 * only while all three fields hold text. Each field shows a clear icon only while it is focused
 * and not empty. submit_modify checks the new password's length, checks that both new entries
 * match, and compares the old one with the password held in UserInfo, and only then posts the
 * change. On server code 200 it swaps to a success panel, saves the new password locally and
 * closes the screen after two seconds. Each failure shows a toast, and a failed check also shows a
 * warning icon next to the field at fault.
 */
package com.prilalin.myapplication.moudle.setting;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:修改登录密码
 */
public class ChangeLoginPasswordActivity extends BaseActivity {

    /**
     * Hidden in initView, because this screen has no save action.
     */
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password1)
    EditText et_new_password1;
    @BindView(R.id.et_new_password2)
    EditText et_new_password2;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    /**
     * Holds the form, which is hidden once the change succeeds.
     */
    @BindView(R.id.lay_change)
    LinearLayout lay_change;
    /**
     * Success panel, shown in place of lay_change after the server returns code 200.
     */
    @BindView(R.id.rv_success)
    RelativeLayout rv_success;
    /**
     * Warning icons, one per field in order: submit_modify shows one when a check fails, and any
     * focus change on the matching field hides it again.
     */
    @BindView(R.id.iv_gantan1)
    ImageView iv_gantan1;
    @BindView(R.id.iv_gantan2)
    ImageView iv_gantan2;
    @BindView(R.id.iv_gantan3)
    ImageView iv_gantan3;
    /**
     * Clear icons whose visibility checkDelete sets; tapping one empties its own field.
     */
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks the fields up in the
     * inflated layout. initView then relies on the bound fields being set.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.change_login_password_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {

        save_que.setVisibility(View.GONE);
        // The title starts empty and is set to a result heading only after a successful change.
        title.setText("");

        // Submit starts disabled; only the afterTextChanged watchers below enable it.
        bt_submit.setEnabled(false);
        // Only the two new-password fields are masked here; no transformation is set on the
        // old-password field.
        et_new_password1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_new_password2.setTransformationMethod(PasswordTransformationMethod.getInstance());

        et_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher reads the field's current text instead of the callback's arguments.
                // Example: "ab c!" filters to "abc", which differs from the input, so the text is
                // replaced, the caret moves to the end and a toast appears. setText fires this
                // watcher again, but the second pass finds nothing to strip, so the recursion
                // stops there.
                String editable = et_old_password.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {

                    et_old_password.setText(str);
                    et_old_password.setSelection(str.length());
                    Toast.makeText(ChangeLoginPasswordActivity.this, "密码仅支持数字或字母", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the cleared text that the clear icons set, so the
                // clear icons stay in step with the field contents.
                checkDelete();
                // Only emptiness is checked here, for example old "abc", new "abcdef", confirm ""
                // keeps submit disabled. Length and match checks wait for submit_modify.
                if (et_old_password.getText().toString().trim().length() > 0 &&
                        et_new_password1.getText().toString().trim().length() > 0 &&
                        et_new_password2.getText().toString().trim().length() > 0) {
                    bt_submit.setEnabled(true);
                    bt_submit.setBackgroundResource(R.drawable.bt_use);
                } else {
                    bt_submit.setEnabled(false);
                    bt_submit.setBackgroundResource(R.drawable.bt_unuse);
                }
            }
        });
        // Fires on both gaining and losing focus, and clear-icon visibility depends on focus, so
        // checkDelete must run again.
        et_old_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                iv_gantan1.setVisibility(View.INVISIBLE);
                checkDelete();
            }
        });
        et_new_password1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                iv_gantan2.setVisibility(View.INVISIBLE);
                checkDelete();
            }
        });
        et_new_password2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                iv_gantan3.setVisibility(View.INVISIBLE);
                checkDelete();
            }
        });
        // Applies the same letters-and-digits filter and the same submit enabling as the
        // old-password watcher, here for the first new-password field.
        et_new_password1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String editable = et_new_password1.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {

                    et_new_password1.setText(str);
                    et_new_password1.setSelection(str.length());
                    Toast.makeText(ChangeLoginPasswordActivity.this, "密码仅支持数字或字母", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkDelete();
                if (et_old_password.getText().toString().trim().length() > 0 &&
                        et_new_password1.getText().toString().trim().length() > 0 &&
                        et_new_password2.getText().toString().trim().length() > 0) {
                    bt_submit.setEnabled(true);
                    bt_submit.setBackgroundResource(R.drawable.bt_use);
                } else {
                    bt_submit.setEnabled(false);
                    bt_submit.setBackgroundResource(R.drawable.bt_unuse);
                }
            }
        });
        // Applies the same filter and the same submit enabling to the confirmation field.
        et_new_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String editable = et_new_password2.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {

                    et_new_password2.setText(str);
                    et_new_password2.setSelection(str.length());
                    Toast.makeText(ChangeLoginPasswordActivity.this, "密码仅支持数字或字母", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkDelete();
                if (et_old_password.getText().toString().trim().length() > 0 &&
                        et_new_password1.getText().toString().trim().length() > 0 &&
                        et_new_password2.getText().toString().trim().length() > 0) {
                    bt_submit.setEnabled(true);
                    bt_submit.setBackgroundResource(R.drawable.bt_use);
                } else {
                    bt_submit.setEnabled(false);
                    bt_submit.setBackgroundResource(R.drawable.bt_unuse);
                }
            }
        });
    }

    private void initData() {

    }

    /**
     * A clear icon shows only when its field is not empty after trimming and also has focus.
     * INVISIBLE rather than GONE keeps the icon's space, so the field layout does not shift.
     */
    private void checkDelete() {
        if (et_old_password.getText().toString().trim().length() > 0&& et_old_password.hasFocus()) {
            iv_delete1.setVisibility(View.VISIBLE);
        } else {
            iv_delete1.setVisibility(View.INVISIBLE);
        }
        if (et_new_password1.getText().toString().trim().length() > 0&& et_new_password1.hasFocus()) {
            iv_delete2.setVisibility(View.VISIBLE);
        } else {
            iv_delete2.setVisibility(View.INVISIBLE);
        }
        if (et_new_password2.getText().toString().trim().length() > 0&& et_new_password2.hasFocus()) {
            iv_delete3.setVisibility(View.VISIBLE);
        } else {
            iv_delete3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * setText("") fires this field's watcher, which runs checkDelete again and disables submit
     * because one field is now empty.
     */
    @OnClick(R.id.iv_delete1)
    void clearData1() {
        iv_delete1.setVisibility(View.INVISIBLE);
        et_old_password.setText("");
    }
    @OnClick(R.id.iv_delete2)
    void clearData2() {
        iv_delete2.setVisibility(View.INVISIBLE);
        et_new_password1.setText("");
    }
    @OnClick(R.id.iv_delete3)
    void clearData3() {
        iv_delete3.setVisibility(View.INVISIBLE);
        et_new_password2.setText("");
    }
    /**
     * The checks run in order, and the first one to fail shows its toast and warning icon without
     * sending anything.
     */
    @OnClick(R.id.bt_submit)
    void submit_modify(View view) {
        // Returns early when AntiShakeUtils reports the click as invalid.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // The length is taken after trimming and must be 6 to 20 inclusive. Example: "abc12" (5)
        // fails and shows iv_gantan2, while "abc123" (6) passes.
        if (et_new_password1.getText().toString().trim().length() >= 6 && et_new_password1.getText().toString().trim().length() <= 20) {//修改密码
            if (et_new_password1.getText().toString().trim().equals(et_new_password2.getText().toString().trim())) {
                // The old password is compared locally with UserInfo's stored copy before any
                // request, so a wrong one never reaches the server.
                if (et_old_password.getText().toString().trim().equals(UserInfo.getInstance().getPassword())) {

                    // The request body holds the stored phone number and both trimmed passwords.
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("mobile", UserInfo.getInstance().getPhone());
                    hashMap.put("oldPassword", et_old_password.getText().toString().trim());
                    hashMap.put("newPassword", et_new_password1.getText().toString().trim());

                    String URL = "password/reset/login";
                    RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {

                        @Override
                        public void onReqSuccess(Object result) {
                            JSONObject jsonObject = null;
                            try {
                                // A code of 200 means success, and any other code shows the
                                // server's message field. If the JSON fails to parse, the stack
                                // trace is only printed and the user sees nothing.
                                jsonObject = new JSONObject(result.toString());
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    lay_change.setVisibility(View.GONE);
                                    rv_success.setVisibility(View.VISIBLE);
                                    title.setText("结果详情");
                                    // The new password is read from the field again when the
                                    // response arrives, and is stored both in memory and in shared
                                    // preferences under "password".
                                    UserInfo.getInstance().setPassword(et_new_password1.getText().toString().trim());
                                    UserSharePreference.getInstance().putString("password", et_new_password1.getText().toString().trim());//修改密码

                                    // Waits 2000 ms before finishing, so the success panel stays
                                    // visible for a moment.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 2000);//2秒后执行任务
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(ChangeLoginPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // A failed request leaves the form as it was and shows the error
                            // message the request manager passed.
                            Toast.makeText(ChangeLoginPasswordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(ChangeLoginPasswordActivity.this, "旧密码不正确", Toast.LENGTH_SHORT).show();
                    iv_gantan1.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(ChangeLoginPasswordActivity.this, "两次填写的新密码不一致", Toast.LENGTH_SHORT).show();
                iv_gantan3.setVisibility(View.VISIBLE);
            }
        } else {

            Toast.makeText(ChangeLoginPasswordActivity.this, "请输入6~20位的新密码，仅支持数字、字母", Toast.LENGTH_SHORT).show();
            iv_gantan2.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
