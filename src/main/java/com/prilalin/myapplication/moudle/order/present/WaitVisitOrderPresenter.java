/*
 * Loads pages of orders awaiting a visit from the server and feeds them to the activity that owns
 * this presenter. Each get_all_orders call posts a page request and parses the reply into
 * OrderModel rows. It merges those rows into a list the presenter keeps, hands that list to the
 * adapter, and tells the activity whether to show the list, an empty state or a load-more control.
 * A request counter is shared between calls and their callbacks, so a later request wins over
 * earlier ones still in flight.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.WaitVisitOrdersNewAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.WaitVisitOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be built with a WaitVisitOrderActivity, because the constructor casts the BaseActivity to
 * that type; any other activity fails with a ClassCastException.
 */
public class WaitVisitOrderPresenter extends BasePresenter {
    WaitVisitOrderActivity waitVisitOrderActivity;
    WaitVisitOrdersNewAdapter waitVisitOrdersAdapter;
    private int total;
    /**
     * Counts the requests issued; each callback compares the number it captured with this field to
     * tell whether it is still the newest.
     */
    private int requestSeq;
    /**
     * Rows gathered across pages; the same list object goes to the adapter on every update.
     */
    List<OrderModel> orderModelList;
    public WaitVisitOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        waitVisitOrderActivity=(WaitVisitOrderActivity) baseActivity;
        initData();
    }

    private void initData() {
        waitVisitOrdersAdapter = new WaitVisitOrdersNewAdapter(waitVisitOrderActivity);
        orderModelList = new ArrayList<OrderModel>();
    }
    public WaitVisitOrdersNewAdapter getWaitVisitOrdersAdapter() {
        return waitVisitOrdersAdapter;
    }
    public void get_all_orders(final int page){
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 10, which is also the threshold used below to decide whether more
        // pages may exist.
        map.put("size", 10);
        String URL= "order/search/reserving";
        // Only the reply to the latest request is applied. Page 1 clears the list when its reply
        // has been parsed, so page 1 always starts from an empty list.
        final int seq = ++requestSeq;
        RequestManager.getInstance(waitVisitOrderActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // Example: page 1 is requested (seq 1), then page 2 (seq 2) before page 1 answers;
                // the page 1 reply then sees requestSeq 2 and is dropped.
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    // Only code 200 counts as success; any other code shows the server's message
                    // as a toast and leaves the list untouched.
                    if(code==200){
                        String get_data=jsonObject.optString("data");
                        int num=0;
                        List<OrderModel> rows = new ArrayList<OrderModel>();
                        // org.json's optString turns a JSON null into the text "null", so that
                        // text is checked as well as a Java null.
                        if (get_data != null && !"null".equals(get_data)) {
                            JSONObject jsonObject1 = new JSONObject(get_data);
                            // The load-more decision below uses num, this page's row count, rather
                            // than total.
                            total = jsonObject1.optInt("total");
                            String get_list=jsonObject1.optString("list");
                            if (get_list != null && !"null".equals(get_list)) {
                                JSONArray list=new JSONArray(get_list);
                                num=list.length();
                                for(int i=0;i<list.length();i++){
                                    JSONObject object=list.optJSONObject(i);
                                    OrderModel orderModel=new OrderModel();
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
                                    orderModel.setReserved(object.optInt("reserved"));
                                    orderModel.setAward(object.optBoolean("award"));
                                    orderModel.setOptionNum(object.optInt("optionNum"));
                                    rows.add(orderModel);
                                }
                            }
                        }
                        // The list is cleared only after parsing succeeds, so a page 1 reply that
                        // fails to parse leaves the old rows on screen.
                        if (page == 1) {
                            orderModelList.clear();
                        }
                        orderModelList.addAll(rows);
                        // The check is on the merged list, so a later page with zero rows still
                        // keeps earlier rows visible; the empty state appears only when the merged
                        // list holds nothing.
                        if(orderModelList.size()>0){
                            waitVisitOrderActivity.showOrders();
                            waitVisitOrdersAdapter.setData(orderModelList);
                            // A full page suggests more data: 10 rows show the load-more control
                            // and 7 rows hide it. When the total is an exact multiple of 10, the
                            // next page returns 0 rows and the control is hidden then.
                            waitVisitOrderActivity.showLoadMore(num >= 10);
                        }else{
                            waitVisitOrderActivity.showEmpty();
                        }

                    }else{
                        String message=jsonObject.optString("message");
                        Toast.makeText(waitVisitOrderActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed replies are only logged, and the screen keeps its previous state.
                    e.printStackTrace();
                }
            }
            // A failed request shows no message and changes nothing on screen.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
