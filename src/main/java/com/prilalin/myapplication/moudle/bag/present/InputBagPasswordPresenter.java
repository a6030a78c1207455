/*
 * Backs the wallet password keypad screen: creating a password, resetting it, applying for a
 * withdrawal and checking a typed password locally. The constructor starts the password-status
 * request at once, so UserInfo's stored password can be updated for checkWalletPassword. Each
 * network method posts to its endpoint and reports success through an afterStep method on
 * InputBagPasswordActivity chosen by a numeric type. Some successes also broadcast an
 * EventBusMessage for subscribers elsewhere, and failures show the server's message as a toast.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;
import com.prilalin.myapplication.util.Encrypt;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InputBagPasswordPresenter extends BasePresenter {
    InputBagPasswordActivity inputBagPasswordActivity;


    public InputBagPasswordPresenter(BaseActivity baseActivity) {
        super(baseActivity);

        inputBagPasswordActivity = (InputBagPasswordActivity) baseActivity;
        initData();
    }

    private void initData() {

        // Runs from the constructor, so the stored password may still be the older value if
        // checkWalletPassword is called before this reply arrives.
        get_wallet_password_status();
    }

    private void get_wallet_password_status() {
        String URL = "wallet/password/status";
        RequestManager.getInstance(inputBagPasswordActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        UserInfo.getInstance().setHasPassword(true);
                        UserInfo.getInstance().setWalletPassword(jsonObject.optString("data"));

                    } else {
                        // Any non-200 code, 404 included, clears hasPassword and toasts the server
                        // message. The lock flag is not changed here.
                        UserInfo.getInstance().setHasPassword(false);
                        String message = jsonObject.optString("message");
                        Toast.makeText(inputBagPasswordActivity, message, Toast.LENGTH_SHORT).show();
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
     * Creates the wallet password; password is sent as given, with no hashing in this method. type
     * is the value the opening screen passed in, for example 1 from withdraw_money, 3 from
     * bag_password and 4 from bank_card.
     */
    public void set_password(String password, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("password", password);
        String URL = "wallet/password/set";
        RequestManager.getInstance(inputBagPasswordActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // Types 3 and 4 also post an EventBusMessage of type 35 after their
                        // afterStep call. Type 1 posts nothing, and any other type does nothing on
                        // success.
                        switch (type){

                            case 1:
                                inputBagPasswordActivity.afterStep1();
                                break;
                            case 3:
                                inputBagPasswordActivity.afterStep3();
                                EventBusMessage eventBusMessage3 = new EventBusMessage();
                                eventBusMessage3.setType(35);
                                EventBus.getDefault().post(eventBusMessage3);
                                break;
                            case 4:
                                inputBagPasswordActivity.afterStep4();
                                EventBusMessage eventBusMessage4 = new EventBusMessage();
                                eventBusMessage4.setType(35);
                                EventBus.getDefault().post(eventBusMessage4);
                                break;
                            default:
                                break;
                        }


                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(inputBagPasswordActivity, message, Toast.LENGTH_SHORT).show();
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
     * The code argument is sent under the oldPassword key, together with the phone number from
     * UserInfo and the new password.
     */
    public void reset_password(String code, String password, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("oldPassword", code);
        hashMap.put("mobile", UserInfo.getInstance().getPhone());
        hashMap.put("password", password);
        String URL = "wallet/password/reset";
        RequestManager.getInstance(inputBagPasswordActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        switch (type){

                            // Only type 5 triggers a follow-up step; other types succeed silently.
                            case 5:
                                inputBagPasswordActivity.afterStep5();
                                break;
                            default:
                                break;
                        }

                    } else {
                       String message = jsonObject.optString("message");
                        Toast.makeText(inputBagPasswordActivity, message, Toast.LENGTH_SHORT).show();
                        // A rejected reset closes the password screen right after the toast.
                        inputBagPasswordActivity.finish();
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
     * Submits a withdrawal of amount with the wallet password. On success it calls
     * afterStep2(true) and posts an EventBusMessage of type 36. On a rejection it only toasts, and
     * the screen stays open.
     */
    public void to_with_draw(double amount, String password) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("amount", amount);
        hashMap.put("password", password);
        String URL = "withdraw/apply";
        RequestManager.getInstance(inputBagPasswordActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        inputBagPasswordActivity.afterStep2(true);
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(36);
                        EventBus.getDefault().post(eventBusMessage);
                    } else {
                       String message = jsonObject.optString("message");
                        Toast.makeText(inputBagPasswordActivity, message, Toast.LENGTH_SHORT).show();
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
     * Hashes the typed password with Encrypt.SHA256 and compares it with the value stored by the
     * status request, with no network call. The result is false whenever they differ, including
     * when nothing is stored, since equals(null) is false.
     */
    public boolean checkWalletPassword(String password) {
        String pass = Encrypt.SHA256(password);
        boolean flag = false;
        if (pass.equals(UserInfo.getInstance().getWalletPassword()))
        {
            flag = true;
        }
        return flag;
    }
}
