/*
 * Loads pages of cash-back (refund) records from the refund/search endpoint and feeds them to a
 * list screen. The fragment calls setType to pick the tab, then calls get_all_orders with a page
 * number. The asynchronous callback parses each record into a RefundModel and updates the hosting
 * activity's tab count. It then hands the accumulated list to the adapter that
 * getCashBackOrdersAdapter exposes. Page 1 replaces the accumulated list and later pages append to
 * it, so pages should be requested in order.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.CashBackOrdersAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.CashBackOrdersFragment;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.CashBackOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashBackOrdersFragmentPresenter extends BasePresenter {

    /**
     * Adapter created once in initData and reused for every page; the fragment binds it through
     * getCashBackOrdersAdapter.
     */
    CashBackOrdersAdapter cashBackOrdersAdapter;
    CashBackOrdersFragment cashBackOrdersFragment;
    BaseActivity baseActivity;
    /**
     * All records loaded so far across pages; the adapter is given this same list on each
     * successful response.
     */
    List<RefundModel> refundModelList;
    /**
     * Record count reported by the server in the latest response, shown in the tab title instead
     * of the size of the loaded list.
     */
    private int total;
    /**
     * Tab selector, 1 by default; 2 adds a status filter to the request and sends the count to the
     * second tab title.
     */
    int type = 1;

    public CashBackOrdersFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        // The casts require a CashBackOrdersFragment already attached to a BaseActivity; any other
        // fragment or host throws ClassCastException here.
        cashBackOrdersFragment = (CashBackOrdersFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }

    private void initData() {
        cashBackOrdersAdapter = new CashBackOrdersAdapter(baseActivity);
        refundModelList = new ArrayList<>();
    }

    public CashBackOrdersAdapter getCashBackOrdersAdapter() {
        return cashBackOrdersAdapter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void get_all_orders(final int page) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("page", page);
        // Fixed page size of 10; the load-more decision further down compares the returned count
        // against this same value.
        paramsMap.put("size", 10);
        // Only type 2 narrows the search with status 1; type 1 and any other value send no status.
        if (type == 2) {
            paramsMap.put("status", 1);
        }
        String URL = "refund/search";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, paramsMap,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            // Any code other than 200 goes to the else branch, which toasts the
                            // server message and leaves the list as it was.
                            if (ret == 200) {
                                String data = jsonObject.optString("data");
                                List<RefundModel> pageList = new ArrayList<>();
                                JSONObject jsonObjectD = new JSONObject(data);
                                total = jsonObjectD.optInt("total");
                                String list = jsonObjectD.optString("list");
                                // Stays 0 when the list is missing or the JSON literal null, which
                                // later turns load-more off.
                                int length=0;
                                if (list != null && !"null".equals(list)) {
                                    JSONArray jsonArray = new JSONArray(list);
                                     length = jsonArray.length();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        RefundModel refundModel = new RefundModel();
                                        refundModel.setRefund(object.optInt("id"));
                                        refundModel.setRefundNo(object.optString("rno"));
                                        refundModel.setMobile(object.optString("mobile"));
                                        refundModel.setAddress(object.optString("address"));
                                        refundModel.setOrderSubject(object.optString("subject"));
                                        refundModel.setExpectTime(object.optString("expectTime"));
                                        refundModel.setRefundAmount(object.optString("ramount"));
                                        refundModel.setOrderAmount(object.optString("oamount"));
                                        refundModel.setPaidAmount(object.optString("pamount"));
                                        refundModel.setArbitAmount(object.optString("aamount"));
                                        refundModel.setOrderNo(object.optString("ono"));
                                        refundModel.setClose(object.optInt("close"));
                                        refundModel.setRefundType(object.optInt("rtype"));
                                        refundModel.setOrderStatus(object.optInt("ostate"));
                                        refundModel.setRefundStatus(object.optInt("rstate"));
                                        refundModel.setCreateTime(object.optString("ctime"));
                                        pageList.add(refundModel);
                                    }
                                }
                                // The check uses the fragment's current host, but the cast uses
                                // the activity captured in the constructor; type 1 updates tab 1
                                // and every other type updates tab 2 with the total.
                                if (cashBackOrdersFragment.getActivity() instanceof CashBackOrderActivity) {
                                    if (type == 1) {
                                        ((CashBackOrderActivity) baseActivity).refreshTabTitle(1,total);
                                    } else {
                                        ((CashBackOrderActivity) baseActivity).refreshTabTitle(2,total);
                                    }
                                }
                                // Page 1 starts a fresh list and other pages append to it.
                                // Example: page 1 returns 10 records and page 2 returns 4, giving
                                // 14 loaded records.
                                if (page == 1) {
                                    refundModelList.clear();
                                }
                                refundModelList.addAll(pageList);
                                if(refundModelList.size()>0){
                                    cashBackOrdersFragment.showOrders();
                                    cashBackOrdersAdapter.setData(refundModelList);
                                    // Load-more stays on only when this page came back full, so 10
                                    // records keeps it on and 4 turns it off. A page that ends
                                    // exactly at the total keeps it on until the next request
                                    // returns an empty page.
                                    cashBackOrdersFragment.showLoadMore(length>=10);
                                }else {
                                    // Reached when the accumulated list is empty, for example when
                                    // page 1 returns no records.
                                    cashBackOrdersFragment.showEmpty();
                                }

                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; the view keeps its previous state.
                            e.printStackTrace();
                        }
                    }


                    // Network failures are ignored, so the list stays as it was.
                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
    }
}
