/*
 * Loads the operation timeline of one order and feeds it to a list adapter. get_time_record asks
 * the server for the order's records and rebuilds the presenter's list from the reply. Each record
 * keeps its name, its bright flag and an optional list of subject/remark details. The adapter,
 * created with the activity, receives the rebuilt list after each successful reply.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OrderTimeRecordAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.OrderTimeRecordDetailModel;
import com.prilalin.myapplication.model.OrderTimeRecordModel;
import com.prilalin.myapplication.moudle.order.OrderTimeRecordActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderTimeRecordPresenter extends BasePresenter {

    OrderTimeRecordActivity orderTimeRecordActivity;
    OrderTimeRecordAdapter orderTimeRecordAdapter;
    /**
     * Owned by the presenter and reused across calls. Each successful reply clears and refills
     * this same instance before it is passed to the adapter.
     */
    List<OrderTimeRecordModel> orderTimeRecordModelList;

    public OrderTimeRecordPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        orderTimeRecordActivity = (OrderTimeRecordActivity) baseActivity;


        initData();
    }


    private void initData() {
        orderTimeRecordModelList = new ArrayList<>();
        orderTimeRecordAdapter = new OrderTimeRecordAdapter(orderTimeRecordActivity);
    }

    public OrderTimeRecordAdapter getOrderTimeRecordAdapter() {
        return orderTimeRecordAdapter;
    }


    public void get_time_record(int order) {
        String URL = "order/operate/" + order;
        HashMap<String, Object> map = new HashMap<>();
        // Sent with an empty parameter map; the order id travels only in the URL.
        RequestManager.getInstance(orderTimeRecordActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // Cleared before parsing so repeated calls do not pile up records. When
                        // data is empty, the adapter still receives the now-empty list.
                        orderTimeRecordModelList.clear();
                        String data = jsonObject.optString("data");
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                OrderTimeRecordModel orderTimeRecordModel = new OrderTimeRecordModel();
                                orderTimeRecordModel.setName(object.optString("name"));
                                // optBoolean gives false when bright is missing.
                                orderTimeRecordModel.setBright(object.optBoolean("bright"));
                                String details = object.optString("details");
                                // Details are attached only when the array text is present. For
                                // example, [{name:A, details:[{subject:s}]}, {name:B}] yields two
                                // records, and only A has one detail.
                                if (details != null && !"".equals(details) && !"null".equals(details)) {
                                    JSONArray jsonArray1 = new JSONArray(details);
                                    List<OrderTimeRecordDetailModel> orderTimeRecordDetailModels = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject object1 = jsonArray1.optJSONObject(j);
                                        OrderTimeRecordDetailModel orderTimeRecordDetailModel = new OrderTimeRecordDetailModel();
                                        orderTimeRecordDetailModel.setSubject(object1.optString("subject"));
                                        orderTimeRecordDetailModel.setRemark(object1.optString("remark"));
                                        orderTimeRecordDetailModels.add(orderTimeRecordDetailModel);
                                    }
                                    orderTimeRecordModel.setDetails(orderTimeRecordDetailModels);
                                }
                                orderTimeRecordModelList.add(orderTimeRecordModel);
                            }
                        }
                        // Called even when no records were parsed, which clears the displayed
                        // list.
                        orderTimeRecordAdapter.setData(orderTimeRecordModelList);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(orderTimeRecordActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSONException stops parsing part way, so setData is skipped and the list
                    // may hold only the records parsed so far.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }


}
