/*
 * Drives a screen where the user reviews and confirms their service categories: it asks the server
 * for the confirmation status, passes up to two returned values to the activity through setData,
 * opens the category editor on request, and posts the confirmation. Both network calls go through
 * RequestManager with a callback, so results arrive later in onReqSuccess or onReqFailed. Each
 * callback uses the activity stored at construction for toasts and updates. A JSON parse error is
 * only printed, and the screen stays as it was.
 */
package com.prilalin.myapplication.moudle.main.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.moudle.main.ServiceModifySureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceModifySurePresent extends BasePresenter {

    /**
     * This is the same object as the base activity, cast once so the callbacks can call setData.
     * The cast in the constructor throws ClassCastException for any other activity type.
     */
    ServiceModifySureActivity serviceModifySureActivity;

    public ServiceModifySurePresent(BaseActivity baseActivity) {
        super(baseActivity);
        serviceModifySureActivity = (ServiceModifySureActivity) baseActivity;
    }

    /**
     * Fetches the confirmation state. The values to show come back under the non-200 code
     * FBD-BIZ-0001, whose data field holds a JSON array; the code handles arrays of zero, one or
     * two strings.
     */
    public void getCategoryStatus() {
        String URL = "/class/confirm/status";
        RequestManager.getInstance(serviceModifySureActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optString turns a numeric 200 into the text "200", so this comparison works
                    // whether the server sends a number or a string.
                    String ret = jsonObject.optString("code");
                    if ("200".equals(ret)) {

                    } else {
                        if ("FBD-BIZ-0001".equals(ret)) {
                            String data = jsonObject.optString("data");
                            // optString gives an empty string for a missing key and the text
                            // "null" for a JSON null, so both checks are needed. Either case sends
                            // two empty values with flag 2.
                            if (data == null || "".equals(data) || "null".equals(data)) {
                                serviceModifySureActivity.setData("", "", 2);

                            } else {
                                JSONArray valueArray = new JSONArray(data);
                                List<String> valueLists = new ArrayList<>();
                                for (int j = 0; j < valueArray.length(); j++) {
                                    valueLists.add(valueArray.get(j).toString());
                                }
                                // For example, ["A","B"] gives setData("A","B",1), ["A"] gives
                                // setData("A","",1), and [] gives flag 2, the same as a missing
                                // field.
                                switch (valueLists.size()) {
                                    case 0:
                                        serviceModifySureActivity.setData("", "", 2);
                                        break;
                                    case 1:
                                        serviceModifySureActivity.setData(valueLists.get(0), "", 1);
                                        break;
                                    case 2:
                                        serviceModifySureActivity.setData(valueLists.get(0), valueLists.get(1), 1);
                                        break;
                                }

                            }
                        } else {
                            // Any other error code only shows the server's message.
                            String message = jsonObject.optString("message");
                            Toast.makeText(serviceModifySureActivity, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // errorMsg is ignored, and the user sees a fixed retry-later toast.
                Toast.makeText(serviceModifySureActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Opens the category editor on top of this activity, which stays on the back stack.
     */
    public void modifyCategory(){
        Intent intent = new Intent(serviceModifySureActivity, ServiceCategoryMainActivity.class);
        serviceModifySureActivity.startActivity(intent);
    }

    /**
     * 确认服务类目
     */
    public void makeSureCategory() {
        // Posts the confirmation with no parameters. On success this method only shows a toast and
        // does not call getCategoryStatus, so it does not refresh the status shown.
        String URL = "/class/confirm";
        RequestManager.getInstance(serviceModifySureActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String ret = jsonObject.optString("code");
                    if ("200".equals(ret)) {
                        Toast.makeText(serviceModifySureActivity, "服务类目已生效", Toast.LENGTH_SHORT).show();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(serviceModifySureActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(serviceModifySureActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
