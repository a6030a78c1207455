/*
 * Loads list entries from the config/skill endpoint and feeds them to a CollageAdapter that
 * CollageActivity displays. The constructor builds an empty list and the adapter at once, so
 * getCollageAdapter can be called before any data exists. get_collage_info then fills the list and
 * passes it to the adapter on success, or shows the server's message as a toast.
 */
package com.prilalin.myapplication.moudle.collage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.CollageAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.CollageModel;
import com.prilalin.myapplication.moudle.collage.CollageActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollagePresenter extends BasePresenter {
    CollageActivity collageActivity;
    List<CollageModel> collageModelList;
    CollageAdapter collageAdapter;

    public CollagePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // Because of this cast, only a CollageActivity may be passed; any other BaseActivity makes
        // the constructor throw ClassCastException.
        collageActivity = (CollageActivity) baseActivity;
        initData();
    }

    private void initData() {
        collageModelList = new ArrayList<>();
        collageAdapter = new CollageAdapter(collageActivity);
    }

    public CollageAdapter getCollageAdapter() {
        return collageAdapter;
    }

    public void get_collage_info() {
        String URL = "config/skill";
        RequestManager.getInstance(collageActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try { //异常捕捉
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only a code of 200 counts as success. The data field is read as text and
                    // parsed again as a JSON array, and each element gives one entry. A missing
                    // subject or profile key becomes an empty string through optString.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);//返回对象或者null
                            CollageModel collageModel = new CollageModel();
                            collageModel.setSubject(object.optString("subject"));
                            collageModel.setProfile(object.optString("profile"));
                            collageModelList.add(collageModel);//添加到集合
                        }
                        // setData runs only after the whole array has been read. A JSONException
                        // anywhere in parsing jumps to the catch, so setData is not called for
                        // that response.
                        collageAdapter.setData(collageModelList);
                    } else {//接口返回的错误状态码
                        String message = jsonObject.optString("message");
                        Toast.makeText(collageActivity, message, Toast.LENGTH_SHORT).show();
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
