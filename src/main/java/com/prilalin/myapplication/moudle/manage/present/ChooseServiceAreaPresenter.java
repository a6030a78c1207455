/*
 * Keeps a service-area selection for the activity as two lists: every district of a city, and the
 * districts picked as service areas. Either getDistricts (the districts of an address's city) or
 * get_teacher_service_area (the areas already saved) fills both lists, and each clears them before
 * its request goes out. The three adapters and the select dialog then change both lists through
 * shared callbacks, which match entries by id. store, or upAddressChange followed by store, sends
 * the picked areas to the server, and the activity finishes only after a code-200 reply.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ServiceNewDistrictAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.DistrictSelectDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.RegionTwo;
import com.prilalin.myapplication.moudle.manage.ChooseServiceAreaActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//  服务区域的presenter
public class ChooseServiceAreaPresenter extends BasePresenter {

    /**
     * Shown by up_teacher_service_area while the submit request runs, and cancelled on both the
     * success path and the failure path.
     */
    LoadingDialog loadingDialog;
    /**
     * Every district of the current city. regionStatus 1 marks an entry as picked and regionStatus
     * 0 marks it as free; getCanselectData returns only the free ones.
     */
    private List<DistrictModel> districtModels;
    private ServiceNewDistrictAdapter districtAdapterFirst;
    private ServiceNewDistrictAdapter districtAdapterSecond;
    private ServiceNewDistrictAdapter districtAdapterThird;
    DistrictSelectDialog.GetDataCallBack getDateCallBack;
    /**
     * The districts picked as service areas, across all three priority levels; refreshDistrictView
     * passes this same list to the activity for display, and the two submits build their payloads
     * from it.
     */
    private List<DistrictModel> districtModelsSelect;
    ServiceNewDistrictAdapter.AddMoreCallBack addMoreCallBack;
    DistrictSelectDialog districtSelectDialog;
    ServiceNewDistrictAdapter.DeleteMoreCallBack deleteMoreCallBack;

    ChooseServiceAreaActivity chooseServiceAreaActivity;
    /**
     * Set to true only by store(), and read and reset to false in both submit callbacks, so only a
     * submit started through store() can post the type-10 event and finish the activity.
     */
    private boolean finishAfterSubmit;

    /**
     * The cast needs the caller to be a ChooseServiceAreaActivity, or it throws
     * ClassCastException; initData runs last, so the callbacks and adapters exist once the
     * constructor returns.
     */
    public ChooseServiceAreaPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.chooseServiceAreaActivity = (ChooseServiceAreaActivity) baseActivity;
        initData();
    }

    //数据初始化
    private void initData() {
        loadingDialog = new LoadingDialog(chooseServiceAreaActivity);
        loadingDialog.setMessage("正在保存");
        //获取区范围
        getDateCallBack = new DistrictSelectDialog.GetDataCallBack() {
            @Override
            public void getData(List<DistrictModel> districtModelList, int priority) {
                for (int i = 0; i < districtModelList.size(); i++) {
                    districtModelList.get(i).setPriority(priority);
                    //同步全部区域中的选择状态和优先级
                    for (int j = 0; j < districtModels.size(); j++) {
                        if (districtModelList.get(i).getId().equals(districtModels.get(j).getId())) {
                            districtModels.get(j).setPriority(priority);
                            districtModels.get(j).setRegionStatus(1);
                        }
                    }
                    //检查集合中的该数据是否存在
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
        // The callback reads districtModels and districtModelsSelect only when it runs, so
        // creating the dialog before those lists exist is fine; they are set on the next two
        // lines.
        districtSelectDialog = new DistrictSelectDialog(chooseServiceAreaActivity, getDateCallBack);
        districtModels = new ArrayList<>();
        districtModelsSelect = new ArrayList<>();

        //添加区域的回调
        addMoreCallBack = new ServiceNewDistrictAdapter.AddMoreCallBack() {
            @Override
            public void addMore(int priority, int maxCount) {
                if (getRemainCount() > 0) {
                    districtSelectDialog.show();
                    districtSelectDialog.setData(getCanselectData(), priority, maxCount);
                } else {
                    // Reached only when no districts remain to pick, so the priority-1 row gets
                    // the one-core-area message and every other row gets the none-left message.
                    if (priority == 1) {
                        Toast.makeText(chooseServiceAreaActivity, "核心服务区域只能选择一个~", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(chooseServiceAreaActivity, "已无服务区域可选~", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        //删除数据的回调
        deleteMoreCallBack = new ServiceNewDistrictAdapter.DeleteMoreCallBack() {
            @Override
            public void deleteMore(String id) {
                //删除更多区域的时候  修改选择集合和初始化集合的数据同步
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

        // All three adapters share the same add and delete callbacks. The first gets 1 where the
        // other two get Integer.MAX_VALUE, and the last argument runs 1, 2, 3, matching the
        // priority values set on the district models.
        districtAdapterFirst = new ServiceNewDistrictAdapter(chooseServiceAreaActivity, 1, 1, addMoreCallBack, deleteMoreCallBack);
        districtAdapterSecond = new ServiceNewDistrictAdapter(chooseServiceAreaActivity, Integer.MAX_VALUE, 2, addMoreCallBack, deleteMoreCallBack);
        districtAdapterThird = new ServiceNewDistrictAdapter(chooseServiceAreaActivity, Integer.MAX_VALUE, 3, addMoreCallBack, deleteMoreCallBack);

    }

    //获取第一个服务区域的适配器
    public ServiceNewDistrictAdapter getDistrictAdapterFirst() {
        return districtAdapterFirst;
    }

    //获取第二个服务区域的适配器
    public ServiceNewDistrictAdapter getDistrictAdapterSecond() {
        return districtAdapterSecond;
    }

    //获取第三个服务区域的适配器
    public ServiceNewDistrictAdapter getDistrictAdapterThird() {
        return districtAdapterThird;
    }

    //获取选择区域
    public List<DistrictModel> getDistrictModelsSelect() {
        return districtModelsSelect;
    }

    //获取剩余的区域的个数
    public int getRemainCount() {
        // Counts districts not yet picked, as list sizes. Example: 10 districts in the city with 3
        // selected gives 7. It is exact only while each selected id appears once in the full list.
        return districtModels.size() - districtModelsSelect.size();
    }

    //获取可供选择的数据
    public List<DistrictModel> getCanselectData() {
        // Returns a new list holding references to the full-list models with regionStatus 0, so
        // changes the dialog makes to these objects also change districtModels.
        List<DistrictModel> temp = new ArrayList<>();
        for (int i = 0; i < districtModels.size(); i++) {
            DistrictModel model = districtModels.get(i);
            if (model.getRegionStatus() == 0) {
                //未被选择
                temp.add(model);
            }
        }
        return temp;
    }

    //根据城市获取其下的地址集合
    public void getDistricts(final AdressModel adressModel) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("provinceName", adressModel.getProvince());
        hashMap.put("cityName", adressModel.getCity());
        String URL = "region/child/v2";
        districtModels.clear();
        districtModelsSelect.clear();
        RequestManager
                .getInstance(chooseServiceAreaActivity)
                .requestAsyn(URL,
                        1,
                        hashMap,
                        new RequestManager.ReqCallBack() {
                            @Override
                            public void onReqSuccess(Object result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result.toString());
                                    if (jsonObject.optInt("code") == 200) {
                                        String data = jsonObject.optString("data");
                                        // Checks for the literal text "null" as well as a null
                                        // value before parsing, so a missing data or districts
                                        // field skips the update without throwing.
                                        if (data != null && !"null".equals(data)) {
                                            JSONObject jsonObject1 = new JSONObject(data);
                                            String districts = jsonObject1.optString("districts");
                                            if (districts != null && !"null".equals(districts)) {
                                                JSONArray optionsArray = new JSONArray(districts);
                                                List<DistrictModel> districtModels = new ArrayList<>();
                                                for (int i = 0; i < optionsArray.length(); i++) {
                                                    JSONObject object1 = optionsArray.optJSONObject(i);
                                                    DistrictModel districtModel = new DistrictModel();
                                                    districtModel.setId(object1.optString("id"));
                                                    districtModel.setName(object1.optString("name"));
                                                    districtModel.setRegionStatus(0);
                                                    // Every district of the reply goes into the
                                                    // presenter's full list with status 0, so none
                                                    // counts as picked until checkFirstDistrict runs.
                                                    ChooseServiceAreaPresenter.this.districtModels.add(districtModel);
                                                }
                                                //设置第一个选上
                                                checkFirstDistrict(adressModel.getDistrict());
                                                refreshDistrictView();
                                            }
                                        }
                                    } else {
                                        String message = jsonObject.optString("message");
                                        Toast.makeText(chooseServiceAreaActivity, message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                Toast.makeText(chooseServiceAreaActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                            }
                        });
    }


    //选中第一个服务区 第一个服务区是和地址联动的
    private void checkFirstDistrict(String district) {
        // Matches by name, not id, and stops at the first match. The selected entry is a new
        // object with priority 1 and canDelete false, while the full-list entry is marked to
        // match. Because they are separate objects, later changes reach both only through the id
        // matching in the callbacks. An empty name or no match selects nothing.
        if (!TextUtils.isEmpty(district) && districtModels.size() > 0) {
            for (int i = 0; i < districtModels.size(); i++) {
                DistrictModel model = districtModels.get(i);
                if (district.equals(model.getName())) {
                    DistrictModel districtModel = new DistrictModel();
                    districtModel.setId(model.getId());
                    districtModel.setName(model.getName());
                    districtModel.setRegionStatus(1);
                    districtModel.setPriority(1);
                    districtModel.setCanDelete(false);
                    districtModelsSelect.add(districtModel);
                    model.setRegionStatus(1);
                    model.setPriority(1);
                    break;
                }
            }
        }
    }

    //更新三个服务区的显示
    private void refreshDistrictView() {
        chooseServiceAreaActivity.showDistrict(districtModelsSelect);
    }

    //获取当前师傅的服务区域
    public void get_teacher_service_area() {
        districtModels.clear();
        districtModelsSelect.clear();
        String URL = "business/region";
        RequestManager
                .getInstance(chooseServiceAreaActivity)
                .requestAsyn(URL,
                        0,
                        null,
                        new RequestManager.ReqCallBack() {
                            @Override
                            public void onReqSuccess(Object result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result.toString());
                                    if (jsonObject.optInt("code") == 200) {
                                        String data = jsonObject.optString("data");
                                        // data is parsed without a null check, so a missing or
                                        // non-object field throws JSONException; the catch below
                                        // shows the network toast and leaves both lists as they
                                        // are at that point.
                                        JSONObject object = new JSONObject(data);
                                        String districts = object.optString("districts");
                                        JSONArray districtsArray = new JSONArray(districts);
                                        for (int i = 0; i < districtsArray.length(); i++) {
                                            JSONObject temp = districtsArray.optJSONObject(i);
                                            DistrictModel districtModel = new DistrictModel();
                                            districtModel.setId(temp.optString("id"));
                                            districtModel.setName(temp.optString("name"));
                                            districtModels.add(districtModel);
                                        }

                                        String options = object.optString("options");
                                        JSONArray optionsArray = new JSONArray(options);

                                        for (int i = 0; i < optionsArray.length(); i++) {
                                            JSONObject object1 = optionsArray.optJSONObject(i);
                                            DistrictModel districtModel = new DistrictModel();
                                            // Options carry their id in region and their name in
                                            // regionName, unlike the districts array, which uses
                                            // id and name.
                                            districtModel.setId(object1.optString("region"));
                                            districtModel.setName(object1.optString("regionName"));
                                            districtModel.setRegionStatus(object1.optInt("regionStatus"));
                                            districtModel.setPriority(object1.optInt("priority"));
                                            //如果是第一个的话就不能再删除
                                            if (districtModel.getPriority() == 1) {
                                                districtModel.setCanDelete(false);
                                            }
                                            if (districtModel.getPriority() == 1 || districtModel.getPriority() == 2 || districtModel.getPriority() == 3) {
                                                districtModelsSelect.add(districtModel);
                                            }
                                        }
                                        // Must run after both arrays are read, since it copies the
                                        // options' state onto the full list by id so that
                                        // getCanselectData and getRemainCount leave saved picks
                                        // out.
                                        checkSelectDistrict();
                                        refreshDistrictView();
                                    } else {
                                        String message = jsonObject.optString("message");
                                        Toast.makeText(chooseServiceAreaActivity, message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(chooseServiceAreaActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                Toast.makeText(chooseServiceAreaActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    //把已选择的服务区状态同步到全部区域中
    private void checkSelectDistrict() {
        // Every full-list entry whose id matches a selected one gets that entry's priority and
        // status 1; entries with no match are left as they are. If duplicate ids are selected, the
        // last match wins.
        for (int i = 0; i < districtModels.size(); i++) {
            DistrictModel model = districtModels.get(i);
            for (int j = 0; j < districtModelsSelect.size(); j++) {
                DistrictModel model_select = districtModelsSelect.get(j);
                if (model.getId().equals(model_select.getId())) {
                    districtModels.get(i).setPriority(model_select.getPriority());
                    districtModels.get(i).setRegionStatus(1);
                }
            }
        }
    }

    //更新服务区域
    public void up_teacher_service_area() {
        List<DistrictModel> temp = districtModelsSelect;
        boolean hasFirst = false;
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getPriority() == 1) {
                hasFirst = true;
                break;
            }
        }
        if (!hasFirst) {
            Toast.makeText(chooseServiceAreaActivity, "请选择核心服务区域", Toast.LENGTH_SHORT).show();
        }
        // Each selected id is turned into an int by Integer.parseInt, so every id must be a
        // decimal integer string; any other id throws NumberFormatException before the request is
        // sent, with the loading dialog already showing.
        loadingDialog.show();
        List<RegionTwo> list = new ArrayList<>();
        for (DistrictModel districtModel : districtModelsSelect) {
            RegionTwo regionTwo = new RegionTwo();
            regionTwo.setRegion(Integer.parseInt(districtModel.getId()));
            regionTwo.setRegionName(districtModel.getName());
            regionTwo.setRegionStatus(districtModel.getRegionStatus());
            regionTwo.setPriority(districtModel.getPriority());
            list.add(regionTwo);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("regions", list);
        String URL = "business/region/submit";
        RequestManager
                .getInstance(chooseServiceAreaActivity)
                .requestAsyn(URL,
                        1,
                        hashMap,
                        new RequestManager.ReqCallBack() {
                            @Override
                            public void onReqSuccess(Object result) {
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                                // Copies the flag and clears it before parsing, so a reply that
                                // cannot be parsed still leaves the flag reset for the next
                                // submit.
                                boolean closeAfterSave = finishAfterSubmit;
                                finishAfterSubmit = false;
                                try {
                                    JSONObject jsonObject = new JSONObject(result.toString());
                                    // A non-200 code shows the server's message. A code of 200
                                    // without the flag shows nothing, and the screen stays open.
                                    if (jsonObject.optInt("code") != 200) {
                                        String message = jsonObject.optString("message");
                                        Toast.makeText(chooseServiceAreaActivity, message, Toast.LENGTH_SHORT).show();
                                    } else if (closeAfterSave) {
                                        //修改管理页面上的数据
                                        EventBusMessage eventBusMessage = new EventBusMessage();
                                        // Type 10 is the event that updates the manage page's
                                        // data, per the comment above; it is posted before
                                        // finish() so that it goes out while this activity is
                                        // still alive.
                                        eventBusMessage.setType(10);
                                        EventBus.getDefault().post(eventBusMessage);
                                        chooseServiceAreaActivity.finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                if (loadingDialog != null) {
                                    loadingDialog.cancel();
                                }
                                finishAfterSubmit = false;
                                Toast.makeText(chooseServiceAreaActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    //完善信息的时候  得到选择数据的个数
    private int getCount() {
        // Counts selected entries with regionStatus 1. Example: a selection of three entries where
        // one came from options with status 0 gives 2.
        int count = 0;
        for (int i = 0; i < districtModelsSelect.size(); i++) {
            if (districtModelsSelect.get(i).getRegionStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    //管理页面的保存
    public void store() {
        //检查是否选择了核心服务区域
        List<DistrictModel> list = districtModelsSelect;
        boolean hasFirst = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPriority() == 1) {
                hasFirst = true;
                break;
            }
        }
        if (hasFirst) {
            // The submit is started here. The type-10 event is posted and the activity finishes
            // only after the submit reply has code 200.
            finishAfterSubmit = true;
            up_teacher_service_area();
        } else {
            Toast.makeText(chooseServiceAreaActivity, "请选择核心服务区域", Toast.LENGTH_SHORT).show();
        }
    }

    //保存地址，成功后再保存服务区域
    public void upAddressChange(final AdressModel currentAddressMode) {
        //未选择服务区域时不能保存地址
        if (getCount() == 0) {
            Toast.makeText(chooseServiceAreaActivity, "请先选择服务区域", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("provinceName", currentAddressMode.getProvince());
            // The city id is sent only when it is present and not the text "null". It too must be
            // a decimal integer string, or Integer.parseInt throws.
            if (currentAddressMode.getCityId() != null && !"null".equals(currentAddressMode.getCityId())) {
                hashMap.put("city", Integer.parseInt(currentAddressMode.getCityId()));
            }
            hashMap.put("cityName", currentAddressMode.getCity());
            hashMap.put("districtName", currentAddressMode.getDistrict());
            hashMap.put("streetName", currentAddressMode.getStreets());
            hashMap.put("address", currentAddressMode.getDetail());
            String URL = "master/address/submit";
            RequestManager
                    .getInstance(chooseServiceAreaActivity)
                    .requestAsyn(URL,
                            1,
                            hashMap,
                            new RequestManager.ReqCallBack() {
                                @Override
                                public void onReqSuccess(Object result) {

                                    try {
                                        JSONObject jsonObject = new JSONObject(result.toString());
                                        if (jsonObject.optInt("code") == 200) {
                                            //通知地址已更新
                                            EventBusMessage eventBusMessage = new EventBusMessage();
                                            // Type 18 carries the address model itself, so
                                            // anything listening receives the new address before
                                            // the area submit starts.
                                            eventBusMessage.setType(18);
                                            eventBusMessage.setObject(currentAddressMode);
                                            EventBus.getDefault().post(eventBusMessage);
                                            // Calls store() after the address is saved. If no core
                                            // area is selected at that point, the address stays
                                            // saved but no areas are submitted and the screen
                                            // stays open.
                                            store();
                                        } else {
                                            String message = jsonObject.optString("message");
                                            Toast.makeText(chooseServiceAreaActivity, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    // On a network failure neither the address nor the areas are
                                    // sent, and no event is posted.
                                    Toast.makeText(chooseServiceAreaActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }

}
