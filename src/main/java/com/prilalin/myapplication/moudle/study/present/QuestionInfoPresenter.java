/*
 * Backs the help-article detail screen. It fetches one article by id and hands it to the activity,
 * posts a status change for an article, and lets the user call support or open feedback. The
 * constructor issues the article request first and then resolves the support number, either from
 * the cached system parameters or through a scheduled refresh of them. Each network reply drives
 * the activity directly through refreshView, reLoadView, noNet or refreshButtonEnable. The
 * presenter keeps no article state of its own, only the owning activity and contactPhone.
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
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ContactHelperDialog;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.advice.AdviceActivity;
import com.prilalin.myapplication.moudle.study.QuestionInfoActivity;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionInfoPresenter extends BasePresenter {

    /**
     * The owning activity. The constructor casts to QuestionInfoActivity, so any other activity
     * type throws ClassCastException.
     */
    QuestionInfoActivity questionInfoActivity;
    /**
     * Support number from the customer.contact parameter. It stays null until found, which
     * to_phone checks before opening the dialog.
     */
    String contactPhone;

    public QuestionInfoPresenter(BaseActivity baseActivity, long id) {
        super(baseActivity);
        questionInfoActivity = (QuestionInfoActivity) baseActivity;
        // The article fetch and the phone lookup do not depend on each other; the fetch is simply
        // issued first.
        get_articel_inof(id);
        initData();
    }

    private void initData() {
        //从本地取联系电话
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        // systemParamsModel is never null here because it starts as a new object, so the branch
        // depends only on the value of the matched entry, or of that default instance when no key
        // matched.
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
                            // Set only on a match; if the refreshed list still lacks the key,
                            // contactPhone remains null.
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


    //获取文章信息
    public  void get_articel_inof(long id) {
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            questionInfoActivity.noNet();
        } else {
            String URL;
            // Example: id 42 gives the path knowledge/article/42.
            URL = "knowledge/article/" + id;
            RequestManager.getInstance(questionInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int ret = jsonObject.optInt("code");
                        if (ret == 200) {
                            String data = jsonObject.optString("data");
                            if (data != null && !"null".equals(data) && !"".equals(data)) {
                                JSONObject object = new JSONObject(data);
                                // optLong and optInt yield 0, and optString an empty string, for
                                // missing keys, so a partial payload still produces a model
                                // instead of throwing.
                                ArticleModel articleModel = new ArticleModel();
                                articleModel.setId(object.optLong("id"));
                                articleModel.setTitile(object.optString("title"));
                                articleModel.setCover(object.optString("cover"));
                                articleModel.setProfile(object.optString("profile"));
                                articleModel.setHyperlink(object.optString("hyperlink"));
                                articleModel.setCtime(object.optString("ctime"));
                                articleModel.setStatus(object.optInt("status"));
                                questionInfoActivity.refreshView(articleModel);
                            }
                        } else {
                            questionInfoActivity.reLoadView();
                        }
                    } catch (JSONException e) {
                        // A parse error is logged, and the view is reloaded so the user can retry.
                        e.printStackTrace();
                        questionInfoActivity.reLoadView();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    questionInfoActivity.reLoadView();
                }
            });
        }
    }

    //点击按钮，修改文章状态
    public void change_status(long id,int status){
        String URL;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("status",status);
        URL = "knowledge/article/help/resolved";
        RequestManager.getInstance(questionInfoActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        // status is the method parameter captured by the callback, so the message
                        // reflects the value that was sent, not anything in the reply.
                        if (status==0){
                            Toast.makeText(questionInfoActivity, "已取消", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(questionInfoActivity, "反馈成功", Toast.LENGTH_SHORT).show();
                        }
                        //刷新状态bottom状态
                        questionInfoActivity.refreshButtonEnable();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(questionInfoActivity, message, Toast.LENGTH_SHORT).show();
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

    //获取拨打电话号码
    public String getContactPhone() {
        return contactPhone;
    }
    //拨打电话
    public void to_phone() {
        // Guards against calling before the number has been resolved in initData or its refresh
        // callback.
        if (contactPhone == null) {
            Toast.makeText(questionInfoActivity, "暂无联系电话", Toast.LENGTH_SHORT).show();
            return;
        }
        ContactHelperDialog contactHelperDialog = new ContactHelperDialog(questionInfoActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    // Runtime permissions exist from Android M (API 23), so CALL_PHONE is checked
                    // there; below that the call starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE)
                                .checkPermission(questionInfoActivity, true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + contactPhone));
                                        questionInfoActivity.startActivity(intent);
                                    }

                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // An AGREE result still places the call; any other failure
                                        // only shows a toast.
                                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + contactPhone));
                                            questionInfoActivity.startActivity(intent);
                                        } else {
                                            Toast.makeText(questionInfoActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + contactPhone));
                        questionInfoActivity.startActivity(intent);
                    }
                }
            }
        }, contactPhone);
        contactHelperDialog.show();
    }
    //跳转意见反馈
    public void to_advice(){
        // Opens the feedback screen with no extras.
        Intent intent = new Intent(questionInfoActivity, AdviceActivity.class);
        questionInfoActivity.startActivity(intent);
    }
}
