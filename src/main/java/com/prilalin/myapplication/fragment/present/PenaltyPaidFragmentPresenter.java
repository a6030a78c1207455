/*
 * Loads paged penalty records from the fixed "punish/records/2" endpoint for a PenaltyPaidFragment
 * and keeps them in a list shared with a PenaltyPaidAdapter. getBreakPromise sends the page with a
 * size of 10 and clears the list first when the page is 1. The asynchronous callback turns each
 * row into a BreakPromiseModel and appends it. Only when the response carries a "list" does it
 * update the fragment: it shows the rows or an empty state and decides on load more. This
 * presenter keeps no total and shows no message on a non-200 code.
 */
package com.prilalin.myapplication.fragment.present;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.PenaltyPaidAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.PenaltyPaidFragment;
import com.prilalin.myapplication.model.BreakPromiseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PenaltyPaidFragmentPresenter extends BasePresenter{

    BaseActivity baseActivity;
    PenaltyPaidFragment penaltyPaidFragment;
    PenaltyPaidAdapter penaltyPaidAdapter;
    /**
     * Rows accumulated across loaded pages since the last page-1 call, handed as one list to the
     * adapter.
     */
    List<BreakPromiseModel> breakPromiseModels;

    /**
     * The fragment must be a PenaltyPaidFragment inside a BaseActivity, because both are cast
     * here.
     */
    public PenaltyPaidFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        penaltyPaidFragment = (PenaltyPaidFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        init();
    }

    private void init() {
        penaltyPaidAdapter = new PenaltyPaidAdapter(baseActivity);
        breakPromiseModels = new ArrayList<>();
    }

    public PenaltyPaidAdapter getPenaltyPaidAdapter(){
        return penaltyPaidAdapter;
    }

    public void getBreakPromise(final int page){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        String URL = "punish/records/2";
        // The reset runs synchronously before the request, so the list is already empty while the
        // first page is in flight.
        if (page == 1){
            breakPromiseModels.clear();
        }
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());

                    // Any other code is ignored entirely: no toast and no change to the view.
                    if (jsonObject.optInt("code") == 200){
                        String data = jsonObject.optString("data");

                        if (data != null && !"null".equals(data) && !"".equals(data)){
                            JSONObject object = new JSONObject(data);
                            String listStr = object.optString("list");

                            // If "list" is missing or null, the view is not touched at all, even
                            // on page 1 where the list was already cleared, so the fragment keeps
                            // showing whatever it showed before.
                            if (listStr != null && !"null".equals(listStr) && !"".equals(listStr)){

                                JSONArray jsonArray = new JSONArray(listStr);
                                // Counts only this response's rows and decides load more; for
                                // example, 10 rows keep it shown and 3 rows hide it.
                                int length = jsonArray.length();

                                for (int i =0; i< jsonArray.length(); i++){

                                    JSONObject object1 = jsonArray.optJSONObject(i);

                                    BreakPromiseModel breakPromiseModel = new BreakPromiseModel();
                                    // Ids and order numbers are read as strings here, while
                                    // status, source and the complaint fields are read as ints.
                                    breakPromiseModel.setId(object1.optString("id"));
                                    breakPromiseModel.setOrder(object1.optString("order"));
                                    breakPromiseModel.setStatus(object1.optInt("status"));
                                    breakPromiseModel.setOno(object1.optString("ono"));
                                    breakPromiseModel.setPno(object1.optString("pno"));
                                    breakPromiseModel.setCreateTime(object1.optString("createTime"));
                                    breakPromiseModel.setSource(object1.optInt("source"));
                                    breakPromiseModel.setProblemType(object1.optString("problemType"));
                                    breakPromiseModel.setProblem(object1.optString("problem"));
                                    breakPromiseModel.setAmount(object1.optString("amount"));
                                    breakPromiseModel.setAddonAmount(object1.optString("addonAmount"));
                                    breakPromiseModel.setPlatform(object1.optString("platform"));
                                    breakPromiseModel.setComplain(object1.optInt("complain"));
                                    breakPromiseModel.setComplain_status(object1.optInt("complain_status"));

                                    breakPromiseModels.add(breakPromiseModel);

                                }
                                // An empty array on page 1 leads to showEmpty, while on a later
                                // page the earlier rows remain, so the rows are shown again with
                                // load more turned off.
                                if (breakPromiseModels.size() >0){
                                    penaltyPaidFragment.showOrders();
                                    penaltyPaidAdapter.setData(breakPromiseModels);
                                    penaltyPaidFragment.showLoadMore(length >= 10);
                                }else {
                                    penaltyPaidFragment.showEmpty();
                                }

                            }

                        }

                    }

                } catch (JSONException e) {
                    // A malformed body is only logged; rows appended before the failure stay in
                    // the list without a view update.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
