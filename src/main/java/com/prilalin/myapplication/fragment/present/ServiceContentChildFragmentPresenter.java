/*
 * Loads the category list for the second service set from class/2/0 and hands it to the fragment
 * for display in a ServiceContentChildAdapter. Tapping an item in the adapter stores that model in
 * RegisterConfig.serviceCalssModel_child and asks the fragment to open its sub-content. While
 * parsing, each entry's selected flag is reset under ServiceCategoryMainActivity and forced on for
 * the second-set category already chosen. The category picked for the first set is left out, so it
 * cannot be chosen twice.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceContentAdapter;
import com.prilalin.myapplication.adapter.ServiceContentChildAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceContentChildFragment;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceContentChildFragmentPresenter extends BasePresenter {
    private ServiceContentChildFragment serviceContentChildFragment;
    private BaseActivity baseActivity;
    private ServiceContentChildAdapter serviceContentChildAdapter;
    /**
     * Rebuilt on every successful load; the same list instance is passed to refreshView.
     */
    List<ServiceCalssModel> serviceCalssModelList;

    public ServiceContentChildFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        this.serviceContentChildFragment = (ServiceContentChildFragment) fragment;
        this.baseActivity = (BaseActivity) fragment.getActivity();
        initData();

    }

    private void initData() {

        serviceCalssModelList = new ArrayList<>();
        serviceContentChildAdapter = new ServiceContentChildAdapter(baseActivity);
        // The child adapter takes the GetDataCallBack interface declared on ServiceContentAdapter.
        serviceContentChildAdapter.setCallBack(new ServiceContentAdapter.GetDataCallBack() {
            @Override
            public void getData(ServiceCalssModel serviceCalssModel) {
                // Stored in static state before the fragment navigates, so the choice outlives
                // this presenter.
                RegisterConfig.serviceCalssModel_child = serviceCalssModel;
                serviceContentChildFragment.to_subcontent(serviceCalssModel);

            }
        });

    }

    public ServiceContentChildAdapter getServiceContentChildAdapter() {
        return serviceContentChildAdapter;
    }


    /**
     * 查询服务类目
     */
    public void get_service_content() {
        String URL = "class/2/0" ;
        RequestManager.getInstance(baseActivity).requestAsyn(
                URL, 0, null, new RequestManager.ReqCallBack<Object>() {

                    @Override
                    public void onReqSuccess(Object result) {
                        try {

                            JSONObject jo = new JSONObject(result.toString());

                            if (jo.optInt("code") == 200) {
                                String data = jo.optString("data");
                                // Cleared before parsing so repeated calls replace entries rather
                                // than duplicate them.
                                serviceCalssModelList.clear();
                                // An empty or literal null data value skips parsing, which leaves
                                // the list empty, so the view is not refreshed.
                                if (data != null && !("".equals(data)) && !("null".equals(data))) {
                                    JSONArray ja = new JSONArray(data);

                                    for (int i = 0; i < ja.length(); i++) {
                                        ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                        JSONObject jsonObject = ja.optJSONObject(i);

                                        serviceCalssModel.setId(jsonObject.optInt("id"));
                                        serviceCalssModel.setName(jsonObject.optString("name"));
                                        serviceCalssModel.setSelected(jsonObject.optBoolean("selected"));
                                        serviceCalssModel.setRemark(jsonObject.optString("remark"));

                                        // The selected flag is settled in three steps and the last
                                        // one wins: the server value, then a reset under
                                        // ServiceCategoryMainActivity, then a forced true for the
                                        // current second-set choice. Example: under that activity,
                                        // id 7 with serviceCalssModel_temp_child id 7 ends up
                                        // selected.
                                        if (baseActivity instanceof ServiceCategoryMainActivity) {
                                            serviceCalssModel.setSelected(false);
                                        }

                                        if (RegisterConfig.serviceCalssModel_temp_child != null && serviceCalssModel.getId() == RegisterConfig.serviceCalssModel_temp_child.getId()) {
                                            serviceCalssModel.setSelected(true);
                                        }
                                        // serviceCalssModel_temp is dereferenced without a null
                                        // check, so the first set must be chosen before this
                                        // loads. Example: a first-set id of 3 means item 3 never
                                        // reaches the list.
                                        if(RegisterConfig.serviceCalssModel_temp.getId() != serviceCalssModel.getId()){                      //排除第一套已选的服务类目
                                            serviceCalssModelList.add(serviceCalssModel);
                                        }
                                    }
                                }

                                // An empty result leaves the fragment showing whatever it had
                                // before.
                                if (serviceCalssModelList.size() > 0) {
                                    serviceContentChildFragment.refreshView(serviceCalssModelList);
                                }
                            } else {//其他异常情况

                                // A non-200 code shows a fixed message and leaves both the list
                                // and the view unchanged.
                                Toast.makeText(baseActivity, "获取服务类目失败", Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                        Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();


                    }
                }

        );


    }
}
