/*
 * Loads the material entries for one insurance record and feeds them to an InsurePhotosAdapter
 * that this presenter creates. The record id is fixed at construction. get_all_photos picks the
 * hurt or loss path, requests it through RequestManager and parses the JSON data array into
 * MaterialModel objects. The shared list is cleared and rebuilt on each response with code 200,
 * and afterwards the activity shows either the list or the empty view. The constructor casts its
 * activity to AllInsureInfoActivity, so it must be built from that screen.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.InsurePhotosAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.bag.AllInsureInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllInsureInfoPresenter extends BasePresenter {
    InsurePhotosAdapter insurePhotosAdapter;
    AllInsureInfoActivity allInsureInfoActivity;
    int id;
    /**
     * Reused across calls and cleared only on a code-200 response, so a non-200 reply or a failed
     * request leaves the previous entries in place.
     */
    List<MaterialModel> materialModelList;

    public AllInsureInfoPresenter(BaseActivity baseActivity, int id) {
        super(baseActivity);
        allInsureInfoActivity = (AllInsureInfoActivity) baseActivity;
        insurePhotosAdapter = new InsurePhotosAdapter(allInsureInfoActivity);
        this.id = id;
        materialModelList = new ArrayList<>();
    }

    public InsurePhotosAdapter getInsurePhotosAdapter() {
        return insurePhotosAdapter;
    }

    /**
     * 获取所有照片
     *
     * @param type 0 取 hurt 照片，其他取 loss 照片
     */
    public void get_all_photos(int type) {
        String temp = null;
        if (type == 0) {
            temp = "hurt/";
        } else
            temp = "loss/";
        // With type 0 and id 42 the path is "insure/view/subject/hurt/42"; any non-zero type gives
        // the loss path.
        String URL = "insure/view/subject/" + temp + id;
        RequestManager.getInstance(allInsureInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        materialModelList.clear();
                        String data = jsonObject.optString("data");
                        // A missing data key yields "" and a JSON null yields "null". Both count
                        // as no entries and end in showEmpty.
                        if (data == null || "null".equals(data) || "".equals(data)) {

                        } else {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MaterialModel materialModel = new MaterialModel();
                                JSONObject object = jsonArray.optJSONObject(i);
                                materialModel.setId(object.optInt("id"));
                                materialModel.setType(object.optInt("type"));
                                materialModel.setName(object.optString("name"));
                                materialModel.setGroup(object.optString("group"));
                                // Each entry's nested data is an array of strings. When it is
                                // absent, setData is not called on that model.
                                String dataArray = object.optString("data");
                                if (dataArray == null || "null".equals(dataArray) || "".equals(dataArray)) {

                                } else {
                                    JSONArray temp = new JSONArray(dataArray);
                                    String[] dataStr = new String[temp.length()];
                                    for (int j = 0; j < temp.length(); j++) {
                                        // optString turns non-string elements into their string
                                        // form.
                                        dataStr[j] = temp.optString(j).toString();
                                    }
                                    materialModel.setData(dataStr);
                                }
                                materialModelList.add(materialModel);
                            }
                        }
                        // The adapter gets the list only when it has entries; an empty result just
                        // switches to the empty view.
                        if (materialModelList.size() > 0) {
                            allInsureInfoActivity.showOrders();
                            insurePhotosAdapter.setData(materialModelList);
                        } else {
                            allInsureInfoActivity.showEmpty();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(allInsureInfoActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Every request failure shows the same fixed toast, and errorMsg is not shown.
                Toast.makeText(allInsureInfoActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
