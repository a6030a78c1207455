/*
 * Fetches pages of catalog-2 messages for EmployNoticeActivity and keeps them in a list that grows
 * page by page. The constructor casts the activity and creates the adapter and list, and the
 * activity reads the adapter through getEmployNoticeAdapter. get_emply_info posts the page
 * request. On a 200 reply it clears the list for page 1, parses each entry, including its nested
 * parameters object, into MessageModel and NotificationParameterModel, and pushes the full list to
 * the adapter. The activity is then switched to its orders view with a load-more flag, or to its
 * empty view.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.EmployNoticeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.EmployNoticeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployNoticePresenter extends BasePresenter {
    EmployNoticeActivity employNoticeActivity;
    EmployNoticeAdapter employNoticeAdapter;
    /**
     * Shared across all calls; cleared only by a successful page-1 response, so pages 2, 3 and
     * later append after the earlier rows.
     */
    private List<MessageModel> messageModelList;
    /**
     * Replaced by the total field of each 200 response, or 0 if the server omits it.
     */
    private int total;

    public EmployNoticePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // Any BaseActivity that is not an EmployNoticeActivity fails this cast at construction
        // time.
        employNoticeActivity = (EmployNoticeActivity) baseActivity;
        initData();
    }

    private void initData() {
        employNoticeAdapter = new EmployNoticeAdapter(employNoticeActivity);
        messageModelList = new ArrayList<>();
    }

    public EmployNoticeAdapter getEmployNoticeAdapter() {
        return employNoticeAdapter;
    }

    /**
     * Asks for page number page with a fixed size of 10. Callers pass 1 to reload from the top and
     * higher numbers to extend the list.
     */
    public void get_emply_info(final int page) {
        HashMap<String, Object> paramaters = new HashMap<>();
        paramaters.put("catalog", 2);
        paramaters.put("page", page);
        paramaters.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(employNoticeActivity).requestAsyn(URL, 1, paramaters, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Reset waits for a 200 reply, so an error or failed request on refresh
                        // leaves the old rows visible.
                        if(page==1){
                            messageModelList.clear();
                        }
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");
                        // A missing data key yields an empty string, and parsing it throws
                        // JSONException, which is only logged; neither the adapter nor the
                        // activity is updated then.
                        JSONObject jsonObject1 = new JSONObject(data);
                        // Counts rows in this response only, not the accumulated list, and drives
                        // the load-more decision below.
                        int strlenght =0;
                        String list = jsonObject1.optString("list");
                        // A JSON null list comes back from optString as the text "null", and it is
                        // skipped here, so no rows are added and the count stays 0.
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
                                // This presenter also records expireTime on each message, which
                                // the other message presenters here do not read.
                                messageModel.setExpireTime(mOrderObject.optString("expireTime"));
                                NotificationParameterModel notificationParameterModel = new NotificationParameterModel();
                                String parameters = mOrderObject.optString("parameters");
                                // Only a non-empty, non-null parameters value is parsed; otherwise
                                // the message gets no NotificationParameterModel attached.
                                if(parameters!=null&&parameters.length()>0&&!"null".equals(parameters)){
                                    JSONObject jsonObject3 = new JSONObject(parameters);
                                    notificationParameterModel.setOrder(jsonObject3.optInt("order"));
                                    notificationParameterModel.setHire_time(jsonObject3.optString("hire_time"));
                                    notificationParameterModel.setAmount(jsonObject3.optString("amount"));
                                    notificationParameterModel.setAddress(jsonObject3.optString("district"));
                                    notificationParameterModel.setExpect_stime(jsonObject3.optString("expect_stime"));
                                    notificationParameterModel.setBidding_time(jsonObject3.optString("bidding_time"));
                                    notificationParameterModel.setNickname(jsonObject3.optString("nickname"));
                                    notificationParameterModel.setMobile(jsonObject3.optString("mobile"));
                                    notificationParameterModel.setExpect_time(jsonObject3.optString("expect_time"));
                                    messageModel.setNotificationParameterModel(notificationParameterModel);

                                }
                                messageModelList.add(messageModel);
                            }
                        }
                        // If earlier pages loaded rows, an empty later page still keeps the orders
                        // view; showEmpty happens only when the list is empty after this response.
                        if (messageModelList.size() > 0) {
                            employNoticeActivity.showOrders();
                            employNoticeAdapter.setData(messageModelList);
                            // Example: a page returning 10 rows enables load-more; one returning 3
                            // rows turns it off, even when the server's total is larger.
                            employNoticeActivity.showLoadMore(strlenght>=10);
                        } else {
                            employNoticeActivity.showEmpty();
                        }
                    } else {
                        // A non-200 reply only toasts the server's message; the list and views
                        // stay as they were.
                        String message = jsonObject.optString("message");
                        Toast.makeText(employNoticeActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Request failures are shown to the user as a short toast with RequestManager's
                // error text.
                Toast.makeText(employNoticeActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
