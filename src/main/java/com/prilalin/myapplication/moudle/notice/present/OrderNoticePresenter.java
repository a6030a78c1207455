/*
 * Fetches the order notice entries in one unpaged request to message/catalog/3 and hands them to
 * an OrderNoticeAdapter that this presenter creates. The activity gets the adapter from the getter
 * and calls get_notice whenever it needs fresh data. Each 200 reply rebuilds the list from the
 * JSON array in data and tells the activity through showNotice whether there is anything to
 * display.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.OrderNoticeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.NoticeModel;
import com.prilalin.myapplication.moudle.notice.OrderNoticeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderNoticePresenter extends BasePresenter {
    OrderNoticeActivity orderNoticeActivity;
    OrderNoticeAdapter orderNoticeAdapter;

    /**
     * Rebuilt from scratch on each 200 reply; the same object is passed to the adapter.
     */
    List<NoticeModel> noticeModelList;

    /**
     * The activity must be an OrderNoticeActivity or the cast throws ClassCastException. The list
     * and adapter are created before any request can be made.
     */
    public OrderNoticePresenter(BaseActivity activity) {
        super(activity);
        orderNoticeActivity = (OrderNoticeActivity) activity;
        initData();
    }

    private void initData() {
        noticeModelList = new ArrayList<>();
        orderNoticeAdapter = new OrderNoticeAdapter(orderNoticeActivity);
    }

    public OrderNoticeAdapter getOrderNoticeAdapter() {
        return orderNoticeAdapter;
    }

    /**
     * Sends no parameters, and the catalog id 3 is part of the path.
     */
    public void get_notice() {
        String URL = "message/catalog/" + 3;
        RequestManager.getInstance(orderNoticeActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject noticeObj = new JSONObject(result.toString());
                    int ret = noticeObj.optInt("code");
                    if (ret == 200) {
                        // With no paging, each call replaces the earlier result instead of
                        // appending to it.
                        noticeModelList.clear();
                        String data = noticeObj.optString("data");
                        // Unlike the paged presenters, data is read straight as an array. A JSON
                        // null comes back from optString as the text null and leaves the list
                        // empty.
                        if (data != null && !("null".equals(data))) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                NoticeModel noticeModel = new NoticeModel();
                                JSONObject optJsonObject = jsonArray.optJSONObject(i);
                                noticeModel.setId(optJsonObject.optInt("id"));
                                noticeModel.setName(optJsonObject.optString("name"));
                                noticeModel.setIcon(optJsonObject.optString("icon"));
                                noticeModel.setMessage(optJsonObject.optString("message"));
                                noticeModel.setChildren(optJsonObject.optString("children"));
                                noticeModel.setUnreads(optJsonObject.optInt("unreads"));
                                noticeModel.setUpdateTime(optJsonObject.optString("updateTime"));
                                noticeModelList.add(noticeModel);
                            }
                        }
                        // With an empty result the adapter is not updated, and showNotice(false)
                        // alone decides what the screen shows.
                        if (noticeModelList.size() > 0) {
                            orderNoticeAdapter.setData(noticeModelList);
                        }
                        orderNoticeActivity.showNotice(noticeModelList.size() > 0);
                    } else {
                        // A code other than 200 leaves the list as it was and only toasts the
                        // server's message.
                        String message = noticeObj.optString("message");
                        Toast.makeText(orderNoticeActivity, message, Toast.LENGTH_SHORT).show();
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
