/*
 * Loads the orders awaiting confirmation from "order/search/confirming", ten per page, and hands
 * them to the screen's adapter. The constructor casts the given activity to MakeSureOrderActivity
 * and then builds the adapter and the list that collects every page. Each reply is parsed into
 * OrderModel objects. A page 1 reply replaces the collected list, and later pages are added to its
 * end. The whole list then goes to the adapter, and the activity is told whether to show the
 * orders or the empty state, and whether to offer loading more.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.MakeSureOrderAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.MakeSureOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeSureOrderPresenter extends BasePresenter {

    MakeSureOrderActivity makeSureOrderActivity;
    MakeSureOrderAdapter makeSureOrderAdapter;

    /**
     * Set from the reply's data.total on every successful load that has a data object.
     */
    private int total;
    /**
     * Holds every page loaded so far. It is reset only when a page 1 reply is loaded.
     */
    List<OrderModel> orderModelList;

    public MakeSureOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException for any other activity type, so this presenter can
        // only be built from MakeSureOrderActivity.
        makeSureOrderActivity = (MakeSureOrderActivity) baseActivity;
        initData();
    }

    private void initData() {
        makeSureOrderAdapter = new MakeSureOrderAdapter(makeSureOrderActivity);
        orderModelList = new ArrayList<>();
    }

    public MakeSureOrderAdapter getMakeSureOrderAdapter() {
        return makeSureOrderAdapter;
    }


    /**
     * 获取待确认的全部订单
     *
     * @param currentPage 页码
     */
    public void get_all_orders(int currentPage) {
        // The page size of 10 sent here matches the threshold used later to decide whether more
        // pages may exist.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("size", 10);
        String URL = "order/search/confirming";
        // Worked out when the request is made and kept as final so the callback can read it.
        final boolean firstPage = currentPage == 1;
        RequestManager.getInstance(makeSureOrderActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // optString gives the text "null" for a JSON null and "" for a missing
                        // key. Only "null" is skipped below. An empty string makes new JSONObject
                        // throw JSONException, which the catch block prints, and the list and view
                        // stay as they were.
                        String obj = jsonObject.optString("data");
                        // Counts only the entries in this reply, not the collected list, so it
                        // shows whether this page came back full.
                        int count = 0;
                        List<OrderModel> pageList = new ArrayList<>();
                        if (obj != null && !"null".equals(obj)) {
                            JSONObject tempObj = new JSONObject(obj);
                            total = tempObj.optInt("total");
                            String list = tempObj.optString("list");
                            if (list != null && !"null".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                count = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temp = jsonArray.optJSONObject(i);
                                    OrderModel orderModel = new OrderModel();
                                    // The opt getters fall back to 0, "" or false for missing
                                    // fields. Note that "id" is stored through setOrder and
                                    // "xamount" through setOrderAddonAmount.
                                    orderModel.setOrder(temp.optInt("id"));
                                    orderModel.setOrderNo(temp.optString("ono"));
                                    orderModel.setTrade(temp.optInt("trade"));
                                    orderModel.setSubject(temp.optString("subject"));
                                    orderModel.setContactName(temp.optString("contactName"));
                                    orderModel.setTips(temp.optString("tips"));
                                    orderModel.setMobile(temp.optString("mobile"));
                                    orderModel.setAddress(temp.optString("address"));
                                    orderModel.setOstate(temp.optInt("ostate"));
                                    orderModel.setRstate(temp.optInt("rstate"));
                                    orderModel.setRtype(temp.optInt("rtype"));
                                    orderModel.setClosed(temp.optInt("closed"));
                                    orderModel.setAmount(temp.optString("amount"));
                                    orderModel.setPamount(temp.optString("pamount"));
                                    orderModel.setRamount(temp.optString("ramount"));
                                    orderModel.setAamount(temp.optString("aamount"));
                                    orderModel.setOrderAddonAmount(temp.optString("xamount"));
                                    orderModel.setRid(temp.optInt("rid"));
                                    orderModel.setAstate(temp.optString("astate"));
                                    orderModel.setAward(temp.optBoolean("award"));
                                    orderModel.setOptionNum(temp.optInt("optionNum"));
                                    pageList.add(orderModel);
                                }
                            }
                        }
                        if (firstPage) {//第一页需要重新加载订单数据
                            orderModelList.clear();
                        }
                        // The page is parsed into its own list before it is merged, so a parse
                        // failure part way through leaves orderModelList untouched.
                        orderModelList.addAll(pageList);
                        // For example, if page 1 returns nothing, the empty state is shown. If
                        // page 2 returns nothing after page 1 gave 10, the 10 orders stay on
                        // screen and only load-more is hidden.
                        if (orderModelList.size() > 0) {
                            makeSureOrderActivity.showOrders();
                            makeSureOrderAdapter.setData(orderModelList);
                            // A page of 10 entries gives true and a page of 7 gives false. A last
                            // page of exactly 10 still offers load-more; the next request then
                            // returns 0 entries and hides it.
                            makeSureOrderActivity.showLoadMore(count >= 10);
                        } else {
                            makeSureOrderActivity.showEmpty();
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a toast and leaves
                        // the list and view unchanged.
                        String msg = jsonObject.optString("message");
                        Toast.makeText(makeSureOrderActivity, msg, Toast.LENGTH_SHORT).show();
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
