/*
 * Backs the skill-study screen. It pages through skill articles, optionally filtered by one label,
 * into a RecomandAdapter, and it loads the label list for a drawer menu. label holds the current
 * filter, with -1 meaning all labels; it is read when an article request is built and when a label
 * reply sets the title. get_articles resets articleModelList and increments articlesGeneration on
 * page 1, so replies belonging to an earlier list are discarded instead of being mixed into the
 * new one.
 */
package com.prilalin.myapplication.moudle.study.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.DrawerMenuAdapter;
import com.prilalin.myapplication.adapter.RecomandAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.SkillLabelModel;
import com.prilalin.myapplication.moudle.study.SkillStudyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillStudyPresent extends BasePresenter{

    /**
     * Owning activity; the constructor's cast means only a SkillStudyActivity can create this
     * presenter without a ClassCastException.
     */
    SkillStudyActivity skillStudyActivity;

    RecomandAdapter recomandAdapter;
    DrawerMenuAdapter drawerMenuAdapter;

    /**
     * Articles loaded for the current list, appended page by page and reset on each page-1
     * request.
     */
    List<ArticleModel> articleModelList;
    /**
     * Incremented on every page-1 request; each callback compares it with the value it captured
     * when the request was sent.
     */
    int articlesGeneration;
    List<SkillLabelModel> skillLabelModelList;

    /**
     * Current label filter. -1 means no filter and matches the id of the synthetic all entry built
     * in getSkillLabel.
     */
    int label = -1;

    public SkillStudyPresent(BaseActivity baseActivity) {
        super(baseActivity);
        skillStudyActivity = (SkillStudyActivity)baseActivity;
        initData();
    }

    private void initData() {
        recomandAdapter = new RecomandAdapter(skillStudyActivity);
        articleModelList = new ArrayList<>();
        skillLabelModelList = new ArrayList<>();
        drawerMenuAdapter = new DrawerMenuAdapter(skillStudyActivity);
    }

    /**
     * Affects only later requests. Pages already loaded stay in the list until get_articles is
     * called again with page 1.
     */
    public void setLabel(int label) {
        this.label = label;
    }

    public RecomandAdapter getRecomandAdapter() {
        return recomandAdapter;
    }

    public DrawerMenuAdapter getDrawerMenuAdapter() {
        return drawerMenuAdapter;
    }

    //获取技能文章列表
    public void get_articles(int page) {
        String URL;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",10);
        // With label -1 the parameter is left out entirely rather than sent as -1.
        if (label != -1) {
            hashMap.put("label", label);
        }
        URL = "knowledge/articles/ability";
        if (page==1){
            articlesGeneration++;
            articleModelList.clear();
        }
        // A reply that belongs to a list started before the latest page 1 request is dropped.
        final int generation=articlesGeneration;
        RequestManager.getInstance(skillStudyActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if(generation!=articlesGeneration){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        int length = 0;
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            String list = jsonObject1.optString("list");
                            if (list != null && !"null".equals(list) && !"".equals(list)) {
                                JSONArray jsonArray = new JSONArray(list);
                                // length counts this page's entries only, not the running total.
                                length = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    ArticleModel articleModel = new ArticleModel();
                                    articleModel.setId(object.optLong("id"));
                                    articleModel.setTitile(object.optString("title"));
                                    articleModel.setCover(object.optString("cover"));
                                    articleModel.setProfile(object.optString("profile"));
                                    articleModel.setCtime(object.optString("ctime"));
                                    articleModel.setColumn(object.optString("column"));
                                    articleModelList.add(articleModel);
                                }
                            }
                            // Example: page 1 returns 10 entries, so the list shows and load more
                            // stays available. Page 2 then returns 4, the list holds 14 and load
                            // more is hidden. When the total is an exact multiple of 10, load more
                            // shows once more, and the next empty page hides it.
                            if (articleModelList.size()>0){
                                skillStudyActivity.showOrders();
                                recomandAdapter.setData(articleModelList);
                                recomandAdapter.setBaseActivity(skillStudyActivity);
                                skillStudyActivity.showLoadMore(length >= 10);

                            }else {
                                // Reached only when this reply and all earlier pages are empty,
                                // since the list is cumulative.
                                skillStudyActivity.showEmpty();
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(skillStudyActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the empty state only if nothing has been loaded yet;
                    // otherwise earlier pages stay visible.
                    if (articleModelList.isEmpty()) {
                        skillStudyActivity.showEmpty();
                    }
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }

    //获取技能标签
    public void getSkillLabel() {
        // Cleared when the method is called. The reply then rebuilds the list, starting with a
        // synthetic all entry whose id -1 equals the no-filter value of label.
        skillLabelModelList.clear();
        String URL = "knowledge/article/skill/labels";
        RequestManager.getInstance(skillStudyActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        if (data != null && !"".equals(data) && !"null".equals(data)){

                            SkillLabelModel all = new SkillLabelModel();
                            all.setId(-1);
                            all.setName("全部");
                            skillLabelModelList.add(all);//增加item，全部选项
                            JSONArray tempArray = new JSONArray(data);
                            for (int i = 0; i < tempArray.length(); i++) {
                                JSONObject temp = tempArray.optJSONObject(i);
                                SkillLabelModel skillLabelModel = new SkillLabelModel();
                                skillLabelModel.setId(temp.optInt("id"));
                                skillLabelModel.setName(temp.optString("name"));
                                skillLabelModelList.add(skillLabelModel);
                                // The title follows the current filter: a matching label id shows
                                // that label's name, and -1 shows the generic all-skills title. A
                                // label id that is absent from the reply leaves the title
                                // unchanged.
                                if (label==skillLabelModel.getId()){
                                    skillStudyActivity.refreshTitle(skillLabelModel.getName());
                                }
                            }
                            if (label==-1){
                                skillStudyActivity.refreshTitle("全部技能学习");
                            }
                        }
                        // Runs for every 200 reply, so an empty data field still refreshes the
                        // menu, with an empty list.
                        skillStudyActivity.refreshMenu(skillLabelModelList);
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
