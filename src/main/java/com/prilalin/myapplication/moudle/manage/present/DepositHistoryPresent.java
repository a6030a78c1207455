/*
 * Loads the deposit transaction history from the deposit/history endpoint, feeds it to a
 * DepositHistoryAdapter and tells the activity whether to show the list or an empty state.
 * getHistory clears the shared model list before each request. The success callback then fills the
 * list from the data array, one DepositHistoryModel per entry, with subject, description, amount
 * and ctime copied as strings. A non-200 code toasts the server message, and a failed request
 * leaves the screen unchanged.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.DepositHistoryAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.DepositHistoryModel;
import com.prilalin.myapplication.moudle.manage.DepositHistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepositHistoryPresent extends BasePresenter {
    DepositHistoryActivity depositHistoryActivity;
    DepositHistoryAdapter depositHistoryAdapter;
     /**
      * The same list instance is reused by every call and handed to the adapter through setData.
      */
     List<DepositHistoryModel> depositHistoryModels;

    public DepositHistoryPresent(BaseActivity view) {
        super(view);
        depositHistoryActivity = (DepositHistoryActivity) view;
        initData();
    }

    private void initData() {
        depositHistoryAdapter = new DepositHistoryAdapter(depositHistoryActivity);
        depositHistoryModels=new ArrayList<>();
    }

    public DepositHistoryAdapter getDepositHistoryAdapter() {
        return depositHistoryAdapter;
    }

    public void getHistory() {
        final String URL="deposit/history";
        // Clearing before the request keeps a refresh from appending to entries from the previous
        // load.
        depositHistoryModels.clear();
        RequestManager.getInstance(depositHistoryActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    int ret=jsonObject.optInt("code");
                    if(ret==200){
                      String array=  jsonObject.optString("data");
                      // An empty data field or the literal string "null" counts as no history, so
                      // the list stays empty and showEmpty is called.
                      if(array!=null&&!"".equals(array)&&!"null".equals(array)){
                          // If data is not a JSON array this throws JSONException, which is caught
                          // below, so neither the list nor the empty state is shown.
                          JSONArray jsonArray=new JSONArray(array);
                          int size=jsonArray.length();
                          for(int i=0;i<jsonArray.length();i++){
                              JSONObject history=jsonArray.optJSONObject(i);
                              // optString yields an empty string for a missing field, so absent
                              // values become "" in the model rather than null.
                              String subject=history.optString("subject");
                              String description=history.optString("description");
                              String amount=history.optString("amount");
                              String ctime=history.optString("ctime");
                              DepositHistoryModel depositHistoryModel=new DepositHistoryModel();
                              depositHistoryModel.setSubject(subject);
                              depositHistoryModel.setDescription(description);
                              depositHistoryModel.setAmount(amount);
                              depositHistoryModel.setCtime(ctime);
                              depositHistoryModels.add(depositHistoryModel);
                          }
                      }
                        // With three parsed entries the activity switches to the list and the
                        // adapter gets all three. With none it shows the empty state.
                        if(depositHistoryModels.size()>0){
                            depositHistoryActivity.showOrders();
                            depositHistoryAdapter.setData(depositHistoryModels);
                        }else{
                            depositHistoryActivity.showEmpty();
                        }

                    }else{
                        String msg = jsonObject.optString("message");
                        Toast.makeText(depositHistoryActivity, msg, Toast.LENGTH_SHORT).show();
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
