/*
 * Loads the feedback category list for AdviceActivity and feeds it into the AdviceAdapter the
 * activity shows. The adapter is built in the constructor, so the activity can attach it before
 * get_advice_data is called. The asynchronous response from "feedback/catalog" is parsed into
 * AdviceModel items, which are appended to adviceModelList and then passed to the adapter in one
 * call.
 */
package com.prilalin.myapplication.moudle.advice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.AdviceAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.AdviceModel;
import com.prilalin.myapplication.moudle.advice.AdviceActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvicePresenter extends BasePresenter {


    private AdviceAdapter adviceAdapter;
    /**
     * Each successful load appends to this list, and nothing in this class clears it.
     */
    private List<AdviceModel> adviceModelList;

    private AdviceActivity adviceActivity;

    public AdvicePresenter(BaseActivity baseActivity) {
        super(baseActivity);

        // The cast requires the caller to be an AdviceActivity, otherwise it throws
        // ClassCastException.
        adviceActivity= (AdviceActivity) baseActivity;

        initData();
    }
    private void initData(){

        adviceAdapter=new AdviceAdapter(adviceActivity);
        adviceModelList=new ArrayList<>();
    }

    public AdviceAdapter getAdviceAdapter() {
        return adviceAdapter;
    }

    public void get_advice_data(){
        String URL="feedback/catalog";
        // Sent with method argument 0 and no parameters.
        RequestManager.getInstance(adviceActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data=jsonObject.optString("data");
                        // "data" is read as text and then parsed again as an array.
                        JSONArray jsonArray=new JSONArray(data);
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject object=jsonArray.optJSONObject(i);
                            AdviceModel adviceModel=new AdviceModel();
                            // Missing keys fall back to the opt defaults: 0 for id, and "" for
                            // name and description.
                            adviceModel.setId(object.optInt("id"));
                            adviceModel.setName(object.optString("name"));
                            adviceModel.setDescription(object.optString("description"));

                            adviceModelList.add(adviceModel);
                        }
                        // The adapter gets the whole list after parsing, so a single update covers
                        // every item.
                        adviceAdapter.setData(adviceModelList);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(adviceActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // On a JSON error the adapter is not updated, even if some items were already
                    // appended.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
