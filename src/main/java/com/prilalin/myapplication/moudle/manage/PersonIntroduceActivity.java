/*
 * Lets the user edit a personal introduction and submit it to the server. onCreateTwo inflates the
 * layout, binds the views and prepares the loading dialog, then initView fills the editor from the
 * "profile" intent extra. The activity is its own TextWatcher, so every edit re-runs
 * afterTextChanged, which enables or disables the submit button and updates the counter. A
 * successful submit posts an EventBus message of type 25 carrying the trimmed text and closes the
 * screen, so the listening screen learns the new introduction without a result intent.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：修改个人介绍界面
 */

public class PersonIntroduceActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.save_que)
    TextView save_que;//保存
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;//返回键
    @BindView(R.id.bt_submit)
    Button bt_submit;//提交
    @BindView(R.id.tv_count)
    TextView tv_count;//输入个数统计
    @BindView(R.id.et_introduce)
    EditText et_introduce;

    /**
     * Introduction passed in through the intent; used only to prefill the editor.
     */
    String profile;
    /**
     * Shown while the submit request runs and cancelled in both request callbacks.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.person_introduce_activity);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在提交");
        initView();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.person_info));
        // The watcher is added before setText below, so prefilling already triggers
        // afterTextChanged and the button and counter match the initial text; reversing the order
        // would leave them in their empty state.
        et_introduce.addTextChangedListener(this);
        bt_submit.setEnabled(false);
        profile = getIntent().getStringExtra("profile");
        // The literal string "null" is treated like a missing extra, so that word never lands in
        // the editor.
        if (profile != null && !"null".equals(profile)) {
            et_introduce.setText(profile);
            // Puts the cursor after the prefilled text.
            et_introduce.setSelection(profile.length());
        }

        // 拦截回车键，不换行
        et_introduce.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed so no line break is inserted; editor actions that
                // arrive without a KeyEvent return false and are handled normally.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.bt_submit)
    void submit(View v) {
        // Taps that AntiShakeUtils rejects as repeated return before the dialog and the request.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Trimmed here and again when posting the event, so the server and the listening screen
        // get the same string.
        hashMap.put("profile", et_introduce.getText().toString().trim());
        String URL = "business/profile/submit";
        RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 200 counts as success; any other code shows the server's message
                    // and keeps the screen open for another try.
                    if (jsonObject.optInt("code") == 200) {
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(25);
                        eventBusMessage.setObject(et_introduce.getText().toString().trim());
                        EventBus.getDefault().post(eventBusMessage);
                        finish();
                    }else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(PersonIntroduceActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // The dialog is already cancelled, so a body that is not JSON leaves the
                    // screen open with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null)
                    loadingDialog.cancel();
                Toast.makeText(PersonIntroduceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.lay_back)
    void back() {
        this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submitting needs at least 5 characters after trimming: "  abcd  " trims to 4 and keeps
        // the button disabled, while "abcde" enables it.
        if (et_introduce.getText().toString().trim().length() >= 5) {
            bt_submit.setEnabled(true);
            bt_submit.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_submit.setEnabled(false);
            bt_submit.setBackgroundResource(R.drawable.bt_unuse);
        }
        // Counts trimmed characters, so "ab  " shows "2/150".
        tv_count.setText(et_introduce.getText().toString().trim().length() + "/150");
    }

}
