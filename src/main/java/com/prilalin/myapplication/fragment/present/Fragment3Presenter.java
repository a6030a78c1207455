/*
 * Loads recommended articles page by page from "knowledge/commends" into a shared list that feeds
 * a RecomandAdapter, fetches a list of strings from "punish/exposure" for the fragment, and opens
 * four study screens. The constructor takes the hosting fragment and its activity, then builds the
 * adapter and both lists. Each get_articles reply appends to articleModelList, and a page 1 call
 * restarts it. A generation counter makes callbacks from an older list ignore themselves.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.RecomandAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.Fragment3;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.OfficialNoticeActivity;
import com.prilalin.myapplication.moudle.study.OrderSkillActivity;
import com.prilalin.myapplication.moudle.study.PlatmRuleActivity;
import com.prilalin.myapplication.moudle.study.SkillStudyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment3Presenter extends BasePresenter {
    Fragment3 fragment3;
    BaseActivity baseActivity;
    RecomandAdapter recomandAdapter;
    List<ArticleModel> articleModelList;
    List<String> publishInfos;
    /**
     * Starts at 0 and goes up by one on every page 1 request; each request callback captures its
     * value when it is sent.
     */
    int articlesGeneration;

    public Fragment3Presenter(BaseFragment fragment) {
        super(fragment);
        // Both casts throw ClassCastException unless the fragment is a Fragment3 whose activity is
        // a BaseActivity.
        fragment3= (Fragment3) fragment;
        baseActivity= (BaseActivity) fragment.getActivity();
        // Must run after baseActivity is assigned, because the adapter is built with it.
        initData();
    }

    private void initData() {
        recomandAdapter=new RecomandAdapter(baseActivity);
        recomandAdapter.setBaseActivity(baseActivity);

        articleModelList=new ArrayList<>();
        publishInfos=new ArrayList<>();

    }

    public RecomandAdapter getRecomandAdapter() {
        return recomandAdapter;
    }

    public void get_articles(int page) {
        // Ten items are requested per page; the load-more check below compares against the same
        // 10.
        HashMap hashMap=new HashMap();
        hashMap.put("page",page);
        hashMap.put("size",10);
        String URL="knowledge/commends";
        // For example, page 1 is sent (generation 1), then page 2, then page 1 again (generation
        // 2). The page 2 reply still holds 1 and is dropped, so it cannot append to the new list.
        if(page==1){
            articlesGeneration++;
            articleModelList.clear();
        }
        // A reply that belongs to a list started before the latest page 1 request is dropped.
        final int generation=articlesGeneration;
        // request method 1
        RequestManager.getInstance(baseActivity).requestAsyn(URL,
                1, hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if(generation!=articlesGeneration){
                            return;
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(result.toString());
                            int code=jsonObject.optInt("code");
                            if(code==200){
                                String data=jsonObject.optString("data");
                                // optString gives "" for a missing key and "null" for a JSON null,
                                // so both end the callback without touching the view.
                                if(data==null||"null".equals(data)||"".equals(data)){
                                    return;
                                }
                                JSONObject object=new JSONObject(data);
                                String listStr=object.optString("list");
                                if(listStr==null||"null".equals(listStr)||"".equals(listStr)){
                                    return;
                                }
                                JSONArray jsonArray=new JSONArray(listStr);
                                int length=jsonArray.length();
                                // Items are appended, so after page 2 the list holds pages 1 and 2
                                // in order, and the adapter always receives the whole list.
                                for (int i = 0; i <jsonArray.length() ; i++) {
                                    JSONObject temp=jsonArray.optJSONObject(i);
                                    ArticleModel articleModel=new ArticleModel();
                                    articleModel.setId(temp.optLong("id"));
                                    articleModel.setTitile(temp.optString("title"));
                                    articleModel.setCover(temp.optString("cover"));
                                    articleModel.setProfile(temp.optString("profile"));
                                    articleModel.setCtime(temp.optString("ctime"));
                                    articleModel.setColumn(temp.optString("column"));
                                    articleModel.setFromRecomand(true);
                                    articleModelList.add(articleModel);
                                }
                                // This tests the accumulated list, not this page. A later page
                                // with no items keeps the existing rows and turns load-more off.
                                // Load-more stays on only when this page returned at least 10
                                // items: 10 shows it, 7 hides it.
                                if(articleModelList.size()>0){
                                    fragment3.showOrders();
                                    recomandAdapter.setData(articleModelList);
                                    fragment3.showLoadMore(length>=10);
                                }else{
                                    fragment3.showEmpty();
                                }
                            }else {
                                // Any code other than 200 shows the server's message as a short
                                // toast and leaves the list unchanged.
                                String message=jsonObject.optString("message");
                                Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the view keeps its previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });
    }

    /**
     * Each of these four methods starts one activity from the host activity, with no extras.
     */
    public void to_skill_study() {
        Intent intent=new Intent(baseActivity, SkillStudyActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_platm_rule() {
        Intent intent=new Intent(baseActivity, PlatmRuleActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_broadcast() {
        Intent intent=new Intent(baseActivity, OfficialNoticeActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_order_skill() {
        Intent intent=new Intent(baseActivity, OrderSkillActivity.class);
        baseActivity.startActivity(intent);
    }

    public void getPunish() {
        // The list is emptied when the request is sent, not when the reply arrives. Until the
        // reply comes, the fragment's reference to this list is empty.
        publishInfos.clear();
        String URL="punish/exposure";
        // request method 0
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    int code=jsonObject.optInt("code");
                    if(code==200){
                        String data=jsonObject.optString("data");
                        // Empty or null data skips parsing but still reaches the call below, so
                        // the fragment receives an empty list.
                        if(data==null||"".equals(data)||"null".equals(data)){

                        }else{
                            JSONArray temp=new JSONArray(data);
                            for (int i = 0; i <temp.length() ; i++) {
                                publishInfos.add(temp.optString(i));
                            }
                        }
                        // The same list object is passed on every call, and the next getPunish
                        // clears it.
                        fragment3.setPublishInfos(publishInfos);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure leaves publishInfos empty from the clear above, and the fragment is not
            // told.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
