/*
 * Collects the merchant's chosen service categories from static RegisterConfig state into id lists
 * and posts them to /business/class/submit. The first set is always sent as options. A second set
 * is sent as secondOptions only when RegisterConfig.serviceCalssModel_temp_child is set. On a 200
 * code it shows a fixed confirmation and finishes the hosting activity; other codes show the
 * server message, and transport failures show a fixed network message.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceCategoryMainFragment;
import com.prilalin.myapplication.model.ServiceCalssModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCategoryMainFragmentPresenter extends BasePresenter {

    ServiceCategoryMainFragment serviceCategoryMainFragment;
    private BaseActivity baseActivity;

    public ServiceCategoryMainFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        this.serviceCategoryMainFragment = (ServiceCategoryMainFragment) fragment;
        this.baseActivity = (BaseActivity) fragment.getActivity();
        initData();

    }

    private void initData() {


    }

    /**
     * 保存商户提交的服务类目
     */
    public void submit() {
        HashMap<String, Object> hashMap = new HashMap<>();

        // Ids go in this order: the top category first, then each sub-class id followed by the ids
        // of its selected children. Example: top 5 and sub-class 12, with child 31 selected and
        // child 32 not, gives [5, 12, 31].
        List<Integer> options = new ArrayList<>();
        // RegisterConfig.serviceCalssModel_temp must already be set, because getId is called on it
        // without a null check.
        options.add(RegisterConfig.serviceCalssModel_temp.getId());

        for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList_temp.size(); i++) {
            ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList_temp.get(i);

            // Every sub-class id is added whether or not it is marked selected; only the accordion
            // children are filtered.
            options.add(serviceContentModel.getId());

            //只提交选中的子项
            List<ServiceCalssModel> children = serviceContentModel.getAccordions();
            if (children != null && children.size()>0) {
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).isSelected()) {
                        options.add(children.get(j).getId());
                    }
                }
            }
        }

        hashMap.put("options", options);

        //第二套服务类目
        List<Integer> options_child = new ArrayList<>();
        // With no second top category, the secondOptions key is left out of the request entirely
        // rather than sent as an empty list.
        if(RegisterConfig.serviceCalssModel_temp_child != null){
            options_child.add(RegisterConfig.serviceCalssModel_temp_child.getId());
            // serviceSubClassModelTypeList_temp_child is read without a null check, so it must be
            // set whenever serviceCalssModel_temp_child is.
            for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); i++) {
                ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList_temp_child.get(i);

                options_child.add(serviceContentModel.getId());

                List<ServiceCalssModel> children = serviceContentModel.getAccordions();
                if(children != null && children.size() > 0){
                    for (int j = 0; j < children.size(); j++) {
                        if (children.get(j).isSelected()) {
                            options_child.add(children.get(j).getId());
                        }
                    }
                }
            }
            hashMap.put("secondOptions", options_child);
        }


        String URL = "/business/class/submit" ;
        RequestManager.getInstance(baseActivity).requestAsyn(
                URL, 1, hashMap, new RequestManager.ReqCallBack<Object>() {

                    @Override
                    public void onReqSuccess(Object result) {
                        try {

                            JSONObject jo = new JSONObject(result.toString());

                            if (jo.optInt("code") == 200) {
                                Toast.makeText(baseActivity, "服务类目已生效", Toast.LENGTH_SHORT).show();
                                // Finishing closes the whole hosting activity, not just this
                                // fragment, once the server accepts the categories.
                                baseActivity.finish();
                            } else {//其他异常情况

                                String errorMsg = jo.optString("message");
                                // optString turns a JSON null message into the text null, which is
                                // skipped here instead of being shown.
                                if(errorMsg!=null && !("null".equals(errorMsg))){
                                    Toast.makeText(baseActivity,errorMsg, Toast.LENGTH_SHORT).show();
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                        // The errorMsg from the request layer is ignored in favour of a fixed
                        // message.
                        Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();


                    }
                }

        );


    }


}
