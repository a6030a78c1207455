/*
 * Fetches banner entries from the activity/banner/list endpoint, turns each JSON item into a
 * MasterBannerModel, and pushes them into one adapter while switching the activity between its
 * list and empty views. The constructor builds the adapter and the shared list once.
 * get_all_aniversity may then run any number of times, and each successful response replaces the
 * list contents. The activity gets the adapter through getAllAniversityAdapter, so the adapter it
 * attaches is the same one that later receives data.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.AllAniversityAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MasterBannerModel;
import com.prilalin.myapplication.moudle.mine.AllAniversityActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllAniversityPresenter extends BasePresenter {
    AllAniversityActivity allAniversityActivity;
    AllAniversityAdapter allAniversityAdapter;
    ArrayList<MasterBannerModel> list;

    public AllAniversityPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast requires the caller to be an AllAniversityActivity; any other BaseActivity
        // throws ClassCastException here.
        allAniversityActivity = (AllAniversityActivity) baseActivity;
        initData();
    }

    private void initData() {
        allAniversityAdapter = new AllAniversityAdapter(allAniversityActivity);
        list = new ArrayList<>();
    }

    public AllAniversityAdapter getAllAniversityAdapter() {
        return allAniversityAdapter;
    }

    public void get_all_aniversity() {
        String URL = "activity/banner/list";
        // Sends the call with 0 and no parameter map; all parsing and view updates happen inside
        // the callback.
        RequestManager.getInstance(allAniversityActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // optString gives an empty string for a missing key and the text null for
                        // a JSON null, so both cases are skipped, and then neither showOrders nor
                        // showEmpty runs.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            // Clearing first keeps a repeated call from appending the same banners
                            // a second time.
                            list.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                MasterBannerModel masterBannerModel = new MasterBannerModel();
                                masterBannerModel.setId(object.optInt("id"));
                                masterBannerModel.setActivityId(object.optInt("activityId"));
                                masterBannerModel.setBannerImage(object.optString("bannerImage"));
                                masterBannerModel.setHno(object.optString("hno"));
                                masterBannerModel.setOver(object.optBoolean("over"));
                                masterBannerModel.setSeq(object.optInt("seq"));
                                masterBannerModel.setTab(object.optInt("tab"));
                                list.add(masterBannerModel);
                            }
                            // An empty array, for example data of [], ends here in showEmpty.
                            if (list.size() > 0) {
                                allAniversityActivity.showOrders();
                                allAniversityAdapter.setData(list);
                            } else {
                                allAniversityActivity.showEmpty();
                            }
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a short toast and
                        // leaves the list untouched.
                        String message = jsonObject.optString("message");
                        Toast.makeText(allAniversityActivity, message, Toast.LENGTH_SHORT).show();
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

}
