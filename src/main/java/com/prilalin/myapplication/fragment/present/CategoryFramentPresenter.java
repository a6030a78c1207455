/*
 * Submits the enrollment form and handles phone/password login for the category-selection screen,
 * then routes the user onward. submit_register reads the address, coordinates, range and chosen
 * service categories from static RegisterConfig fields set by earlier steps, then posts them to
 * master/enroll. to_login posts the credentials with a push registration id, and on success stores
 * the returned token in the app's static fields, the UserInfo singleton and shared preferences.
 * Both methods clear RegisterConfig on success and then call toMain. toMain opens the splash
 * screen on first launch and the main screen afterwards, and finishes the current activity.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.CategoryFrament;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.model.TerminalModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFramentPresenter extends BasePresenter {
    CategoryFrament categoryFrament;
    BaseFragmentActivity baseFragmentActivity;
    private int state = 1;
    /**
     * Progress dialog shown while enrollment is in flight; it is created in initData, so it
     * already exists when submit_register shows it.
     */
    LoadingDialog loadingDialog;

    public CategoryFramentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        categoryFrament = (CategoryFrament) baseFragment;
        // Requires the fragment to be a CategoryFrament attached to a BaseFragmentActivity;
        // otherwise the casts throw.
        baseFragmentActivity = (BaseFragmentActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {

        loadingDialog=new LoadingDialog(baseFragmentActivity);
        loadingDialog.setMessage("正在提交");
    }

    public void submit_register() {
        // The dialog is shown before the request, and both callbacks cancel it and re-enable the
        // fragment's button, so every outcome returns the screen to an editable state.
        loadingDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("source", 1);
        // Earlier steps must set the province, city, district and street models; if any is null, a
        // NullPointerException is thrown here before any request is sent.
        paramsMap.put("provinceName", RegisterConfig.provinceModel.getName());
        paramsMap.put("cityName", RegisterConfig.cityModel.getName());
        paramsMap.put("districtName", RegisterConfig.districtModel.getName());
        paramsMap.put("streetName", RegisterConfig.streetModel.getName());
        paramsMap.put("address", RegisterConfig.addressDetail);
        paramsMap.put("houseNum", RegisterConfig.houseNum);
        paramsMap.put("range", RegisterConfig.serviceDistance);
        // Coordinates are sent only when both are non-zero; if either is 0, both keys are left
        // out.
        if (RegisterConfig.latitude != 0 && RegisterConfig.longitude != 0) {
            paramsMap.put("latitude", RegisterConfig.latitude);
            paramsMap.put("longitude", RegisterConfig.longitude);
        }

        // Flattened id list: the chosen top-level category, then each chosen subcategory followed
        // by its selected accordion children. Example: category 3 with subcategory 7, whose
        // children are 8 (selected) and 9 (not), gives [3, 7, 8].
        List<Integer> options = new ArrayList<Integer>();
        options.add(RegisterConfig.serviceCalssModel_temp.getId());
        for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList_temp.size(); i++) {
            ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList_temp.get(i);
            options.add(serviceContentModel.getId());
            List<ServiceCalssModel> children = serviceContentModel.getAccordions();
            // Children are optional; a null or empty accordion list adds nothing beyond the
            // subcategory id.
            if (children != null && children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).isSelected()) {
                        options.add(children.get(j).getId());
                    }
                }
            }
        }

        paramsMap.put("options", options);


        // Second set of choices, built the same way; secondOptions is sent only when a second
        // top-level category is set, and otherwise the key is absent rather than empty.
        List<Integer> options_child = new ArrayList<Integer>();
        if (RegisterConfig.serviceCalssModel_temp_child != null) {
            options_child.add(RegisterConfig.serviceCalssModel_temp_child.getId());

            for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); i++) {
                ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList_temp_child.get(i);
                options_child.add(serviceContentModel.getId());
                List<ServiceCalssModel> children = serviceContentModel.getAccordions();
                if (children != null && children.size() > 0) {
                    for (int j = 0; j < children.size(); j++) {
                        if (children.get(j).isSelected()) {
                            options_child.add(children.get(j).getId());
                        }
                    }
                }
            }
            paramsMap.put("secondOptions", options_child);
        }

        String URL = "master/enroll";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // Cancelled before parsing so the dialog closes even when the body is not
                        // valid JSON.
                        if(loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if (ret == 200) {
                                // Enrollment state is cleared only on success, so a rejected
                                // submission keeps the form data for another attempt.
                                RegisterConfig.clearData();
                                EventSendUtil.onEvent(baseFragmentActivity, "J0011");
                                toMain();
                            } else {
                                String message = jsonObject.optString("message");
                                // Skips the toast when the server sends no message or the literal
                                // null.
                                if (message != null && !"null".equals(message)) {
                                    Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            categoryFrament.enableButton();
                        }
                    }


                    @Override
                    public void onReqFailed(String errorMsg) {
                        if(loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        categoryFrament.enableButton();

                    }
                });
    }

    public void to_login(final String phone, final String password) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("mobile", phone);
        paramsMap.put("password", password);
        // A null token, or one shorter than 5 characters, is replaced by the JPush registration id
        // and kept in the shared static field for later requests.
        if(PrilalinApp.deviceToken==null||PrilalinApp.deviceToken.length()<5){
            PrilalinApp.deviceToken = JPushInterface.getRegistrationID(baseFragmentActivity.getApplicationContext());
        }
        paramsMap.put("push", PrilalinApp.deviceToken);
        TerminalModel terminalModel = new TerminalModel();
        paramsMap.put("terminal", terminalModel);
        String URL = "login";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, paramsMap,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if (ret == 200) {
                                // The data field holds the session token itself as a plain string.
                                String token = jsonObject.optString("data");
                                // The token is written to three places: the process-wide static
                                // fields, the UserInfo singleton and shared preferences. Shared
                                // preferences also keep the phone and password and outlast a
                                // restart.
                                PrilalinApp.userToken = token;
                                PrilalinApp.hasLogin = true;
                                UserInfo.getInstance().setToken(token);
                                UserInfo.getInstance().setPhone(phone);
                                UserInfo.getInstance().setPassword(password);
                                UserSharePreference.getInstance().putString("login_token", token);
                                UserSharePreference.getInstance().putString("phone", phone);
                                UserSharePreference.getInstance().putString("password", password);
                                UserSharePreference.getInstance().putBoolean("has_open_advice", true);
                                // Login also clears leftover registration state before leaving the
                                // screen.
                                RegisterConfig.clearData();
                                EventSendUtil.onEvent(baseFragmentActivity, "J0011");
                                toMain();
                            } else {
                                // Non-200 responses toast the message as returned; JSON errors and
                                // transport failures are silent.
                                String message = jsonObject.optString("message");
                                Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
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

    public void toMain(){
        // first_splash defaults to true, so the very first call opens the splash screen and flips
        // the flag, and every later call goes straight to MainActivity. Either way the current
        // activity is finished, so going back does not return to it.
        boolean isFirstOpen= UserSharePreference.getInstance().getBoolean("first_splash",true);
        if(isFirstOpen){
            UserSharePreference.getInstance().putBoolean("first_splash",false);
            Intent intent = new Intent(baseFragmentActivity, SplashActivity.class);
            baseFragmentActivity.startActivity(intent);
            baseFragmentActivity.finish();
        }else {
            Intent intent = new Intent(baseFragmentActivity, MainActivity.class);
            baseFragmentActivity.startActivity(intent);
            baseFragmentActivity.finish();
        }


    }
}
