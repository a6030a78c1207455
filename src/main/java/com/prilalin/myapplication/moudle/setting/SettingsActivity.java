/*
 * Shows the settings list and sends most row taps to SetttingsPresenter. On each onResume it shows
 * or hides a red dot based on the "red_dot" preference and requests the wallet password status.
 * Opening the notice row stores false for that preference. The contact row launches a WeChat mini
 * program through the Open SDK. Logout asks for confirmation in a dialog before the presenter
 * quits.
 */
package com.prilalin.myapplication.moudle.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.LoginOutDialog;
import com.prilalin.myapplication.moudle.setting.present.SetttingsPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity {
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.rv_login_password)
    RelativeLayout rv_login_password;
    @BindView(R.id.rv_bag_password)
    RelativeLayout rv_bag_password;
    @BindView(R.id.rv_notice)
    RelativeLayout rv_notice;
    @BindView(R.id.rv_voice)
    RelativeLayout rv_voice;
    @BindView(R.id.rv_clear_cache)
    RelativeLayout rv_clear_cache;
    @BindView(R.id.rv_about_prilalin)
    RelativeLayout rv_about_prilalin;
    @BindView(R.id.rv_unregister)
    RelativeLayout rv_unregister;
    @BindView(R.id.rv_login_out)
    RelativeLayout rv_login_out;
    @BindView(R.id.rv_check_version)
    RelativeLayout rv_check_version;
    @BindView(R.id.rv_protocol)
    RelativeLayout rv_protocol;
    @BindView(R.id.rv_contact_helper)
    RelativeLayout rv_contact_helper;
    @BindView(R.id.red_hot)
    ImageView red_hot;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Set in initData. onResume calls it without a null check, so it must be assigned before the
     * first onResume.
     */
    SetttingsPresenter setttingsPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to true, so the dot shows until the notice row has been opened and false has
        // been stored.
        boolean has_red_hot = UserSharePreference.getInstance().getBoolean("red_dot", true);
        if (has_red_hot){
            red_hot.setVisibility(View.VISIBLE);
        }else {
            red_hot.setVisibility(View.GONE);
        }
        // Runs on every resume, so the status is requested again each time the screen comes back
        // to the front.
        setttingsPresenter.get_wallet_password_status();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("设置");
        // Concatenating with "" turns the version name into a String. A null result would display
        // as "null".
        tv_version.setText(""+ PrilalinApp.getAppVersionName(this));
    }

    private void initData() {
        setttingsPresenter =new SetttingsPresenter(this);
    }
    /**
     * @desc 设置登陆密码
     */
    @OnClick(R.id.rv_login_password)
    void change_login_password(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // No navigation happens here; the row only calls get_password_state on the presenter.
        setttingsPresenter.get_password_state();
    }
    /**
     * @desc 钱包密码
     */
    @OnClick(R.id.rv_bag_password)
    void change_bag_password(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        setttingsPresenter.change_bag_password();
    }
    /**
     * @desc 语音播报设置
     */
    @OnClick(R.id.rv_voice)
    void voice_settings(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        setttingsPresenter.voice_settings();
    }
    /**
     * @desc APP消息推送
     */
    @OnClick(R.id.rv_notice)
    void app_notice(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // Stored before the presenter call, so the dot is hidden the next time onResume runs.
        UserSharePreference.getInstance().putBoolean("red_dot",false);
        setttingsPresenter.app_notice();
    }
    /**
     * @desc 检查新版本
     */
    @OnClick(R.id.rv_check_version)
    void check_version2(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        setttingsPresenter.check_version();
    }
    /**
     * @desc 清除缓存
     */
    @OnClick(R.id.rv_clear_cache)
    void clear_cache(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        setttingsPresenter.clear_cache();
    }
    /**
     * @desc 关于
     */
    @OnClick(R.id.rv_about_prilalin)
    void about_prilalin(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        setttingsPresenter.to_about();
    }
    /**
     * @desc 相关协议
     */
    @OnClick(R.id.rv_protocol)
    void to_protocol(){
        setttingsPresenter.to_protocol();
    }

    public void showPhone(String phone) {
    }
    /**
     * @desc 联系客服（打开小程序）
     */
    @OnClick(R.id.rv_contact_helper)
    void contact_helper(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // A new API object is made on each tap using PrilalinApp.WX_APP_ID. sendReq asks WeChat to
        // open the mini program identified by userName at the given path.
        IWXAPI api = WXAPIFactory.createWXAPI(this, PrilalinApp.WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_000000000000"; // 填小程序原始id
        req.path = "pages/webview/index?url=https://mp.weixin.qq.com/s/ceh4tJiWf8VrcCeYa3kwrg";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // In the WeChat Open SDK, type 0 selects the release build of the mini program.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    /**
     * @desc 注销账号
     */
    @OnClick(R.id.rv_unregister)
    void to_unRegister(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        setttingsPresenter.to_unRegister();
    }
    /**
     * @desc 退出登录
     */
    @OnClick(R.id.rv_login_out)
    void login_out(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // The listener receives the tapped button's ids. Only popId 0 leads to quit_app, and any
        // other id does nothing.
        LoginOutDialog loginOutDialog = new LoginOutDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if(popId==0){
                    setttingsPresenter.quit_app();
                }
            }
        });
        loginOutDialog.show();
    }
    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }
}
