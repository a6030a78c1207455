/*
 * Loads the withdrawn-order messages from message/search in pages of 10 with catalog 7 and feeds
 * them to an OderWithDrawAdapter owned by the presenter. The constructor casts the activity and
 * creates the adapter and the list. The activity then calls get_order_withdraw_inof with page 1 to
 * refresh and with higher pages to load more. Each successful reply becomes MessageModel entries
 * whose optional parameters, including the refund field, go into a NotificationParameterModel, and
 * the activity is told which view to show.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OderWithDrawAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.OrderWithDrawActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderWithDrawPresenter extends BasePresenter {
    OrderWithDrawActivity orderWithDrawActivity;
    OderWithDrawAdapter oderWithDrawAdapter;
    /**
     * Holds every page since the last page-1 load and is shared with the adapter through setData.
     */
    private List<MessageModel> messageModelList;
    /**
     * Total count reported by the latest successful reply.
     */
    private int total;

    /**
     * Throws ClassCastException unless the activity is an OrderWithDrawActivity. initData must run
     * before any request so that the callback finds a list to clear and fill.
     */
    public OrderWithDrawPresenter(BaseActivity activity) {
        super(activity);
        orderWithDrawActivity = (OrderWithDrawActivity) activity;
        initData();
    }

    private void initData() {
        oderWithDrawAdapter = new OderWithDrawAdapter(orderWithDrawActivity);
        messageModelList = new ArrayList<>();
    }

    public OderWithDrawAdapter getOderWithDrawAdapter() {
        return oderWithDrawAdapter;
    }

    /**
     * Page 1 resets the list and later pages append to it. Asking for page 3 before page 2 would
     * leave a gap in the list.
     */
    public void get_order_withdraw_inof(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog", 7);
        params.put("page", page);
        params.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(orderWithDrawActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int ret = object.optInt("code");
                    int pageSize = 0;
                    if (ret == 200) {
                        // The reset waits for a 200 reply, so a failed refresh does not blank the
                        // screen.
                        if (page == 1) {
                            messageModelList.clear();
                        }
                        String data = object.optString("data");
                        total = object.optInt("total");
                        // A missing data key gives an empty string here, which throws
                        // JSONException; the catch then skips every update.
                        JSONObject recoverySheetObj = new JSONObject(data);
                        String list = recoverySheetObj.optString("list");
                        // A JSON null list comes back from optString as the text null; it is
                        // skipped and pageSize stays 0.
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
                                // This presenter also reads refund. Messages without parameters
                                // are added with no parameter model attached.
                                if (parameters != null && parameters.length() > 0 && ! ("null".equals(parameters))) {
                                    JSONObject obj = new JSONObject(parameters);
                                    npo.setOrder(obj.optInt("order"));
                                    npo.setMobile(obj.optString("mobile"));
                                    npo.setDistrict(obj.optString("district"));
                                    npo.setAvatar(obj.optString("avatar"));
                                    npo.setRefund(obj.optString("refund"));
                                    npo.setOrderNo(obj.optString("orderNo"));

                                    messageModel.setNotificationParameterModel(npo);
                                }

                                messageModelList.add(messageModel);
                            }

                        }

                        // The test uses the whole list, so an empty later page keeps the earlier
                        // rows visible and only hides load more.
                        if (messageModelList.size() > 0) {
                            orderWithDrawActivity.showOrders();
                            oderWithDrawAdapter.setData(messageModelList);
                            // Load more stays only after a full page: 10 items keeps it and 4
                            // hides it.
                            orderWithDrawActivity.showLoadMore(pageSize >= 10);
                        } else {
                            orderWithDrawActivity.showEmpty();
                        }
                    } else {
                        // Only the server message is toasted, and the list and views keep their
                        // state.
                        String message = object.optString("message");
                        Toast.makeText(orderWithDrawActivity, message, Toast.LENGTH_SHORT).show();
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
