/*
 * Loads the platform rule articles for PlatmRuleActivity into a list that backs a RuleAdapter.
 * get_relus requests one page of up to 1000 items from knowledge/articles/principle. On a 200
 * reply it rebuilds or extends ruleModelList from data.list. After parsing, and also after a parse
 * error, the activity is told to show the list if it holds any item, or the empty view if it holds
 * none. There is no load-more signal and no generation check, so replies are applied in the order
 * they arrive.
 */
package com.prilalin.myapplication.moudle.study.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.RuleAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.PlatmRuleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatmRulePresent extends BasePresenter {
    PlatmRuleActivity platmRuleActivity;
    RuleAdapter ruleAdapter;
    /**
     * Changed only inside response callbacks, so its contents change only when a reply comes back.
     */
    List<ArticleModel> ruleModelList;
    public PlatmRulePresent(BaseActivity baseActivity) {
        super(baseActivity);
        platmRuleActivity= (PlatmRuleActivity) baseActivity;
        initData();
    }

    private void initData() {
        ruleAdapter=new RuleAdapter( platmRuleActivity);
        ruleAdapter.setBaseActivity(platmRuleActivity);
        ruleModelList=new ArrayList<>();
    }
    public RuleAdapter getRuleAdapter(){
        return ruleAdapter;
    }

    /**
     * 平台规则
     */
    public void get_relus(final int page){
        // page is final because the anonymous callback reads it to decide whether to clear the
        // list.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",1000);
        String URL="knowledge/articles/principle";
        // Page 1 clears the list when its response arrives. Any other page appends, so the caller
        // should pass 1 to reload.
        RequestManager.getInstance(platmRuleActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    if (jsonObject.optInt("code")==200){
                        // The list is cleared only after a 200 code, so a rejected or failed
                        // reload keeps the old rules on screen.
                        if (page==1){
                            ruleModelList.clear();
                        }
                        String data=jsonObject.optString("data");
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                            JSONObject jsonObject1=new JSONObject(data);
                            String data1=jsonObject1.optString("list");
                            if (data1!=null&&!"null".equals(data1)&&!"".equals(data1)){
                                JSONArray jsonArray=new JSONArray(data1);
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject object=jsonArray.optJSONObject(i);
                                    ArticleModel articleModel=new ArticleModel();
                                    articleModel.setId(object.optLong("id"));
                                    articleModel.setTitile(object.optString("title"));
                                    articleModel.setCover(object.optString("cover"));
                                    articleModel.setProfile(object.optString("profile"));
                                    articleModel.setCtime(object.optString("ctime"));
                                    ruleModelList.add(articleModel);
                                }
                            }
                        }
                        // This runs even when data or list is empty. A page 1 reply with no items
                        // therefore clears the list and shows the empty view.
                        if (ruleModelList.size()>0){
                            platmRuleActivity.showOrders();
                            ruleAdapter.setData(ruleModelList);
                        }else{
                            platmRuleActivity.showEmpty();
                        }

                    }else{
                        // A non-200 reply shows the server's message and neither clears nor
                        // redraws the list.
                        String message=jsonObject.optString("message");
                        Toast.makeText(platmRuleActivity,message,
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The view is still refreshed from whatever the list holds. If the outer reply
                    // fails to parse, the old list remains. If data or list fails to parse, a page
                    // 1 call has already cleared the list, so the empty view follows.
                    if (ruleModelList.size()>0){
                        platmRuleActivity.showOrders();
                        ruleAdapter.setData(ruleModelList);
                    }else{
                        platmRuleActivity.showEmpty();
                    }
                }
            }
            // A failed request changes nothing on screen.
            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }
}
