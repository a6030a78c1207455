/*
 * Presenter for the child service-category screen. get_service_content loads the category list
 * from "class/2/0", leaves out the category whose id equals hint, and preselects either the
 * remembered category or the first entry. It then calls get_service_type, which loads that
 * category's service types with their nested accordion children. The two adapter callbacks store
 * the user's current picks in static RegisterConfig fields. change_service_category reads those
 * fields to build a list of option ids, posts it, and on success clears RegisterConfig and
 * broadcasts an EventBus message. Selections from an earlier visit come from the RegisterConfig
 * "_temp_child" fields; the current picks go into the plain "_child" fields.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceProvideChildAdapter;
import com.prilalin.myapplication.adapter.ServiceSubProvideChildAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryChildActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the two lists that back the activity's category view and type view. All shared selection
 * state lives in RegisterConfig rather than in this object.
 */
public class ChooseServiceCategoryChildPresenter extends BasePresenter {
    ChooseServiceCategoryChildActivity chooseServiceCategoryChildActivity;
    /**
     * Category entries passed to refreshView. The same list instance is cleared and refilled on
     * every load.
     */
    List<ServiceCalssModel> serviceCalssModelList;
    /**
     * Service types of the current category passed to refreshSubView. It is cleared and refilled
     * by every get_service_type response.
     */
    List<ServiceCalssModel> serviceSubCalssModelList;
    private ServiceProvideChildAdapter serviceProvideChildAdapter;
    private ServiceSubProvideChildAdapter serviceSubProvideChildAdapter;
    LoadingDialog loadingDialog;

    public ChooseServiceCategoryChildPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        chooseServiceCategoryChildActivity = (ChooseServiceCategoryChildActivity) baseActivity;
        init();
    }

    /**
     * Runs from the constructor, so both adapters and their callbacks exist before the activity
     * fetches them through the getters.
     */
    private void init() {
        loadingDialog = new LoadingDialog(chooseServiceCategoryChildActivity);
        loadingDialog.setMessage("正在保存");
        serviceCalssModelList = new ArrayList<>();
        serviceSubCalssModelList = new ArrayList<>();
        serviceProvideChildAdapter = new ServiceProvideChildAdapter(chooseServiceCategoryChildActivity, this);
        serviceSubProvideChildAdapter = new ServiceSubProvideChildAdapter(chooseServiceCategoryChildActivity);
        serviceProvideChildAdapter.setCallBack(new ServiceProvideChildAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceCalssModel serviceCalssModel, int position) {
                // A tapped category becomes the current choice, so change_service_category submits
                // its id instead of the fallback hint. The activity is then asked to show that
                // category's sub-content.
                RegisterConfig.serviceCalssModel_child = serviceCalssModel;
                chooseServiceCategoryChildActivity.to_subcontent(serviceCalssModel, position);
            }
        });
        serviceSubProvideChildAdapter.setCallBack(new ServiceSubProvideChildAdapter.GetDataCallBack() {
            @Override
            public void getData(List<ServiceCalssModel> serviceContentModelListSelected) {
                // Replaces the stored list of picked service types. change_service_category walks
                // this list, so it must reflect the adapter's latest selection.
                RegisterConfig.serviceSubClassModelTypeList_child = serviceContentModelListSelected;
            }
        });
    }

    public ServiceProvideChildAdapter getServiceProvideChildAdapter() {
        return serviceProvideChildAdapter;
    }

    public ServiceSubProvideChildAdapter getServiceSubProvideChildAdapter() {
        return serviceSubProvideChildAdapter;
    }

    /**
     * 获取服务内容
     */
    public void get_service_content(final int hint) {
        // Uses the same path pattern that get_service_type fills with a category id, here with 0.
        String URL = "class/2/0";
        RequestManager.getInstance(chooseServiceCategoryChildActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optInt yields 0 when "code" is missing, so a response without a code takes
                    // the failure toast branch.
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Clearing happens before the data check. A reload therefore never appends
                        // duplicates, and an empty response leaves the list empty.
                        serviceCalssModelList.clear();
                        // Guards against a missing or JSON-null "data" value, which optString
                        // returns as an empty string or the text "null".
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                JSONObject object = jsonArray.optJSONObject(i);
                                serviceCalssModel.setId(object.optInt("id"));
                                serviceCalssModel.setName(object.optString("name"));
                                serviceCalssModel.setSelected(object.optBoolean("selected"));
                                serviceCalssModel.setRemark(object.optString("remark"));
                                serviceCalssModel.setSelected(false);
                                // The selected flag ends up true only when the entry's id matches
                                // the remembered category
                                // RegisterConfig.serviceCalssModel_temp_child.
                                if (RegisterConfig.serviceCalssModel_temp_child != null && serviceCalssModel.getId() == RegisterConfig.serviceCalssModel_temp_child.getId()) {
                                    serviceCalssModel.setSelected(true);
                                }
                                // Filters out the excluded category. Example: the server returns
                                // ids 3, 5 and 7 and hint is 5, so the list holds 3 and 7.
                                if (serviceCalssModel.getId() != hint) {
                                    serviceCalssModelList.add(serviceCalssModel);
                                }
                            }
                        }
                        // With an empty list, nothing is refreshed and get_service_type is never
                        // called. This happens, for example, when the only returned category
                        // equals hint.
                        if (serviceCalssModelList.size() > 0) {
                            chooseServiceCategoryChildActivity.refreshView(serviceCalssModelList);
                            // With no remembered category, the first entry is marked and stored as
                            // the current choice, so a submit without any tap still carries a
                            // category id. Otherwise the types of the remembered category are
                            // loaded, and the current choice is left as it is.
                            if (RegisterConfig.serviceCalssModel_temp_child == null) {
                                serviceCalssModelList.get(0).setSelected(true);
                                RegisterConfig.serviceCalssModel_child = serviceCalssModelList.get(0);
                                get_service_type(serviceCalssModelList.get(0).getId());
                            } else {
                                get_service_type(RegisterConfig.serviceCalssModel_temp_child.getId());
                            }
                        }

                    } else {
                        Toast.makeText(chooseServiceCategoryChildActivity, "获取服务类目失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(chooseServiceCategoryChildActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取服务类型
     */
    public void get_service_type(int hint) {
        String URL = "class/2/" + hint;
        RequestManager.getInstance(chooseServiceCategoryChildActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        serviceSubCalssModelList.clear();
                        // Becomes true once any type has at least one accordion child. It tells
                        // refreshSubView whether nested options exist.
                        boolean hasChild = false;
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                JSONObject object = jsonArray.optJSONObject(i);
                                serviceCalssModel.setId(object.optInt("id"));
                                serviceCalssModel.setName(object.optString("name"));
                                serviceCalssModel.setSelected(object.optBoolean("selected"));
                                serviceCalssModel.setRemark(object.optString("remark"));
                                serviceCalssModel.setAccordion(object.optBoolean("accordion"));
                                serviceCalssModel.setSelected(false);
                                // A type is marked selected when its id appears in the remembered
                                // type list from an earlier visit.
                                if (RegisterConfig.serviceSubClassModelTypeList_temp_child != null && RegisterConfig.serviceSubClassModelTypeList_temp_child.size() > 0) {
                                    for (int k = 0; k < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); k++) {
                                        if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp_child.get(k).getId()) {
                                            serviceCalssModel.setSelected(true);
                                        }
                                    }
                                }
                                //判断accordions对应的value 是否不为空
                                String accordions = object.optString("accordions");
                                if (accordions != null && !"".equals(accordions) && !"null".equals(accordions)) {
                                    JSONArray jsonArray1 = new JSONArray(accordions);
                                    List<ServiceCalssModel> list = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray1.optJSONObject(j);
                                        ServiceCalssModel serviceCalssModel_child = new ServiceCalssModel();
                                        serviceCalssModel_child.setId(jsonObject1.optInt("id"));
                                        serviceCalssModel_child.setName(jsonObject1.optString("name"));
                                        serviceCalssModel_child.setSelected(jsonObject1.optBoolean("selected"));
                                        serviceCalssModel_child.setRemark(jsonObject1.optString("remark"));
                                        serviceCalssModel_child.setAccordion(jsonObject1.optBoolean("accordion"));
                                        // A child option is restored only when its parent type was
                                        // remembered and the remembered parent's accordion list
                                        // holds the same child id marked selected. Example:
                                        // remembered type 12 with child 40 selected, so when type
                                        // 12 arrives, child 40 is marked.
                                        if (serviceCalssModel.isSelected() && RegisterConfig.serviceSubClassModelTypeList_temp_child != null && RegisterConfig.serviceSubClassModelTypeList_temp_child.size() > 0) {
                                            for (int m = 0; m < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); m++) {
                                                if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp_child.get(m).getId()) {
                                                    List<ServiceCalssModel> serviceContentModelList = RegisterConfig.serviceSubClassModelTypeList_temp_child.get(m).getAccordions();
                                                    for (int kk = 0; kk < serviceContentModelList.size(); kk++) {
                                                        ServiceCalssModel cc = serviceContentModelList.get(kk);
                                                        if (cc.getId() == serviceCalssModel_child.getId() && cc.isSelected()) {
                                                            serviceCalssModel_child.setSelected(true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        list.add(serviceCalssModel_child);
                                    }
                                    if (list.size() > 0) {
                                        hasChild = true;
                                    }
                                    // Types whose "accordions" value is empty or "null" skip this
                                    // step and get no child list set here.
                                    serviceCalssModel.setAccordions(list);
                                }
                                serviceSubCalssModelList.add(serviceCalssModel);
                            }
                        }
                        // The type view is refreshed only when at least one type was parsed.
                        if (serviceSubCalssModelList.size() > 0) {
                            chooseServiceCategoryChildActivity.refreshSubView(serviceSubCalssModelList, hasChild);
                        }
                    } else {
                        Toast.makeText(chooseServiceCategoryChildActivity, "获取服务类型失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(chooseServiceCategoryChildActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加服务工种
     */
    public void change_service_category(int hint) {
        List<Integer> options = new ArrayList<>();
        // The current choice from a tap or from auto-selection takes precedence. hint is used only
        // when no choice is stored.
        if (RegisterConfig.serviceCalssModel_child != null) {
            options.add(RegisterConfig.serviceCalssModel_child.getId());
        } else {
            options.add(hint);
        }
        for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList_child.size(); i++) {
            ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList_child.get(i);
            options.add(serviceContentModel.getId());
            List<ServiceCalssModel> children = serviceContentModel.getAccordions();
            if (children != null && children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).isSelected()) {
                        options.add(children.get(j).getId());
                    }
                }
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("options", options);
        String URL = "business/service/submit/second";
        // The dialog is shown before the request starts and is cancelled in both callbacks.
        loadingDialog.show();
        RequestManager.getInstance(chooseServiceCategoryChildActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // Cancelling is skipped once the activity is finishing or gone.
                if (loadingDialog != null && chooseServiceCategoryChildActivity != null && !chooseServiceCategoryChildActivity.isFinishing()) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // RegisterConfig is cleared on success and also on a server error code, so
                        // remembered selections are dropped in both cases. On success, subscribers
                        // receive an EventBus message of type 44; this presenter does not finish
                        // the activity.
                        RegisterConfig.clearData();
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(44);
                        EventBus.getDefault().post(eventBusMessage);

                    } else {
                        RegisterConfig.clearData();
                        String message = jsonObject.optString("message");
                        Toast.makeText(chooseServiceCategoryChildActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure only closes the dialog. RegisterConfig keeps the selections, so
            // the user can submit again.
            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null && chooseServiceCategoryChildActivity != null && !chooseServiceCategoryChildActivity.isFinishing()) {
                    loadingDialog.cancel();
                }
            }
        });
    }

}
