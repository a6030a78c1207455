/*
 * Loads paged customer evaluations from the evaluate/search endpoint for an EvaluateFragment, and
 * turns each JSON row into an EvaluationModel, including its optional image list, label list and
 * reply object. get_all_evaluate sends the page, a fixed size of 10 and a tab chosen by type. Its
 * callback appends the rows to one list kept across pages and hands that list to the adapter,
 * which the fragment gets through getEvaluateAdapter. Page 1 resets the list, so callers start at
 * page 1 and raise the page number for load-more. When the host activity is an EvaluateActivity,
 * the server's total is pushed to the matching tab title.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.EvaluateAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.EvaluateFragment;
import com.prilalin.myapplication.model.EvaluationModel;
import com.prilalin.myapplication.model.ReplyModel;
import com.prilalin.myapplication.moudle.order.EvaluateActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateFragmentPresenter extends BasePresenter {

    /**
     * Selects the tab parameter: 1 requests "all" and any other value requests "noreply". setType
     * must be called before get_all_evaluate to take effect, and the same value picks tab index 1
     * or 2 when the title is refreshed.
     */
    int type=1;

    public void setType(int type) {
        this.type = type;
    }

    EvaluateFragment evaluateFragment;
    BaseActivity baseActivity;

    EvaluateAdapter evaluateAdapter;

    public EvaluateAdapter getEvaluateAdapter() {
        return evaluateAdapter;
    }

    /**
     * Holds rows from every successfully loaded page. It is cleared only when page 1 returns code
     * 200, and it is passed whole to the adapter after each page.
     */
    private List<EvaluationModel> evaluationModelList;

    /**
     * Server-reported count from the latest successful response, used only for the
     * EvaluateActivity tab title and not for paging.
     */
    private int total;

    /**
     * Expects an EvaluateFragment already attached to a BaseActivity, since both casts happen here
     * and the activity is captured once for the adapter, the request manager and toasts.
     */
    public EvaluateFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        evaluateFragment = (EvaluateFragment) baseFragment;
        baseActivity = (BaseActivity) evaluateFragment.getActivity();
        initData();
    }

    private void initData() {
        evaluationModelList = new ArrayList<>();
        evaluateAdapter = new EvaluateAdapter(baseActivity);
    }

    /**
     * Requests one page of 10 evaluations. For example, page 2 with type 1 sends page=2, size=10,
     * tab=all; a reply of 10 rows is appended after page 1's rows, so the list holds 20 and
     * load-more stays on.
     */
    public void get_all_evaluate(final int page) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("size", 10);
        if (type == 1) {
            hashMap.put("tab", "all");
        } else {
            hashMap.put("tab", "noreply");
        }
        String url = "evaluate/search";
        // The response is handled in the callback, and onReqFailed does nothing, so a failed
        // request leaves the list and the view as they were.
        RequestManager.getInstance(baseActivity).requestAsyn(url, 1, hashMap, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // Clearing before parsing means a page 1 refresh drops all earlier pages,
                        // while every other page appends.
                        if (page == 1) {
                            evaluationModelList.clear();
                        }
                        String data = jsonObject.optString("data");
                        JSONObject jsonObjectD = new JSONObject(data);
                        total = jsonObjectD.optInt("total");
                        String list = jsonObjectD.optString("list");
                        // When "list" is JSON null no rows are added and no tab title update
                        // runs; on page 1 the cleared list is shown as the empty state.
                        if (list != null && !"null".equals(list)) {
                            JSONArray jsonArray = new JSONArray(list);
                            // Raw row count of this page, used below to decide whether another
                            // page may exist.
                            int length = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                EvaluationModel evaluationModel = new EvaluationModel();
                                evaluationModel.setId(object.optInt("id"));
                                evaluationModel.setOrder(object.optInt("order"));
                                evaluationModel.setSubject(object.optString("subject"));
                                evaluationModel.setScore(object.optString("score"));
                                evaluationModel.setContent(object.optString("content"));
                                evaluationModel.setCreateTime(object.optString("createTime"));
                                // optString yields "null" for JSON null and "" for a missing key,
                                // so both are skipped and setImages is not called for that row.
                                String images = object.optString("images");
                                if (images != null && !"null".equals(images) && !"".equals(images)) {
                                    JSONArray imagesArray = new JSONArray(images);
                                    List<String> imagesLists = new ArrayList<String>();
                                    for (int j = 0; j < imagesArray.length(); j++) {
                                        imagesLists.add(imagesArray.get(j).toString());
                                    }
                                    evaluationModel.setImages(imagesLists);
                                }
                                String labels = object.optString("labels");
                                if (labels != null && !"null".equals(labels) && !"".equals(labels)) {
                                    JSONArray labelsArray = new JSONArray(labels);
                                    List<String> lableLists = new ArrayList<String>();
                                    for (int j = 0; j < labelsArray.length(); j++) {
                                        lableLists.add(labelsArray.get(j).toString());
                                    }
                                    evaluationModel.setLabels(lableLists);
                                }
                                // The reply is a single object rather than an array, and its own
                                // images array is parsed the same way as the evaluation's.
                                String replies = object.optString("reply");
                                if (replies != null && !"null".equals(replies) && !"".equals(replies)) {
                                    JSONObject jsonObject1 = new JSONObject(replies);
                                    ReplyModel replyModel = new ReplyModel();
                                    replyModel.setId(jsonObject1.optInt("id"));
                                    replyModel.setSource(jsonObject1.optInt("source"));
                                    replyModel.setContent(jsonObject1.optString("content"));
                                    String imagesStr = jsonObject1.optString("images");
                                    if(imagesStr!=null&&!"null".equals(imagesStr)&&!"".equals(imagesStr)){
                                        List<String> imageStrr = new ArrayList<>();
                                        JSONArray imagesArray = new JSONArray(imagesStr);
                                        for (int k = 0; k < imagesArray.length(); k++) {
                                            imageStrr.add(imagesArray.get(k).toString());
                                        }
                                        replyModel.setImages(imageStrr);
                                    }
                                    evaluationModel.setReplyModel(replyModel);
                                }
                                evaluationModelList.add(evaluationModel);
                            }
                            // The size checked is that of the accumulated list, so a later empty
                            // page still shows earlier rows, and the empty view appears only when
                            // nothing has been loaded.
                            if (evaluationModelList.size() > 0) {
                                evaluateFragment.showOrders();
                                evaluateAdapter.setData(evaluationModelList);
                                // Load-more is offered only when this page came back full: 10 rows
                                // gives true, 4 rows gives false.
                                evaluateFragment.showLoadMore(length >= 10);
                            } else {
                                evaluateFragment.showEmpty();
                            }
                            // Only an EvaluateActivity host has tab titles here; type 1 maps to
                            // tab 1 and any other type to tab 2, each labelled with total.
                            if(evaluateFragment.getActivity() instanceof EvaluateActivity){
                                if(type==1){
                                    ((EvaluateActivity)baseActivity).refreshTabTitle(1,total);
                                }else {
                                    ((EvaluateActivity)baseActivity).refreshTabTitle(2,total);
                                }
                            }
                        } else if (page == 1) {
                            // Hands the just-cleared list to the adapter so rows from an earlier
                            // load are not left showing.
                            evaluateAdapter.setData(evaluationModelList);
                            evaluateFragment.showEmpty();
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a toast and leaves
                        // the loaded rows untouched.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the view keeps its previous state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

}
