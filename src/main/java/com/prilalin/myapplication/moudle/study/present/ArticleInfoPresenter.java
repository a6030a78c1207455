/*
 * Fetches one article by id and hands its hyperlink to the article screen's web view. The
 * constructor casts the activity to ArticleInfoActivity and starts the fetch at once, so building
 * the presenter is what triggers loading. Every outcome goes back to that activity. It calls noNet
 * when offline, setWebview on a good reply, and reLoadView on a rejected code, a parse error or a
 * failed request.
 */
package com.prilalin.myapplication.moudle.study.present;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.moudle.study.ArticleInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleInfoPresenter extends BasePresenter {
    ArticleInfoActivity articleInfoActivity;
    public ArticleInfoPresenter(BaseActivity baseActivity,long id) {
        super(baseActivity);
        articleInfoActivity= (ArticleInfoActivity) baseActivity;
        // When the network check fails, noNet runs synchronously here, before the constructor
        // returns.
        get_articel_inof(id);
    }

    public void get_articel_inof(long id){

        if(!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())){
           articleInfoActivity.noNet();
        }else{
            // The path is relative and the id is appended, so id 42 gives knowledge/article/42.
            String URL="knowledge/article/"+id;
            RequestManager.getInstance(articleInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {

                    try {
                        JSONObject jsonObject=new JSONObject(result.toString());
                        // A code of 200 whose data field is empty, missing or the literal "null"
                        // changes nothing on screen. Any other code goes to reLoadView.
                        if (jsonObject.optInt("code")==200){
                            String data=jsonObject.optString("data");
                            if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                                JSONObject object=new JSONObject(data);
                                // Every field is parsed into the model, but only the hyperlink is
                                // passed on.
                                ArticleModel articleModel=new ArticleModel();
                                articleModel.setId(object.optLong("id"));
                                articleModel.setTitile(object.optString("title"));
                                articleModel.setCover(object.optString("cover"));
                                articleModel.setProfile(object.optString("profile"));
                                articleModel.setHyperlink(object.optString("hyperlink"));
                                articleModel.setCtime(object.optString("ctime"));
                                articleInfoActivity.setWebview(articleModel.getHyperlink());
                            }

                        }else{
                            articleInfoActivity.reLoadView();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed reply is treated like a failed request, so the user sees the
                        // same reload view.
                        articleInfoActivity.reLoadView();
                    }

                }

                @Override
                public void onReqFailed(String errorMsg) {
                    articleInfoActivity.reLoadView();
                }
            });
        }

    }
}
