/*
 * Drives the screen for picking second-level service categories. to_service_type opens a child
 * fragment for one parent category, and change_service_category gathers the picked ids from the
 * static state in RegisterConfig and submits them. The id passed to to_service_type is kept in
 * hint, because the submit step falls back to it when RegisterConfig.serviceCalssModel_child is
 * null. In that case to_service_type must run before submitting. After any reply, or a failed
 * request, the activity finishes, and a 200 reply also posts an event of type 44 on the default
 * EventBus.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.os.Bundle;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.ServiceSubContentChildFragment;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSubChildCategoryActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseServiceSubChildCategoryPresenter extends BasePresenter {
    /**
     * Created once in the constructor, shown for the whole submit request and cancelled in both
     * callbacks.
     */
    LoadingDialog loadingDialog;
    ChooseServiceSubChildCategoryActivity chooseServiceSubChildCategoryActivity;

    /**
     * Holds the last id given to to_service_type and is used as the first option when
     * RegisterConfig has no child model set.
     */
    int hint;

    public ChooseServiceSubChildCategoryPresenter(BaseActivity view) {
        super(view);
        // The view must be a ChooseServiceSubChildCategoryActivity, or this cast throws
        // ClassCastException.
        chooseServiceSubChildCategoryActivity = (ChooseServiceSubChildCategoryActivity) view;
        initData();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(chooseServiceSubChildCategoryActivity);
        loadingDialog.setMessage("正在保存");
    }

    /**
     * Packs hint and category into a Bundle for ServiceSubContentChildFragment.newInstance and
     * pushes the fragment onto the activity's stack.
     */
    public void to_service_type(int hint, String category) {
        this.hint = hint;
        Bundle bundle = new Bundle();
        bundle.putInt("hint", hint);
        bundle.putString("category", category);
        ServiceSubContentChildFragment serviceSubContentChildFragment = new ServiceSubContentChildFragment();
        serviceSubContentChildFragment = ServiceSubContentChildFragment.newInstance(bundle);
        chooseServiceSubChildCategoryActivity.pushFragment(serviceSubContentChildFragment);
    }

    public void change_service_category() {
        // Options are ordered as the parent id first, then each list entry followed by its
        // selected children. With parent 5 and a list [A id 10 with children 11 (selected) and 12
        // (not), B id 20 with no children], the result is [5, 10, 11, 20].
        List<Integer> options = new ArrayList<>();
        if (RegisterConfig.serviceCalssModel_child != null) {
            options.add(RegisterConfig.serviceCalssModel_child.getId());
        } else {
            options.add(hint);
        }
        // Every top-level entry is added whether or not it is selected, and only the accordion
        // children are filtered by isSelected.
        for (int i = 0; i < RegisterConfig.serviceSubClassModelTypeList_child.size(); i++) {
            ServiceCalssModel serviceContentModel = RegisterConfig.serviceSubClassModelTypeList_child.get(i);
            options.add(serviceContentModel.getId());
            List<ServiceCalssModel> children = serviceContentModel.getAccordions();
            if (children != null && children.size() > 0)
                for (int j = 0; j < children.size(); j++) {
                    if (children.get(j).isSelected()) {
                        options.add(children.get(j).getId());
                    }
                }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("options", options);
        final String URL="business/service/submit/second";
        // The dialog is shown before the asynchronous call so that it covers the time until either
        // callback cancels it.
        loadingDialog.show();
        RequestManager.getInstance(chooseServiceSubChildCategoryActivity)
                .requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (loadingDialog != null)
                            loadingDialog.cancel();

                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            // For both a 200 code and any other code, the shared selection in
                            // RegisterConfig is cleared. Only 200 posts the event, and other codes
                            // toast the server's message.
                            if (ret == 200) {
                                RegisterConfig.clearData();
                            EventBusMessage eventBusMessage=new EventBusMessage();
                            eventBusMessage.setType(44);
                            EventBus.getDefault().post(eventBusMessage);
                            } else {
                                RegisterConfig.clearData();
                                String msg = jsonObject.optString("message");
                                Toast.makeText(chooseServiceSubChildCategoryActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            // Sits in finally, so the activity also closes when the reply is not
                            // valid JSON and clearData was skipped.
                            chooseServiceSubChildCategoryActivity.finish();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (loadingDialog != null)
                            loadingDialog.cancel();
                        // On a failed request the activity closes but RegisterConfig keeps its
                        // selection.
                        chooseServiceSubChildCategoryActivity.finish();
                    }
                });
    }
}
