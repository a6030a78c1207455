/*
 * Drives a chain of asynchronous requests for SilentCodeActivity: checkPhoneRegister asks whether
 * the number exists, getAuthenCode collects the dialog's input and requests a code while a
 * 60-second countdown locks the activity's code button, checkAutheCode validates the typed code,
 * to_login signs in, getUserInfo loads the profile and toMain picks the next screen. Each step
 * starts only from the success callback of the one before, so a failure anywhere ends the chain
 * with a toast or dialog. countDownTimer, noInfo and contactPhone are shared between callbacks;
 * contact_helper and call use contactPhone, which initData may fill in later from a background
 * reload.
 */
package com.prilalin.myapplication.moudle.main.present;

import android.content.Intent;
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
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.dialog.ContactHelperDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.model.TerminalModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.SilentCodeActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of SilentCodeActivity: a silent account proves its phone with an SMS code and then
 * logs in again with its password.
 */
public class SilentCodePresent extends BasePresenter {
    SilentCodeActivity silentCodeActivity;
    AuthenCodeDialog authenCodeDialog;
    /**
     * Starting a new countdown always first cancels the previous one through restoreTimer, so at
     * most one drives the code button.
     */
    CountDownTimer countDownTimer;
    /**
     * Null until a system parameter with key customer.contact is found; while null, the help
     * dialog's call choice does nothing.
     */
    String contactPhone;
    /**
     * Copied from the login reply's noInfo, 0 when absent; toMain sends the user back to
     * LoginActivity when it is 1.
     */
    int noInfo;

    public SilentCodePresent(BaseActivity baseActivity) {
        super(baseActivity);
        silentCodeActivity = (SilentCodeActivity) baseActivity;
        // initData runs in the constructor, so the contact number lookup starts as soon as the
        // presenter exists.
        initData();
    }

    private void initData() {
        contactPhone = findContactPhone();
        // When the cached system parameters lack the number, they are reloaded through ThreadTask
        // and searched again in onAfterUIRun; if the reload still lacks it, contactPhone stays
        // null.
        if (contactPhone == null) {
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    contactPhone = findContactPhone();
                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }
    }

    private String findContactPhone() {
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        // Linear scan in list order: the first entry whose key matches wins, and null is returned
        // when none does.
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if ("customer.contact".equals(systemParamsModelList.get(i).getKey())) {//客服电话
                return systemParamsModelList.get(i).getValue();
            }
        }
        return null;
    }

    /**
     * A registered phone goes on: submit checks the typed code, otherwise a code is sent.
     */
    public void checkPhoneRegister(final String phone, final boolean submit) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        String URL = "enroll/repeat";
        RequestManager.getInstance(silentCodeActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // 200 means the number is free, that is, not registered.
                    if (jsonObject.optInt("code") == 200) {
                        ToastDialog toastDialog = new ToastDialog(silentCodeActivity, R.style.dialog_advertice, "该手机号码还未注册", "确定");
                        toastDialog.show();
                    } else if (submit) {
                        silentCodeActivity.checkAuthCode();
                    } else {
                        getAuthenCode(phone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(silentCodeActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getAuthenCode(final String phone) {
        // The dialog reports its choice through popId; only 1 goes on, and msg, the dialog's
        // input, is sent as verifyCode.
        authenCodeDialog = new AuthenCodeDialog(silentCodeActivity, R.style.dialog_advertice, phone, new ButtonListener2() {
            @Override
            public void onClick(int popId, String msg) {
                if (popId != 1) {
                    return;
                }
                // Cancels a countdown still running from an earlier request before starting a new
                // one, so two timers never update the button at once.
                restoreTimer();
                // 60000 ms in 1000 ms steps: onTick receives the remaining milliseconds, starting
                // near 60000 and falling by about 1000 each tick, and onFinish unlocks the button.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        silentCodeActivity.unableTvCode(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        restoreTimer();
                        silentCodeActivity.enableTvCode();
                    }
                }.start();
                // The countdown starts before the request is sent, so the button is already locked
                // while it is in flight; the failure branches below undo that.
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("mobile", phone);
                paramsMap.put("verifyCode", msg);
                String URL = "code/send";
                RequestManager.getInstance(silentCodeActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if (jsonObject.optInt("code") == 200) {
                                Toast.makeText(silentCodeActivity, "发送成功", Toast.LENGTH_SHORT).show();
                                // Only a successful send closes the dialog; the countdown keeps
                                // running, so a new code cannot be asked for until it ends.
                                if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                                    authenCodeDialog.dismiss();
                                }
                            } else {
                                // A rejected send keeps the dialog open for another try and ends
                                // the countdown at once.
                                Toast.makeText(silentCodeActivity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                restoreTimer();
                                silentCodeActivity.enableTvCode();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A network failure closes the dialog as well as stopping the countdown,
                        // so the user must start again from the code button.
                        if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                            authenCodeDialog.dismiss();
                        }
                        restoreTimer();
                        silentCodeActivity.enableTvCode();
                    }
                });
            }
        });
        authenCodeDialog.show();
    }

    /**
     * Can be called any number of times: after cancelling, the field is null and later calls do
     * nothing.
     */
    public void restoreTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Validates the SMS code; a valid one logs in again.
     */
    public void checkAutheCode(final String phone, final String password, String code) {
        // phone and password are only carried through to to_login; this request sends just mobile
        // and code.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        paramsMap.put("code", code);
        String URL = "code/validate";
        RequestManager.getInstance(silentCodeActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // The countdown is stopped and the button re-enabled before login, so the
                        // screen is idle again if login fails later.
                        restoreTimer();
                        silentCodeActivity.enableTvCode();
                        to_login(phone, password);
                    } else {
                        // A wrong code clears the typed code through setNullTvCode but leaves the
                        // countdown running.
                        silentCodeActivity.setNullTvCode();
                        ToastDialog toastDialog = new ToastDialog(silentCodeActivity, R.style.dialog_advertice, "请输入正确的验证码", "确定");
                        toastDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(silentCodeActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void to_login(final String phone, final String password) {
        // Token and login flag are reset before the request, so the app counts as logged out until
        // a successful reply sets them again; a failed login leaves them cleared.
        PrilalinApp.userToken = "";
        PrilalinApp.hasLogin = false;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        paramsMap.put("terminal", new TerminalModel());
        // A device token that is null or shorter than 5 characters is replaced by the JPush
        // registration ID; a longer one is reused as is.
        if (PrilalinApp.deviceToken == null || PrilalinApp.deviceToken.length() < 5) {
            PrilalinApp.deviceToken = JPushInterface.getRegistrationID(silentCodeActivity.getApplicationContext());
        }
        paramsMap.put("push", PrilalinApp.deviceToken);
        paramsMap.put("loginMode", 1);
        paramsMap.put("password", password);
        String URL = "login2";
        RequestManager.getInstance(silentCodeActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Compares code as text, unlike the other replies here; optString turns a
                    // numeric 200 into "200", so both forms pass.
                    if ("200".equals(jsonObject.optString("code"))) {
                        String data = jsonObject.optString("data");
                        // An empty or literal null data value skips the whole login block, and the
                        // callback then ends without any message.
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            String token = object.optString("token");
                            UserInfo.getInstance().setToken(token);
                            UserInfo.getInstance().setPhone(phone);
                            UserInfo.getInstance().setPassword(password);
                            // The token is kept both in memory, in UserInfo and PrilalinApp, and
                            // in preferences; codeKey is emptied and loginType set to 1 next to
                            // the saved phone and password.
                            UserSharePreference.getInstance().putString("login_token", token);
                            PrilalinApp.userToken = token;
                            PrilalinApp.hasLogin = true;
                            UserSharePreference.getInstance().putString("phone", phone);
                            UserSharePreference.getInstance().putString("password", password);
                            UserSharePreference.getInstance().putString("codeKey", "");
                            UserSharePreference.getInstance().putInt("loginType", 1);
                            // noInfo must be stored before getUserInfo, because toMain reads it
                            // only after the profile reply arrives.
                            noInfo = object.optInt("noInfo");
                            getUserInfo();
                        }
                    } else {
                        Toast.makeText(silentCodeActivity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(silentCodeActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserInfo() {
        String URL = "master/profile";
        RequestManager.getInstance(silentCodeActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only a 200 reply copies the profile and moves on; any other reply leaves the
                    // user on this screen with the server's message.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        UserInfo.getInstance().setSettledStatus(data.optInt("settledStatus"));
                        UserInfo.getInstance().setMaster(data.optInt("master"));
                        UserInfo.getInstance().setHeadUrl(data.optString("avatar"));
                        UserInfo.getInstance().setGender(data.optInt("gender"));
                        UserInfo.getInstance().setNickname(data.optString("nickname"));
                        UserInfo.getInstance().setSurname(data.optString("surname"));
                        UserInfo.getInstance().setSubname(data.optString("subname"));
                        UserInfo.getInstance().setState(data.optInt("state"));
                        UserInfo.getInstance().setAvatarStatus(data.optInt("avatarStatus"));
                        // toMain runs only after the profile is stored, so UserInfo already holds
                        // it when the next screen starts.
                        toMain();
                    } else {
                        Toast.makeText(silentCodeActivity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(silentCodeActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts 62 so that the login screen behind this one closes, then goes on as a login does.
     */
    private void toMain() {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(62);
        EventBus.getDefault().post(eventBusMessage);
        Intent intent;
        // Order matters: noInfo 1 wins over everything; otherwise first_splash, true when never
        // stored, sends the user to SplashActivity once and is set to false, so later logins open
        // MainActivity. Example: a first login with noInfo 0 opens SplashActivity, and the next
        // one opens MainActivity.
        if (noInfo == 1) {
            intent = new Intent(silentCodeActivity, LoginActivity.class);
            intent.putExtra("result", 6);
        } else if (UserSharePreference.getInstance().getBoolean("first_splash", true)) {
            UserSharePreference.getInstance().putBoolean("first_splash", false);
            intent = new Intent(silentCodeActivity, SplashActivity.class);
        } else {
            intent = new Intent(silentCodeActivity, MainActivity.class);
        }
        silentCodeActivity.startActivity(intent);
        // finish removes this screen, so pressing back on the next one does not return here.
        silentCodeActivity.finish();
    }

    public void contact_helper() {
        ContactHelperDialog dialog = new ContactHelperDialog(silentCodeActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only choice 0 places a call, and only once contactPhone is known; the dialog
                // itself was built with the value contactPhone had when it opened.
                if (popId != 0 || contactPhone == null) {
                    return;
                }
                // From Android 6.0 (M) on, CALL_PHONE is a runtime permission and is checked
                // first; older versions grant it at install, so call runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(silentCodeActivity, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            call();
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            // A failure reported as AGREE still places the call; any other result
                            // shows a toast instead.
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                call();
                            } else {
                                Toast.makeText(silentCodeActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    call();
                }
            }
        }, contactPhone);
        dialog.show();
    }

    private void call() {
        // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
        // needed; the number is used as stored in contactPhone.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactPhone));
        silentCodeActivity.startActivity(intent);
    }
}
