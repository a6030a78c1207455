/*
 * Presenter for the top-level service-category screen. to_service_type records the chosen category
 * id in hint and pushes a ServiceSubContentFragment that receives the hint and category as
 * arguments. change_service_category posts hint plus the service types stored in
 * RegisterConfig.serviceSubClassModelTypeList to "business/service/submit". to_service_type should
 * therefore run first. The activity finishes after any response, whether it succeeds or fails.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.os.Bundle;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceSubContentFragment;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServiceCategoryPresenter extends BasePresenter {
    ChooseServiceCategoryActivity chooseServiceCategoryActivity;
    LoadingDialog loadingDialog;
    /**
     * Category id saved by to_service_type and sent as the first option. As an int field it is 0
     * until to_service_type runs.
     */
    int hint;

    public ChooseServiceCategoryPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        chooseServiceCategoryActivity = (ChooseServiceCategoryActivity) baseActivity;
        initData();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(chooseServiceCategoryActivity);
        loadingDialog.setMessage("正在保存");
    }

    /**
     * Stores hint before building the fragment arguments, so a later change_service_category
     * submits the same category the fragment was opened for.
     */
    public void to_service_type(int hint, String category) {
        this.hint = hint;
        Bundle args = new Bundle();
        args.putInt("hint", hint);
        args.putString("category", category);
        new ServiceSubContentFragment();
        ServiceSubContentFragment serviceSubContentFragment = ServiceSubContentFragment.newInstance(args);
        chooseServiceCategoryActivity.pushFragment(serviceSubContentFragment);
    }

    /**
     * 添加服务工种
     */
    public void change_service_category() {
        // Layout matches the child presenter: the category id, then each stored type id followed
        // by its selected children. Example: hint 3 and types 12 (child 40 selected) and 15 give
        // [3, 12, 40, 15].
        List<Integer> options = new ArrayList<>();
        options.add(hint);
        for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList.size(); i++) {
            ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList.get(i);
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
        String URL = "business/service/submit";
        loadingDialog.show();
        RequestManager.getInstance(chooseServiceCategoryActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // The dialog is cancelled without checking whether the activity is finishing.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // RegisterConfig is cleared on both success and an error code. Only the
                        // error branch shows the server's message.
                        RegisterConfig.clearData();
                    } else {
                        RegisterConfig.clearData();
                        String message = jsonObject.optString("message");
                        Toast.makeText(chooseServiceCategoryActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the screen after success, after an error code and
                    // after a JSON parse failure.
                    chooseServiceCategoryActivity.finish();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                // A network failure also closes the dialog and the screen, but RegisterConfig is
                // not cleared.
                chooseServiceCategoryActivity.finish();
            }
        });
    }
}
