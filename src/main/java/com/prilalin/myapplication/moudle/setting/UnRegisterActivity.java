package com.prilalin.myapplication.moudle.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.CommonDialog;
import com.prilalin.myapplication.dialog.TransferHomeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注销账号: after confirmation asks the server to close the account, then clears the login as
 * logging out does and opens the login screen.
 */
public class UnRegisterActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_unregister)
    Button bt_unregister;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.un_register_activity);
        ButterKnife.bind(this);
        save_que.setVisibility(View.GONE);
        title.setText("注销账号");
    }

    @OnClick(R.id.bt_unregister)
    void unregister(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        new CommonDialog(this, "提示", "注销后账号将无法登录，确定要注销吗？", new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (cmdId == 1) {
                    submit();
                }
            }
        }).show();
    }

    private void submit() {
        bt_unregister.setEnabled(false);
        RequestManager.getInstance(this).requestAsyn("master/unregister", 1, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                bt_unregister.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        Toast.makeText(UnRegisterActivity.this, "账号已注销", Toast.LENGTH_SHORT).show();
                        clearLogin();
                    } else {
                        Toast.makeText(UnRegisterActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                bt_unregister.setEnabled(true);
            }
        });
    }

    private void clearLogin() {
        UserSharePreference.getInstance().putString("phone", "");
        UserSharePreference.getInstance().putString("password", "");
        UserSharePreference.getInstance().putString("codeKey", "");
        UserSharePreference.getInstance().putInt("loginType", 0x001);
        UserSharePreference.getInstance().putString("login_token", "");
        UserSharePreference.getInstance().putBoolean("has_authen", false);
        UserSharePreference.getInstance().putBoolean("has_exam", false);
        PrilalinApp.userToken = "";
        PrilalinApp.hasLogin = false;
        UserInfo.getInstance().clearData();
        RegisterConfig.clearData();
        TransferHomeDialog.getInstance(this).clearDialog();
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(23);
        EventBus.getDefault().post(eventBusMessage);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
