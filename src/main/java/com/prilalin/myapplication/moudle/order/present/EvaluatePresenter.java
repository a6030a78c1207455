/*
 * Drives the evaluation screen: it builds the pager adapter for the host activity, fetches view
 * and praise counts from the evaluate summary endpoint, and opens a description page whose URL
 * comes from the system parameter list. The constructor casts the given activity to
 * EvaluateActivity at once, and every later call reuses that reference. getData pushes counts back
 * through refreshData. to_desc first searches the cached parameters; when no value is found, it
 * refreshes them on a background task and searches again once back on the UI thread, and both
 * paths write the shared url field.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.adapter.EvaluatePagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.order.EvaluateActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluatePresenter extends BasePresenter {
    /**
     * Host screen, the same object passed to the superclass, cast once so its own methods such as
     * refreshData can be called.
     */
    EvaluateActivity evaluateActivity;
    EvaluatePagerAdapter evaluatePagerAdapter;
    /**
     * Last description URL handed to OrderDescActivity, written by whichever branch of to_desc
     * opens the page.
     */
    String url;
    public EvaluatePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        evaluateActivity = (EvaluateActivity) baseActivity;
        // Runs after the cast because the adapter needs the activity's fragment manager.
        initData();
    }

    private void initData() {
        evaluatePagerAdapter = new EvaluatePagerAdapter(evaluateActivity.getSupportFragmentManager(),evaluateActivity);
    }

    public EvaluatePagerAdapter getEvaluatePagerAdapter(){
        return evaluatePagerAdapter;
    }

    public void getData() {
        String URL = "evaluate/summary";
        RequestManager.getInstance(evaluateActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Only a body code of 200 counts as success; any other code shows the server's
                    // message as a short toast.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // optString does not return null, so the checks that matter are the text
                        // "null" for a JSON null and the empty string for a missing key, and
                        // either leaves the counts untouched; for example data
                        // {"views":12,"praises":3} calls refreshData(12, 3), and a missing field
                        // reads as 0.
                        if (data != null
                                && !"null".equals(data)
                                && !"".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            int views = object.optInt("views");
                            int praises = object.optInt("praises");
                            evaluateActivity.refreshData(views,praises);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(evaluateActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the screen keeps its previous counts.
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    public void to_desc() {
        // Starts as a fresh model rather than null, so when no entry has the key, the branch below
        // depends only on that fresh model's value.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            // Linear search that stops at the first entry with the evaluation.introduce key; any
            // later duplicates are ignored.
            if (systemParamsModelList.get(i).getKey().equals("evaluation.introduce")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            url = systemParamsModel.getValue();
            Intent intent = new Intent(evaluateActivity, OrderDescActivity.class);
            intent.putExtra("title", "评价说明");
            intent.putExtra("url", url);
            evaluateActivity.startActivity(intent);
        } else {
            // Reload the system params in the background, then look the entry up again
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    // Runs off the UI thread; onAfterUIRun then repeats the lookup on the
                    // refreshed list and starts the activity from there.
                    PrilalinApp.getApplication().getSystemInfo();
                }
                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    // If the refreshed list still lacks the key, the loop ends without opening
                    // anything, and the tap has no visible effect.
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("evaluation.introduce")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            url = systemParamsModel.getValue();
                            Intent intent = new Intent(evaluateActivity, OrderDescActivity.class);
                            intent.putExtra("title", "评价说明");
                            intent.putExtra("url", url);
                            evaluateActivity.startActivity(intent);
                            break;
                        }
                    }
                }
                @Override
                public void onUIBackPressed() {
                }
            });
        }
    }
}
