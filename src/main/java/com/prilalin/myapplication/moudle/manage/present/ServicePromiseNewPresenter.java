/*
 * Presenter for the promise editor. On construction it fetches the promise configuration, builds
 * one ServicePromiseNewModel per promise with its options and their selected flags, and gives the
 * list to the adapter. submit_promise and getSelectPromise both walk servicePromiseModelList, and
 * each takes the first selected option of every promise. Each turns that option into text using
 * the same per-promise rules. submit_promise sends the chosen options to the server, and on
 * success it posts two EventBus messages and closes the screen.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ServiceNewPromiseAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.OptionModel;
import com.prilalin.myapplication.model.ServicePromiseDataNewModel;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNewActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicePromiseNewPresenter extends BasePresenter {
    /**
     * The cast requires the hosting activity to be a ServicePromiseNewActivity.
     */
    ServicePromiseNewActivity servicePromiseNewActivity;
    ServiceNewPromiseAdapter serviceNewPromiseAdapter;
    /**
     * Filled by get_teacher_promise and read by both selection walks. A response appends to this
     * list rather than replacing it.
     */
    List<ServicePromiseNewModel> servicePromiseModelList = new ArrayList<>();
    LoadingDialog loadingDialog;
    /**
     * Reused buffer that getSelectPromise clears and refills, so callers get the same list
     * instance back each time.
     */
    List<String> selectPromise=new ArrayList<>();

    public ServicePromiseNewPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        servicePromiseNewActivity = (ServicePromiseNewActivity) baseActivity;
        initData();
    }

    /**
     * Called from the constructor: it prepares the save dialog and adapter and then starts the
     * config request. The adapter must exist before the response arrives.
     */
    public void initData() {
        loadingDialog = new LoadingDialog(servicePromiseNewActivity);
        loadingDialog.setMessage("正在保存");
        serviceNewPromiseAdapter = new ServiceNewPromiseAdapter(servicePromiseNewActivity);
        get_teacher_promise();
    }

    public ServiceNewPromiseAdapter getServiceNewPromiseAdapter() {
        return serviceNewPromiseAdapter;
    }

    public void get_teacher_promise() {
        final String URL = "business/promise/config";
        RequestManager.getInstance(servicePromiseNewActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                //返回数据
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        JSONObject jsonObjectData = new JSONObject(data);
                        // Missing promises or options text gives an empty string, which makes the
                        // JSONArray constructor throw; the whole response is then dropped in the
                        // catch below.
                        String promises = jsonObjectData.optString("promises");
                        JSONArray jsonArray = new JSONArray(promises);
                        // total number of selected options across all promises
                        int k=0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            ServicePromiseNewModel servicePromiseNewModel = new ServicePromiseNewModel();
                            servicePromiseNewModel.setId(object.optInt("id"));
                            servicePromiseNewModel.setName(object.optString("name"));
                            servicePromiseNewModel.setPriority(object.optInt("priority"));
                            servicePromiseNewModel.setDescription(object.optString("description"));
                            // A promise starts unselected and is marked selected as soon as any of
                            // its options arrives with selected set.
                            servicePromiseNewModel.setSelect(false);
                            String options = object.optString("options");
                            JSONArray jsonArray1 = new JSONArray(options);
                            List<ServicePromiseDataNewModel> servicePromiseDataNewModelList = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject object1 = jsonArray1.optJSONObject(j);
                                ServicePromiseDataNewModel servicePromiseDataNewModel = new ServicePromiseDataNewModel();
                                servicePromiseDataNewModel.setId(object1.optInt("id"));
                                servicePromiseDataNewModel.setName(object1.optString("name"));
                                servicePromiseDataNewModel.setWritable(object1.optBoolean("writable"));
                                servicePromiseDataNewModel.setAttachment(object1.optString("attachment"));
                                servicePromiseDataNewModel.setDescription(object1.optString("description"));
                                servicePromiseDataNewModel.setSelected(object1.optBoolean("selected"));
                                if (servicePromiseDataNewModel.isSelected()) {
                                    k=k+1;
                                    servicePromiseNewModel.setSelect(true);
                                }
                                servicePromiseDataNewModelList.add(servicePromiseDataNewModel);
                            }
                            servicePromiseNewModel.setOptions(servicePromiseDataNewModelList);
                            servicePromiseModelList.add(servicePromiseNewModel);
                            // Checked after each promise, using the running total across all
                            // promises so far. Example: three promises with one selected option
                            // each bring k to 1, 2, 3, and the button is enabled after the third.
                            if(k==3){
                                servicePromiseNewActivity.makeButtonState(true);
                            }
                        }
                        // The adapter receives the list only after every promise has been parsed.
                        serviceNewPromiseAdapter.setData(servicePromiseModelList);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(servicePromiseNewActivity, message, Toast.LENGTH_SHORT).show();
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
     * Builds one OptionModel per promise that has a selected option, sends them under the key
     * options with request code 1, and keeps the loading dialog up until either callback runs.
     */
    public void submit_promise() {
        List<OptionModel> list = new ArrayList<>();
        for (int i = 0; i < servicePromiseModelList.size(); i++) {
            ServicePromiseNewModel servicePromiseModel = servicePromiseModelList.get(i);
            for (int j = 0; j < servicePromiseModel.getOptions().size(); j++) {
                ServicePromiseDataNewModel servicePromiseDataNewModel = servicePromiseModel.getOptions().get(j);
                if(servicePromiseDataNewModel.isSelected()){
                    OptionModel optionModel=new OptionModel();
                    optionModel.setOption(servicePromiseDataNewModel.getId());
                    optionModel.setStatus(1);
                    // The description text depends on the promise id. Promise 1 with option id 1
                    // uses a fixed text alone, while other options of promise 1 add the option
                    // name to a prefix. Promises 2 and 3 wrap the option name in fixed texts. Any
                    // other id joins the promise name and option name; for example, promise "X"
                    // with option "Y" gives "XY".
                    switch (servicePromiseModel.getId()){
                        case 1:
                            if(servicePromiseDataNewModel.getId()==1){
                                optionModel.setDescription("免空跑费");
                            }else{
                                optionModel.setDescription("空跑费"+servicePromiseDataNewModel.getName());
                            }
                            break;
                        case 2:
                            optionModel.setDescription("保修"+servicePromiseDataNewModel.getName());
                            break;
                        case 3:
                            optionModel.setDescription(servicePromiseDataNewModel.getName()+"不满意重服务");
                            break;
                        default:
                            optionModel.setDescription(servicePromiseModel.getName()+servicePromiseDataNewModel.getName());
                            break;
                    }
                    list.add(optionModel);
                    // Leaves the option loop after the first selected option, so at most one
                    // option per promise is submitted even if several are flagged.
                    break;
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("options", list);
        final String URL = "business/promise/submit";
        loadingDialog.show();
        RequestManager.getInstance(servicePromiseNewActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                //返回数据
                if (loadingDialog != null) {
                    // The dialog is cancelled before parsing, so a malformed response still clears
                    // it.
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        EventBusMessage busMessage=new EventBusMessage();
                        // Types 65 and 47 are posted in that order before the screen closes, so
                        // subscribers receive both while this activity is still finishing.
                        busMessage.setType(65);
                        EventBus.getDefault().post(busMessage);
                        EventBusMessage busMessage1=new EventBusMessage();
                        busMessage1.setType(47);
                        EventBus.getDefault().post(busMessage1);
                        servicePromiseNewActivity.finish();
                    } else {
                        // A code other than 200 keeps the screen open with the server message
                        // shown.
                        String message = jsonObject.optString("message");
                        Toast.makeText(servicePromiseNewActivity, message, Toast.LENGTH_SHORT).show();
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
            }
        });
    }

    /**
     * Uses the same walk and text rules as submit_promise, except that promise 2 gets a longer
     * prefix. Each selected promise contributes one string, in list order.
     */
    public List<String> getSelectPromise(){
        selectPromise.clear();
        for (int i = 0; i < servicePromiseModelList.size(); i++) {
            ServicePromiseNewModel servicePromiseNewModel = servicePromiseModelList.get(i);
            for (int j = 0; j < servicePromiseNewModel.getOptions().size(); j++) {
                ServicePromiseDataNewModel servicePromiseDataNewModel = servicePromiseNewModel.getOptions().get(j);
                if(servicePromiseDataNewModel.isSelected()){
                    switch (servicePromiseNewModel.getId()){
                        case 1:
                            if(servicePromiseDataNewModel.getId()==1){
                                selectPromise.add("免空跑费");
                            }else{
                                selectPromise.add( "空跑费"+servicePromiseDataNewModel.getName());
                            }
                            break;
                        case 2:
                            selectPromise.add( "保修时间"+servicePromiseDataNewModel.getName());
                            break;
                        case 3:
                            selectPromise.add(servicePromiseDataNewModel.getName()+"不满意重服务");
                            break;
                        default:
                            selectPromise.add(servicePromiseNewModel.getName()+servicePromiseDataNewModel.getName());
                            break;
                    }
                    // As in submit_promise, only the first selected option of each promise is
                    // used.
                    break;
                }
            }
        }
        return selectPromise;
    }
}
