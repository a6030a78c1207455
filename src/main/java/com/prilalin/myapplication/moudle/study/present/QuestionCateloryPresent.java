/*
 * Backs a help-category screen. It loads the category's header text and question list from the
 * server into a QuestionAdapter, and it lets the user call customer support or open the feedback
 * screen. The constructor resolves the support phone number from the cached system parameters.
 * When no value is found it falls back to a refresh of those parameters, so contactPhone can still
 * be null for a while after construction. get_questions fills the shared questionModelList and
 * tells the activity whether to show the list or the empty state. to_phone reads contactPhone at
 * click time and, on newer Android versions, routes the call through a runtime permission check.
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
import com.prilalin.myapplication.adapter.QuestionAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ContactHelperDialog;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.advice.AdviceActivity;
import com.prilalin.myapplication.moudle.study.QuestionCateloryActivity;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCateloryPresent extends BasePresenter {

    /**
     * The owning activity, cast from the BaseActivity passed to the constructor. Every view update
     * and intent goes through it, so any activity other than a QuestionCateloryActivity makes the
     * constructor throw ClassCastException.
     */
    QuestionCateloryActivity questionCateloryActivity;
    /**
     * Support number taken from the customer.contact system parameter. It stays null until a value
     * is found, which to_phone checks before showing the dialog.
     */
    String contactPhone;
    /**
     * Questions accumulated across pages. It is cleared only when a page-one response arrives, and
     * this same instance is handed to the adapter after each response.
     */
    List<ArticleModel> questionModelList;

    QuestionAdapter questionAdapter;

    public QuestionCateloryPresent(BaseActivity baseActivity) {
        super(baseActivity);
        questionCateloryActivity = (QuestionCateloryActivity) baseActivity;
        initData();
    }

    private void initData() {
        questionModelList = new ArrayList<>();
        questionAdapter = new QuestionAdapter(questionCateloryActivity);
        //从本地取联系电话
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        // Linear scan for the first customer.contact entry; a later entry with the same key is
        // ignored because the loop breaks on the first match.
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        // systemParamsModel starts as a new object, so the null test on it always passes. The
        // branch is decided by whether the matched entry, or that default instance when nothing
        // matched, has a null value.
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            contactPhone = systemParamsModel.getValue();
        } else {
            //从后台更新系统参数
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    //取电话
                    SystemParamsModel systemParamsModel1 = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                            systemParamsModel1 = systemParamsModelList.get(i);
                            // Assigned only on a match, so if the refreshed list still lacks the
                            // key, contactPhone keeps its previous value, which is null here.
                            contactPhone = systemParamsModel1.getValue();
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

    public QuestionAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    //获取常见问题分类下问题列表
    public void get_questions(final int page,long id){
        String URL;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("size",1000);
        hashMap.put("category",id);
        URL = "knowledge/articles/help";
        RequestManager.getInstance(questionCateloryActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // optString returns an empty string for a missing key and the text null
                        // for a JSON null, so these checks screen out an absent payload. In that
                        // case the list and the views are left untouched.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            // The reset happens when a page-one response arrives, not when the
                            // request is sent.
                            if (page==1){
                                questionModelList.clear();
                            }
                            //获取分类信息
                            String category = jsonObject1.optString("category");
                            if (category != null && !"null".equals(category) && !"".equals(category)) {
                                JSONObject object = new JSONObject(category);
                                String title = object.optString("title");
                                String profile = object.optString("profile");
                                questionCateloryActivity.refreshTop(title,profile);
                            }
                            //获取文章列表
                            String pagination = jsonObject1.optString("pagination");
                            if (pagination != null && !"null".equals(pagination) && !"".equals(pagination)) {
                                JSONObject temp = new JSONObject(pagination);
                                String list = temp.optString("list");
                                if (list != null && !"null".equals(list) && !"".equals(list)) {
                                    JSONArray jsonArray = new JSONArray(list);
                                    int length = jsonArray.length();
                                    // Only id, title and profile are read for list rows; other
                                    // article fields stay at the model's defaults.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        ArticleModel articleModel = new ArticleModel();
                                        articleModel.setId(object.optLong("id"));
                                        articleModel.setTitile(object.optString("title"));
                                        articleModel.setProfile(object.optString("profile"));
                                        questionModelList.add(articleModel);
                                    }
                                }
                            }
                            // The adapter gets the same list instance every time, so the emptiness
                            // test below covers all pages loaded so far, not just this response.
                            questionAdapter.setData(questionModelList);
                            if (questionModelList.size()>0){
                                questionCateloryActivity.showOrders();
                            }else {
                                questionCateloryActivity.showEmpty();
                            }
                        }
                    } else {
                        // Any non-200 code shows the server's message and leaves the list and
                        // adapter unchanged.
                        String message = jsonObject.optString("message");
                        Toast.makeText(questionCateloryActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the adapter and the view are not updated
                    // for this response.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }
    //获取拨打电话号码
    public String getContactPhone() {
        return contactPhone;
    }
    //拨打电话
    public void to_phone() {
        // Guards against a call before the number has been resolved in initData or its refresh
        // callback.
        if (contactPhone == null) {
            Toast.makeText(questionCateloryActivity, "暂无联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog receives the number for display. Its listener places the call only when popId
        // is 0 and reads contactPhone at click time, so an update made after the dialog opened is
        // used.
        ContactHelperDialog contactHelperDialog = new ContactHelperDialog(questionCateloryActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    // Runtime permissions exist from Android M (API 23), so CALL_PHONE is checked
                    // there; older versions call directly and rely on the install-time grant.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE)
                                .checkPermission(questionCateloryActivity, true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + contactPhone));
                                        questionCateloryActivity.startActivity(intent);
                                    }

                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // An AGREE result is still treated as leave to place the
                                        // call; any other failure only shows a toast.
                                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + contactPhone));
                                            questionCateloryActivity.startActivity(intent);
                                        } else {
                                            Toast.makeText(questionCateloryActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + contactPhone));
                        questionCateloryActivity.startActivity(intent);
                    }
                }
            }
        }, contactPhone);
        contactHelperDialog.show();
    }
    //跳转意见反馈
    public void to_advice(){
        // Opens the feedback screen with no extras.
        Intent intent = new Intent(questionCateloryActivity, AdviceActivity.class);
        questionCateloryActivity.startActivity(intent);
    }

}
