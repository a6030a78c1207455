/*
 * Loads the service promise groups and their options from the server into ServicePromiseAdapter,
 * and sends every option status back whenever one group changes. get_teacher_promise appends one
 * ServicePromiseModel per group to servicePromiseModelList and gives the list to the adapter.
 * refreshData swaps the options of one group in that same list, sets the adapter again and calls
 * up_teacher_promise, which flattens all groups into one submission. refreshData can match a group
 * only after get_teacher_promise has filled the list.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ServicePromiseAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServicePromiseFrament;
import com.prilalin.myapplication.model.OptionModel;
import com.prilalin.myapplication.model.ServicePromiseDataModel;
import com.prilalin.myapplication.model.ServicePromiseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicePromisePresenter extends BasePresenter {
    ServicePromiseAdapter servicePromiseAdapter;
    /**
     * Shared by loading, group updates and submission; the adapter is given this same list each
     * time.
     */
    List<ServicePromiseModel> servicePromiseModelList = new ArrayList<>();

    ServicePromiseFrament servicePromiseFrament;
    BaseActivity baseActivity;

    /**
     * The fragment must be a ServicePromiseFrament and attached, because its activity is used for
     * the adapter, requests and toasts.
     */
    public ServicePromisePresenter(BaseFragment fragment) {
        super(fragment);
        servicePromiseFrament = (ServicePromiseFrament) fragment;
        baseActivity = (BaseActivity) fragment.getActivity();
        initData();
    }

    private void initData() {
        servicePromiseAdapter = new ServicePromiseAdapter(baseActivity);
    }

    public ServicePromiseAdapter getServicePromiseAdapter() {
        return servicePromiseAdapter;
    }

    /**
     * Replaces the options of the first group whose group number equals the given one, then
     * submits all groups. For example, with groups 1 and 2 loaded, an update for group 2 keeps
     * group 1 as it is and still sends the options of both groups; an unknown group changes
     * nothing but is still submitted.
     */
    public void refreshData(ServicePromiseModel servicePromiseModel) {
        for (int i = 0; i < servicePromiseModelList.size(); i++) {
            if (servicePromiseModelList.get(i).getGroup() == servicePromiseModel.getGroup()) {
                servicePromiseModelList.get(i).setOptions(servicePromiseModel.getOptions());
                break;
            }
        }
        servicePromiseAdapter.setData(servicePromiseModelList);
        up_teacher_promise();
    }

    /**
     * 获取服务承诺
     */
    public void get_teacher_promise() {
        String URL = "business/promise";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Any code other than 200 shows the server message and leaves the list
                    // untouched.
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Both data and each group's options are parsed as arrays; a parse error
                        // is caught below, and groups added before it stay in the list.
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            ServicePromiseModel servicePromiseModel = new ServicePromiseModel();
                            servicePromiseModel.setGroup(object.optInt("group"));
                            servicePromiseModel.setGroupName(object.optString("groupName"));
                            String options = object.optString("options");
                            JSONArray optionsArray = new JSONArray(options);
                            List<ServicePromiseDataModel> servicePromiseDataModelList = new ArrayList<>();
                            for (int j = 0; j < optionsArray.length(); j++) {
                                JSONObject object1 = optionsArray.optJSONObject(j);
                                ServicePromiseDataModel servicePromiseDataModel = new ServicePromiseDataModel();
                                servicePromiseDataModel.setOption(object1.optInt("option"));
                                servicePromiseDataModel.setOptionName(object1.optString("optionName"));
                                servicePromiseDataModel.setOptionStatus(object1.optInt("optionStatus"));
                                servicePromiseDataModelList.add(servicePromiseDataModel);
                            }
                            servicePromiseModel.setOptions(servicePromiseDataModelList);
                            // Groups are appended to whatever the list already holds; the list is
                            // not cleared here.
                            servicePromiseModelList.add(servicePromiseModel);
                        }
                        servicePromiseAdapter.setData(servicePromiseModelList);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Flattens every option of every group into one OptionModel list of option number and status;
     * for example, groups with 3 and 2 options send 5 entries under the key options.
     */
    public void up_teacher_promise() {
        List<OptionModel> list = new ArrayList<>();
        for (int i = 0; i < servicePromiseModelList.size(); i++) {
            ServicePromiseModel servicePromiseModel = servicePromiseModelList.get(i);
            for (int j = 0; j < servicePromiseModel.getOptions().size(); j++) {
                OptionModel optionModel = new OptionModel();
                optionModel.setOption(servicePromiseModel.getOptions().get(j).getOption());
                optionModel.setStatus(servicePromiseModel.getOptions().get(j).getOptionStatus());
                list.add(optionModel);
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("options", list);

        String URL = "business/promise/submit";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Success is silent; only a non-200 code shows the server's message, and the
                    // local list keeps the new statuses either way.
                    if (jsonObject.optInt("code") != 200) {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
