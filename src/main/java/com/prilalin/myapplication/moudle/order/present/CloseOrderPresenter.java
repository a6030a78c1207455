/*
 * Pages through the merchant's closed orders ten at a time and keeps every loaded page in one list
 * for the adapter. get_all_orders posts the page number and size 10 to "order/search/closed" and
 * parses each entry of data.list into an OrderModel. Page 1 replaces the list and later pages
 * append to it. The adapter is then given the whole list, and the activity shows either the orders
 * with or without load-more, or the empty state.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.CloseOrderAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.CloseOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloseOrderPresenter extends BasePresenter {
    CloseOrderAdapter closeOrderAdapter;
    CloseOrderActivity closeOrderActivity;
    List<OrderModel> orderModelList;

    public CloseOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast ties this presenter to CloseOrderActivity; any other activity throws
        // ClassCastException.
        closeOrderActivity = (CloseOrderActivity) baseActivity;
        initData();
    }

    private void initData() {
        closeOrderAdapter = new CloseOrderAdapter(closeOrderActivity);
        orderModelList = new ArrayList<>();
    }

    public CloseOrderAdapter getCloseOrderAdapter() {
        return closeOrderAdapter;
    }

    /**
     * Overwritten with the server's total count on every successful page that contains data.
     */
    private int total;

    /**
     * 加载所有已关闭的订单
     */
    public void get_all_orders(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // The page size of 10 must match the threshold of 10 below, which decides whether another
        // page is offered.
        hashMap.put("size", 10);
        String URL = "order/search/closed";
        RequestManager.getInstance(closeOrderActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object reslut) {
                try {
                    JSONObject jsonObject = new JSONObject(reslut.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        List<OrderModel> pageList = new ArrayList<>();
                        // length counts only the current page's entries and stays 0 when the list
                        // field is absent.
                        int length = 0;
                        // Only the "null" text is excluded here. An empty "data" reaches new
                        // JSONObject and throws, and the catch below then updates the screen.
                        if (data != null && !"null".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            total = jsonObject1.optInt("total");
                            String list = jsonObject1.optString("list");
                            //获取订单列表
                            if (list != null && !"null".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                length = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    OrderModel orderModel = new OrderModel();
                                    orderModel.setOrder(object.optInt("id"));
                                    orderModel.setOrderNo(object.optString("ono"));
                                    orderModel.setTrade(object.optInt("trade"));
                                    orderModel.setSubject(object.optString("subject"));
                                    orderModel.setContactName(object.optString("contactName"));
                                    orderModel.setTips(object.optString("tips"));
                                    orderModel.setMobile(object.optString("mobile"));
                                    orderModel.setAddress(object.optString("address"));
                                    orderModel.setOstate(object.optInt("ostate"));
                                    orderModel.setRstate(object.optInt("rstate"));
                                    orderModel.setRtype(object.optInt("rtype"));
                                    orderModel.setClosed(object.optInt("closed"));
                                    orderModel.setAmount(object.optString("amount"));
                                    orderModel.setPamount(object.optString("pamount"));
                                    orderModel.setRamount(object.optString("ramount"));
                                    orderModel.setAamount(object.optString("aamount"));
                                    orderModel.setOrderAddonAmount(object.optString("xamount"));
                                    orderModel.setRid(object.optInt("rid"));
                                    orderModel.setAward(object.optBoolean("award"));
                                    orderModel.setOptionNum(object.optInt("optionNum"));
                                    pageList.add(orderModel);

                                }
                            }
                        }
                        // The list is cleared for page 1 only after the reply parsed, so old rows
                        // stay visible until new ones arrive.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // Example: page 2 brings 4 entries after 10 from page 1, so the list holds
                        // 14 and load-more is hidden because length is 4.
                        if (orderModelList.size() > 0) {
                            closeOrderActivity.showOrders();
                            closeOrderAdapter.setData(orderModelList);
                            // A last page with exactly 10 entries still offers load-more; the next
                            // page then returns 0 entries, and since the list is not empty
                            // load-more is simply turned off.
                            if (length >= 10) {
                                closeOrderActivity.showLoadMore(true);
                            } else {
                                closeOrderActivity.showLoadMore(false);
                            }
                        } else {
                            // The empty state appears only when nothing is loaded at all, not
                            // merely when the current page is empty.
                            closeOrderActivity.showEmpty();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        // On a non-200 code the accumulated list and the view are left unchanged.
                        Toast.makeText(closeOrderActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After a parse error, load-more is turned off if rows are already shown;
                    // otherwise the empty state is shown.
                    if (orderModelList.size() > 0) {
                        closeOrderActivity.showLoadMore(false);
                    } else {
                        closeOrderActivity.showEmpty();
                    }
                }
            }

            // A network failure changes nothing on screen and shows no message.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
