/*
 * Loads award detail records one page at a time for a given activity, cycle and type, and keeps
 * the loaded pages in one list that backs the adapter. Each call posts the page number, a fixed
 * size of 10 and the three ids. On success the items are parsed into OrderAwardModel objects and
 * appended. loadedPage is shared across calls and decides whether a response starts the list over
 * or extends it. The activity is then told whether to show the list or an empty view, and whether
 * more pages may exist.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.AllAwardAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderAwardModel;
import com.prilalin.myapplication.moudle.mine.AllAwardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllAwardPresenter extends BasePresenter {
    AllAwardActivity allAwardActivity;
    AllAwardAdapter allAwardAdapter;
    List<OrderAwardModel> orderAwardModelList;
    private int total;
    /**
     * Last page number whose data was applied; it starts at 0, so a first call with page 1 appends
     * to the still-empty list without clearing it.
     */
    private int loadedPage;

    public AllAwardPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // Requires an AllAwardActivity; any other BaseActivity type fails the cast.
        allAwardActivity = (AllAwardActivity) baseActivity;
        initData();
    }

    private void initData() {
        allAwardAdapter = new AllAwardAdapter(allAwardActivity);
        orderAwardModelList = new ArrayList<>();
    }

    public AllAwardAdapter getAllAwardAdapter() {
        return allAwardAdapter;
    }

    public void get_order_award(int page, int activityId, int cycleId, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // A page size of 10 is the value the load-more check below compares against.
        hashMap.put("size", 10);
        hashMap.put("activityId", activityId);
        hashMap.put("cycleId", cycleId);
        hashMap.put("type", type);
        String URL = "activity/award/cycle/detail/page";
        // Sends the call with 1 and the parameter map; page is captured by the callback and
        // compared with loadedPage when the response arrives.
        RequestManager.getInstance(allAwardActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            // Cleared when a page at or before the last loaded one comes back, so
                            // a reload starts over while later pages accumulate.
                            if (page <= loadedPage) {
                                orderAwardModelList.clear();
                            }
                            // Updated only when data is present, so a response without data leaves
                            // the paging state as it was.
                            loadedPage = page;
                            JSONObject object = new JSONObject(data);

                            total = object.optInt("total");
                            String list = object.optString("list");
                            // Stays 0 when "list" is missing or null. If no earlier items are kept,
                            // the model list is then empty and showEmpty runs.
                            int length = 0;
                            if (list != null && !"null".equals(list) && !"".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                length = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temp = jsonArray.optJSONObject(i);
                                    OrderAwardModel orderAwardModel = new OrderAwardModel();
                                    orderAwardModel.setState(temp.optInt("state"));
                                    orderAwardModel.setReason(temp.optString("reason"));
                                    // The item's id field is stored through setOrder.
                                    orderAwardModel.setOrder(temp.optInt("id"));
                                    orderAwardModel.setTrade(temp.optInt("trade"));
                                    orderAwardModel.setSubject(temp.optString("subject"));
                                    orderAwardModel.setOno(temp.optString("ono"));
                                    orderAwardModel.setAmount(temp.optString("amount"));
                                    orderAwardModel.setConfirmTime(temp.optString("confirmTime"));
                                    orderAwardModelList.add(orderAwardModel);
                                }
                            }

                            if (orderAwardModelList.size() > 0) {
                                allAwardActivity.showOrders();
                                allAwardAdapter.setData(orderAwardModelList);
                                // A full page suggests more may follow: with 10 items load-more
                                // stays on, with 7 it turns off. A last page of exactly 10 leaves
                                // it on until a later page returns fewer, even 0, which turns it
                                // off while earlier items stay shown.
                                allAwardActivity.showLoadMore(length >= 10);
                            } else {
                                allAwardActivity.showEmpty();
                            }
                        }
                    } else {
                        // A code other than 200 only shows the server message as a toast; the list
                        // and loadedPage are left unchanged.
                        String message = jsonObject.optString("message");
                        Toast.makeText(allAwardActivity, message, Toast.LENGTH_SHORT).show();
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
