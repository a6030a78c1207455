/*
 * Loads a two-level service classification from the class/2 endpoints for
 * ServiceProvideChildFragment and shares the user's picks through static RegisterConfig fields.
 * get_service_content parses the top-level categories. It restores the pick held in
 * serviceCalssModel_temp_child, drops the category held in serviceCalssModel_temp, and passes the
 * list to refreshView. For LoginActivity and ServiceCategoryMainActivity hosts it then chains into
 * get_service_type, which parses the types under one category id with their nested accordions,
 * reapplies saved selections and calls refreshSubView. Taps reported by the two adapters are
 * written back to serviceCalssModel_child and serviceSubClassModelTypeList_child.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceProvideChildAdapter;
import com.prilalin.myapplication.adapter.ServiceSubProvideChildAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceProvideChildFragment;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Child variant of the service picker; it follows the same steps as
 * ServiceProvideFragmentPresenter but uses the class/2 paths and the _child RegisterConfig fields
 * for its own state.
 */
public class ServiceProvideChildFragmentPresenter extends BasePresenter {

    private ServiceProvideChildFragment serviceProvideChildFragment;

    private ServiceProvideChildAdapter serviceProvideChildAdapter;
    /**
     * Top-level categories from the last code 200 response; the same list object is cleared and
     * refilled on each such response, and that object is what refreshView receives.
     */
    List<ServiceCalssModel> serviceCalssModelList;
    private ServiceSubProvideChildAdapter serviceSubProvideChildAdapter;
    List<ServiceCalssModel> serviceSubCalssModelList;

    private BaseActivity baseActivity;

    public ServiceProvideChildFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        // The fragment must be a ServiceProvideChildFragment and already attached, since the cast
        // fails otherwise and getActivity supplies the Context used for adapters, requests and
        // toasts.
        this.serviceProvideChildFragment = (ServiceProvideChildFragment) baseFragment;
        this.baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {
        serviceCalssModelList = new ArrayList<>();
        serviceSubCalssModelList = new ArrayList<>();
        serviceProvideChildAdapter = new ServiceProvideChildAdapter(baseActivity, ServiceProvideChildFragmentPresenter.this);
        serviceSubProvideChildAdapter = new ServiceSubProvideChildAdapter(baseActivity);
        serviceProvideChildAdapter.setCallBack(new ServiceProvideChildAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceCalssModel serviceCalssModel, int position) {
                // The tapped category becomes the shared current child category before the
                // fragment is told, so a read of RegisterConfig.serviceCalssModel_child during
                // to_subcontent already sees it.
                RegisterConfig.serviceCalssModel_child = serviceCalssModel;
                serviceProvideChildFragment.to_subcontent(serviceCalssModel, position);
            }
        });
        serviceSubProvideChildAdapter.setCallBack(new ServiceSubProvideChildAdapter.GetDataCallBack() {
            @Override
            public void getData(List<ServiceCalssModel> serviceContentModelListSelected) {
                // The sub adapter reports its whole selected list each time, and that list
                // replaces the shared one instead of being merged into it.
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
     * 获取服务分类
     */
    public void get_service_content() {
        // Parent id 0 in the path asks for the top-level categories; get_service_type uses the
        // same prefix with a real category id.
        String URL = "class/2/0";
        RequestManager.getInstance(baseActivity).requestAsyn(URL,
                0, null, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // A code other than 200, including a missing code that optInt turns
                            // into 0, shows the failure toast and leaves the list and the view as
                            // they were.
                            if (jsonObject.optInt("code") == 200) {
                                String data = jsonObject.optString("data");
                                // Cleared before parsing so a repeat call does not append to the
                                // old rows; an empty data field therefore ends with an empty list
                                // and, because of the size check below, no refreshView call.
                                serviceCalssModelList.clear();
                                // optString gives an empty string for a missing key and the text
                                // null for a JSON null, so both count as no categories.
                                if (data == null || "".equals(data) || "null".equals(data)) {
                                } else {
                                    JSONArray jsonArray = new JSONArray(data);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        serviceCalssModel.setId(object.optInt("id"));
                                        serviceCalssModel.setName(object.optString("name"));
                                        serviceCalssModel.setSelected(object.optBoolean("selected"));
                                        serviceCalssModel.setRemark(object.optString("remark"));
                                        // In ServiceCategoryMainActivity the server's selected
                                        // flag is discarded first, so within this loop the saved
                                        // pick on the next line is what can mark a row.
                                        if(baseActivity instanceof ServiceCategoryMainActivity){
                                            serviceCalssModel.setSelected(false);
                                        }
                                        // Restores the saved child pick: with
                                        // serviceCalssModel_temp_child id 5, the row with id 5 is
                                        // marked selected whatever the server sent for it.
                                        if (RegisterConfig.serviceCalssModel_temp_child != null && serviceCalssModel.getId() == RegisterConfig.serviceCalssModel_temp_child.getId()) {
                                            serviceCalssModel.setSelected(true);
                                        }
                                        // Leaves out the category held in serviceCalssModel_temp,
                                        // the other picker's saved pick; for example temp id 3 and
                                        // server ids 3, 5, 7 give a list of 5 and 7.
                                        if (RegisterConfig.serviceCalssModel_temp == null) {
                                            serviceCalssModelList.add(serviceCalssModel);
                                        } else {
                                            if (RegisterConfig.serviceCalssModel_temp.getId() != serviceCalssModel.getId()) {
                                                serviceCalssModelList.add(serviceCalssModel);
                                            }
                                        }
                                    }
                                }
                                if (serviceCalssModelList.size() > 0) {
                                    serviceProvideChildFragment.refreshView(serviceCalssModelList);
                                    // Within this response, types are requested automatically only
                                    // for these two hosts; other hosts get the categories alone.
                                    if(baseActivity instanceof LoginActivity || baseActivity instanceof ServiceCategoryMainActivity){
                                        // With no saved pick the first category is marked selected
                                        // and made the shared current child category, and its
                                        // types are requested; a list of 5, 7 loads class/2/5.
                                        if (RegisterConfig.serviceCalssModel_temp_child == null) {
                                            serviceCalssModelList.get(0).setSelected(true);
                                            RegisterConfig.serviceCalssModel_child = serviceCalssModelList.get(0);
                                            get_service_type(serviceCalssModelList.get(0).getId());
                                        } else {
                                            // The saved pick's id is requested directly, without
                                            // checking it against the list just received.
                                            get_service_type(RegisterConfig.serviceCalssModel_temp_child.getId());
                                        }

                                    }

                                }
                            } else {
                                Toast.makeText(baseActivity, "获取服务类目失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A malformed body or data array lands here: the stack trace is
                            // printed, no toast appears, and a list already cleared above stays
                            // empty with no refresh.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Transport failures only toast; the previous lists and views are kept.
                        Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取服务类型
     */
    public void get_service_type(int parentId) {
        // Types sit one level below their category id, so parentId 5 requests class/2/5, while
        // parentId 0 would request the same path as get_service_content.
        String URL = "class/2/" + parentId;
        RequestManager.getInstance(baseActivity).requestAsyn(URL,
                0, null, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if (ret == 200) {
                                String data = jsonObject.optString("data");
                                // The type list is cleared per code 200 response; showAccordion
                                // turns true once any type brings a non-empty nested list.
                                serviceSubCalssModelList.clear();
                                boolean showAccordion = false;
                                if (data == null || "".equals(data) || "null".equals(data)) {
                                } else {
                                    JSONArray jsonArray = new JSONArray(data);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        serviceCalssModel.setId(object.optInt("id"));
                                        serviceCalssModel.setName(object.optString("name"));
                                        serviceCalssModel.setSelected(object.optBoolean("selected"));
                                        serviceCalssModel.setRemark(object.optString("remark"));
                                        serviceCalssModel.setAccordion(object.optBoolean("accordion"));
                                        if(baseActivity instanceof ServiceCategoryMainActivity){
                                            serviceCalssModel.setSelected(false);
                                        }
                                        // A type is marked selected if its id appears anywhere in
                                        // the saved list; a repeated id just sets the flag again.
                                        if (RegisterConfig.serviceSubClassModelTypeList_temp_child != null && RegisterConfig.serviceSubClassModelTypeList_temp_child.size() > 0) {
                                            for (int k = 0; k < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); k++) {
                                                if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp_child.get(k).getId()) {
                                                    serviceCalssModel.setSelected(true);
                                                }
                                            }

                                        }
                                        // When accordions is missing, null or empty text,
                                        // setAccordions is not called, so the type keeps whatever
                                        // default the model has.
                                        String accordions = object.optString("accordions");
                                        if (accordions == null || "".equals(accordions) || "null".equals(accordions)) {
                                        } else {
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
                                                // Children are restored only under a type that is
                                                // selected at this point, from the server flag or
                                                // the saved list; saved type 12 holding child 30 as
                                                // selected marks child 30 of server type 12.
                                                if (serviceCalssModel.isSelected() && RegisterConfig.serviceSubClassModelTypeList_temp_child != null && RegisterConfig.serviceSubClassModelTypeList_temp_child.size() > 0) {

                                                    for (int m = 0; m < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); m++) {
                                                        if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp_child.get(m).getId()) {
                                                            List<ServiceCalssModel> serviceContentModelList = RegisterConfig.serviceSubClassModelTypeList_temp_child.get(m).getAccordions();
                                                            for (int kk = 0; kk < serviceContentModelList.size(); kk++) {
                                                                ServiceCalssModel cc = serviceContentModelList.get(kk);
                                                                // Restoring can only set true: a saved child that is
                                                                // unselected, or not saved at all, leaves the
                                                                // server's flag in place.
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
                                                showAccordion = true;
                                            }
                                            serviceCalssModel.setAccordions(list);
                                        }
                                        serviceSubCalssModelList.add(serviceCalssModel);
                                    }
                                }
                                // An empty parsed type list still refreshes the sub view, clearing it.
                                if (serviceSubCalssModelList.size() > 0) {
                                    // For example, type A with two children and type B with none
                                    // give showAccordion true for the whole list.
                                    serviceProvideChildFragment.refreshSubView(serviceSubCalssModelList, showAccordion);
                                } else {
                                    serviceProvideChildFragment.refreshSubView(serviceSubCalssModelList, false);
                                }
                            } else {
                                Toast.makeText(baseActivity, "获取服务类型失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A parse error after the clear above leaves the type list empty with
                            // no refreshSubView call.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
