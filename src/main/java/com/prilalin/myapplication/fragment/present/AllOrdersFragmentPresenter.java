/*
 * Loads the all-orders list page by page from the order/search/all endpoint, keeps only orders
 * with certain statuses, and feeds the growing result into one AllOrdersAdapter that the fragment
 * displays. The constructor builds the adapter and the backing list once. get_all_orders then
 * appends each page to that same list, clearing it first when page is 1, so page 1 must be
 * requested before later pages to start a fresh listing. After each response the fragment is told
 * either to show the orders, with load-more on or off, or to show its empty view.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.AllOrdersAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.AllOrdersFragment;
import com.prilalin.myapplication.model.OrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllOrdersFragmentPresenter extends BasePresenter {
    AllOrdersFragment allOrdersFragment;
    BaseActivity baseActivity;
    /**
     * Accumulates orders across all loaded pages; the adapter is given this same list object after
     * every page.
     */
    List<OrderModel> orderModelList;
    AllOrdersAdapter allOrdersAdapter;
    /**
     * Overwritten from data.total on each successful response that carries a data object.
     */
    private int total;

    public AllOrdersFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        // Both casts require the fragment to be an AllOrdersFragment attached to a BaseActivity;
        // otherwise construction throws ClassCastException.
        allOrdersFragment = (AllOrdersFragment) fragment;
        baseActivity = (BaseActivity) fragment.getActivity();
        initData();
    }

    private void initData() {
        allOrdersAdapter = new AllOrdersAdapter(baseActivity);
        orderModelList = new ArrayList<>();
    }

    /**
     * The adapter exists from construction on, so the fragment can bind it before any page has
     * arrived.
     */
    public AllOrdersAdapter getAllOrdersAdapter() {
        return allOrdersAdapter;
    }

    /**
     * 获取全部订单
     */
    public void get_all_orders(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        // Page size is fixed at 10, and the load-more test below compares the raw item count with
        // the same 10, so both must change together.
        params.put("page", page);
        params.put("size", 10);
        String URL = "order/search/all";
        // The request is asynchronous: this method returns at once and the list and view change
        // only inside the callback.
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject respose = new JSONObject(result.toString());
                    // optInt yields 0 when code is absent, so such a response takes the error
                    // branch and toasts its message.
                    int code = respose.optInt("code");
                    if (code == 200) {
                        String dataString = respose.optString("data");
                        List<OrderModel> pageList = new ArrayList<>();
                        // size counts every raw item in this page before status filtering; it
                        // stays 0 when data or list is absent or JSON null.
                        int size = 0;
                        // optString returns the text "null" for a JSON null, hence that check; a
                        // missing key gives an empty string, which makes new JSONObject throw, and
                        // the catch below then leaves the view unchanged.
                        if (dataString != null && !"null".equals(dataString)) {
                            JSONObject data = new JSONObject(dataString);
                            total = data.optInt("total");

                            String listString = data.optString("list");
                            if (listString != null && !"null".equals(listString)) {
                                JSONArray list = new JSONArray(listString);
                                size = list.length();
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject jsonObject = list.optJSONObject(i);
                                    OrderModel orderModel = new OrderModel();
                                    orderModel.setOrder(jsonObject.optInt("order"));
                                    orderModel.setOrderNo(jsonObject.optString("orderNo"));
                                    orderModel.setSubject(jsonObject.optString("subject"));
                                    orderModel.setNickname(jsonObject.optString("nickname"));
                                    orderModel.setMobile(jsonObject.optString("mobile"));
                                    orderModel.setStatus(jsonObject.optInt("status"));
                                    orderModel.setAddress(jsonObject.optString("address"));
                                    orderModel.setAmount(jsonObject.optString("amount"));
                                    orderModel.setOrderAmount(jsonObject.optString("orderAmount"));
                                    orderModel.setOrderAddonAmount(jsonObject.optString("orderAddonAmount"));
                                    orderModel.setExpectStime(jsonObject.optString("expectStime"));
                                    orderModel.setExpectEtime(jsonObject.optString("expectEtime"));
                                    orderModel.setReserveStime(jsonObject.optString("reserveStime"));
                                    orderModel.setReserveEtime(jsonObject.optString("reserveEtime"));
                                    orderModel.setHireTime(jsonObject.optString("hireTime"));
                                    // countdown is read only for status 6; every other order keeps
                                    // the model's default countdown.
                                    if (orderModel.getStatus() == 6) {
                                        orderModel.setCountdown(jsonObject.optLong("countdown"));
                                    }
                                    orderModel.setFinishTime(jsonObject.optString("finishTime"));
                                    orderModel.setExpectTime(jsonObject.optString("expectTime"));
                                    orderModel.setReserveTime(jsonObject.optString("reserveTime"));
                                    // Only statuses 2, 6, 7 and 8 are kept; e.g. a page of 10
                                    // items with 3 of status 2 adds 3 models while size stays 10.
                                    if (orderModel.getStatus() == 2 || orderModel.getStatus() == 6
                                            || orderModel.getStatus() == 7 || orderModel.getStatus() == 8) {
                                        pageList.add(orderModel);
                                    }
                                }
                            }
                        }
                        // Page 1 starts a fresh listing, so earlier results are dropped before
                        // this page is appended.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // This tests the accumulated list, not this page. A later page with no
                        // matching orders still shows the earlier pages instead of the empty view.
                        // A full raw page keeps load-more reachable even when nothing matched yet.
                        if (orderModelList.size() > 0 || size >= 10) {
                            allOrdersFragment.showOrders();
                            allOrdersAdapter.setData(orderModelList);
                            // Load-more is offered only when the raw page was full: 10 items turns
                            // it on, 7 turns it off even if all 7 passed the filter.
                            allOrdersFragment.showLoadMore(size >= 10);
                        } else {
                            allOrdersFragment.showEmpty();
                        }

                    } else {
                        // Any non-200 code only toasts the server message and leaves the current
                        // list and view as they were.
                        String message = respose.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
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
