/*
 * Drives a screen where the user picks service districts at two priority levels and submits them.
 * get_teacher_service_area loads every district and the two per-priority limits from
 * "direct/district" into districtModels, and can pre-fill districtModelsSelect from an existing
 * enrollment. The two adapters call addMore and deleteMore, and the picker dialog returns picks
 * through getData, which marks them in both lists. store requires a priority-1 pick and asks for
 * confirmation, then up_teacher_service_area posts the selection to "direct/register" and closes
 * the activity.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.ServiceEnrollDistrictAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.EnrollAreaSureDialog;
import com.prilalin.myapplication.dialog.EnrollDistrictSelectDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.EnrollDistrictModel;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.moudle.mine.ChooseEnrollAreaActivity;
import com.prilalin.myapplication.moudle.mine.EnrollSuccessActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseEnrollAreaPresenter extends BasePresenter {
    ChooseEnrollAreaActivity chooseEnrollAreaActivity;
    private ServiceEnrollDistrictAdapter districtAdapterFirst;
    private ServiceEnrollDistrictAdapter districtAdapterSecond;
    /**
     * Every district loaded from the server; the pool that picks are drawn from, emptied and
     * refilled on each load.
     */
    private List<EnrollDistrictModel> districtModels;
    /**
     * Districts currently chosen at either priority, with meaning holding the priority; this list
     * is what the activity shows and what gets submitted.
     */
    private List<EnrollDistrictModel> districtModelsSelect;
    EnrollDistrictSelectDialog districtSelectDialog;
    ServiceEnrollDistrictAdapter.AddMoreCallBack addMoreCallBack;
    ServiceEnrollDistrictAdapter.DeleteMoreCallBack deleteMoreCallBack;
    EnrollDistrictSelectDialog.GetDataCallBack getDateCallBack;
    LoadingDialog loadingDialog;
    /**
     * Sent with the registration only when not -1, and the success screen opens only in that case.
     */
    int project;
    /**
     * Passed to both adapters; the value 2 lifts their limits at setup.
     */
    int type = 1;

    /**
     * The activity is cast to ChooseEnrollAreaActivity, so any other BaseActivity throws
     * ClassCastException here.
     */
    public ChooseEnrollAreaPresenter(BaseActivity baseActivity, int type, int project) {
        super(baseActivity);
        chooseEnrollAreaActivity = (ChooseEnrollAreaActivity) baseActivity;
        this.type = type;
        this.project = project;
        initData();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(chooseEnrollAreaActivity);
        loadingDialog.setMessage("正在提交资料");
        // Called by the picker dialog with the districts chosen for one priority. Each gets that
        // priority, the pool entry with the same id gets it too along with regionStatus 1, and it
        // is appended to the selection only if no entry with that id is there. For example,
        // picking ids 3 and 5 while 5 is already selected appends only 3.
        getDateCallBack = new EnrollDistrictSelectDialog.GetDataCallBack() {
            @Override
            public void getData(List<EnrollDistrictModel> districtModelList, int priority) {
                for (int i = 0; i < districtModelList.size(); i++) {
                    //先对districtModels进行修改
                    districtModelList.get(i).setMeaning(priority);
                    for (int j = 0; j < districtModels.size(); j++) {
                        if (districtModelList.get(i).getId() == districtModels.get(j).getId()) {
                            districtModels.get(j).setMeaning(priority);
                            districtModels.get(j).setRegionStatus(1);
                        }
                    }
                    //然后对districtModelsSelect进行添加,先判断是否存在,不存在的话添加
                    boolean has = false;
                    for (int j = 0; j < districtModelsSelect.size(); j++) {
                        if (districtModelList.get(i).getId() == districtModelsSelect.get(j).getId()) {
                            has = true;
                            break;
                        }
                    }
                    if (!has) {
                        districtModelsSelect.add(districtModelList.get(i));
                    }
                }
                // Redraws once after the whole batch rather than per district.
                refreshDistrictView();
            }
        };
        // The lists are created after the dialog, which works because the callback reads them only
        // when the dialog reports picks.
        districtSelectDialog = new EnrollDistrictSelectDialog(chooseEnrollAreaActivity, getDateCallBack);
        districtModels = new ArrayList<>();
        districtModelsSelect = new ArrayList<>();
        addMoreCallBack = new ServiceEnrollDistrictAdapter.AddMoreCallBack() {
            @Override
            public void addMore(int priority, int maxCount) {
                // Opens the picker only while some district is still unselected, handing it the
                // remaining pool, the requesting priority and that adapter's limit.
                if (getRemainCount() > 0) {
                    districtSelectDialog.show();
                    districtSelectDialog.setData(getCanselectData(), priority, maxCount);
                } else {
                    Toast.makeText(chooseEnrollAreaActivity, "已无服务区域可选~", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // Removes the first selected entry with this id and resets the matching pool entry to
        // regionStatus 0 and meaning 0; it does not redraw the activity itself.
        deleteMoreCallBack = new ServiceEnrollDistrictAdapter.DeleteMoreCallBack() {
            @Override
            public void deleteMore(int id) {
                //先删除districtModelsSelect
                for (int i = 0; i < districtModelsSelect.size(); i++) {
                    if (id == districtModelsSelect.get(i).getId()) {
                        districtModelsSelect.remove(i);
                        break;
                    }
                }
                //然后修改districtModels
                for (int i = 0; i < districtModels.size(); i++) {
                    if (id == districtModels.get(i).getId()) {
                        districtModels.get(i).setRegionStatus(0);
                        districtModels.get(i).setMeaning(0);
                        break;
                    }
                }
            }
        };
        //初始化标记为1的第一个适配器
        districtAdapterFirst = new ServiceEnrollDistrictAdapter(chooseEnrollAreaActivity, 1, 1, addMoreCallBack, deleteMoreCallBack, type);
        //初始化标记为2的第二个适配器
        districtAdapterSecond = new ServiceEnrollDistrictAdapter(chooseEnrollAreaActivity, 1, 2, addMoreCallBack, deleteMoreCallBack, type);
        if (type == 2) {
            //直接修改可选的数量为最大值
            districtAdapterFirst.setMaxCount(Integer.MAX_VALUE);
            districtAdapterSecond.setMaxCount(Integer.MAX_VALUE);
        }
    }
    //权重为1的服务区域适配器
    public ServiceEnrollDistrictAdapter getDistrictAdapterFirst() {
        return districtAdapterFirst;
    }
    //权重为2的服务区域适配器
    public ServiceEnrollDistrictAdapter getDistrictAdapterSecond() {
        return districtAdapterSecond;
    }
    //获得未选区域剩余可供选择的数量
    public int getRemainCount() {
        // Plain size difference, so it holds only while every selected entry is also in the pool;
        // for example 10 loaded and 3 selected leaves 7.
        return districtModels.size() - districtModelsSelect.size();
    }
    //获取未选区域可供选择的集合
    public List<EnrollDistrictModel> getCanselectData() {
        // The temporary list holds the same objects as districtModels, so clearing regionStatus
        // here clears it on the pool entries themselves.
        List<EnrollDistrictModel> temp = new ArrayList<>();
        for (int i = 0; i < districtModels.size(); i++) {
            EnrollDistrictModel model = districtModels.get(i);
            model.setRegionStatus(0);
            temp.add(model);
        }
        for (int i = 0; i < districtModelsSelect.size(); i++) {
            for (int j = 0; j < temp.size(); j++) {
                // Selected districts are matched against the pool by name, not by id.
                if (districtModelsSelect.get(i).getName().equals(temp.get(j).getName())) {
                    temp.remove(j);
                }
            }
        }
        return temp;
    }

    private void refreshDistrictView() {
        chooseEnrollAreaActivity.showDistrict(districtModelsSelect);
    }

    public void get_teacher_service_area(final EnrollModel model) {
        // Both lists are emptied before the request, so the screen is rebuilt entirely from the
        // response.
        districtModels.clear();
        districtModelsSelect.clear();
        String URL = "direct/district";
        RequestManager.getInstance(chooseEnrollAreaActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        JSONObject dataObj = new JSONObject(data);
                        // core and primary become the limits of the priority-1 and priority-2
                        // adapters; optInt gives 0 when a key is missing.
                        int core = dataObj.optInt("core");
                        int primary = dataObj.optInt("primary");
                        //设置最大值
                        districtAdapterFirst.setMaxCount(core);
                        districtAdapterSecond.setMaxCount(primary);
                        String districts = dataObj.optString("districts");
                        // A JSON null comes back from optString as the text "null", hence that
                        // check beside the empty string.
                        if ( districts != null && !"null".equals(districts) &&  !"".equals(districts)) {
                            JSONArray jsonArray = new JSONArray(districts);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject temp = jsonArray.optJSONObject(i);
                                EnrollDistrictModel districtModel = new EnrollDistrictModel();
                                districtModel.setId(temp.optInt("id"));
                                districtModel.setName(temp.optString("name"));
                                districtModel.setSymbol(temp.optString("symbol"));
                                districtModel.setNavigation(temp.optString("navigation"));
                                districtModels.add(districtModel);
                            }
                        }
                        // The district area is made visible only when at least one district
                        // arrived.
                        if (districtModels.size() > 0) {
                            chooseEnrollAreaActivity.setVisible();
                        }
                        // With no existing enrollment the selection stays empty; otherwise it is
                        // pre-filled from the model and the notice also receives that model.
                        if (model == null) {
                            refreshDistrictView();
                            chooseEnrollAreaActivity.refreshNotice(core, primary);
                        } else {
                            setDistrictModels(model);
                            chooseEnrollAreaActivity.refreshNotice(model, core, primary);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(chooseEnrollAreaActivity, message, Toast.LENGTH_SHORT).show();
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
     * Replaces the selection with copies of the enrollment's districts, keeping each one's
     * priority in meaning and marking it non-deletable before redrawing.
     */
    public void setDistrictModels(EnrollModel enrollModel) {
        districtModelsSelect.clear();
        List<EnrollDistrictModel> districtModelList = enrollModel.getDistricts();
        for (int i = 0; i < districtModelList.size(); i++) {
            EnrollDistrictModel temp = districtModelList.get(i);
            EnrollDistrictModel districtModel = new EnrollDistrictModel();
            districtModel.setId(temp.getId());
            districtModel.setName(temp.getName());
            districtModel.setSymbol(temp.getSymbol());
            districtModel.setNavigation(temp.getNavigation());
            districtModel.setMeaning(temp.getMeaning());
            //设置不能删除
            districtModel.setCanDelete(false);
            districtModelsSelect.add(districtModel);
        }
        refreshDistrictView();
    }

    public void up_teacher_service_area() {
        List<EnrollDistrictModel> temp = districtModelsSelect;
        boolean hasFirst = false;
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getMeaning() == 1) {
                hasFirst = true;
                break;
            }
        }
        if (!hasFirst) {
            Toast.makeText(chooseEnrollAreaActivity, "请选择核心服务区域", Toast.LENGTH_SHORT).show();
        }
        // The loading dialog is cancelled in both callbacks.
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (project != -1) {
            hashMap.put("project", project);
        }
        // The selected list object itself goes into the request map; turning it into request data
        // is left to RequestManager.
        hashMap.put("districts", districtModelsSelect);
        String URL = "direct/register";
        RequestManager.getInstance(chooseEnrollAreaActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Only a project registration opens the success screen, passing the
                        // response's data string as the "time" extra; every success then posts
                        // event type 60 and closes.
                        if (project != -1) {
                            String data = jsonObject.optString("data");
                            Intent intent = new Intent(chooseEnrollAreaActivity, EnrollSuccessActivity.class);
                            intent.putExtra("time", data);
                            chooseEnrollAreaActivity.startActivity(intent);
                        }
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(60);
                        EventBus.getDefault().post(eventBusMessage);
                        chooseEnrollAreaActivity.finish();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(chooseEnrollAreaActivity, message, Toast.LENGTH_SHORT).show();
                        chooseEnrollAreaActivity.finish();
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
                chooseEnrollAreaActivity.finish();
            }
        });
    }

    /**
     * Entry point for submitting: it needs at least one priority-1 district, then on confirmation
     * with popId 0 posts event type 10 before uploading.
     */
    public void store() {
        List<EnrollDistrictModel> list=districtModelsSelect;
        boolean hasFirst=false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMeaning()==1){
                hasFirst=true;
                break;
            }
        }
        if (hasFirst){
            EnrollAreaSureDialog enrollAreaSureDialog=new EnrollAreaSureDialog(chooseEnrollAreaActivity, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (popId==0){
                        EventBusMessage eventBusMessage=new EventBusMessage();
                        eventBusMessage.setType(10);
                        EventBus.getDefault().post(eventBusMessage);
                        up_teacher_service_area();
                    }
                }
            });
            enrollAreaSureDialog.show();
        }else {
            Toast.makeText(chooseEnrollAreaActivity,"请选择核心服务区域",Toast.LENGTH_SHORT).show();
        }

    }
}
