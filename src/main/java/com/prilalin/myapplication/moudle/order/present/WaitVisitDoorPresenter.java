/*
 * Loads order pages from "order/search/checking", ten at a time, and keeps them in orderModelList
 * for the adapter returned by getWaitVisitDoorAdapter. Calling get_all_orders with 1 refreshes and
 * a higher page appends. Each entry is mapped into an OrderModel, including the reserved flag and
 * the visit time. The outcome of each reply either shows the orders with a load-more flag or shows
 * the empty state.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.WaitVisitDoorAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.WaitVisitDoorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitVisitDoorPresenter extends BasePresenter {
    WaitVisitDoorActivity waitVisitDoorActivity;
    /**
     * Built once in initData and given the same accumulated list on every successful reply.
     */
    WaitVisitDoorAdapter waitVisitDoorAdapter;
    /**
     * Accumulates rows across pages until a page-1 reply replaces them.
     */
    List<OrderModel> orderModelList;
    private int total;

    public WaitVisitDoorPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.waitVisitDoorActivity = (WaitVisitDoorActivity) baseActivity;
        initData();
    }

    private void initData() {
        waitVisitDoorAdapter = new WaitVisitDoorAdapter(waitVisitDoorActivity);
        orderModelList = new ArrayList<>();
    }

    public WaitVisitDoorAdapter getWaitVisitDoorAdapter() {
        return waitVisitDoorAdapter;
    }

    /**
     * page starts at 1. Page 1 empties the list when its reply has been parsed, so a failed
     * refresh keeps the rows.
     */
    public void get_all_orders(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // The size sent here, 10, is the same number the load-more check compares against.
        hashMap.put("size", 10);
        String URL = "order/search/checking";
        RequestManager.getInstance(waitVisitDoorActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // Parsed rows are collected here first; if parsing throws midway, the
                        // shown list keeps its previous content.
                        List<OrderModel> pageList = new ArrayList<>();
                        int len = 0;
                        // A missing data key gives "", which fails JSON parsing and lands in the
                        // catch, not in the empty state.
                        if (data != null && !"null".equals(data)) {
                            JSONObject jsonObject2 = new JSONObject(data);
                            total = jsonObject2.optInt("total");
                            String list = jsonObject2.optString("list");
                            if (list != null && !"null".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                len = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temp = jsonArray.optJSONObject(i);
                                    OrderModel orderModel = new OrderModel();
                                    orderModel.setOrder(temp.optInt("id"));
                                    orderModel.setOrderNo(temp.optString("ono"));
                                    orderModel.setTrade(temp.optInt("trade"));
                                    orderModel.setSubject(temp.optString("subject"));
                                    orderModel.setContactName(temp.optString("contactName"));
                                    //用户说明
                                    orderModel.setTips(temp.optString("tips"));
                                    orderModel.setMobile(temp.optString("mobile"));
                                    //具体地址
                                    orderModel.setAddress(temp.optString("address"));
                                    //订单状态
                                    orderModel.setOstate(temp.optInt("ostate"));
                                    orderModel.setRstate(temp.optInt("rstate"));
                                    orderModel.setRtype(temp.optInt("rtype"));
                                    orderModel.setClosed(temp.optInt("closed"));
                                    //订单当前金额
                                    orderModel.setAmount(temp.optString("amount"));
                                    orderModel.setPamount(temp.optString("pamount"));
                                    orderModel.setRamount(temp.optString("ramount"));
                                    orderModel.setAamount(temp.optString("aamount"));
                                    orderModel.setOrderAddonAmount(temp.optString("xamount"));
                                    orderModel.setRid(temp.optInt("rid"));
                                    // reserved and checkinAddrTime are read here and set on each
                                    // model.
                                    orderModel.setReserved(temp.optInt("reserved"));
                                    //上门时间
                                    orderModel.setCheckinAddrTime(temp.optString("checkinAddrTime"));
                                    //是否有赏金机会
                                    orderModel.setAward(temp.optBoolean("award"));
                                    //报价条数
                                    orderModel.setOptionNum(temp.optInt("optionNum"));
                                    pageList.add(orderModel);
                                }
                            }
                        }
                        // Clearing waits until the page parsed, so a refresh swaps old rows for
                        // new only on a good reply.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // showEmpty runs only when no rows remain at all; an empty later page
                        // keeps the rows already shown.
                        if (orderModelList.size() > 0) {
                            waitVisitDoorActivity.showOrders();
                            waitVisitDoorAdapter.setData(orderModelList);
                            // Decided from this page alone: 10 rows keeps load-more on and fewer
                            // turns it off. With exactly 30 orders, page 3 still turns it on and
                            // an empty page 4 then turns it off.
                            waitVisitDoorActivity.showLoadMore(len < 10 ? false : true);
                        } else {
                            waitVisitDoorActivity.showEmpty();
                        }
                    } else {
                        // Non-200 reply: the server message is toasted and the rows stay as they
                        // were.
                        String message = jsonObject.optString("message");
                        Toast.makeText(waitVisitDoorActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On network failure nothing is shown and the list is unchanged.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
