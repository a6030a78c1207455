/*
 * Loads paged account records requested with direction "D" from "account/current" for a
 * MyIncomeFragment and keeps them in a list shared with a MyIncomeAdapter. For page 1,
 * getMyIncomeInfo clears that list synchronously before it sends the request. The asynchronous
 * callback then parses the rows into CurrentModel objects and keeps only those whose own direction
 * is "D". Last, it tells the fragment to show the rows or an empty state, and whether to offer
 * more pages.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.MyIncomeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.MyIncomeFragment;
import com.prilalin.myapplication.model.CurrentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyIncomeFragmentPresenter extends BasePresenter{

    MyIncomeAdapter myIncomeAdapter;
    /**
     * Rows accumulated across loaded pages; only entries whose direction is "D" are ever added.
     */
    List<CurrentModel> currentModelList;
    BaseActivity baseActivity;
    MyIncomeFragment myIncomeFragment;
    /**
     * Read from the top-level "total" of the response, not from inside "data".
     */
    private int total;

    /**
     * The fragment must be a MyIncomeFragment hosted by a BaseActivity, since both are cast here.
     */
    public MyIncomeFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        myIncomeFragment = (MyIncomeFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {
        myIncomeAdapter = new MyIncomeAdapter(baseActivity);
        currentModelList = new ArrayList<>();
    }

    public MyIncomeAdapter getMyIncomeAdapter(){
        return myIncomeAdapter;
    }

    public void getMyIncomeInfo(final int page){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        hashMap.put("direction","D");
        String URL = "account/current";
        // Clearing happens before the request is sent, so reloading page 1 empties the list even
        // if the response later has a non-200 code or fails to parse.
        if (page == 1){
            currentModelList.clear();
        }
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try{
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200){
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");

                        // An empty or JSON-null "data" leaves object and list null, so no rows are
                        // parsed and the outcome rests on what the list already holds.
                        JSONObject object = (data.isEmpty() || "null".equals(data)) ? null : new JSONObject(data);
                        String list = object == null ? null : object.optString("list");
                        int length = 0;
                        if (list != null && !list.isEmpty() && !"null".equals(list)){
                            JSONArray jsonArray = new JSONArray(list);
                            // Counts every row in the response, including rows the direction check
                            // below drops.
                            length = jsonArray.length();
                            for (int i =0 ; i < jsonArray.length(); i++){
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                CurrentModel currentModel = new CurrentModel();
                                currentModel.setId(object1.optInt("id"));
                                currentModel.setAccrual(object1.optDouble("accrual"));
                                currentModel.setDirection(object1.optString("direction"));
                                currentModel.setSubject(object1.optString("subject"));
                                currentModel.setContent(object1.optString("content"));
                                currentModel.setBusiness(object1.optString("business"));
                                currentModel.setBusinessNo(object1.optString("businessNo"));
                                currentModel.setCreateTme(object1.optString("createTime"));
                                currentModel.setEntry(object1.optBoolean("entry"));

                                // Rows are filtered again on the client; for example, a page of 10
                                // rows with 3 marked "D" adds 3 rows, yet length stays 10, so load
                                // more is still offered.
                                if (currentModel.getDirection().equals("D")){
                                    currentModelList.add(currentModel);
                                }
                            }
                        }

                        if (currentModelList.size() > 0){
                            myIncomeFragment.showOrders();
                            myIncomeAdapter.setData(currentModelList);

                            myIncomeFragment.showLoadMore(length >= 10);
                        }else {
                            // Reached only when no "D" rows have been collected across all pages
                            // loaded so far, such as a first page with no matching rows.
                            myIncomeFragment.showEmpty();
                        }

                    }else {
                        // A non-200 code shows the server's message as a toast; a page-1 call has
                        // already cleared the list by then.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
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
