/*
 * Loads paged message-search results for catalog 6 into the list shown by CustomerJudgeActivity.
 * The constructor casts the given activity and builds the adapter and its backing list. The
 * activity then takes the adapter through the getter and calls get_customer_judge_info with a page
 * number, starting at 1. Each successful response is parsed into MessageModel objects that are
 * added to one shared list, which is reset only when a page-1 response arrives, and the whole list
 * is handed to the adapter. The activity is then told to show the orders and whether more pages
 * may follow, or to show its empty state.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.CustomerJudgeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.CustomerJudgeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerJudgePresenter extends BasePresenter {
    CustomerJudgeActivity customerJudgeActivity;
    CustomerJudgeAdapter customerJudgeAdapter;
    /**
     * Holds every message loaded since the last page-1 response; the adapter is given this whole
     * list, not just the newest page.
     */
    private List<MessageModel> messageModelList;
    /**
     * Overwritten on every 200 response with the server's total, or 0 when the key is absent.
     */
    private int total;

    public CustomerJudgePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast ties this presenter to CustomerJudgeActivity; passing any other BaseActivity
        // throws ClassCastException here.
        customerJudgeActivity = (CustomerJudgeActivity) baseActivity;
        initData();
    }

    private void initData() {
        customerJudgeAdapter = new CustomerJudgeAdapter(customerJudgeActivity);
        messageModelList = new ArrayList<>();
    }

    public CustomerJudgeAdapter getCustomerJudgeAdapter() {
        return customerJudgeAdapter;
    }

    /**
     * Requests one page of ten messages. Page 1 starts a fresh list, and any other page number
     * appends to what earlier calls loaded.
     */
    public void get_customer_judge_info(final int page) {
        HashMap<String, Object> paramaters = new HashMap<>();
        paramaters.put("catalog", 6);
        paramaters.put("page", page);
        paramaters.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(customerJudgeActivity).requestAsyn(URL, 1, paramaters, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Clearing happens only after a 200 response, so a refresh that fails
                        // keeps the items already shown.
                        if(page==1){
                            messageModelList.clear();
                        }
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");
                        // When data is missing, optString returns an empty string, and parsing it
                        // throws JSONException; the catch below only logs it, so the screen is
                        // left as it was.
                        JSONObject jsonObject1 = new JSONObject(data);
                        String list = jsonObject1.optString("list");
                        int strlenght=0;
                        // The literal "null" check covers a JSON null list, which optString
                        // renders as that text; in that case no rows are added and the page length
                        // stays 0.
                        if (list != null && !"null".equals(list)) {
                            JSONArray jsonArray = new JSONArray(list);
                            strlenght=jsonArray.length();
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
                                // Parameters are parsed only when present and not null, so a
                                // message without them never has setNotificationParameterModel
                                // called.
                                if(parameters!=null&&parameters.length()>0&&!"null".equals(parameters)){
                                    JSONObject jsonObject3 = new JSONObject(parameters);
                                    notificationParameterModel.setOrder(jsonObject3.optInt("order"));
                                    notificationParameterModel.setOrderNo(jsonObject3.optString("orderNo"));
                                    notificationParameterModel.setMobile(jsonObject3.optString("mobile"));
                                    notificationParameterModel.setDistrict(jsonObject3.optString("district"));
                                    notificationParameterModel.setAvatar(jsonObject3.optString("avatar"));
                                    messageModel.setNotificationParameterModel(notificationParameterModel);
                                }
                                messageModelList.add(messageModel);
                            }
                        }
                        // Because the list accumulates, an empty later page still shows the
                        // earlier items. The empty state appears only when nothing has been loaded
                        // since the last page 1.
                        if (messageModelList.size() > 0) {
                            customerJudgeActivity.showOrders();
                            customerJudgeAdapter.setData(messageModelList);
                            // Load-more is offered only when this page came back full at the
                            // requested size of 10. Ten rows give true; seven rows give false,
                            // whatever total says.
                            customerJudgeActivity.showLoadMore(strlenght>=10);
                        } else {
                            customerJudgeActivity.showEmpty();
                        }
                    } else {
                        // A non-200 code shows the server's message and leaves the list and views
                        // unchanged.
                        String message = jsonObject.optString("message");
                        Toast.makeText(customerJudgeActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Network failures surface as a toast with the error text from RequestManager; the
                // list is not touched.
                Toast.makeText(customerJudgeActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
