/*
 * Loads the finished-order messages from message/search one page at a time and feeds them to an
 * OderFinishAdapter that this presenter owns. The constructor binds the activity and creates the
 * adapter and the list. The activity takes the adapter from the getter, then calls
 * get_finish_order_info with page numbers starting at 1. Each successful reply becomes
 * MessageModel entries, which are appended to the shared list, and the activity is told to show
 * the list, the empty view or the load-more control.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OderFinishAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.OrderFinishActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFinishPresenter extends BasePresenter {
    /**
     * Holds every page loaded since the last page-1 request; the same list object goes to the
     * adapter on each update.
     */
    private List<MessageModel> messageModelList;
    private OderFinishAdapter oderFinishAdapter;
    private OrderFinishActivity orderFinishActivity;
    /**
     * Server-reported total from the latest successful reply.
     */
    private int total;

    /**
     * The activity must be an OrderFinishActivity or the cast throws ClassCastException. initData
     * runs here so the list and adapter exist before any callback uses them.
     */
    public OrderFinishPresenter(BaseActivity activity) {
        super(activity);
        orderFinishActivity = (OrderFinishActivity) activity;
        initData();
    }

    private void initData() {
        oderFinishAdapter = new OderFinishAdapter(orderFinishActivity);
        messageModelList = new ArrayList<>();
    }

    public OderFinishAdapter getOderFinishAdapter() {
        return oderFinishAdapter;
    }

    /**
     * Asks for one page of 10 messages with catalog 5. Page 1 replaces the list and any other page
     * appends to it, so pages should be requested in order.
     */
    public void get_finish_order_info(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog", 5);
        params.put("page", page);
        params.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(orderFinishActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int ret = object.optInt("code");
                    int pageSize = 0;
                    if (ret == 200) {
                        // The clear happens only after a 200 reply, so a refresh that fails keeps
                        // the old rows.
                        if (page == 1) {
                            messageModelList.clear();
                        }
                        String data = object.optString("data");
                        total = object.optInt("total");
                        // If data is missing, optString gives an empty string, this constructor
                        // throws JSONException, and the catch below skips every view update.
                        JSONObject recoverySheetObj = new JSONObject(data);
                        String list = recoverySheetObj.optString("list");
                        // optString renders a JSON null as the text null, so that case is skipped
                        // and pageSize stays 0.
                        if (list != null && !("null".equals(list))) {
                            JSONArray jsonArray = new JSONArray(list);
                            pageSize = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                MessageModel messageModel = new MessageModel();
                                messageModel.setId(object1.optInt("id"));
                                messageModel.setSubject(object1.optString("subject"));
                                messageModel.setProfile(object1.optString("profile"));
                                messageModel.setNavigation(object1.optInt("navigation"));
                                messageModel.setStatus(object1.optInt("status"));
                                messageModel.setCreateTime(object1.optString("createTime"));

                                NotificationParameterModel npo = new NotificationParameterModel();
                                String parameters = object1.optString("parameters");
                                // Without usable parameters, the message is added with no
                                // NotificationParameterModel set.
                                if (parameters != null && parameters.length() > 0 && ! ("null".equals(parameters))) {
                                    JSONObject obj = new JSONObject(parameters);
                                    npo.setOrderNo(obj.optString("orderNo"));
                                    npo.setOrder(obj.optInt("order"));
                                    npo.setMobile(obj.optString("mobile"));
                                    npo.setDistrict(obj.optString("district"));
                                    npo.setAvatar(obj.optString("avatar"));
                                    messageModel.setNotificationParameterModel(npo);
                                }

                                messageModelList.add(messageModel);
                            }

                        }

                        // The test uses the whole list, not this page. An empty page 1 shows the
                        // empty view, while an empty page 3 after earlier pages still shows the
                        // orders and hides load more.
                        if (messageModelList.size() > 0) {
                            orderFinishActivity.showOrders();
                            oderFinishAdapter.setData(messageModelList);
                            // Only a full page keeps load more visible: 10 items shows it, 7 hides
                            // it.
                            orderFinishActivity.showLoadMore(pageSize >= 10);
                        } else {
                            orderFinishActivity.showEmpty();
                        }
                    } else {
                        // A code other than 200 leaves the list and the views as they were and
                        // only toasts the server's message.
                        String message = object.optString("message");
                        Toast.makeText(orderFinishActivity, message, Toast.LENGTH_SHORT).show();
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
