/*
 * Loads pages of orders from "order/search/reserving" for the wait-visit fragment, keeps only rows
 * whose status is 2, and accumulates them in orderModelList, which is given to the adapter in full
 * each time. A page 1 request starts the accumulated list over, and higher pages add to it. The
 * fragment shows the list with a load-more toggle, or its empty state, depending on the kept count
 * and on whether the raw page held a full 10 rows.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.WaitVisitOrdersAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.WaitVisitOrdersFragment;
import com.prilalin.myapplication.model.OrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitVisitOrdersFramentPresenter extends BasePresenter {
    WaitVisitOrdersAdapter waitVisitOrdersAdapter;
    WaitVisitOrdersFragment waitVisitOrdersFragment;
    BaseActivity baseActivity;

    /**
     * Kept orders from all pages fetched since the most recent page 1 request.
     */
    List<OrderModel> orderModelList;
    private int total;

    public WaitVisitOrdersFramentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        // The casts throw ClassCastException unless the fragment is a WaitVisitOrdersFragment
        // hosted by a BaseActivity.
        waitVisitOrdersFragment=(WaitVisitOrdersFragment)baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        initData();
    }
    private void initData() {
        waitVisitOrdersAdapter=new WaitVisitOrdersAdapter(baseActivity);

        orderModelList= new ArrayList<OrderModel>();
    }

    public WaitVisitOrdersAdapter getWaitVisitOrdersAdapter() {
        return waitVisitOrdersAdapter;
    }


    /**
     * Posts page and a fixed size of 10 with request type 1 and merges the kept rows into the
     * accumulated list. A code other than 200 shows the server's message as a toast.
     */
    public void get_all_orders(final int page){
        HashMap<String,Object> hashMap = new HashMap<String,Object>();
        hashMap.put("page",page);
        hashMap.put("size",10);

        String URL = "order/search/reserving";

        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret == 200){
                        String data = jsonObject.optString("data");
                        List<OrderModel> pageList = new ArrayList<>();
                        // Counts all raw rows on the page, before filtering by status, so load
                        // more depends on the server's page size and not on the kept rows.
                        int length=0;
                        // When data or list is the literal "null", nothing is parsed and length
                        // stays 0, so load more is turned off.
                        if(data==null || "null".equals(data)){

                        }else{
                            JSONObject jsonObject1 = new JSONObject(data);
                            total = jsonObject1.optInt("total");
                            String list = jsonObject1.optString("list");

                            if(list==null || "null".equals(list)){

                            }else{
                                JSONArray jsonArray = new JSONArray(list);
                                length=jsonArray.length();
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
                                    // Unlike the wait-finish list, these orders also carry the
                                    // award flag.
                                    orderModel.setAward(object.optBoolean("award"));
                                    // Only status 2 rows are kept. For example, 10 raw rows with 4
                                    // at status 2 add 4 orders and still count as a full page.
                                    if(orderModel.getStatus()==2){
                                        pageList.add(orderModel);
                                    }
                                }
                            }
                        }

                        // Only page 1 clears the list, so pages have to arrive in order; a
                        // repeated page number appends its rows again.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // The whole accumulated list is passed on each page, not just the new
                        // rows.
                        // A full raw page keeps load-more reachable even when nothing matched yet.
                        if(orderModelList.size()>0||length>=10){
                            waitVisitOrdersFragment.showOrders();
                            waitVisitOrdersAdapter.setData(orderModelList);
                            // Load more is offered only after a full raw page: 10 rows give true,
                            // 6 give false.
                            waitVisitOrdersFragment.showLoadMore(length>=10);
                        }else{
                            // Shown only when no page so far has kept an order and the last page
                            // was short. A later empty page keeps earlier orders on screen and
                            // turns load more off.
                            waitVisitOrdersFragment.showEmpty();
                        }

                    }
                    else{
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; the list and view stay unchanged.
                    e.printStackTrace();
                }
            }

            // On request failure nothing is shown and the current orders remain on screen.
            @Override
            public void onReqFailed(String s) {

            }
        });

    }
}
