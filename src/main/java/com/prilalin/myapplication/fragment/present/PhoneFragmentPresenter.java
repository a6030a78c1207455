/*
 * Drives the phone-number screen for two flows chosen by an int type: 0 registers a new account,
 * and any other value resets the login password. checkPhoneRegister asks the server whether the
 * number is taken. Depending on the answer and the flow, it then shows a dialog, requests a code
 * through getAuthenCode, or has the fragment check the entered code. checkAutheCode either
 * registers and then logs in (to_login, then getUserInfo, then toMain, which leaves the screen),
 * or validates the code and calls resetLonginPassword. The chosen number is kept in static
 * RegisterConfig fields, which later requests read instead of their own arguments, and one
 * countdown timer locks the code button until restoreTimer cancels it.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.fragment.CategoryFrament;
import com.prilalin.myapplication.fragment.PhoneFragment;
import com.prilalin.myapplication.model.TerminalModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneFragmentPresenter extends BasePresenter {
    BaseFragmentActivity baseFragmentActivity;
    PhoneFragment phoneFragment;
    AuthenCodeDialog authenCodeDialog;
    /**
     * Only one timer is tracked at a time. The dialog callback assigns a new one on each code
     * request, and restoreTimer cancels it and clears the reference.
     */
    CountDownTimer countDownTimer;
    /**
     * Set from the login reply in to_login and read by toMain once the profile has loaded; a value
     * of 1 sends the user to the fragment's make_info step instead of leaving the screen.
     */
    int noInfo;

    public PhoneFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        this.baseFragmentActivity = (BaseFragmentActivity) fragment.getActivity();
        this.phoneFragment = (PhoneFragment) fragment;
    }

    /**
     * With submit false the user is asking for a code, so the flow continues into getAuthenCode.
     * With submit true the form is being sent, so it continues into the fragment's checkAuthCode.
     * Both cases read the server reply the same way.
     */
    public void checkPhoneRegister(final int type, final String phone, final boolean submit) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        String URL = "enroll/repeat";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Code 200 from the duplicate check is treated as the number being free, so
                    // registration may go on while a reset shows a not-registered dialog. Any
                    // other code means already registered, with the opposite outcome. Example:
                    // type 1 with code 200 shows the notice, while type 1 with code 500 stores
                    // resetPhone and carries on.
                    if (jsonObject.optInt("code") == 200) {
                        if (submit) {
                            if (type == 0) {
                                // The number is stored before going on because getAuthenCode and
                                // the registration code request read RegisterConfig.phone, not
                                // this argument.
                                RegisterConfig.phone = phone;
                                phoneFragment.checkAuthCode();
                            } else {
                                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "该手机号码还未注册", "确定");
                                toastDialog.show();
                            }
                        } else {
                            if (type == 0) {
                                RegisterConfig.phone = phone;
                                getAuthenCode(type);
                            } else {
                                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "该手机号码还未注册", "确定");
                                toastDialog.show();
                            }
                        }
                    } else {
                        if (submit) {
                            if (type == 0) {
                                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "该手机号码已注册，请直接登录", "确定");
                                toastDialog.show();
                            } else {
                                // The reset flow keeps its number separately in resetPhone, which
                                // the code/send, code/validate and password/reset/login requests
                                // read.
                                RegisterConfig.resetPhone = phone;
                                phoneFragment.checkAuthCode();
                            }
                        } else {
                            if (type == 0) {
                                ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "该手机号码已注册", "确定");
                                toastDialog.show();
                            } else {
                                RegisterConfig.resetPhone = phone;
                                getAuthenCode(type);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseFragmentActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getAuthenCode(final int type) {
        if (authenCodeDialog != null) {
            authenCodeDialog = null;
        }
        // The number comes from the RegisterConfig field for the flow, so checkPhoneRegister must
        // have stored it before this is called.
        String mobile;
        if (type == 0) {
            mobile = RegisterConfig.phone;
        } else {
            mobile = RegisterConfig.resetPhone;
        }
        authenCodeDialog = new AuthenCodeDialog(baseFragmentActivity, R.style.dialog_advertice, mobile, new ButtonListener2() {
            @Override
            public void onClick(final int popId, String msg) {
                // Only popId 1 starts the send. msg is the text the dialog hands back, and it goes
                // to the server as verifyCode, separate from the code later passed to
                // checkAutheCode.
                if (popId == 1) {
                    final String code = msg;
                    // The timer starts before the request so the code button locks at once. 60000
                    // ms in 1000 ms steps gives about 60 ticks, each passing the remaining
                    // milliseconds to unableTvCode; the failure paths below stop it early.
                    countDownTimer = new CountDownTimer(60000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (baseFragmentActivity != null) {
                                phoneFragment.unableTvCode(millisUntilFinished);
                            } else {
                                restoreTimer();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Clearing the reference on finish leaves a later restoreTimer nothing
                            // to cancel, and the button is then unlocked.
                            restoreTimer();
                            if (baseFragmentActivity != null) {
                                phoneFragment.enableTvCode();
                            }

                        }
                    }.start();
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    if (type == 0) {
                        paramsMap.put("mobile", RegisterConfig.phone);
                    } else {
                        paramsMap.put("mobile", RegisterConfig.resetPhone);
                    }
                    paramsMap.put("verifyCode", code);
                    String URL = "code/send";
                    RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                // On success the dialog closes but the countdown keeps running, so
                                // the button stays locked until the 60 seconds are up.
                                if (jsonObject.optInt("code") == 200) {
                                    Toast.makeText(baseFragmentActivity, "发送成功", Toast.LENGTH_SHORT).show();
                                    if (authenCodeDialog != null) {
                                        if (authenCodeDialog.isShowing()) {
                                            authenCodeDialog.dismiss();
                                        }
                                    }
                                } else {
                                    // On a rejected send the server's message is shown and the
                                    // countdown stops at once, so the user can ask again right
                                    // away; the dialog stays open.
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                                    restoreTimer();
                                    if (baseFragmentActivity != null) {
                                        phoneFragment.enableTvCode();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // A network failure closes the dialog as well, unlike a server
                            // rejection, and then unlocks the button.
                            if (authenCodeDialog != null) {
                                if (authenCodeDialog.isShowing()) {
                                    authenCodeDialog.dismiss();
                                }
                            }
                            restoreTimer();
                            if (baseFragmentActivity != null) {
                                phoneFragment.enableTvCode();
                            }
                        }
                    });
                }
            }
        });
        authenCodeDialog.show();
    }

    public void restoreTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Type 0 registers with the phone and password as given. Any other type ignores the phone
     * argument, validates the code against RegisterConfig.resetPhone, and then resets the password
     * in a second request.
     */
    public void checkAutheCode(final int type, final String phone, final String password, final String code) {
        if (type == 0) {
            final String authCode = code;
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("mobile", phone);
            paramsMap.put("code", authCode);
            paramsMap.put("password", password);
            String URL = "master/register";
            RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // After registering, to_login only sends its request, so CategoryFrament
                        // is pushed before the login reply arrives. That reply later drives
                        // getUserInfo and toMain.
                        if (jsonObject.optInt("code") == 200) {
                            phoneFragment.enableTvCode();
                            to_login(phone, password);
                            EventSendUtil.onEvent(baseFragmentActivity, "J0005");
                            RegisterConfig.password = password;
                            CategoryFrament categoryFrament = new CategoryFrament();
                            baseFragmentActivity.pushFragment(categoryFrament);
                        } else {
                            // A rejected registration keeps the user on this screen and shows the
                            // server's message.
                            phoneFragment.setNullTvCode();
                            String message = jsonObject.optString("message");
                            Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            final String authCode = code;
            HashMap<String, Object> paramsMap = new HashMap<>();
            // Uses the stored reset number rather than the phone argument, so the number validated
            // is the one accepted by checkPhoneRegister.
            paramsMap.put("mobile", RegisterConfig.resetPhone);
            paramsMap.put("code", authCode);
            String URL = "code/validate";
            RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            // The same code is passed on because the reset request sends mobile,
                            // code and newPassword together.
                            resetLonginPassword(authCode, password);
                        } else {
                            phoneFragment.setNullTvCode();
                            ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, "请输入正确的验证码", "确定");
                            toastDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * 密码重置
     */
    private void resetLonginPassword(String authCode, String password) {
        // The new password is kept in RegisterConfig.resetPassword, and that field, not the
        // argument, is what gets sent.
        RegisterConfig.resetPassword = password;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", RegisterConfig.resetPhone);
        paramsMap.put("code", authCode);
        paramsMap.put("newPassword", RegisterConfig.resetPassword);
        String URL = "password/reset/login";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        Toast.makeText(baseFragmentActivity, "密码重置成功", Toast.LENGTH_SHORT).show();
                        // After success the screen is popped one second later through a Handler
                        // created on the thread running this callback, which needs a Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                baseFragmentActivity.popFragment();
                            }
                        }, 1000);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseFragmentActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Login state is cleared before anything is sent, so until a good reply arrives the app counts
     * as logged out. If no network is available, nothing is sent and no message appears, and the
     * state stays cleared.
     */
    public void to_login(final String phone, final String password) {
        PrilalinApp.userToken = "";
        PrilalinApp.hasLogin = false;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        TerminalModel terminalModel = new TerminalModel();
        paramsMap.put("terminal", terminalModel);
        // A cached push id that is null or shorter than 5 characters is refreshed from JPush
        // before sending: "" or "abc" triggers a refresh, while a longer id is kept.
        if (PrilalinApp.deviceToken == null || PrilalinApp.deviceToken.length() < 5) {
            PrilalinApp.deviceToken = JPushInterface.getRegistrationID(baseFragmentActivity.getApplicationContext());
        }
        paramsMap.put("push", PrilalinApp.deviceToken);
        paramsMap.put("loginMode", 1);
        paramsMap.put("password", password);
        String URL = "login2";
        if (PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // The code is compared as text, and optString renders a numeric 200 as
                        // "200", so both forms match.
                        String ret = jsonObject.optString("code");
                        if ("200".equals(ret)) {
                            String data = jsonObject.optString("data");
                            // If data is missing or null, the reply is dropped quietly: login
                            // state stays cleared and getUserInfo is not called.
                            if (data != null && !"".equals(data) && !"null".equals(data)) {
                                JSONObject dataObject = new JSONObject(data);
                                String token = dataObject.optString("token");
                                UserInfo.getInstance().setToken(token);
                                UserInfo.getInstance().setPhone(phone);
                                UserInfo.getInstance().setPassword(password);
                                // The token goes to UserInfo, the preferences and PrilalinApp. The
                                // phone, password, an empty codeKey and loginType 1 are saved
                                // alongside it.
                                UserSharePreference.getInstance().putString("login_token", token);
                                PrilalinApp.userToken = token;
                                PrilalinApp.hasLogin = true;
                                UserSharePreference.getInstance().putString("phone", phone);
                                UserSharePreference.getInstance().putString("password", password);
                                UserSharePreference.getInstance().putString("codeKey", "");
                                UserSharePreference.getInstance().putInt("loginType", 1);
                                // noInfo must be set before getUserInfo runs, because toMain reads
                                // it when the profile reply arrives.
                                noInfo = dataObject.optInt("noInfo");
                                getUserInfo();
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        String URL = "master/profile";
        // Sent with method 0 and no parameter map, unlike the other requests here, which pass 1
        // and a map.
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The profile values are copied into UserInfo before toMain, so they are in
                    // place before the user moves on to another screen.
                    if (jsonObject.optInt("code") == 200) {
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
                        Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseFragmentActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 跳转主页
     */
    public void toMain() {
        // With noInfo 1 the fragment's make_info step runs and the activity stays open; otherwise
        // the activity finishes after starting the next screen.
        if (noInfo == 1) {
            phoneFragment.make_info();
        } else {
            // first_splash defaults to true. The first time this point is reached, the splash
            // screen opens and the flag is saved as false, and every later time goes straight to
            // MainActivity.
            boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("first_splash", true);
            if (isFirstOpen) {
                UserSharePreference.getInstance().putBoolean("first_splash", false);
                Intent intent = new Intent(baseFragmentActivity, SplashActivity.class);
                baseFragmentActivity.startActivity(intent);
                baseFragmentActivity.finish();
            } else {
                Intent intent = new Intent(baseFragmentActivity, MainActivity.class);
                baseFragmentActivity.startActivity(intent);
                baseFragmentActivity.finish();
            }
        }
    }

}
