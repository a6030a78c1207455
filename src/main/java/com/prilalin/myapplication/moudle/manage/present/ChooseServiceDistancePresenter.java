/*
 * Presenter for the service-distance screen. The adapter callback records each tapped distance in
 * RegisterConfig.serviceDistance_temp. store posts whatever RegisterConfig.serviceDistance holds
 * at call time as "range" to "master/range/submit". On code 200 the activity finishes; otherwise
 * the server's message is shown as a toast.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceDistanceAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ServiceDistanceModel;
import com.prilalin.myapplication.moudle.manage.ChooseServiceDistanceActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServiceDistancePresenter extends BasePresenter {
    ServiceDistanceAdapter serviceDistanceAdapter;
    private ChooseServiceDistanceActivity chooseServiceDistanceActivity;

    public ChooseServiceDistancePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        chooseServiceDistanceActivity = (ChooseServiceDistanceActivity) baseActivity;
        initData();
    }

    private void initData() {
        // The adapter is created in the constructor path, so getServiceDistanceAdapter returns a
        // ready adapter with its callback attached.
        serviceDistanceAdapter = new ServiceDistanceAdapter(chooseServiceDistanceActivity);
        serviceDistanceAdapter.setCallBack(new ServiceDistanceAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceDistanceModel serviceDistanceModel) {
                // Only the value is kept; the model object itself is not stored.
                RegisterConfig.serviceDistance_temp = serviceDistanceModel.getDistance();
            }

        });
    }

    public ServiceDistanceAdapter getServiceDistanceAdapter() {
        return serviceDistanceAdapter;
    }

    /**
     * The request body has a single "range" entry.
     */
    public void store() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("range", RegisterConfig.serviceDistance);
        String URL = "master/range/submit";
        RequestManager.getInstance(chooseServiceDistanceActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // optInt yields 0 for a missing code, so such responses go to the toast branch
                    // with an empty or server-provided message.
                    if (ret == 200) {
                        chooseServiceDistanceActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(chooseServiceDistanceActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse failure leaves the screen open and shows nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }
}
