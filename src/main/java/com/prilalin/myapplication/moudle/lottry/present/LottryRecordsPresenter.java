/*
 * Supplies the lottery records screen with a list adapter, the parsed record list and a customer
 * contact phone number taken from the shared system parameters. The constructor looks up the
 * "customer.contact" parameter. If that lookup yields no value, it fetches system info again on a
 * background task and repeats the lookup in the UI callback, so contactPhone may be set later.
 * contact_helper opens a dialog whose first button places a phone call, and it asks for the call
 * permission first on newer Android versions. get_record requests the history asynchronously,
 * turns the JSON array into models and tells the activity whether to show the list or its empty
 * state.
 */
package com.prilalin.myapplication.moudle.lottry.present;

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
import com.prilalin.myapplication.adapter.LottryRecordAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ContactHelperDialog;
import com.prilalin.myapplication.model.LottryModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.lottry.LottryRecordsActivity;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list, the adapter and contactPhone between the activity's calls. contactPhone stays
 * null until a customer.contact value has been found.
 */
public class LottryRecordsPresenter extends BasePresenter {


    /**
     * Refilled by get_record, which clears it before each request. It reaches the adapter only
     * when a response yields at least one record.
     */
    List<LottryModel> lottryModelList = new ArrayList<>();
    LottryRecordAdapter lottryRecordAdapter;

    LottryRecordsActivity lottryRecordsActivity;


    public LottryRecordsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The constructor must receive a LottryRecordsActivity. The cast throws ClassCastException
        // for any other BaseActivity, and every UI callback below relies on this reference.
        lottryRecordsActivity = (LottryRecordsActivity) baseActivity;
        initData();
    }

    private void initData() {
        lottryModelList = new ArrayList<>();
        lottryRecordAdapter = new LottryRecordAdapter(lottryRecordsActivity);

        // Starts from an empty model rather than null. When no entry has the key, the check below
        // looks at that empty model's value. Every entry's key must be non-null, because equals is
        // called on it.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }

        // systemParamsModel is never null here, since it starts non-null and is replaced only by
        // list elements. The value check decides whether the parameters are fetched again off the
        // UI thread.
        if (systemParamsModel == null || systemParamsModel.getValue() == null) {
            //如果有必要，重新请求systeminfo
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {

                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            contactPhone = systemParamsModel.getValue();
                            break;
                        }
                    }


                }

                @Override
                public void onUIBackPressed() {

                }
            });


        } else {
            contactPhone = systemParamsModel.getValue();
        }


    }

    public LottryRecordAdapter getLottryRecordAdapter() {
        return lottryRecordAdapter;
    }

    /**
     * Written either directly by initData or later by the background callback, so it may still be
     * null when contact_helper or getContactPhone runs.
     */
    String contactPhone;

    /**
     * The dialog gets the number as it stands when this method runs. The click handler reads the
     * field again at click time, so a number that arrives after the dialog opens is still used for
     * the call. Only popId 0 with a non-null number starts a call, and it uses ACTION_CALL, which
     * places the call directly rather than opening the dialer.
     */
    public void contact_helper() {
        ContactHelperDialog contactHelperDialog = new ContactHelperDialog(lottryRecordsActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0 && contactPhone != null) {

                    // Runtime permission checks apply from API 23 (M). Below that, the call starts
                    // at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE)
                                .checkPermission(lottryRecordsActivity, true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + contactPhone));
                                        lottryRecordsActivity.startActivity(intent);

                                    }

                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // A failure result of AGREE still places the call. Any
                                        // other result only shows a toast.
                                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + contactPhone));
                                            lottryRecordsActivity.startActivity(intent);

                                        } else {
                                            Toast.makeText(lottryRecordsActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + contactPhone));
                        lottryRecordsActivity.startActivity(intent);

                    }


                }
            }
        },contactPhone);
        contactHelperDialog.show();
    }


    public String getContactPhone() {
        return contactPhone;
    }


    /**
     * The list is cleared before the request is sent. On a failed request, a non-200 code or
     * malformed JSON, the list stays empty and neither the adapter nor the activity is updated.
     */
    public void get_record() {
        lottryModelList.clear();

        String URL = "reward/history/on-post-finish-service";

        RequestManager.getInstance(lottryRecordsActivity).requestAsyn(URL, 0, null,

                new RequestManager.ReqCallBack() {
                    // 请求成功回调
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // Only code 200 counts as success. Any other code shows the server's
                            // message field as a toast.
                            if (jsonObject.optInt("code") == 200) {

                                String data = jsonObject.optString("data");
                                // optString returns "" when data is absent, and a JSON null can
                                // come back as the text "null". In all of these cases nothing is
                                // shown and showRecords is not called.
                                if (data == null || "null".equals(data) || "".equals(data)) {
                                } else {

                                    JSONArray jsonArray = new JSONArray(data);
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        LottryModel lottryModel = new LottryModel();


                                        // Each element is expected to be an object. A missing id
                                        // falls back to 0, and a missing title or lotteryTime
                                        // falls back to an empty string.
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        lottryModel.setId(object.optInt("id"));
                                        lottryModel.setName(object.optString("title"));
                                        lottryModel.setTimestamp(object.optString("lotteryTime"));

                                        lottryModelList.add(lottryModel);
                                    }


                                    // An empty array still reaches this branch and switches the
                                    // activity to its empty state. For example, data "[]" gives
                                    // size 0 and leads to showRecords(false).
                                    if (lottryModelList.size() > 0) {
                                        lottryRecordAdapter.setData(lottryModelList);
                                        lottryRecordsActivity.showRecords(true);
                                    } else {
                                        lottryRecordsActivity.showRecords(false);
                                    }

                                }
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(lottryRecordsActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and a generic message is shown; the list
                            // view is not updated.
                            e.printStackTrace();
                            Toast.makeText(lottryRecordsActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }


                    }

                    /** 请求失败回调
                     * @param errorMsg
                     */
                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Shows a toast only. The list was already cleared, and showRecords is not
                        // called.
                        Toast.makeText(lottryRecordsActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();

                    }
                });


    }
}
