/*
 * Loads the principle-article list for RuleHomeActivity: get_relus requests one page, appends each
 * parsed article to ruleModelList, then either hands the list to RuleAdapter and shows the list
 * view or shows the empty view. The list persists across calls and is reset only when page 1 is
 * requested, so later pages accumulate onto earlier ones.
 */
package com.prilalin.myapplication.moudle.exam.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.RuleAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.exam.RuleHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规则
 */

public class RuleHomePresenter extends BasePresenter {

    RuleHomeActivity ruleHomeActivity;

    public RuleHomePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The constructor accepts any BaseActivity but casts it, so passing anything other than a
        // RuleHomeActivity throws ClassCastException.
        ruleHomeActivity = (RuleHomeActivity) baseActivity;
        initData();
    }

    RuleAdapter ruleAdapter;
    List<ArticleModel> ruleModelList;

    /**
     * 初始化
     */
    private void initData() {
        ruleAdapter = new RuleAdapter(ruleHomeActivity);
        ruleModelList = new ArrayList<>();
    }

    public RuleAdapter getRuleAdapter() {
        return ruleAdapter;
    }

    /**
     * 获取规则列表
     */
    public void get_relus(final int page) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", 1000);

        String URL = "knowledge/articles/principle";

        // The reset happens synchronously before the request is sent, so the list is already empty
        // while page 1 is loading.
        if (page == 1) {
            ruleModelList.clear();
        }

        RequestManager.getInstance(ruleHomeActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // A missing or null data field yields an empty string or the text null;
                        // either skips parsing but still falls through to the show-or-empty
                        // decision below.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            String list = object.optString("list");
                            if (list != null && !"null".equals(list) && !"".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object1 = jsonArray.optJSONObject(i);
                                    ArticleModel articleModel = new ArticleModel();
                                    articleModel.setId(object1.optLong("id"));
                                    articleModel.setTitile(object1.optString("title"));
                                    articleModel.setCover(object1.optString("cover"));
                                    articleModel.setProfile(object1.optString("profile"));
                                    articleModel.setCtime(object1.optString("ctime"));


                                    // Articles are appended without checking for duplicates, so
                                    // requesting the same page twice without page 1 in between
                                    // lists its articles twice.
                                    ruleModelList.add(articleModel);
                                }
                            }
                        }

                        // The choice depends on the accumulated list, not on this page: if page 1
                        // gave 5 articles and page 2 returns none, those 5 stay shown rather than
                        // the empty view.
                        if (ruleModelList.size() > 0) {
                            ruleHomeActivity.showOrders();
                            ruleAdapter.setData(ruleModelList);
                        } else {
                            ruleHomeActivity.showEmpty();
                        }

                    } else {
                        // A non-200 code only shows the server's message; the screen is switched
                        // neither to the list nor to the empty view.
                        String message = jsonObject.optString("message");
                        Toast.makeText(ruleHomeActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // After a parse error the same decision is made with whatever articles were
                    // appended before the failure.
                    if (ruleModelList.size() > 0) {
                        ruleHomeActivity.showOrders();
                        ruleAdapter.setData(ruleModelList);
                    } else {
                        ruleHomeActivity.showEmpty();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }
}
