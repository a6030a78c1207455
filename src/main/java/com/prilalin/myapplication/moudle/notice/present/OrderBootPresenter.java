/*
 * Pulls catalog-9 messages page by page for OrderBootActivity and collects them in one list fed to
 * OrderBootAdapter. The constructor casts the activity and creates the adapter and list; the
 * activity fetches the adapter by getter and calls get_boot_order_info with increasing page
 * numbers. On a 200 reply the list is reset for page 1, every entry and its optional parameters
 * object are turned into MessageModel data, and the whole list is set on the adapter. The activity
 * then either shows the orders with a load-more flag or shows its empty state.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OrderBootAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.OrderBootActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderBootPresenter extends BasePresenter {
    OrderBootActivity orderBootActivity;
    OrderBootAdapter orderBootAdapter;
    /**
     * Accumulates rows across pages until the next successful page-1 reply clears it.
     */
    private List<MessageModel> messageModelList;
    /**
     * Updated from each 200 reply's total, defaulting to 0 when the key is missing.
     */
    private int total;

    public OrderBootPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast fails with ClassCastException unless the activity is an OrderBootActivity.
        orderBootActivity = (OrderBootActivity) baseActivity;
        initData();
    }

    private void initData() {
        orderBootAdapter = new OrderBootAdapter(orderBootActivity);
        messageModelList = new ArrayList<>();
    }

    public OrderBootAdapter getOrderBootAdapter() {
        return orderBootAdapter;
    }

    /**
     * Sends catalog 9, the page number and a size of 10. A page of 1 rebuilds the list; higher
     * pages extend it.
     */
    public void get_boot_order_info(final int page) {
        HashMap<String, Object> paramaters = new HashMap<>();
        paramaters.put("catalog", 9);
        paramaters.put("page", page);
        paramaters.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(orderBootActivity).requestAsyn(URL, 1, paramaters, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Clearing only after a 200 reply keeps the current rows if the refresh
                        // errors.
                        if(page==1){
                            messageModelList.clear();
                        }
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");
                        // An absent data key becomes an empty string, and parsing that throws
                        // JSONException; the catch only logs it, and the views stay unchanged.
                        JSONObject jsonObject1 = new JSONObject(data);
                        String list = jsonObject1.optString("list");
                        // Records how many rows this reply alone returned, for the load-more
                        // check.
                        int strlength=0;
                        // Skips the loop when the list is JSON null, which optString reports as
                        // the text "null".
                        if (list != null && !"null".equals(list)) {
                            JSONArray jsonArray = new JSONArray(list);
                            strlength=jsonArray.length();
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
                                // A message whose parameters are empty or null keeps no
                                // NotificationParameterModel; the freshly built one is then
                                // discarded.
                                if(parameters!=null&&parameters.length()>0&&!"null".equals(parameters)){
                                    JSONObject jsonObject3 = new JSONObject(parameters);
                                    notificationParameterModel.setOrder(jsonObject3.optInt("order"));
                                    notificationParameterModel.setMobile(jsonObject3.optString("mobile"));
                                    notificationParameterModel.setOrderNo(jsonObject3.optString("orderNo"));
                                    notificationParameterModel.setDistrict(jsonObject3.optString("district"));
                                    notificationParameterModel.setAvatar(jsonObject3.optString("avatar"));
                                    // addition_amount is read only by this presenter, on top of
                                    // the fields shared with the judge and complaint screens.
                                    notificationParameterModel.setAddition_amount(jsonObject3.optString("addition_amount"));
                                    messageModel.setNotificationParameterModel(notificationParameterModel);
                                }
                                messageModelList.add(messageModel);
                            }
                        }
                        // An empty later page still leaves earlier rows on screen; showEmpty is
                        // reached only when nothing has been loaded since the last page 1.
                        if (messageModelList.size() > 0) {
                            orderBootActivity.showOrders();
                            orderBootAdapter.setData(messageModelList);
                            // Load-more depends on this page being full: 10 rows give true, 9 or
                            // fewer give false.
                            orderBootActivity.showLoadMore(strlength>=10);
                        } else {
                            orderBootActivity.showEmpty();
                        }
                    } else {
                        // A non-200 reply shows the server's message and leaves the list as it
                        // was.
                        String message = jsonObject.optString("message");
                        Toast.makeText(orderBootActivity, message, Toast.LENGTH_SHORT).show();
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
