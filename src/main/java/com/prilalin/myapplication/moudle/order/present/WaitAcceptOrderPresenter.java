/*
 * Loads order pages from "order/search/validating", ten per request, and keeps the accumulated
 * rows in orderModelList. The activity gets its adapter from getWaitAccepOrderAdapter and calls
 * get_all_orders with 1 to refresh or a later page to append. Each successful reply is parsed into
 * OrderModel objects. The presenter then either shows the orders with a load-more flag or shows
 * the empty state.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.WaitAccepOrderAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.WaitAcceptOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitAcceptOrderPresenter extends BasePresenter {
    WaitAcceptOrderActivity waitAcceptOrderActivity;
    /**
     * Created once in initData; each reply hands it the same accumulated list.
     */
    WaitAccepOrderAdapter waitAccepOrderAdapter;
    /**
     * Rows from every page loaded since the last page-1 refresh.
     */
    List<OrderModel> orderModelList;
    private int total;

    public WaitAcceptOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.waitAcceptOrderActivity = (WaitAcceptOrderActivity) baseActivity;
        initData();
    }

    private void initData() {
        waitAccepOrderAdapter = new WaitAccepOrderAdapter(waitAcceptOrderActivity);
        orderModelList = new ArrayList<>();
    }

    public WaitAccepOrderAdapter getWaitAccepOrderAdapter() {
        return waitAccepOrderAdapter;
    }

    /**
     * page is 1-based. Page 1 clears the list when its reply has been parsed, so a failed refresh
     * keeps the old rows.
     */
    public void get_all_orders(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // Page size 10 is also the threshold that decides whether load-more stays on.
        hashMap.put("size", 10);
        String URL = "order/search/validating";
        RequestManager.getInstance(waitAcceptOrderActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // Rows go into a separate list first, so a parse error partway through
                        // leaves orderModelList untouched.
                        List<OrderModel> pageList = new ArrayList<>();
                        int len = 0;
                        // An absent data key yields "", which fails to parse as an object and ends
                        // in the catch.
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
                                    //是否有赏金机会
                                    orderModel.setAward(temp.optBoolean("award"));
                                    //报价条数
                                    orderModel.setOptionNum(temp.optInt("optionNum"));
                                    pageList.add(orderModel);
                                }
                            }
                        }
                        // Clearing happens only after the whole page parsed, so a refresh replaces
                        // the rows in one step.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // Empty state appears only when nothing is loaded at all; a later empty
                        // page leaves the existing rows shown.
                        if (orderModelList.size() > 0) {
                            waitAcceptOrderActivity.showOrders();
                            waitAccepOrderAdapter.setData(orderModelList);
                            // len counts only this page: 10 rows keeps load-more on, 7 turns it
                            // off. With exactly 20 orders, page 2 still turns it on, and an empty
                            // page 3 then turns it off.
                            waitAcceptOrderActivity.showLoadMore(len < 10 ? false : true);
                        } else {
                            waitAcceptOrderActivity.showEmpty();
                        }
                    } else {
                        // Server error: its message is shown and the list is left as it was.
                        String message = jsonObject.optString("message");
                        Toast.makeText(waitAcceptOrderActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure changes nothing on screen.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
