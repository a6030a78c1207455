/*
 * Drives the phone-code flow for setting a new login password on a SetLoginPasswordActivity.
 * getAuthenCode shows a code dialog. When that dialog reports button 1, it starts a 60-second
 * countdown that updates the activity's code button and posts "code/send". checkAutheCode posts
 * "code/validate", and only on a 200 response chains into resetLonginPassword, which posts
 * "password/reset/login", stores the password and finishes the activity. The countDownTimer field
 * is shared by these callbacks, and every error path that re-enables the code button first calls
 * restoreTimer.
 */
package com.prilalin.myapplication.moudle.setting.present;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenCodeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.moudle.setting.SetLoginPasswordActivity;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetLoginPasswordPresenter extends BasePresenter {
  SetLoginPasswordActivity setLoginPasswordActivity;
  AuthenCodeDialog authenCodeDialog;
  CountDownTimer countDownTimer;

  public SetLoginPasswordPresenter(BaseActivity baseActivity) {
    super(baseActivity);
    // The constructor casts, so it throws ClassCastException for any activity other than
    // SetLoginPasswordActivity.
    setLoginPasswordActivity = (SetLoginPasswordActivity) baseActivity;
  }

  public void getAuthenCode(final String phone) {
    if (authenCodeDialog != null) {
      authenCodeDialog = null;
    }
    authenCodeDialog = new AuthenCodeDialog(setLoginPasswordActivity, R.style.dialog_advertice, phone, new ButtonListener2() {
      @Override
      public void onClick(int popId, String code) {
        // Only button id 1 starts the countdown and the send request, and any other id is ignored.
        if (popId == 1) {
          // The timer runs for 60000 ms and ticks every 1000 ms, passing the remaining
          // milliseconds (about 59000, 58000, …) to unableTvCode.
          countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
              if (setLoginPasswordActivity != null) {
                setLoginPasswordActivity.unableTvCode(millisUntilFinished);
              } else {
                restoreTimer();
              }
            }

            public void onFinish() {
              restoreTimer();
              if (setLoginPasswordActivity != null) {
                setLoginPasswordActivity.enableTvCode();
              }
            }
          };
          // The timer starts before the request, so the code button is disabled at once, and the
          // failure branches below undo this.
          countDownTimer.start();
          HashMap<String, Object> hashMap = new HashMap<>();
          hashMap.put("mobile", phone);
          hashMap.put("verifyCode", code);
          String URL = "code/send";
          RequestManager.getInstance(setLoginPasswordActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
              JSONObject jsonObject;
              try {
                jsonObject = new JSONObject(result.toString());

                // On code 200 only the dialog is dismissed and the countdown keeps running. On any
                // other code the dialog stays open, the server message is shown, and the timer is
                // cancelled with the button re-enabled.
                if (jsonObject.optInt("code") == 200) {
                  Toast.makeText(setLoginPasswordActivity, "发送成功", Toast.LENGTH_SHORT).show();
                  if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                    authenCodeDialog.dismiss();
                  }
                } else {
                  String message = jsonObject.optString("message");
                  Toast.makeText(setLoginPasswordActivity, message, Toast.LENGTH_SHORT).show();
                  restoreTimer();
                  if (setLoginPasswordActivity != null) {
                    setLoginPasswordActivity.enableTvCode();
                  }
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }

            @Override
            public void onReqFailed(String errorMsg) {
              // A network failure, unlike a server-side rejection, also closes the dialog.
              if (authenCodeDialog != null && authenCodeDialog.isShowing()) {
                authenCodeDialog.dismiss();
              }
              restoreTimer();
              if (setLoginPasswordActivity != null) {
                setLoginPasswordActivity.enableTvCode();
              }
            }
          });
        }
      }
    });
    authenCodeDialog.show();
  }

  /**
   * The password is not sent with this request and is only passed on to resetLonginPassword after
   * the code validates.
   */
  public void checkAutheCode(final String phone, final String password, final String authCode) {
    HashMap<String, Object> hashMap = new HashMap<>();

    hashMap.put("mobile", phone);
    hashMap.put("code", authCode);

    String URL = "code/validate";
    RequestManager.getInstance(setLoginPasswordActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
      @Override
      public void onReqSuccess(Object result) {
        JSONObject jsonObject;
        try {
          jsonObject = new JSONObject(result.toString());

          if (jsonObject.optInt("code") == 200) {
            resetLonginPassword(phone, password, authCode);
          } else {
            // A non-200 validation result calls setNullTvCode on the activity and shows a dialog,
            // and the reset request is not made.
            setLoginPasswordActivity.setNullTvCode();
            ToastDialog toastDialog = new ToastDialog(setLoginPasswordActivity, R.style.dialog_advertice, "请输入正确的验证码", "确定");
            toastDialog.show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onReqFailed(String errorMsg) {
        Toast.makeText(setLoginPasswordActivity, "网络请求失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void resetLonginPassword(final String phone, final String password, String authCode) {
    // The password is stored in RegisterConfig before the request, so it remains set even if the
    // reset fails.
    RegisterConfig.resetPassword = password;
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("mobile", phone);
    hashMap.put("code", authCode);
    hashMap.put("newPassword", password);
    String URL = "password/reset/login";
    RequestManager.getInstance(setLoginPasswordActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
      @Override
      public void onReqSuccess(Object result) {
        JSONObject jsonObject;
        try {
          jsonObject = new JSONObject(result.toString());

          if (jsonObject.optInt("code") == 200) {
            Toast.makeText(setLoginPasswordActivity, "密码设置成功", Toast.LENGTH_SHORT).show();
            UserInfo.getInstance().setPassword(password);

            // The preference value is trimmed while UserInfo gets the raw string, so " abc " is
            // stored as "abc" here but as " abc " there.
            UserSharePreference.getInstance().putString("password", password.trim());
            // The activity is finished 1000 ms after the success toast, not at once.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                setLoginPasswordActivity.finish();
              }
            }, 1000);
          } else {
            String message = jsonObject.optString("message");
            Toast.makeText(setLoginPasswordActivity, message, Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onReqFailed(String errorMsg) {
        Toast.makeText(setLoginPasswordActivity, errorMsg, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Setting the field to null after cancel makes repeated calls, for example from both onFinish
   * and an error path, harmless no-ops.
   */
  public void restoreTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }
}
