/*
 * Pages through skill articles for OrderSkillActivity, ten per request, into one list that backs a
 * RecomandAdapter. get_articles(1) starts a new list and increments articlesGeneration, and later
 * pages append to that list. Each accepted reply parses data.list into ArticleModel items, pushes
 * the whole accumulated list to the adapter and attaches the activity to it. It then tells the
 * activity whether to show the list or the empty view, and whether to offer load-more.
 */
package com.prilalin.myapplication.moudle.study.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.RecomandAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.OrderSkillActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSkillPresenter extends BasePresenter {
    OrderSkillActivity orderSkillActivity;
    RecomandAdapter recomandAdapter;
    List<ArticleModel> articleModelList;
    /**
     * Counts page 1 requests. Each request captures the current value, and its reply is applied
     * only if no newer page 1 request has been made since.
     */
    int articlesGeneration;
    public OrderSkillPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        orderSkillActivity= (OrderSkillActivity) baseActivity;
        initData();
    }

    private void initData() {
        recomandAdapter=new RecomandAdapter(orderSkillActivity);
        articleModelList=new ArrayList<>();
    }

    public RecomandAdapter getRecomandAdapter(){
        return recomandAdapter;
    }
    /**
     * 接单技巧
     */
    public void get_articles(int page){
        final HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        String URL="knowledge/articles/skill";
        if (page==1){
            // For example, the counter is at 1 and a page 3 request that captured 1 is still
            // pending. A reload makes the counter 2, so that page 3 reply compares 1 with 2 and is
            // dropped.
            articlesGeneration++;
            // Because the list is cleared when the request is made, the old items are gone before
            // the new page arrives.
            articleModelList.clear();
        }
        // A reply that belongs to a list started before the latest page 1 request is dropped.
        final int generation=articlesGeneration;
        RequestManager.getInstance(orderSkillActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if(generation!=articlesGeneration){
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    if (jsonObject.optInt("code")==200){
                        String data=jsonObject.optString("data");
                        int size=0;
                        // When data is empty or the literal "null", no view call follows.
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                            JSONObject jsonObject1=new JSONObject(data);
                            // If list is missing or the literal "null", no items are added and
                            // size stays 0. The check below still runs on the existing list.
                            String data1=jsonObject1.optString("list");
                            if (data1!=null&&!"null".equals(data1)&&!"".equals(data1)){
                                JSONArray jsonArray=new JSONArray(data1);
                                size=jsonArray.length();
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject object=jsonArray.optJSONObject(i);
                                    ArticleModel articleModel=new ArticleModel();
                                    articleModel.setId(object.optLong("id"));
                                    articleModel.setTitile(object.optString("title"));
                                    articleModel.setCover(object.optString("cover"));
                                    articleModel.setProfile(object.optString("profile"));
                                    articleModel.setCtime(object.optString("ctime"));
                                    articleModel.setColumn(object.optString("column"));
                                    articleModelList.add(articleModel);
                                }
                            }
                            // The check uses the accumulated list, so a short last page still
                            // shows the earlier items.
                            if (articleModelList.size()>0){
                                orderSkillActivity.showOrders();
                                recomandAdapter.setData(articleModelList);
                                // setBaseActivity is called here on every non-empty reply, not
                                // once when the adapter is created.
                                recomandAdapter.setBaseActivity(orderSkillActivity);
                                // A reply of 10 items keeps load-more on. A reply of, for example,
                                // 6 items hides it.
                                orderSkillActivity.showLoadMore(size>=10?true:false);
                            }else{
                                orderSkillActivity.showEmpty();
                            }
                        }
                    }else{
                        String message=jsonObject.optString("message");
                        Toast.makeText(orderSkillActivity,message,
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error is only logged.
                    e.printStackTrace();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                // A failed request shows errorMsg directly, while a rejected code shows the
                // server's message.
                Toast.makeText(orderSkillActivity,errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
