/*
 * Fetches the user's enrolled study list from the server and turns it into EnrollStudyModel rows
 * for EnrollStudyAdapter. The constructor builds the adapter and an empty backing list, the
 * activity obtains the adapter through getEnrollStudyAdapter, and it calls get_study_list to load
 * or reload. The asynchronous callback clears and refills that one shared list, then hands it to
 * the adapter.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.EnrollStudyAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.EnrollStudyModel;
import com.prilalin.myapplication.moudle.mine.EnrollStudyActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollStudyPresenter extends BasePresenter {

    EnrollStudyActivity enrollStudyActivity;
    /**
     * Reused across loads and cleared on each successful response rather than replaced, so the
     * adapter is handed the same list object every time.
     */
    List<EnrollStudyModel> enrollStudyModelList;
    EnrollStudyAdapter enrollStudyAdapter;

    /**
     * Requires an EnrollStudyActivity, because the cast throws ClassCastException for any other
     * BaseActivity. initData runs here, so the adapter exists before getEnrollStudyAdapter can be
     * called.
     */
    public EnrollStudyPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.enrollStudyActivity = (EnrollStudyActivity) baseActivity;
        initData();
    }


    private void initData() {
        enrollStudyAdapter = new EnrollStudyAdapter(enrollStudyActivity);
        enrollStudyModelList = new ArrayList<>();
    }

    public EnrollStudyAdapter getEnrollStudyAdapter() {
        return enrollStudyAdapter;
    }

    public void get_study_list() {
        String URL = "/direct/study/list";
        // No request parameters are sent. The response is parsed in onReqSuccess, and a failed
        // request only shows a fixed network-error toast without touching the list or adapter.
        RequestManager.getInstance(enrollStudyActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // Cleared before parsing so that a reload replaces rows instead of
                        // appending them. If a JSONException is thrown after this point, the list
                        // is left empty or partly filled and no setData call follows.
                        enrollStudyModelList.clear();
                        String data = jsonObject.optString("data");
                        // optString returns an empty string for a missing key and "null" for a
                        // JSON null, so both cases are treated as having no rows.
                        if (data!=null&&!"".equals(data)&&!"null".equals(data)){
                            JSONArray objectArray =new JSONArray(data);
                            for (int i=0; i<objectArray.length(); i++){
                                JSONObject object=objectArray.optJSONObject(i);
                                EnrollStudyModel enrollStudyModel=new EnrollStudyModel();
                                enrollStudyModel.setId(object.optInt("id"));
                                enrollStudyModel.setSubject(object.optString("subject"));
                                enrollStudyModel.setType(object.optInt("type"));
                                enrollStudyModel.setExam(object.optInt("exam"));
                                enrollStudyModel.setStudy(object.optInt("study"));
                                enrollStudyModel.setPass(object.optBoolean("pass"));
                                enrollStudyModel.setExpireTime(object.optInt("expireTime"));
                                enrollStudyModel.setCover(object.optString("cover"));
                                enrollStudyModel.setFirstPass(object.optBoolean("firstPass"));
                                enrollStudyModel.setFirstName(object.optString("firstName"));
                                enrollStudyModel.setCheckStatus(object.optBoolean("checkStatus"));
                                enrollStudyModelList.add(enrollStudyModel);
                            }
                            if (enrollStudyModelList.size()>0){
                                enrollStudyAdapter.setData(enrollStudyModelList);
                            }

                        }
                        // Together with the non-empty check above, every 200 response ends in
                        // exactly one setData call. For example, an empty or absent data array
                        // leaves the cleared list at zero rows and pushes it anyway, so earlier
                        // entries disappear from the adapter.
                        if (enrollStudyModelList.size()==0){
                            enrollStudyAdapter.setData(enrollStudyModelList);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(enrollStudyActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(enrollStudyActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
