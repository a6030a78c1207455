/*
 * Loads the system notices from message/search in pages of 10 with catalog 1 and feeds them to a
 * SysNoticeAdapter created by the presenter. The activity takes the adapter from the getter and
 * calls getSysNoticeInfo with page 1 to refresh or with a higher page to append. Unlike the order
 * lists, the text shown as each message's profile is read from the content field inside its
 * parameters JSON, and no NotificationParameterModel is built.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.SysNoticeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.MessageModel;
import com.prilalin.myapplication.moudle.notice.SysNoticeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SysNoticePresenter extends BasePresenter {
    /**
     * Holds every page loaded since the last page-1 request; the same list object goes to the
     * adapter.
     */
    private List<MessageModel> messageModelList;
    private SysNoticeAdapter sysNoticeAdapter;
    private SysNoticeActivity sysNoticeActivity;
    /**
     * Server total from the latest 200 reply.
     */
    private int total;

    /**
     * The activity must be a SysNoticeActivity or the cast fails. The list and adapter exist
     * before the first request.
     */
    public SysNoticePresenter(BaseActivity activity) {
        super(activity);
        sysNoticeActivity = (SysNoticeActivity) activity;
        initData();
    }

    private void initData() {
        sysNoticeAdapter = new SysNoticeAdapter(sysNoticeActivity);
        messageModelList = new ArrayList<>();
    }

    public SysNoticeAdapter getSysNoticeAdapter() {
        return sysNoticeAdapter;
    }

    /**
     * Page 1 replaces what is shown and other pages append, so pages must come in order.
     */
    public void getSysNoticeInfo(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog", 1);
        params.put("page", page);
        params.put("size", 10);
        String URL = "message/search";
        RequestManager.getInstance(sysNoticeActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int ret = object.optInt("code");
                    int pageSize = 0;
                    if (ret == 200) {
                        // The old rows are dropped only once a 200 reply arrives.
                        if (page == 1) {
                            messageModelList.clear();
                        }
                        String data = object.optString("data");
                        total = object.optInt("total");
                        // A missing data key gives an empty string, and the JSONException it
                        // causes is caught below with no view change.
                        JSONObject recoverySheetObj = new JSONObject(data);
                        String list = recoverySheetObj.optString("list");
                        if (list != null && !("null".equals(list))) {
                            JSONArray jsonArray = new JSONArray(list);
                            pageSize = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                MessageModel messageModel = new MessageModel();
                                messageModel.setId(object1.optInt("id"));
                                messageModel.setSubject(object1.optString("subject"));
                                messageModel.setNavigation(object1.optInt("navigation"));
                                messageModel.setStatus(object1.optInt("status"));
                                messageModel.setCreateTime(object1.optString("createTime"));

                                String parameters = object1.optString("parameters");
                                // TextUtils.isEmpty treats null and the empty string alike, and
                                // the text null stands for a JSON null. In all three cases the
                                // profile is left unset.
                                if( !TextUtils.isEmpty(parameters) && !"null".equals(parameters)) {
                                    JSONObject obj = new JSONObject(parameters);
                                    messageModel.setProfile(obj.optString("content"));
                                }

                                messageModelList.add(messageModel);
                            }

                        }

                        // The whole list decides, so an empty page 1 shows the empty view, but an
                        // empty later page keeps the earlier notices.
                        if (messageModelList.size() > 0) {
                            sysNoticeActivity.showOrders();
                            sysNoticeAdapter.setData(messageModelList);
                            // Only a full page of 10 keeps load more; 6 items hides it.
                            sysNoticeActivity.showLoadMore(pageSize >= 10);
                        } else {
                            sysNoticeActivity.showEmpty();
                        }
                    } else {
                        // A code other than 200 only shows the server message and leaves the list
                        // as it was.
                        String message = object.optString("message");
                        Toast.makeText(sysNoticeActivity, message, Toast.LENGTH_SHORT).show();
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
