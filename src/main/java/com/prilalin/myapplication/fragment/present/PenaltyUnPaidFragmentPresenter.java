/*
 * Loads the user's unpaid penalty records one page at a time and feeds them to a list adapter. The
 * caller asks for a page with getBreakPromise. The reply's data.list array becomes
 * BreakPromiseModel objects, which are appended to a list this presenter keeps across pages. The
 * whole list then goes to the adapter, and the fragment is told whether to show the list or an
 * empty state and whether another page may exist. Asking for page 1 starts the list over.
 */
package com.prilalin.myapplication.fragment.present;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.PenaltyUnPaidAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.PenaltyUnPaidFragment;
import com.prilalin.myapplication.model.BreakPromiseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PenaltyUnPaidFragmentPresenter extends BasePresenter {
    PenaltyUnPaidFragment penaltyUnPaidFragment;
    BaseActivity baseActivity;
    PenaltyUnPaidAdapter penaltyUnPaidAdapter;
    /**
     * Grows across pages: each successful reply appends to it, and only a request for page 1
     * empties it.
     */
    List<BreakPromiseModel> breakPromiseModels;

    public PenaltyUnPaidFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        this.penaltyUnPaidFragment = (PenaltyUnPaidFragment) fragment;
        // The fragment must already be attached when this presenter is built, because getActivity
        // supplies the context used for the adapter and every request.
        this.baseActivity = (BaseActivity) fragment.getActivity();
        init();
    }

    private void init() {
        penaltyUnPaidAdapter = new PenaltyUnPaidAdapter(baseActivity);
        breakPromiseModels = new ArrayList<>();
    }

    public PenaltyUnPaidAdapter getPenaltyUnPaidAdapter() {
        return penaltyUnPaidAdapter;
    }

    public void getBreakPromise(final int page) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        // The page size is fixed at 10, and the same number later decides whether more pages may
        // exist.
        paramsMap.put("size", 10);
        String URL = "punish/records/1";
        // The list is cleared before the request is sent, so on a refresh the old rows are gone
        // even if the reply never arrives or carries no list.
        if (page == 1) {
            breakPromiseModels.clear();
        }
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // optString yields "" for a missing key and the text "null" for a JSON
                        // null, so both count as no data. In that case, or when list is missing,
                        // neither showOrders nor showEmpty is called and the view stays as it was.
                        if(data != null &&!"null".equals(data) && !"".equals(data)) {
                            JSONObject dataObj = new JSONObject(data);
                            String listStr = dataObj.optString("list");
                            if(listStr != null &&!"null".equals(listStr) && !"".equals(listStr)) {
                                JSONArray jsonArray = new JSONArray(listStr);
                                final int length = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    BreakPromiseModel breakPromiseModel = new BreakPromiseModel();
                                    breakPromiseModel.setId(object.optString("id"));
                                    breakPromiseModel.setOrder(object.optString("order"));
                                    breakPromiseModel.setStatus(object.optInt("status"));
                                    breakPromiseModel.setOno(object.optString("ono"));
                                    breakPromiseModel.setPno(object.optString("pno"));
                                    breakPromiseModel.setCreateTime(object.optString("createTime"));
                                    breakPromiseModel.setSource(object.optInt("source"));
                                    breakPromiseModel.setProblemType(object.optString("problemType"));
                                    breakPromiseModel.setProblem(object.optString("problem"));
                                    breakPromiseModel.setAmount(object.optString("amount"));
                                    breakPromiseModel.setAddonAmount(object.optString("addonAmount"));
                                    breakPromiseModel.setPlatform(object.optString("platform"));
                                    breakPromiseModel.setComplain(object.optInt("complain"));
                                    breakPromiseModel.setComplain_status(object.optInt("complain_status"));
                                    breakPromiseModels.add(breakPromiseModel);
                                }

                                // Tests the accumulated list, not this page. An empty page 3 after
                                // two full pages still shows the orders, and only an empty first
                                // page leads to showEmpty.
                                if (breakPromiseModels.size() > 0) {
                                    penaltyUnPaidFragment.showOrders();
                                    // The adapter receives the full accumulated list every time,
                                    // not just the new rows.
                                    penaltyUnPaidAdapter.setData(breakPromiseModels);
                                    // A full page suggests more may follow: 10 rows gives true,
                                    // while 7 rows gives false and stops further loading. A last
                                    // page of exactly 10 rows still gives true, so one more page
                                    // may be requested.
                                    final boolean canLoadMore = length >= 10;
                                    penaltyUnPaidFragment.showLoadMore(canLoadMore);
                                } else {
                                    penaltyUnPaidFragment.showEmpty();
                                }
                            }
                        }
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
