/*
 * Retrieves catalog-8 messages in pages of ten for OrderComplainActivity and keeps them in a list
 * shown through OrderComplainAdapter. The constructor casts the activity and builds the adapter
 * and list, and get_complain_info performs each page request. A 200 reply clears the list for page
 * 1, appends one MessageModel per entry, fills its NotificationParameterModel when a parameters
 * object is present, and hands the full list to the adapter. The activity is finally told to show
 * the orders and whether to offer more, or to show its empty view.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OrderComplainAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.OrderComplainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderComplainPresenter extends BasePresenter {
    private OrderComplainActivity orderComplainActivity;
    private OrderComplainAdapter orderComplainAdapter;
    /**
     * Holds rows from every page since the last successful page-1 load; the adapter is always
     * given this whole list.
     */
    private List<MessageModel> messageModelList;
    /**
     * Set from each 200 reply's total field, or 0 when it is absent.
     */
    private int total;

    public OrderComplainPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // Construction throws ClassCastException if the activity is not an OrderComplainActivity.
        orderComplainActivity = (OrderComplainActivity) baseActivity;
        initData();
    }

    private void initData() {
        orderComplainAdapter = new OrderComplainAdapter(orderComplainActivity);
        messageModelList = new ArrayList<>();
    }

    public OrderComplainAdapter getOrderComplainAdapter() {
        return orderComplainAdapter;
    }

    /**
     * Loads one page of size 10. Passing 1 restarts the list; any other page number adds to it.
     */
    public void get_complain_info(final int page) {
        HashMap<String, Object> paramaters = new HashMap<>();
        paramaters.put("catalog", 8);
        paramaters.put("page", page);
        paramaters.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(orderComplainActivity).requestAsyn(URL, 1, paramaters, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // The reset runs only after a 200 reply, so a failed refresh keeps what is
                        // already displayed.
                        if(page==1){
                            messageModelList.clear();
                        }
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");
                        // If data is missing, optString gives an empty string, and this
                        // constructor throws JSONException on it; the exception is logged and no
                        // view update follows.
                        JSONObject jsonObject1 = new JSONObject(data);
                        String list = jsonObject1.optString("list");
                        // Size of this reply's list only, which decides the load-more flag
                        // independently of how many rows have accumulated.
                        int lenght=0;
                        // A JSON null list is rendered by optString as the text "null" and
                        // skipped, leaving the count at 0.
                        if (list != null && !"null".equals(list)) {

                            JSONArray jsonArray = new JSONArray(list);
                            lenght=jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject mOrderObject = jsonArray.optJSONObject(i);
                                MessageModel messageModel = new MessageModel();
                                messageModel.setId(mOrderObject.optInt("id"));
                                messageModel.setSubject(mOrderObject.optString("subject"));
                                messageModel.setProfile(mOrderObject.optString("profile"));
                                messageModel.setNavigation(mOrderObject.optInt("navigation"));
                                messageModel.setStatus(mOrderObject.optInt("status"));
                                messageModel.setCreateTime(mOrderObject.optString("createTime"));
                                NotificationParameterModel notificationParameterModel = new NotificationParameterModel();
                                String parameters = mOrderObject.optString("parameters");
                                // Entries without parameters, empty or null, are added with no
                                // NotificationParameterModel set.
                                if(parameters!=null&&parameters.length()>0&&!"null".equals(parameters)){
                                    JSONObject jsonObject3 = new JSONObject(parameters);
                                    notificationParameterModel.setOrder(jsonObject3.optInt("order"));
                                    notificationParameterModel.setMobile(jsonObject3.optString("mobile"));
                                    notificationParameterModel.setDistrict(jsonObject3.optString("district"));
                                    notificationParameterModel.setAvatar(jsonObject3.optString("avatar"));
                                    // The complain text is captured only by this presenter, along
                                    // with the order, contact and location fields.
                                    notificationParameterModel.setComplain(jsonObject3.optString("complain"));
                                    notificationParameterModel.setOrderNo(jsonObject3.optString("orderNo"));
                                    messageModel.setNotificationParameterModel(notificationParameterModel);
                                }
                                messageModelList.add(messageModel);
                            }
                        }
                        // Because earlier pages remain in the list, an empty page 2 still keeps
                        // the orders view; showEmpty needs an empty list after this reply.
                        if (messageModelList.size() > 0) {
                            orderComplainActivity.showOrders();
                            orderComplainAdapter.setData(messageModelList);
                            // Example: 10 rows in this reply offer load-more, and 6 rows hide it,
                            // regardless of total.
                            orderComplainActivity.showLoadMore(lenght>=10);
                        } else {
                            orderComplainActivity.showEmpty();
                        }
                    } else {
                        // On a non-200 code the server's message is toasted and the list is left
                        // untouched.
                        String message = jsonObject.optString("message");
                        Toast.makeText(orderComplainActivity, message, Toast.LENGTH_SHORT).show();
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
