/*
 * Loads visit notices from message/search in pages of 10 with catalog 4 and feeds them to a
 * VisitNoticeAdapter owned by the presenter. The activity takes the adapter from the getter and
 * calls get_visit_notice_info with page 1 to refresh or higher pages to append. Besides the common
 * message fields, each entry stores the server's currentTime and expireTime and a countdown
 * derived from them by DateUtils. Its optional parameters, holding the address, avatar and reserve
 * times, go into a NotificationParameterModel.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.VisitNoticeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.model.NotificationParameterModel;
import com.prilalin.myapplication.moudle.notice.VisitNoticeActivity;
import com.prilalin.myapplication.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitNoticePresenter extends BasePresenter {
    /**
     * Holds all pages since the last page-1 load; the adapter receives this same object on each
     * update.
     */
    private List<MessageModel> messageModelList;
    private VisitNoticeAdapter visitNoticeAdapter;
    private VisitNoticeActivity visitNoticeActivity;
    /**
     * Total count from the most recent successful reply.
     */
    private int total;

    /**
     * The activity must be a VisitNoticeActivity or the cast throws. initData runs before any
     * request so the callback can use the list.
     */
    public VisitNoticePresenter(BaseActivity activity) {
        super(activity);
        visitNoticeActivity = (VisitNoticeActivity) activity;
        initData();
    }

    private void initData() {
        visitNoticeAdapter = new VisitNoticeAdapter(visitNoticeActivity);
        messageModelList = new ArrayList<>();
    }

    public VisitNoticeAdapter getVisitNoticeAdapter() {
        return visitNoticeAdapter;
    }

    /**
     * Page 1 clears the accumulated rows and any other page adds to them, so load pages in
     * sequence.
     */
    public void get_visit_notice_info(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog", 4);
        params.put("page", page);
        params.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(visitNoticeActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int ret = object.optInt("code");
                    int pageSize = 0;
                    if (ret == 200) {
                        // The clear waits for a 200 reply, so a failed refresh keeps the current
                        // rows.
                        if (page == 1) {
                            messageModelList.clear();
                        }
                        String data = object.optString("data");
                        total = object.optInt("total");
                        // When data is missing, optString returns an empty string, this throws
                        // JSONException, and the catch stops all view updates.
                        JSONObject recoverySheetObj = new JSONObject(data);
                        String list = recoverySheetObj.optString("list");
                        // A JSON null list reads as the text null and is skipped, leaving pageSize
                        // at 0.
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

                                // Both times must be stored first because the countdown below
                                // reads them back through the getters.
                                messageModel.setCurrentTime(object1.optString("currentTime"));
                                messageModel.setExpireTime(object1.optString("expireTime"));

                                // The countdown is worked out once, when the reply is parsed, from
                                // the two server strings and this pattern; the result is stored on
                                // the model.
                                long countDown = DateUtils.dateDiffSecond(messageModel.getCurrentTime(), messageModel.getExpireTime(), "yyyy-MM-dd hh:mm:ss");
                                messageModel.setCountDown(countDown);

                                NotificationParameterModel npo = new NotificationParameterModel();
                                String parameters = object1.optString("parameters");
                                // Without usable parameters the message has no parameter model, so
                                // no address or reserve times are attached.
                                if (parameters != null && parameters.length() > 0 && !("null".equals(parameters))) {
                                    JSONObject obj = new JSONObject(parameters);
                                    npo.setAddress(obj.optString("address"));
                                    npo.setAvatar(obj.optString("avatar"));
                                    npo.setReserve_stime(obj.optString("reserve_stime"));
                                    npo.setReserve_etime(obj.optString("reserve_etime"));
                                    npo.setOrder(obj.optInt("order"));
                                    messageModel.setNotificationParameterModel(npo);
                                }

                                messageModelList.add(messageModel);
                            }

                        }

                        // The test uses the whole list: an empty later page keeps the earlier
                        // visits on screen and only hides load more.
                        if (messageModelList.size() > 0) {
                            visitNoticeActivity.showOrders();
                            visitNoticeAdapter.setData(messageModelList);
                            // A page of 10 keeps load more and a page of 8 hides it.
                            visitNoticeActivity.showLoadMore(pageSize >= 10);
                        } else {
                            visitNoticeActivity.showEmpty();
                        }
                    } else {
                        // A code other than 200 only toasts the server message and changes neither
                        // the list nor the views.
                        String message = object.optString("message");
                        Toast.makeText(visitNoticeActivity, message, Toast.LENGTH_SHORT).show();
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
