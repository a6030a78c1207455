/*
 * Shows a message and, when the user confirms, logs the user out and returns to the login screen.
 * Logging out blanks the stored phone, password and login token, resets the app-wide token and
 * login flag, and clears UserInfo and RegisterConfig. It then posts an EventBus message so other
 * parts can react, starts LoginActivity, dismisses the dialog and finishes the host activity. The
 * delete area only dismisses the dialog, and a touch outside does nothing.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;

/**
 *  提示信息，确认后退出登录并回到登录页面
 */
public class AuthenToCDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.rv_delete) RelativeLayout rv_delete;
    @BindView(R.id.tv_node) TextView tv_node;
    @BindView(R.id.tv_ok) TextView tv_ok;
    private Window window = null;
    //Activity中传过来的
    private BaseActivity baseActivity;
    public AuthenToCDialog(BaseActivity context, int theme) {
        super(context, theme);
        this.baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authen_to_c_dialog);
        ButterKnife.bind(this);

        initWindow();


    }


    /**
     * 初始化对话框的
     */
    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();


        wl.x= 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //取得屏幕大小
        DisplayMetrics dm = new DisplayMetrics();

        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;

        window.setAttributes(wl);
        //点击外部不取消弹出框
        setCanceledOnTouchOutside(false);
        //设置弹出动画
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * 设置显示的内容
     * @param message
     */
    public void setData(String  message){
        // Only works after onCreate has bound tv_node.
        tv_node.setText(message);
    }


    @OnClick(R.id.tv_ok)
    void to_login(View v) {
        // Returns without doing anything when isInvalidClick reports true for the tapped view.
        if (AntiShakeUtils.isInvalidClick(v))return;
        //清空所有数据
        UserSharePreference.getInstance().putString("phone","");
        UserSharePreference.getInstance().putString("password","");
        UserSharePreference.getInstance().putString("login_token","");
        // The in-memory login state is reset along with the stored values, so later checks of
        // hasLogin see a logged-out user.
        PrilalinApp.userToken="";
        PrilalinApp.hasLogin = false;
        UserInfo.getInstance().clearData();
        RegisterConfig.clearData();
        //通知清空数据
        EventBusMessage eventBusMessage = new EventBusMessage();
        // Subscribers tell this message apart by type 23.
        eventBusMessage.setType(23);
        EventBus.getDefault().post(eventBusMessage);
        //回到登录页面
        Intent intent = new Intent(baseActivity, LoginActivity.class);
        baseActivity.startActivity(intent);
        // The dialog is dismissed before its host activity finishes, so it is not left attached to
        // a closing window.
        dismiss();
        baseActivity.finish();
    }

    @OnClick(R.id.rv_delete)
    void close() {
        dismiss();
    }
}
