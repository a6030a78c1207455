/*
 * Lets the user pick service districts of one city at three priority levels and reports the picks
 * to ServiceNewDistrictFragment. getDistricts fills districtModels with every district from the
 * server, and districtModelsSelect holds the picks. Each districtModels entry carries regionStatus
 * 1 and a priority once picked, or 0 and 0 when free. An adapter's add callback opens
 * DistrictSelectDialog with the free districts, the dialog's callback marks and appends the chosen
 * ones, and the delete callback frees one again. getDistricts must run before any pick, because
 * until then both lists are empty and getRemainCount returns 0.
 */
package com.prilalin.myapplication.fragment.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceNewDistrictAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.DistrictSelectDialog;
import com.prilalin.myapplication.fragment.ServiceNewDistrictFragment;
import com.prilalin.myapplication.model.DistrictModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceNewDistrictFragmentPresenter extends BasePresenter {
    private ServiceNewDistrictAdapter districtAdapterFirst;
    private ServiceNewDistrictAdapter districtAdapterSecond;
    private ServiceNewDistrictAdapter districtAdapterThird;
    /**
     * Every district loaded for the current city; entries are marked in place rather than removed
     * when picked.
     */
    private List<DistrictModel> districtModels;
    /**
     * Picked districts, kept free of duplicate ids; this same list is handed to the fragment on
     * each refresh.
     */
    private List<DistrictModel> districtModelsSelect;

    ServiceNewDistrictFragment serviceNewDistrictFragment;
    BaseActivity baseActivity;

    /**
     * Name of a district to preselect as a non-deletable priority-1 pick after each load; an empty
     * or null value skips the preselection.
     */
    private String district;

    ServiceNewDistrictAdapter.AddMoreCallBack addMoreCallBack;
    ServiceNewDistrictAdapter.DeleteMoreCallBack deleteMoreCallBack;
    DistrictSelectDialog.GetDataCallBack getDateCallBack;

    DistrictSelectDialog districtSelectDialog;

    /**
     * The fragment must be a ServiceNewDistrictFragment or the cast throws, and it must already be
     * attached so that getActivity returns the activity used for the dialog, toasts and requests.
     */
    public ServiceNewDistrictFragmentPresenter(BaseFragment baseFragment, final String district) {
        super(baseFragment);
        serviceNewDistrictFragment = (ServiceNewDistrictFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        this.district = district;
        initData();
    }

    private void initData() {
        /**
         * 选择地区回调
         */
        getDateCallBack = new DistrictSelectDialog.GetDataCallBack() {
            // Merges a dialog result into the lists: each chosen model gets the given priority,
            // every districtModels entry with the same id is marked picked with that priority, and
            // the model is appended unless a pick with its id already exists. For example,
            // choosing ids A and B at priority 2 while A is already picked updates A in
            // districtModels but appends only B.
            @Override
            public void getData(List<DistrictModel> districtModelList, int priority) {
                for (int i = 0; i < districtModelList.size(); i++) {
                    districtModelList.get(i).setPriority(priority);
                    for (int j = 0; j < districtModels.size(); j++) {
                        if (districtModelList.get(i).getId().equals(districtModels.get(j).getId())) {
                            districtModels.get(j).setPriority(priority);
                            districtModels.get(j).setRegionStatus(1);
                        }
                    }
                    boolean has = false;
                    for (int j = 0; j < districtModelsSelect.size(); j++) {
                        if (districtModelList.get(i).getId().equals(districtModelsSelect.get(j).getId())) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        districtModelsSelect.add(districtModelList.get(i));
                    }
                }
                refreshDistrictView();
            }
        };
        // The dialog keeps the callback now, but the callback reads the lists only when the dialog
        // calls it, so creating the lists after this line works.
        districtSelectDialog = new DistrictSelectDialog(baseActivity, getDateCallBack);

        districtModels = new ArrayList<>();
        districtModelsSelect = new ArrayList<>();

        addMoreCallBack = new ServiceNewDistrictAdapter.AddMoreCallBack() {
            @Override
            public void addMore(int priority, int maxCount) {
                // The remaining count is all districts minus picks, so the dialog opens only while
                // at least one district is free; priority 1 gets its own message when none is.
                if (getRemainCount() > 0) {
                    districtSelectDialog.show();
                    // The dialog is shown first and then filled with the free districts and with
                    // the priority and cap passed by the adapter.
                    districtSelectDialog.setData(getCanselectData(), priority, maxCount);
                } else {
                    if (priority == 1) {
                        Toast.makeText(baseActivity, "核心服务区域只能选择一个~", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(baseActivity, "已无服务区域可选~", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        deleteMoreCallBack = new ServiceNewDistrictAdapter.DeleteMoreCallBack() {
            @Override
            public void deleteMore(String id) {
                // Removes the first pick with this id and resets the first matching district to
                // free with priority 0, so it shows up again in getCanselectData; an unknown id
                // leaves both lists unchanged.
                for (int i = 0; i < districtModelsSelect.size(); i++) {
                    if (id.equals(districtModelsSelect.get(i).getId())) {
                        districtModelsSelect.remove(i);
                        break;
                    }
                }
                for (int i = 0; i < districtModels.size(); i++) {
                    if (id.equals(districtModels.get(i).getId())) {
                        districtModels.get(i).setRegionStatus(0);
                        districtModels.get(i).setPriority(0);
                        break;
                    }
                }
            }
        };
        districtAdapterFirst = new ServiceNewDistrictAdapter(baseActivity, 1, 1, addMoreCallBack, deleteMoreCallBack);
        districtAdapterSecond = new ServiceNewDistrictAdapter(baseActivity, Integer.MAX_VALUE, 2, addMoreCallBack, deleteMoreCallBack);
        districtAdapterThird = new ServiceNewDistrictAdapter(baseActivity, Integer.MAX_VALUE, 3, addMoreCallBack, deleteMoreCallBack);
    }

    public ServiceNewDistrictAdapter getDistrictAdapterFirst() {
        return districtAdapterFirst;
    }

    public ServiceNewDistrictAdapter getDistrictAdapterSecond() {
        return districtAdapterSecond;
    }

    public ServiceNewDistrictAdapter getDistrictAdapterThird() {
        return districtAdapterThird;
    }

    /**
     * 获取已经选择的区域
     */
    public List<DistrictModel> getDistrictModelsSelect() {
        // Returns the live list, so a caller's changes also change what this presenter counts and
        // shows.
        return districtModelsSelect;
    }


    /**
     * 获取剩余可选数量
     */
    public int getRemainCount() {
        // For example, 10 loaded districts with 3 picked leaves 7; before any load both sizes are
        // 0 and the result is 0.
        return districtModels.size() - districtModelsSelect.size();
    }

    /**
     * 获取可以选择的数据
     */
    public List<DistrictModel> getCanselectData() {
        // Collects the districts whose regionStatus is 0 as the same model objects, so a change to
        // an entry of the result also changes districtModels.
        List<DistrictModel> temp = new ArrayList<>();
        for (int i = 0; i < districtModels.size(); i++) {
            DistrictModel model = districtModels.get(i);
            if (model.getRegionStatus() == 0) {
                temp.add(model);
            }
        }
        return temp;
    }

    public void getDistricts(String currentProvince, String currentCity) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("provinceName", currentProvince);
        hashMap.put("cityName", currentCity);
        String URL = "region/child/v2";
        // Both lists are cleared before the request is sent, so earlier picks are dropped even if
        // the request then fails.
        districtModels.clear();
        districtModelsSelect.clear();
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only code 200 is parsed; any other code shows the server's message instead.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // org.json's optString turns a JSON null into the text "null", which is
                        // why that text is checked as well.
                        if (data != null && !"null".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            // Stores the returned city id on the shared RegisterConfig.cityModel.
                            RegisterConfig.cityModel.setId(object.optString("city"));
                            String districts = object.optString("districts");
                            if (districts != null && !"null".equals(districts)) {
                                JSONArray jsonArray = new JSONArray(districts);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temp = jsonArray.optJSONObject(i);
                                    DistrictModel districtModel = new DistrictModel();
                                    districtModel.setId(temp.optString("id"));
                                    districtModel.setName(temp.optString("name"));
                                    districtModels.add(districtModel);
                                }
                                // Preselection must run after the loop, when districtModels is
                                // full, and before the refresh so the fragment already sees the
                                // preselected district.
                                checkFirstDistrict();
                                refreshDistrictView();
                            }
                        }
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
                Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the district by name and stops at the first match; with no match nothing is
     * preselected.
     */
    private void checkFirstDistrict() {
        if (!TextUtils.isEmpty(district) && districtModels.size() > 0) {
            for (int i = 0; i < districtModels.size(); i++) {
                DistrictModel model = districtModels.get(i);
                if (district.equals(model.getName())) {

                    // The pick is a separate copy that cannot be deleted, while the matching
                    // districtModels entry is marked picked with priority 1 so that it is left out
                    // of the free districts.
                    DistrictModel districtModel = new DistrictModel();
                    districtModel.setId(model.getId());
                    districtModel.setName(model.getName());
                    districtModel.setRegionStatus(1);
                    districtModel.setPriority(1);
                    districtModel.setCanDelete(false);
                    districtModelsSelect.add(districtModel);

                    model.setRegionStatus(1);
                    model.setPriority(1);
                    return;
                }
            }
        }
    }

    private void refreshDistrictView() {
        serviceNewDistrictFragment.showDistrict(districtModelsSelect);
    }
}
