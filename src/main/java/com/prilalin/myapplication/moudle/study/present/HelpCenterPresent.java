/*
 * Drives the help center screen by filling two adapters from two list requests and supplying the
 * customer contact number used for calling. Construction runs initData, which creates the lists
 * and adapters and fires the knowledge/category/help request at once. initData also resolves
 * contactPhone from the cached system parameters, falling back to a background refresh of those
 * parameters. get_questions and getMoreQuestion each add parsed ArticleModel items to their own
 * list, pass that list to its adapter and tell the activity which view to show. to_phone reads
 * contactPhone at click time, so it can only dial once one of the two lookups has found the
 * customer.contact entry.
 */
package com.prilalin.myapplication.moudle.study.present;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.MoreQuestionAdapter;
import com.prilalin.myapplication.adapter.QuestionAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ContactHelperDialog;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.advice.AdviceActivity;
import com.prilalin.myapplication.moudle.study.HelpCenterActivity;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpCenterPresent extends BasePresenter {
    /**
     * This is a typed view of the activity given to the constructor. The cast there throws
     * ClassCastException if any other BaseActivity is supplied.
     */
    HelpCenterActivity helpCenterActivity;
    QuestionAdapter questionAdapter;
    MoreQuestionAdapter moreQuestionAdapter;
    /**
     * Backs questionAdapter. get_questions clears it for page 1 and appends to it for any other
     * page.
     */
    List<ArticleModel> questionModelList;
    /**
     * Backs moreQuestionAdapter. getMoreQuestion clears it on every call, because that method
     * always asks for page 1.
     */
    List<ArticleModel> questionMoreModelList;
    public HelpCenterPresent(BaseActivity baseActivity) {
        super(baseActivity);
        helpCenterActivity= (HelpCenterActivity) baseActivity;
        initData();
    }
    private void initData(){
        questionModelList=new ArrayList<>();
        questionMoreModelList=new ArrayList<>();
        questionAdapter=new QuestionAdapter(helpCenterActivity);
        moreQuestionAdapter=new MoreQuestionAdapter(helpCenterActivity);
        // Both lists must exist before this call, because getMoreQuestion clears
        // questionMoreModelList at once and its callback adds to it.
        getMoreQuestion();
        // This starts as a new model rather than null, so the test below always reaches getValue.
        // A scan that finds no matching key leaves this blank model in place.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        // A linear scan for the first entry whose key is customer.contact. Because of the break,
        // any later entry with the same key is ignored.
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            contactPhone = systemParamsModel.getValue();
        }else {
            // This is the fallback when the cached parameters give no value. onThreadRun calls
            // getSystemInfo, and onAfterUIRun then scans the refreshed parameter list again.
            ThreadTask.start(null, "", false, new IThreadTask() {

                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    // Unlike the first scan, this one sets contactPhone only when a matching key
                    // is found. If none is found, contactPhone stays null and to_phone shows its
                    // toast.
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            contactPhone = systemParamsModel.getValue();
                            break;
                        }
                    }
                }

                // A back press while the refresh runs does nothing here.
                @Override
                public void onUIBackPressed() {
                }
            });
        }
    }
    public QuestionAdapter getQuestionAdapter(){
        return questionAdapter;
    }
    public MoreQuestionAdapter getMoreQuestionAdapter(){
        return moreQuestionAdapter;
    }

    /**
     * 常见问题
     */
    public void get_questions(int page){
        // The request asks for the given page with size 1000. Page 1 also clears the old list
        // first.
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",1000);

        String URL="knowledge/common/help";
        if (page==1){
            // The list is cleared before the request is sent, so it is already empty while page 1
            // is in flight.
            questionModelList.clear();
        }
        RequestManager.getInstance(helpCenterActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    if (jsonObject.optInt("code")==200){
                        String data=jsonObject.optString("data");
                        // This counts only the items in this reply, not the accumulated list, and
                        // feeds the load-more decision below.
                        int size=0;
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                            JSONArray jsonArray=new JSONArray(data);
                            size=jsonArray.length();
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object=jsonArray.optJSONObject(i);
                                ArticleModel articleModel=new ArticleModel();
                                articleModel.setId(object.optLong("id"));
                                articleModel.setTitile(object.optString("title"));
                                articleModel.setCover(object.optString("cover"));
                                articleModel.setProfile(object.optString("profile"));
                                articleModel.setCtime(object.optString("ctime"));
                                questionModelList.add(articleModel);
                            }
                        }
                        // The check uses the accumulated list, so a later page with no items still
                        // shows the earlier items rather than the empty view.
                        if (questionModelList.size()>0){
                            helpCenterActivity.showOrders();
                            questionAdapter.setData(questionModelList);
                            // Load-more is offered only when this reply had at least 10 items. A
                            // reply of 10 or 25 items shows it, and a reply of 7 or 0 items hides
                            // it.
                            helpCenterActivity.showLoadMore(size>=10?true:false);
                        }else{
                            helpCenterActivity.showEmpty();
                        }

                    }else{
                        // A non-200 code shows the server's message and leaves the list and views
                        // as they were.
                        String message=jsonObject.optString("message");
                        Toast.makeText(helpCenterActivity,message,
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error is only logged, and no view change follows.
                    e.printStackTrace();
                }
            }
            // A failed request is not reported to the user.
            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

    /**
     * 更多问题
     */
    public void getMoreQuestion(){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("page",1);
        hashMap.put("size",1000);
        String URL="knowledge/category/help";
        // Each call starts from an empty list, so calling again replaces the categories instead of
        // duplicating them.
        questionMoreModelList.clear();
        RequestManager.getInstance(helpCenterActivity).requestAsyn(URL, 2, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    if (jsonObject.optInt("code")==200){
                        String data=jsonObject.optString("data");
                        // When data is empty or the literal "null", neither showMore nor
                        // showMoreEmpty is called, and the more-questions section stays as it was.
                        if (data!=null&&!"null".equals(data)&&!"".equals(data)){
                            JSONArray jsonArray=new JSONArray(data);
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject object=jsonArray.optJSONObject(i);
                                ArticleModel articleModel=new ArticleModel();
                                articleModel.setId(object.optLong("id"));
                                articleModel.setTitile(object.optString("title"));
                                // Only id, title and profile are read for this list.
                                articleModel.setProfile(object.optString("profile"));
                                questionMoreModelList.add(articleModel);
                            }
                            if (questionMoreModelList.size()>0){
                                helpCenterActivity.showMore();
                                moreQuestionAdapter.setData(questionMoreModelList);
                            }else{
                                helpCenterActivity.showMoreEmpty();
                            }
                        }
                    }else{
                        String message=jsonObject.optString("message");
                        Toast.makeText(helpCenterActivity,message,
                                Toast.LENGTH_SHORT).show();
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
    /**
     * Set by initData, either directly from the cached parameters or later by the background
     * refresh. It stays null until one of them finds the key.
     */
    String contactPhone;
    public String getContactPhone(){
        return contactPhone;
    }

    public void to_phone() {
        // With no number known, a toast is shown and the dialog is never built.
        if (contactPhone == null) {
            Toast.makeText(helpCenterActivity, "暂无联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        ContactHelperDialog contactHelperDialog = new ContactHelperDialog(helpCenterActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 places a call. Any other popId does nothing in this listener.
                if (popId == 0) {
                    // Runtime permission checks apply from API 23. On older versions CALL_PHONE is
                    // granted at install, so the else branch calls directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(helpCenterActivity, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.CALL");
                                // The tel: URI reads contactPhone when the permission result
                                // arrives, not when the dialog was opened.
                                intent.setData(Uri.parse("tel:" + contactPhone));
                                helpCenterActivity.startActivity(intent);
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                // A failure result of AGREE still places the call. Every other
                                // result shows a toast instead.
                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.CALL");
                                    intent.setData(Uri.parse("tel:" + contactPhone));
                                    helpCenterActivity.startActivity(intent);
                                } else {
                                    Toast.makeText(helpCenterActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:" + contactPhone));
                        helpCenterActivity.startActivity(intent);
                    }
                }
            }
        }, contactPhone);
        contactHelperDialog.show();
    }

    /**
     * Opens AdviceActivity with no extras.
     */
    public void to_advice() {
        Intent intent=new Intent(helpCenterActivity,AdviceActivity.class);
        helpCenterActivity.startActivity(intent);
    }
}
