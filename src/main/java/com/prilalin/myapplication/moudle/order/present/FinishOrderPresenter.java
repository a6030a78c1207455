/*
 * Loads finished orders ten per page from the order search endpoint and feeds the accumulated list
 * to the adapter held here. Each successful response is first parsed into a page of OrderModel
 * objects. Only then is the shared list reset for page 1 and extended with the page, so later
 * pages append to what earlier calls built. The host activity is then told to show the list or the
 * empty state, and whether a load-more control applies. Requesting page 1 is the only way the
 * accumulated list is emptied.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.FinishOrderAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderModel;
import com.prilalin.myapplication.moudle.order.FinishOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinishOrderPresenter extends BasePresenter {
    FinishOrderActivity finishOrderActivity;
    FinishOrderAdapter finishOrderAdapter;
    /**
     * Orders accumulated across all pages loaded since the last page-1 response; the same list
     * object is handed to the adapter each time.
     */
    List<OrderModel> orderModelList;
    /**
     * Total count reported by the server in the most recent parsed response; a missing field reads
     * as 0.
     */
    private int total;

    public FinishOrderPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        finishOrderActivity = (FinishOrderActivity) baseActivity;
        initData();
    }

    private void initData() {
        finishOrderAdapter = new FinishOrderAdapter((finishOrderActivity));
        orderModelList =new ArrayList<>();
    }

    public FinishOrderAdapter getFinishOrderAdapter(){
        return finishOrderAdapter;
    }

    /**
     * page is final because the callback reads it to decide whether to reset the list.
     */
    public void get_all_orders(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // Fixed page size; the load-more check below compares against the same 10.
        hashMap.put("size", 10);
        String URL = "order/search/finished";
        RequestManager.getInstance(finishOrderActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // Counts the raw array entries of this page only, so it stays 0 when data
                        // or list is the text "null".
                        int listLen = 0;
                        List<OrderModel> pageList = new ArrayList<>();
                        if (data != null
                                && !"null".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            total = object.optInt("total");
                            String list = object.optString("list");
                            if (null != list && !"null".equals(list)){
                                JSONArray jsonArray = new JSONArray(list);
                                listLen = jsonArray.length();
                                for (int i = 0;i<jsonArray.length();i++){
                                    JSONObject temp = jsonArray.optJSONObject(i);
                                    // Missing numeric fields read as 0, a missing boolean as false
                                    // and missing strings as empty text, following org.json opt
                                    // semantics.
                                    OrderModel orderModel = new OrderModel();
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
                                    //附加费金额
                                    orderModel.setOrderAddonAmount(temp.optString("xamount"));
                                    orderModel.setRid(temp.optInt("rid"));
                                    orderModel.setAward(temp.optBoolean("award"));
                                    orderModel.setOptionNum(temp.optInt("optionNum"));
                                    pageList.add(orderModel);
                                }
                            }
                        }
                        // The list is cleared for page 1 only after the response parsed.
                        if (page == 1){
                            orderModelList.clear();
                        }
                        orderModelList.addAll(pageList);
                        // Checks the accumulated list, not this page, so an empty later page keeps
                        // earlier orders visible; only an empty result overall shows the empty
                        // state.
                        if (orderModelList.size()>0){
                            finishOrderActivity.showOrders();
                            finishOrderAdapter.setData(orderModelList);
                            // A full page suggests more may exist: 10 entries shows load more,
                            // while 7 hides it; a last page of exactly 10 still shows it, and the
                            // next request then returns fewer.
                            finishOrderActivity.showLoadMore(listLen >= 10);
                        }else {
                            finishOrderActivity.showEmpty();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        // Non-200 codes leave the list and views unchanged and only show the
                        // server message.
                        Toast.makeText(finishOrderActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Transport failures show errorMsg and also leave the list as it was.
                Toast.makeText(finishOrderActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
