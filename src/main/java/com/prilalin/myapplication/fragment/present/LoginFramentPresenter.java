/*
 * Backs the login screen: it looks up the customer-service phone, logs in by password or SMS code,
 * loads the profile, routes to the next screen, checks for app updates and dials support. A
 * successful to_login stores the token in UserInfo, preferences and the PrilalinApp statics and
 * records noInfo. It then calls getUserInfo, which fills UserInfo and calls toMain, and toMain
 * routes on noInfo and the first_splash flag. contactPhone is set by initData and read by the
 * dialing paths. versionModel comes from the constructor or check_version and is read by
 * showUpdateView and loadApp. countDownTimer is shared between getAuthenCode and restoreTimer.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.AppInfo;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.dialog.MakePhoneDialog;
import com.prilalin.myapplication.dialog.MyProgressDialog;
import com.prilalin.myapplication.dialog.UpdateVersionDialog;
import com.prilalin.myapplication.fragment.LoginFragment;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.model.TerminalModel;
import com.prilalin.myapplication.model.VersionModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.SilentCodeActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.moudle.upgrade.UpdateActivity;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFramentPresenter extends BasePresenter {
    BaseActivity baseActivity;
    LoginFragment loginFragment;
    int progressValue = 0;
    /**
     * Set from the login response. A value of 1 sends toMain to the info-completion screen instead
     * of the main flow.
     */
    int noInfo = 0;
    MyProgressDialog myProgressDialog;
    UpdateVersionDialog updateVersionDialog;
    AuthenCodeDialog authenCodeDialog;
    CountDownTimer countDownTimer;
    int result = 0;
    MakePhoneDialog makePhoneDialog;
    /**
     * Both request codes are matched in onRequestPermissionsResult to resume the download or the
     * call.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    VersionModel versionModel;
    String contactPhone;
    /**
     * versionModel may be null here; showUpdateView needs it set, either here or by check_version,
     * before its first call.
     */
    public LoginFramentPresenter(BaseFragment fragment, int resultCode, VersionModel versionModel) {
        super(fragment);
        baseActivity = (BaseActivity) fragment.getActivity();
        loginFragment = (LoginFragment) fragment;
        this.result = resultCode;
        this.versionModel = versionModel; //版本更新信息
        initData();

    }

    /**
     * Scans the cached system parameters for the "customer.contact" entry to fill contactPhone.
     */
    private void initData() {
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {//客服电话
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }

        // systemParamsModel starts as a new object and is never null here, so the choice rests
        // only on getValue().
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            contactPhone = systemParamsModel.getValue();
        } else {
            // Reloads the system info in onThreadRun and rescans in onAfterUIRun; until that
            // finishes contactPhone stays null, and showStopDialog will not dial.
            ThreadTask.start(null, "", false, new IThreadTask() {

                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {//客服电话
                            systemParamsModel = systemParamsModelList.get(i);
                            contactPhone = systemParamsModel.getValue();
                            break;
                        }
                    }
                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }
    }

    /**
     * Fetches the master app name and URL and passes them to showTransfer, only when the code
     * string is "200".
     */
    public void to_transfer() {
        String URL = "login2/getAppName";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result.toString());
                    String ret = jsonObject.optString("code");
                    String data = jsonObject.optString("data");
                    if ("200".equals(ret)) {
                        JSONObject object = new JSONObject(data);
                        String appName = object.optString("masterAppName");
                        String loadUrl = object.optString("url");
                        loginFragment.showTransfer(appName, loadUrl);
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

    public void to_login(final String phone, final String password, final int loginType) {
        // The login state is cleared first, so a failed or rejected attempt leaves the app logged
        // out.
        PrilalinApp.userToken = "";
        PrilalinApp.hasLogin = false;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", phone);
        TerminalModel terminalModel = new TerminalModel();
        hashMap.put("terminal", terminalModel);
        // The push id is refreshed from JPush when it is missing or shorter than 5 characters.
        if (PrilalinApp.deviceToken == null || PrilalinApp.deviceToken.length() < 5) {
            PrilalinApp.deviceToken = JPushInterface.getRegistrationID(baseActivity.getApplicationContext());
        }
        hashMap.put("push", PrilalinApp.deviceToken);
        // The password argument carries the password when loginType is 1 and the SMS code for any
        // other value.
        if (loginType == 1) {//1密码登录
            hashMap.put("loginMode", 1);
            hashMap.put("password", password);
        } else {//2验证码登录
            hashMap.put("loginMode", 2);
            hashMap.put("code", password);
        }

        String URL = "login2";
        // With no network the method does nothing: no request is sent, the button is not disabled
        // and no message is shown.
        if (PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            // Disabled only once a request is about to go out; the finally block and onReqFailed
            // re-enable it on every completion path.
            loginFragment.unableButton();
            RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        final JSONObject jsonObject = new JSONObject(result.toString());
                        String ret = jsonObject.optString("code");
                        if ("200".equals(ret)) {
                            String data = jsonObject.optString("data");
                            if (data != null && !"".equals(data) && !"null".equals(data)) {
                                JSONObject object = new JSONObject(data);
                                String token = object.optString("token");
                                UserInfo.getInstance().setToken(token);
                                UserInfo.getInstance().setPhone(phone);
                                // Only one credential is kept: a password login stores the
                                // password, while a code login stores the server's codeKey
                                // instead.
                                if (loginType == 1) {
                                    UserInfo.getInstance().setPassword(password);
                                } else {
                                    String codeKey = object.optString("codeKey");
                                    UserInfo.getInstance().setCodeKey(codeKey);
                                }
                                UserSharePreference.getInstance().putString("login_token", token);
                                PrilalinApp.userToken = token;
                                PrilalinApp.hasLogin = true;
                                UserSharePreference.getInstance().putString("phone", phone);
                                // Preferences mirror UserInfo: the unused credential is written as
                                // "", so a stale password or codeKey never survives a switch of
                                // login mode.
                                if (loginType == 1) {
                                    UserSharePreference.getInstance().putString("password", password);
                                    UserSharePreference.getInstance().putString("codeKey", "");
                                } else {
                                    UserSharePreference.getInstance().putString("password", "");
                                    UserSharePreference.getInstance().putString("codeKey", UserInfo.getInstance().getCodeKey());
                                }
                                UserSharePreference.getInstance().putInt("loginType", loginType);
                                // Stored before getUserInfo so that toMain, which runs from that
                                // request's callback, sees the value.
                                noInfo = object.optInt("noInfo");
                                getUserInfo();
                            }
                        } else if ("FBD-ACC-0001".equals(ret)) {
                            // An account-stopped code shows the dialog that offers a call to
                            // customer service.
                            showStopDialog();
                        } else if ("FBD-ACC-SILENT".equals(ret)) {
                            // A silent-account code hands off to SilentCodeActivity, passing the
                            // phone and the password argument, which holds the SMS code in
                            // code-login mode.
                            Intent intent = new Intent(baseActivity, SilentCodeActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("password", password);
                            baseActivity.startActivity(intent);
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every success-callback path, including a parse failure, so the
                        // login button is never left disabled.
                        loginFragment.enableButton();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    loginFragment.enableButton();
                }
            });
        }

    }

    /**
     * A new dialog is built on each call; choosing command 1 dials only once contactPhone has been
     * loaded.
     */
    public void showStopDialog() {
        makePhoneDialog = new MakePhoneDialog(baseActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (cmdId == 1 && contactPhone != null) {
                    to_phone();
                }
            }
        });
        makePhoneDialog.show();
    }

    /**
     * noInfo of 1 takes priority over the splash and main screens.
     */
    public void toMain() {
        if (noInfo == 1) {
            loginFragment.make_info();

        } else {
            // first_splash defaults to true and is set to false before SplashActivity launches, so
            // the splash appears only on the first login; both branches finish the login activity.
            boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("first_splash", true);
            if (isFirstOpen) {
                UserSharePreference.getInstance().putBoolean("first_splash", false);
                Intent intent = new Intent(baseActivity, SplashActivity.class);
                baseActivity.startActivity(intent);
                baseActivity.finish();
            } else {
                Intent intent = new Intent(baseActivity, MainActivity.class);
                baseActivity.startActivity(intent);
                baseActivity.finish();
            }
        }

    }

    /**
     * The dialog is built once and reused, so its version text comes from the versionModel present
     * at the first call; a later check_version result does not change what it shows.
     */
    public void showUpdateView() {
        if (updateVersionDialog == null) {

            updateVersionDialog = new UpdateVersionDialog(baseActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    // popId 0 is the download choice; other choices only close the dialog.
                    if (popId == 0) {//下载
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE)
                                .checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        loadApp();
                                    }

                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // An AGREE result from the permission dialog is treated
                                        // the same as a granted permission.
                                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                            loadApp();
                                        } else {
                                            Toast.makeText(baseActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });


                    }

                }
            }, versionModel.getVer(), versionModel.isSkip(), versionModel.getRemark());
        }

        if (!updateVersionDialog.isShowing()) {
            updateVersionDialog.show();
        }

    }

    /**
     * UpdateActivity receives the current versionModel as an extra.
     */
    private void loadApp() {
        Intent intent = new Intent(baseActivity, UpdateActivity.class);
        intent.putExtra("versionModel", versionModel);
        baseActivity.startActivity(intent);
    }

    /**
     * Only the first grant result is checked; an empty or denied result shows a message and
     * neither the download nor the call resumes.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(baseActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            loadApp();
        }else if (requestCode == REQUEST_CODE_ASK_CALL_PHONE) {
            Intent intent=new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:"+contactPhone));
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Here the response code is compared as an int, whereas to_login compares it as a string; on
     * 200 the profile fields are copied into UserInfo and navigation continues through toMain.
     */
    public void getUserInfo() {//获取用户信息
        String URL = "master/profile";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int master = data.optInt("master");
                        String headUrl = data.optString("avatar");
                        int gender = data.optInt("gender");
                        String nickname = data.optString("nickname");
                        String surname = data.optString("surname");
                        String subname = data.optString("subname");
                        int state = data.optInt("state");
                        int avatarStatus = data.optInt("avatarStatus");
                        int settledStatus = data.optInt("settledStatus");
                        UserInfo.getInstance().setSettledStatus(settledStatus);
                        UserInfo.getInstance().setMaster(master);
                        UserInfo.getInstance().setHeadUrl(headUrl);
                        UserInfo.getInstance().setGender(gender);
                        UserInfo.getInstance().setNickname(nickname);
                        UserInfo.getInstance().setSurname(surname);
                        UserInfo.getInstance().setSubname(subname);
                        UserInfo.getInstance().setState(state);
                        UserInfo.getInstance().setAvatarStatus(avatarStatus);
                        toMain();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed profile response shows the same failure message as a network
                    // failure, and no navigation happens.
                    e.printStackTrace();
                    Toast.makeText(baseActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 直接拨打客服电话
     */
    public void to_phone() {
        // From Android M onward, CALL_PHONE is a runtime permission and has to be requested; older
        // versions dial directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE)
                    .checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            Intent intent=new Intent();
                            intent.setAction("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:"+contactPhone));
                            baseActivity.startActivity(intent);

                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            // An AGREE result is treated as permission granted and the call
                            // starts.
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                Intent intent=new Intent();
                                intent.setAction("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:"+contactPhone));
                                baseActivity.startActivity(intent);

                            } else {
                                Toast.makeText(baseActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
        } else {
            Intent intent=new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:"+contactPhone));
            baseActivity.startActivity(intent);

        }
    }
    /**
     * Only a server version newer than the client's triggers showUpdateView.
     */
    public void check_version() {//检查版本
        String URL = "version/last/android";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    final JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // Unlike the other handlers there is no "" check here, so empty data
                        // throws JSONException and only logs it.
                        if (data != null && !"null".equals(data)) {//返回新版本信息
                            JSONObject object = new JSONObject(data);
                            // versionModel is replaced even when the server version is not newer,
                            // so loadApp sends whatever check_version saw last.
                            versionModel = new VersionModel();
                            versionModel.setVer(object.optString("ver"));
                            versionModel.setSkip(object.optBoolean("skip"));
                            versionModel.setRemark(object.optString("remark"));
                            versionModel.setDownload(object.optString("download"));
                            if (AppInfo.compareVersion(AppInfo.getClientVersion(), versionModel.getVer()) < 0) {//如果本地版本低于服务器返回的版本，弹出提示框
                                showUpdateView();
                            }
                        }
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

    /**
     * 获取验证码弹窗
     */
    public void getAuthenCode(final String phone) {
        if (authenCodeDialog != null)
            authenCodeDialog = null;
        // popId 1 means the user submitted the verifyCode entered in the dialog, which starts the
        // resend countdown and the SMS request.
        authenCodeDialog = new AuthenCodeDialog(baseActivity, R.style.dialog_advertice, phone, new ButtonListener2() {
            @Override
            public void onClick(int popId, final String code) {
                if (popId == 1) {
                    // The countdown runs 60 seconds, ticking about every second; unableTvCode
                    // receives the remaining milliseconds, for example 59000 near the start.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // When baseActivity is null the timer cancels itself instead of
                            // touching the fragment.
                            if (baseActivity != null)
                                loginFragment.unableTvCode(millisUntilFinished);
                            else {
                                restoreTimer();
                            }
                        }

                        @Override
                        public void onFinish() {
                            restoreTimer();
                            if (baseActivity != null)
                                loginFragment.enableTvCode();
                        }
                    };
                    // Started before the request so the code button locks at once; every failure
                    // path below cancels it and unlocks the button.
                    countDownTimer.start();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("mobile", phone);
                    hashMap.put("verifyCode", code);
                    String URL = "code/send/login";
                    RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                final JSONObject jsonObject = new JSONObject(result.toString());
                                String ret = jsonObject.optString("code");
                                if ("200".equals(ret)) {
                                    Toast.makeText(baseActivity, "发送成功", Toast.LENGTH_SHORT).show();
                                    // On success the countdown keeps running, so a new code can
                                    // only be requested after the 60 seconds end.
                                    if (authenCodeDialog != null && authenCodeDialog.isShowing())
                                        authenCodeDialog.dismiss();
                                } else if ("FBD-ACC-0001".equals(ret)) {
                                    // An account-stopped code also stops the countdown and closes
                                    // the code dialog, so the stop dialog takes its place.
                                    showStopDialog();
                                    restoreTimer();
                                    if (baseActivity != null)
                                        loginFragment.enableTvCode();
                                    if (authenCodeDialog != null && authenCodeDialog.isShowing())
                                        authenCodeDialog.dismiss();
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                                    // Other error codes show the server message and unlock the
                                    // button, but the code dialog stays open for another try.
                                    restoreTimer();
                                    if (baseActivity != null)
                                        loginFragment.enableTvCode();
                                }
                            } catch (JSONException e) {
                                // A malformed response is only logged, and the countdown keeps
                                // running until onFinish.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // A network failure cancels the countdown, unlocks the button and
                            // closes the code dialog.
                            restoreTimer();
                            if (baseActivity != null)
                                loginFragment.enableTvCode();
                            if (authenCodeDialog != null && authenCodeDialog.isShowing())
                                authenCodeDialog.dismiss();
                        }
                    });
                }
            }
        });
        authenCodeDialog.show();
    }

    /**
     * The timer is nulled after cancel, so repeated calls from onFinish and the error paths do
     * nothing.
     */
    public void restoreTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
