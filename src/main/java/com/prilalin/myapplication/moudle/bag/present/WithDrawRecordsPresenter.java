/*
 * Loads the current withdrawal records page by page and shows them through a shared
 * WithDrawRecordsAdapter. getWithDrawInfo clears the held list on page 1, then adds each page's
 * parsed records to the same list. After each successful reply it hands the whole list to the
 * adapter and tells WithDrawRecordsActivity whether to show the records, the empty state, or more
 * loading.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.WithDrawRecordsAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.WithDrawModel;
import com.prilalin.myapplication.moudle.bag.WithDrawRecordsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawRecordsPresenter extends BasePresenter {

    WithDrawRecordsActivity withDrawRecordsActivity;
    WithDrawRecordsAdapter withDrawRecordsAdapter;
    /**
     * Holds every record loaded since the last page-1 request; each later page adds to it rather
     * than replacing it.
     */
    List<WithDrawModel> withDrawModelList;
    int total;

    public WithDrawRecordsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // Any activity other than a WithDrawRecordsActivity makes this cast throw
        // ClassCastException.
        withDrawRecordsActivity = (WithDrawRecordsActivity) baseActivity;
        initData();
    }

    private void initData() {
        withDrawRecordsAdapter = new WithDrawRecordsAdapter(withDrawRecordsActivity);
        withDrawModelList = new ArrayList<>();
    }

    public WithDrawRecordsAdapter getWithDrawRecordsAdapter() {
        return withDrawRecordsAdapter;
    }

    public void getWithDrawInfo(int page) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        // The page size of 10 is also the threshold showLoadMore is measured against, so the two
        // must stay equal.
        paramsMap.put("size", 10);
        String URL = "withdraw/current";
        // The list is cleared before the request is sent, so a page-1 reload starts from nothing
        // rather than adding to old rows.
        if (page == 1)
            withDrawModelList.clear();
        RequestManager.getInstance(withDrawRecordsActivity).requestAsyn(URL, 1, paramsMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");
                        JSONObject object = new JSONObject(data);
                        String list = object.optString("list");
                        // length counts only this reply's items, while the list size counts all
                        // pages loaded so far.
                        int length = 0;
                        // A JSON null list arrives from optString as the text "null", so this
                        // leaves length at 0 and adds nothing.
                        if (list != null && !"null".equals(list)) {
                            JSONArray jsonArray = new JSONArray(list);
                            length = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);
                                WithDrawModel withDrawModel = new WithDrawModel();
                                withDrawModel.setId(object1.optInt("id"));
                                withDrawModel.setStatus(object1.optInt("status"));
                                withDrawModel.setAmount(object1.optDouble("amount"));
                                withDrawModel.setCreateTme(object1.optString("createTime"));
                                withDrawModel.setResult(object1.optString("result"));
                                withDrawModelList.add(withDrawModel);
                            }
                        }
                        // The empty view shows only when no page has produced records; an empty
                        // later page keeps the records already loaded.
                        if (withDrawModelList.size() > 0) {
                            withDrawRecordsActivity.showOrders();
                            // The adapter receives the same growing list on every page, so it
                            // always holds every loaded row.
                            withDrawRecordsAdapter.setData(withDrawModelList);
                            // More loading stays on only when this page came back full: with 10
                            // items it stays on, and with 7 it turns off.
                            withDrawRecordsActivity.showLoadMore(length < 10 ? false : true);
                        } else {
                            withDrawRecordsActivity.showEmpty();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(withDrawRecordsActivity, message, Toast.LENGTH_SHORT).show();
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
