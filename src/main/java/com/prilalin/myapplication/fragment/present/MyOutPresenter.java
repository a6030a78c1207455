/*
 * Loads paged account records requested with direction "C" from "account/current" for a
 * MyOutFragment and keeps them in a list shared with a MyOutAdapter. For page 1, getMyOutputInfo
 * clears that list synchronously before it sends the request. The asynchronous callback parses the
 * rows into CurrentModel objects and keeps only those whose own direction is "C". It then switches
 * the fragment between the row view and the empty state and sets whether load more is offered.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.MyOutAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.MyOutFragment;
import com.prilalin.myapplication.model.CurrentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOutPresenter extends BasePresenter{

    MyOutAdapter myOutAdapter;
    /**
     * Rows accumulated across loaded pages; only entries whose direction is "C" are ever added.
     */
    List<CurrentModel> currentModelList;
    BaseActivity baseActivity;
    MyOutFragment myOutFragment;
    /**
     * Taken from the top-level "total" of the response rather than from inside "data".
     */
    private int total;

    /**
     * The fragment must be a MyOutFragment hosted by a BaseActivity, because both are cast here.
     */
    public MyOutPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        myOutFragment = (MyOutFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {
        myOutAdapter = new MyOutAdapter(baseActivity);
        currentModelList = new ArrayList<>();
    }

    public MyOutAdapter getMyOutAdapter(){
        return myOutAdapter;
    }

    public void getMyOutputInfo(final int page){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        hashMap.put("direction","C");
        String URL = "account/current";
        // The reset runs before the request, so a page-1 reload leaves the list empty even when
        // the response then carries a non-200 code.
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

                        // An empty or JSON-null "data" leaves both object and list null, so
                        // nothing is parsed and the display depends on rows already held.
                        JSONObject object = (data.isEmpty() || "null".equals(data)) ? null : new JSONObject(data);
                        String list = object == null ? null : object.optString("list");
                        int length = 0;
                        if (list != null && !list.isEmpty() && !"null".equals(list)){
                            JSONArray jsonArray = new JSONArray(list);
                            // Counts all rows returned, including those the direction check drops,
                            // and is used only for the load-more decision.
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

                                // Client-side filter: of 10 returned rows with 6 marked "C", 6 are
                                // added, while length is still 10, so showLoadMore receives true.
                                if (currentModel.getDirection().equals("C")){
                                    currentModelList.add(currentModel);
                                }
                            }
                        }

                        if (currentModelList.size() > 0){
                            myOutFragment.showOrders();
                            myOutAdapter.setData(currentModelList);

                            myOutFragment.showLoadMore(length >= 10);
                        }else {
                            // Reached only when no "C" rows have been gathered across the pages
                            // loaded so far.
                            myOutFragment.showEmpty();
                        }

                    }else {
                        // Any code other than 200 shows the server's message as a toast and leaves
                        // the view as it was.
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
