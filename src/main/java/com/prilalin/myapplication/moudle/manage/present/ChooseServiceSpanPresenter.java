/*
 * Presenter for the service-span screen, following the same flow as the distance presenter. The
 * adapter callback writes tapped distances to RegisterConfig.serviceDistance_temp. store posts
 * RegisterConfig.serviceDistance as "range" to "master/range/submit". On code 200 it broadcasts an
 * EventBus message, then finishes the activity. Any other code shows the server's message.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceDistanceAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ServiceDistanceModel;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSpanActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServiceSpanPresenter extends BasePresenter {
    ServiceDistanceAdapter serviceDistanceAdapter;
    ChooseServiceSpanActivity chooseServiceSpanActivity;

    public ChooseServiceSpanPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        chooseServiceSpanActivity = (ChooseServiceSpanActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Created during construction, so the adapter and its callback are ready before
        // getServiceDistanceAdapter is called.
        serviceDistanceAdapter = new ServiceDistanceAdapter(chooseServiceSpanActivity);
        serviceDistanceAdapter.setCallBack(new ServiceDistanceAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceDistanceModel serviceDistanceModel) {
                // Each tap overwrites the previous value, so only the last tapped distance is
                // kept.
                RegisterConfig.serviceDistance_temp = serviceDistanceModel.getDistance();
            }

        });
    }

    public ServiceDistanceAdapter getServiceDistanceAdapter() {
        return serviceDistanceAdapter;
    }

    /**
     * Sends the value currently in RegisterConfig.serviceDistance, read at the moment store is
     * called.
     */
    public void store() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("range", RegisterConfig.serviceDistance);
        String URL = "master/range/submit";
        RequestManager.getInstance(chooseServiceSpanActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // The message is posted before finish, so subscribers are notified while
                        // this activity is still open.
                        EventBusMessage eventBusMessage=new EventBusMessage();
                        eventBusMessage.setType(58);//通知服务范围已提交
                        EventBus.getDefault().post(eventBusMessage);
                        chooseServiceSpanActivity.finish();
                    } else {
                        // Shown only for non-200 codes; the screen stays open so the user can
                        // retry.
                        String message = jsonObject.optString("message");
                        Toast.makeText(chooseServiceSpanActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSON parse failure is only logged; there is no toast and no finish.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }
}
