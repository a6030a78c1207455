/*
 * Loads paged finished orders from the order/search/finished endpoint for a
 * FinishCloseOrdersFragment and feeds them to a FinishCloseOrdersAdapter. get_all_orders sends the
 * page and a fixed size of 10. The callback maps each JSON row to an OrderModel and keeps only
 * status 7 or 8 rows in a per-page list. It then appends that page to a list kept across calls,
 * clearing the list first when page is 1. Whether load-more is offered depends on the raw row
 * count from the server, not on how many rows passed the filter.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.FinishCloseOrdersAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.FinishCloseOrdersFragment;
import com.prilalin.myapplication.model.OrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinishCloseOrdersFragmentPresenter extends BasePresenter {

    FinishCloseOrdersFragment finishCloseOrdersFragment;
    FinishCloseOrdersAdapter finishCloseOrdersAdapter;
    BaseActivity baseActivity;
    /**
     * Holds rows from every successfully loaded page in request order, and only orders with status
     * 7 or 8 ever enter it.
     */
    List<OrderModel> orderModelList;
    private int total;

    /**
     * Expects a FinishCloseOrdersFragment attached to a BaseActivity; the activity is captured
     * once for requests, the adapter and toasts.
     */
    public FinishCloseOrdersFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        finishCloseOrdersFragment = (FinishCloseOrdersFragment) fragment;
        baseActivity = (BaseActivity) fragment.getActivity();
        initData();
    }

    private void initData() {
        finishCloseOrdersAdapter = new FinishCloseOrdersAdapter(baseActivity);
        orderModelList = new ArrayList<>();
    }

    public FinishCloseOrdersAdapter getFinishCloseOrdersAdapter() {
        return finishCloseOrdersAdapter;
    }

    /**
     * Callers pass 1 to reload from the start and higher pages to load more, since no page counter
     * is kept here.
     */
    public void get_all_orders(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", 10);
        String url = "order/search/finished";
        // onReqFailed is empty, so a failed request changes nothing on screen.
        RequestManager.getInstance(baseActivity).requestAsyn(url, 1, hashMap, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Filtered rows are collected separately so the shared list is cleared and
                        // extended only after this page has parsed without a JSONException.
                        List<OrderModel> pageList = new ArrayList<>();
                        // Raw row count before filtering, which stays 0 when data or list is JSON
                        // null.
                        int length = 0;
                        if (data != null && !"null".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            total = jsonObject1.optInt("total");
                            String list = jsonObject1.optString("list");
                            if (list != null && !"null".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                length = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    OrderModel orderModel = new OrderModel();
                                    orderModel.setOrder(object.optInt("order"));
                                    orderModel.setOrderNo(object.optString("orderNo"));
                                    orderModel.setSubject(object.optString("subject"));
                                    orderModel.setNickname(object.optString("nickname"));
                                    orderModel.setMobile(object.optString("mobile"));
                                    orderModel.setStatus(object.optInt("status"));
                                    orderModel.setAddress(object.optString("address"));
                                    orderModel.setAmount(object.optString("amount"));
                                    orderModel.setOrderAmount(object.optString("orderAmount"));
                                    orderModel.setOrderAddonAmount(object.optString("orderAddonAmount"));
                                    orderModel.setExpectStime(object.optString("expectStime"));
                                    orderModel.setExpectEtime(object.optString("expectEtime"));
                                    orderModel.setReserveStime(object.optString("reserveStime"));
                                    orderModel.setReserveEtime(object.optString("reserveEtime"));
                                    orderModel.setHireTime(object.optString("hireTime"));
                                    orderModel.setFinishTime(object.optString("finishTime"));
                                    orderModel.setExpectTime(object.optString("expectTime"));
                                    orderModel.setReserveTime(object.optString("reserveTime"));

                                    // only finished (7) or closed (8) orders are listed
                                    if (orderModel.getStatus() == 7 || orderModel.getStatus() == 8) {
                                        pageList.add(orderModel);
                                    }
                                }
                            }
                        }
                        // Page 1 replaces earlier results and any other page appends to them.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // Unlike the evaluation list, a null "data" or "list" still reaches here
                        // and shows the empty state if nothing has been loaded. A full raw page
                        // keeps load-more reachable even when nothing matched yet.
                        if (orderModelList.size() > 0 || length >= 10) {
                            finishCloseOrdersFragment.showOrders();
                            finishCloseOrdersAdapter.setData(orderModelList);
                            // For example, a page of 10 rows with none in status 7 or 8 leaves the
                            // list empty but still shows the list view with load-more on, so the
                            // next page can be requested. A first page of 6 such rows instead
                            // shows the empty view.
                            finishCloseOrdersFragment.showLoadMore(length >= 10);
                        } else {
                            finishCloseOrdersFragment.showEmpty();
                        }
                    } else {
                        // Any non-200 code shows the server message as a toast and leaves the
                        // loaded orders as they were.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged, and the shared list is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
