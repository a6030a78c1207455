/*
 * Loads the paged list of frozen-fund records into a FrozenAdapter owned by this presenter, and
 * opens a description page for frozen funds. getFrozenInfo accumulates rows across pages in
 * frozenModelList, and after each successful reply it switches the activity between list and empty
 * views. to_desc looks up the description URL in SystemInfo's cached system parameters. If the
 * value is not usable it reloads the parameters through a ThreadTask before opening
 * OrderDescActivity.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.adapter.FrozenAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.FrozenModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.bag.FrozenActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FrozenPresenter extends BasePresenter {
    FrozenActivity frozenActivity;
    /**
     * Accumulates records across pages. It is cleared only when a page-1 request succeeds and is
     * handed whole to the adapter after each reply.
     */
    List<FrozenModel> frozenModelList;
    FrozenAdapter frozenAdapter;
    /**
     * Overwritten from the top-level total field of each successful reply.
     */
    private int total;
    /**
     * The description URL that to_desc last opened.
     */
    String url;


    public FrozenPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        frozenActivity = (FrozenActivity) baseActivity;
        initData();
    }

    private void initData() {
        frozenModelList = new ArrayList<>();
        frozenAdapter = new FrozenAdapter(frozenActivity);
    }

    public FrozenAdapter getFrozenAdapter() {
        return frozenAdapter;
    }

    /**
     * Requests one page of ten records using request mode 1 with a page/size map. Pages start at
     * 1, because only page 1 resets the list: call with 1 to refresh and with increasing numbers
     * to append.
     */
    public void getFrozenInfo(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", 10);
        String URL = "account/current/frozen";
        RequestManager.getInstance(frozenActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // Clearing happens only inside a successful reply, so a refresh that fails
                        // keeps the old rows on screen.
                        if (page == 1) {
                            frozenModelList.clear();
                        }
                        String data = jsonObject.optString("data");
                        total = jsonObject.optInt("total");
                        JSONObject object = new JSONObject(data);
                        int length=0;
                        String list = object.optString("list");
                        // org.json's optString renders a JSON null as the text "null", so that
                        // text is treated like an absent list.
                        if (list != null && !"null".equals(list)) {
                            JSONArray jsonArray = new JSONArray(list);
                            // length counts only this reply's rows, not the accumulated list, and
                            // it alone drives the load-more decision below.
                            length = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object1 = jsonArray.optJSONObject(i);

                                FrozenModel frozenModel = new FrozenModel();
                                frozenModel.setId(object1.optInt("id"));
                                frozenModel.setAccrual(object1.optDouble("accrual"));
                                frozenModel.setContent(object1.optString("content"));
                                frozenModel.setFrozenTime(object1.optString("frozenTime"));
                                frozenModel.setBusiness(object1.optString("business"));
                                frozenModel.setBusinessNo(object1.optString("businessNo"));

                                frozenModelList.add(frozenModel);
                            }

                        }
                        // Emptiness is judged on the accumulated list. An empty page 3 still shows
                        // the earlier rows, with load-more hidden because length is 0, while an
                        // empty page 1 shows the empty state.
                        if (frozenModelList.size() > 0) {
                            frozenActivity.showOrders();
                            frozenAdapter.setData(frozenModelList);
                            // a full page means there may be more to load
                            frozenActivity.showLoadMore(length >= 10);
                        } else {
                            frozenActivity.showEmpty();
                        }

                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(frozenActivity, message, Toast.LENGTH_SHORT).show();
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

    public void to_desc() {

        // getKey().equals is called on every entry before a match, so each cached parameter must
        // carry a non-null key.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("account.frozen.introduce")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel == null || systemParamsModel.getValue() == null) {

            // system params not loaded yet: fetch them, then open the description
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    // Reloads the parameters through the application object; onAfterUIRun then
                    // repeats the key lookup on the refreshed list.
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        // If the key is still absent after the reload, the loop ends and nothing
                        // is opened.
                        if (systemParamsModelList.get(i).getKey().equals("account.frozen.introduce")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            url = systemParamsModel.getValue();

                            Intent intent = new Intent(frozenActivity, OrderDescActivity.class);
                            intent.putExtra("title", "冻结说明");
                            intent.putExtra("url", url);
                            frozenActivity.startActivity(intent);
                            break;
                        }
                    }
                }

                @Override
                public void onUIBackPressed() {

                }
            });
        } else {
            // Both paths open OrderDescActivity with the same fixed title and the parameter's
            // value as url.
            url = systemParamsModel.getValue();
            Intent intent = new Intent(frozenActivity, OrderDescActivity.class);
            intent.putExtra("title", "冻结说明");
            intent.putExtra("url", url);
            frozenActivity.startActivity(intent);
        }

    }

}
