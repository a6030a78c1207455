/*
 * Drives the main service picker in ServiceProvideFragment, loading categories and their types
 * from the class/1 endpoints and sharing picks through static RegisterConfig fields.
 * get_service_content parses the top-level categories, restores the pick held in
 * serviceCalssModel_temp, omits the category held in serviceCalssModel_temp_child, and hands the
 * result to refreshView. For LoginActivity and ServiceCategoryMainActivity hosts it then calls
 * get_service_type for the restored or the first category. get_service_type parses the types under
 * that id with their nested accordions, reapplies selections from
 * serviceSubClassModelTypeList_temp and calls refreshSubView. Taps from the two adapters are
 * written to RegisterConfig.serviceCalssModel and serviceSubClassModelTypeList.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceProvideAdapter;
import com.prilalin.myapplication.adapter.ServiceSubProvideAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceProvideFragment;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main counterpart of ServiceProvideChildFragmentPresenter: it takes the same steps, but with the
 * class/1 paths and the unsuffixed RegisterConfig fields, and each presenter excludes the other's
 * saved category.
 */
public class ServiceProvideFragmentPresenter extends BasePresenter{

    private ServiceProvideFragment serviceProvideFragment;
    private ServiceProvideAdapter serviceProvideAdapter;
    /**
     * Categories of the last code 200 response; the one list object is cleared and refilled and is
     * passed as is to refreshView.
     */
    List<ServiceCalssModel> serviceCalssModelList;
    private ServiceSubProvideAdapter serviceSubProvideAdapter;
    /**
     * Types under the current category with their nested children, rebuilt by get_service_type on
     * each code 200 response.
     */
    List<ServiceCalssModel> serviceSubCalssModelList;

    private BaseActivity baseActivity;

    public ServiceProvideFragmentPresenter(BaseFragment baseFragment){
        super(baseFragment);
        // The fragment has to be a ServiceProvideFragment attached to a BaseActivity before this
        // constructor runs, because the cast and getActivity feed every later request and toast.
        this.serviceProvideFragment = (ServiceProvideFragment) baseFragment;
        this.baseActivity = (BaseActivity)baseFragment.getActivity();
        initData();
    }

    private void initData(){
        serviceCalssModelList = new ArrayList<>();
        serviceSubCalssModelList = new ArrayList<>();
        serviceProvideAdapter = new ServiceProvideAdapter(baseActivity,ServiceProvideFragmentPresenter.this);
        serviceSubProvideAdapter = new ServiceSubProvideAdapter(baseActivity);
        serviceProvideAdapter.setCallBack(new ServiceProvideAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceCalssModel serviceCalssModel,int position) {
                // Stored as the shared current category before to_subcontent runs, so code reached
                // from that call reads the new value.
                RegisterConfig.serviceCalssModel = serviceCalssModel;
                serviceProvideFragment.to_subcontent(serviceCalssModel,position);
            }
        });
        serviceSubProvideAdapter.setCallBack(new ServiceSubProvideAdapter.GetDataCallBack() {
            @Override
            public void getData(List<ServiceCalssModel> serviceContentModelListSelected) {
                // Overwrites the shared type selection with the adapter's latest full list;
                // earlier picks are not merged in.
                RegisterConfig.serviceSubClassModelTypeList = serviceContentModelListSelected;
            }
        });
    }

    public ServiceProvideAdapter getServiceProvideAdapter(){
        return serviceProvideAdapter;
    }

    public ServiceSubProvideAdapter getServiceSubProvideAdapter() {
        return serviceSubProvideAdapter;
    }
    /**
     * 获取服务分类
     */
    public void get_service_content(){
        // Category 0 stands for the top level; get_service_type appends a real category id to the
        // same prefix.
        String URL = "class/1/0";
        RequestManager.getInstance(baseActivity).requestAsyn(URL,
                0,null, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // A missing code reads as 0 through optInt and, like any non-200 code,
                            // only triggers the failure toast.
                            if(jsonObject.optInt("code") == 200){
                                String data = jsonObject.optString("data");
                                // Emptied before parsing so repeated loads never stack rows; with
                                // no data the list stays empty and the size check below skips
                                // refreshView.
                                serviceCalssModelList.clear();
                                // Covers a missing data key, which optString returns as an empty
                                // string, and a JSON null, which it returns as the text null.
                                if(data == null ||"".equals(data) || "null".equals(data)){
                                }else {
                                    JSONArray jsonArray = new JSONArray(data);
                                    for(int i=0;i<jsonArray.length();i++){
                                        ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        serviceCalssModel.setId(object.optInt("id"));
                                        serviceCalssModel.setName(object.optString("name"));
                                        serviceCalssModel.setSelected(object.optBoolean("selected"));
                                        serviceCalssModel.setRemark(object.optString("remark"));
                                        // The server flag is cleared for
                                        // ServiceCategoryMainActivity before the saved pick is
                                        // applied, so the restore on the next line takes
                                        // precedence.
                                        if(baseActivity instanceof ServiceCategoryMainActivity){
                                            serviceCalssModel.setSelected(false);
                                        }
                                        // Restores the main pick: serviceCalssModel_temp id 4
                                        // marks the category with id 4 as selected.
                                        if(RegisterConfig.serviceCalssModel_temp != null && serviceCalssModel.getId() == RegisterConfig.serviceCalssModel_temp.getId()){
                                            serviceCalssModel.setSelected(true);
                                        }
                                        // Hides the category already chosen in the child picker;
                                        // temp_child id 9 and server ids 4, 9 leave just 4.
                                        if(RegisterConfig.serviceCalssModel_temp_child != null){
                                            if(RegisterConfig.serviceCalssModel_temp_child.getId() != serviceCalssModel.getId()){
                                                serviceCalssModelList.add(serviceCalssModel);
                                            }
                                        }else {
                                            serviceCalssModelList.add(serviceCalssModel);
                                        }
                                    }
                                }
                                // If filtering removed every row or none arrived, neither the view
                                // nor the type load is touched.
                                if(serviceCalssModelList.size() > 0){
                                    serviceProvideFragment.refreshView(serviceCalssModelList);
                                    if(baseActivity instanceof LoginActivity || baseActivity instanceof ServiceCategoryMainActivity){
                                        // Without a saved pick the first row becomes selected and
                                        // the shared current category, and its id drives the type
                                        // request, e.g. rows 4, 6 request class/1/4.
                                        if(RegisterConfig.serviceCalssModel_temp == null){
                                            serviceCalssModelList.get(0).setSelected(true);
                                            RegisterConfig.serviceCalssModel = serviceCalssModelList.get(0);
                                            get_service_type(serviceCalssModelList.get(0).getId());
                                        }else {
                                            // The saved id is used as is, without checking that it
                                            // appears in the list just parsed.
                                            get_service_type(RegisterConfig.serviceCalssModel_temp.getId());
                                        }

                                    }

                                }
                            }else {
                                Toast.makeText(baseActivity,"获取服务类目失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // Bad JSON in the body or data stops the handler here after the clear,
                            // printing the trace with no toast and no refresh.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A failed request shows the network toast and leaves the current lists
                        // alone.
                        Toast.makeText(baseActivity,"网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取服务类型
     */
    public void get_service_type(int parentId){
        // parentId 4 requests class/1/4; parentId 0 would hit the same path as
        // get_service_content.
        String URL = "class/1/" + parentId;
        RequestManager.getInstance(baseActivity).requestAsyn(URL,
                0,null, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if(ret == 200){
                                String data = jsonObject.optString("data");
                                // Cleared per code 200 response; showAccordion becomes true as
                                // soon as one type carries at least one nested entry.
                                serviceSubCalssModelList.clear();
                                boolean showAccordion = false;
                                if(data == null ||"".equals(data) || "null".equals(data)){
                                }else {
                                    JSONArray jsonArray = new JSONArray(data);
                                    for(int i=0;i<jsonArray.length();i++){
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
                                        // Any saved entry with a matching id marks the type
                                        // selected; several matches have the same effect as one.
                                        if(RegisterConfig.serviceSubClassModelTypeList_temp != null &&RegisterConfig.serviceSubClassModelTypeList_temp.size() > 0){
                                            for (int k = 0; k < RegisterConfig.serviceSubClassModelTypeList_temp.size(); k++) {
                                                if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp.get(k).getId()) {
                                                    serviceCalssModel.setSelected(true);
                                                }
                                            }

                                        }
                                        // A missing, null or empty accordions value skips
                                        // setAccordions, so the type keeps its model default for
                                        // that field.
                                        String accordions = object.optString("accordions");
                                        if(accordions == null ||"".equals(accordions) || "null".equals(accordions)){
                                        }else {
                                            JSONArray jsonArray1 = new JSONArray(accordions);
                                            List<ServiceCalssModel> list = new ArrayList<>();
                                            for (int j=0;j<jsonArray1.length();j++) {
                                                JSONObject jsonObject1 = jsonArray1.optJSONObject(j);
                                                ServiceCalssModel serviceCalssModel_child = new ServiceCalssModel();
                                                serviceCalssModel_child.setId(jsonObject1.optInt("id"));
                                                serviceCalssModel_child.setName(jsonObject1.optString("name"));
                                                serviceCalssModel_child.setSelected(jsonObject1.optBoolean("selected"));
                                                serviceCalssModel_child.setRemark(jsonObject1.optString("remark"));
                                                serviceCalssModel_child.setAccordion(jsonObject1.optBoolean("accordion"));
                                                // Nested picks are restored only under a type
                                                // selected at this point; saved type 20 holding
                                                // selected child 41 marks child 41 under server type
                                                // 20.
                                                if (serviceCalssModel.isSelected() && RegisterConfig.serviceSubClassModelTypeList_temp != null &&RegisterConfig.serviceSubClassModelTypeList_temp.size() > 0) {

                                                    for (int m = 0; m < RegisterConfig.serviceSubClassModelTypeList_temp.size(); m++) {
                                                        if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp.get(m).getId()) {
                                                            List<ServiceCalssModel> serviceContentModelList = RegisterConfig.serviceSubClassModelTypeList_temp.get(m).getAccordions();
                                                            for (int kk = 0; kk < serviceContentModelList.size(); kk++) {
                                                                ServiceCalssModel cc = serviceContentModelList.get(kk);
                                                                // Both an id match and a selected saved child are
                                                                // needed, and a match can only set the flag to true,
                                                                // never clear the server's value.
                                                                if (cc.getId() == serviceCalssModel_child.getId() && cc.isSelected()){
                                                                    serviceCalssModel_child.setSelected(true);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                list.add(serviceCalssModel_child);
                                            }
                                            // An empty [] array still attaches an empty list to
                                            // the type but leaves showAccordion false.
                                            if(list.size() > 0){
                                                showAccordion = true;
                                            }
                                            serviceCalssModel.setAccordions(list);
                                        }
                                        serviceSubCalssModelList.add(serviceCalssModel);
                                    }
                                }
                                // An empty parsed type list still refreshes the sub view, clearing it.
                                if(serviceSubCalssModelList.size() > 0){
                                    // showAccordion describes the whole list: one type with
                                    // children and others without still pass true.
                                    serviceProvideFragment.refreshSubView(serviceSubCalssModelList,showAccordion);
                                }else {
                                    serviceProvideFragment.refreshSubView(serviceSubCalssModelList,false);
                                }
                            }else {
                                Toast.makeText(baseActivity,"获取服务类型失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A parse failure after the clear leaves the type list empty and skips
                            // refreshSubView.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(baseActivity,"网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
