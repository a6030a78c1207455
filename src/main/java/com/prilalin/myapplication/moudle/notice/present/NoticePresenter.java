/*
 * Loads the notice categories for NoticeActivity in one unpaged request and feeds them to
 * NoticeAdapter. The constructor casts the activity and prepares the list and adapter, and
 * get_notice fetches and parses the category array. Each 200 response replaces the list
 * completely, and the activity is told whether any categories exist.
 */
package com.prilalin.myapplication.moudle.notice.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.NoticeAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.NoticeModel;
import com.prilalin.myapplication.moudle.notice.NoticeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticePresenter extends BasePresenter {
    NoticeAdapter noticeAdapter;
    /**
     * Rebuilt from scratch on every 200 response, since this screen has no paging.
     */
    List<NoticeModel> noticeModelList;
    NoticeActivity noticeActivity;

    public NoticePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast requires the BaseActivity to be a NoticeActivity, otherwise construction throws
        // ClassCastException.
        noticeActivity = (NoticeActivity) baseActivity;
        noticeModelList = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(baseActivity);
    }

    public NoticeAdapter getNoticeAdapter() {
        return noticeAdapter;
    }

    public void get_notice() {
        String URL = "message/catalog/0";
        // No parameters are sent; the catalog id is part of the path itself.
        RequestManager.getInstance(noticeActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Cleared before parsing, so a reply whose data cannot be parsed leaves
                        // the list partly filled or empty and skips the showNotice call.
                        noticeModelList.clear();
                        String data = jsonObject.optString("data");
                        // A JSON null data value appears here as the text "null"; it is skipped,
                        // and the list stays empty.
                        if (data != null && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                NoticeModel noticeModel = new NoticeModel();
                                JSONObject mOrderObject = jsonArray.optJSONObject(i);
                                noticeModel.setId(mOrderObject.optInt("id"));
                                noticeModel.setName(mOrderObject.optString("name"));
                                noticeModel.setIcon(mOrderObject.optString("icon"));
                                noticeModel.setMessage(mOrderObject.optString("message"));
                                noticeModel.setChildren(mOrderObject.optString("children"));
                                noticeModel.setUnreads(mOrderObject.optInt("unreads"));
                                noticeModel.setUpdateTime(mOrderObject.optString("updateTime"));
                                noticeModelList.add(noticeModel);
                            }
                        }
                        // With zero categories the adapter is not updated, so it keeps whatever it
                        // last held, and only the activity flag turns false.
                        if (noticeModelList.size() > 0) {
                            noticeAdapter.setData(noticeModelList);
                        }
                        // The flag is true only when this response produced at least one category.
                        noticeActivity.showNotice(noticeModelList.size()>0);
                    } else {
                        // Non-200 codes toast the server message without touching the list or the
                        // activity.
                        String message = jsonObject.optString("message");
                        Toast.makeText(noticeActivity, message, Toast.LENGTH_SHORT).show();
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
