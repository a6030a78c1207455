/*
 * Fetches one worker accident-insurance claim from the server, turns the JSON reply into an
 * InsureDetailModel and hands it to the activity to render. It also holds the customer-service
 * phone number for the contact dialog, and opens the linked order, description and claim-material
 * screens. The constructor looks up the number in the cached system parameters; if that lookup
 * yields no value, a background reload runs. get_insure_info has to succeed before any to_* method
 * is called, because each of those reads insureDetailModel. The upload and check methods also need
 * the reply to have carried a report section.
 */
package com.prilalin.myapplication.moudle.bag.present;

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
import com.prilalin.myapplication.model.InsureBillModel;
import com.prilalin.myapplication.model.InsureDetailModel;
import com.prilalin.myapplication.model.InsureReportModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.bag.AllInsureInfoActivity;
import com.prilalin.myapplication.moudle.bag.InsureDetailActivity;
import com.prilalin.myapplication.moudle.bag.UpInsureInfoActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工人意外报险详情Presenter
 */
public class InsureDetailPresenter extends BasePresenter {

    /**
     * The presenter's only link to the screen, used as the context for requests, toasts, the
     * dialog and every startActivity call.
     */
    InsureDetailActivity insureDetailActivity;
    /**
     * Customer-service number; it stays null until the system parameters supply one, which can
     * happen late, after the background reload.
     */
    String contactPhone;
    /**
     * Set by each successful get_insure_info reply; it is null before that, and every to_* method
     * dereferences it.
     */
    InsureDetailModel insureDetailModel;
    public InsureDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException if the presenter is built with any other BaseActivity
        // subclass.
        insureDetailActivity = (InsureDetailActivity) baseActivity;
        iniData();
    }

    /**
     * Scans the cached system parameters for the key "customer.contact" and takes the first
     * match's value; otherwise it falls back to refreshing system info on a worker thread and
     * scanning again.
     */
    private void iniData(){
        //获取客服联系方式
        SystemParamsModel model = new SystemParamsModel();
        List<SystemParamsModel> dataList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i=0; i<dataList.size(); i++){
            if (dataList.get(i).getKey().equals("customer.contact")){
                model = dataList.get(i);
                break;
            }
        }
        // When no entry matches, model is still the blank instance created above, so this test
        // decides on that instance's value.
        if (model != null && model.getValue() != null){
            contactPhone = model.getValue();
        }else{
            // onThreadRun reloads system info off the UI thread, then onAfterUIRun repeats the
            // scan on the UI thread; contactPhone is assigned only if the key is found this time,
            // so it can stay null.
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel model = new SystemParamsModel();
                    List<SystemParamsModel> dataList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i=0; i<dataList.size(); i++){
                        if (dataList.get(i).getKey().equals("customer.contact")){
                            model = dataList.get(i);
                            contactPhone = model.getValue();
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

    /**
     * May return null while the fallback reload is still running, or if no "customer.contact"
     * entry exists.
     */
    public String getContactPhone(){
        return contactPhone;
    }

    //工人意外报险详情
    public void get_insure_info(String business){
        // The business identifier is appended as a path segment, e.g. business "A12" gives
        // "insure/detail/A12".
        String URL = "insure/detail"+"/"+business;
        RequestManager.getInstance(insureDetailActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int ret = object.optInt("code");
                    // Only code 200 is treated as success; any other code shows the server's
                    // "message" text as a toast, and the view is not refreshed.
                    if (ret == 200){
                        String data = object.optString("data");
                        // org.json's optString gives "" for a missing key and "null" for a JSON
                        // null, so both cases are filtered out here; with no data, refreshView is
                        // never called.
                        if (data != null && !"null".equals(data) && !"".equals(data)){
                            JSONObject detail = new JSONObject(data);
                            insureDetailModel = null;
                            // A fresh model for each reply, so bill, report or config values from
                            // an earlier call are not carried over when a section is now absent.
                            insureDetailModel = new InsureDetailModel();
                            insureDetailModel.setOrder(detail.optInt("order"));
                            String bill = detail.optString("bill");
                            // The bill section is optional; without it the model has no
                            // InsureBillModel.
                            if (bill != null && !"null".equals(bill) && !"".equals(bill)){
                                JSONObject insure_bill = new JSONObject(bill);
                                InsureBillModel model = new InsureBillModel();
                                model.setId(insure_bill.optInt("id"));
                                model.setSerial(insure_bill.optString("serial"));
                                model.setService(insure_bill.optString("service"));
                                model.setCatalog(insure_bill.optString("catalog"));
                                model.setBusiness(insure_bill.optString("business"));
                                model.setAmount(insure_bill.optString("amount"));
                                model.setCtime(insure_bill.optString("ctime"));
                                insureDetailModel.setInsureBillModel(model);
                            }
                            String report = detail.optString("report");
                            if (report != null && !"null".equals(report) && !"".equals(report)){
                                JSONObject insure_report = new JSONObject(report);
                                InsureReportModel model1 = new InsureReportModel();
                                model1.setId(insure_report.optInt("id"));
                                model1.setBill(insure_report.optInt("bill"));
                                model1.setSerial(insure_report.optString("serial"));
                                model1.setType(insure_report.optString("type"));
                                model1.setStatus(insure_report.optString("status"));
                                model1.setSwtHurt(insure_report.optString("swtHurt"));
                                model1.setSwtLoss(insure_report.optString("swtLoss"));
                                model1.setCtime(insure_report.optString("ctime"));
                                model1.setReport(insure_report.optInt("report"));
                                model1.setReportTime(insure_report.optString("reportTime"));
                                model1.setClaim(insure_report.optInt("claim"));
                                model1.setClaimTime(insure_report.optString("claimTime"));
                                insureDetailModel.setInsureReportModel(model1);
                            }
                            String config = detail.optString("config");
                            // The config section supplies the protocol and introduce strings that
                            // to_insure_protocol and to_insure_intro later pass on as the "url"
                            // extra.
                            if (config != null && !"null".equals(config) && !"".equals(config)){
                                JSONObject third = new JSONObject(config);
                                insureDetailModel.setProtocol(third.optString("protocol"));
                                insureDetailModel.setIntroduce(third.optString("introduce"));
                            }
                            // The view is refreshed only once, after all three optional sections
                            // have been parsed.
                            insureDetailActivity.refreshView(insureDetailModel);
                        }
                    }else{
                        String msg = object.optString("message");
                        Toast.makeText(insureDetailActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the screen keeps whatever it showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Every transport failure shows the same generic message; errorMsg is not
                // displayed.
                Toast.makeText(insureDetailActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog receives contactPhone's value at the moment it is built, while the click handler
     * reads the field when the click happens, so the two can differ if the reload finishes in
     * between.
     */
    public void contact_helper(){
        ContactHelperDialog dialog = new ContactHelperDialog(insureDetailActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 (contact service) is handled; other ids, or no number, do nothing.
                if (contactPhone == null) {
                    return;
                }
                switch (popId){
                    case 0://联系客服
                        // Below API 23, CALL_PHONE is granted at install time, so the else branch
                        // dials directly without a runtime check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){ // 6.0以上才权限验证
                            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(insureDetailActivity, true, new PermissionHelper.OnPermissionListener() {
                                @Override
                                public void onObtainPermissionSuccess() {
                                    //拨打电话
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + contactPhone);
                                    intent.setData(data);
                                    insureDetailActivity.startActivity(intent);
                                }

                                @Override
                                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                    // A failure result of AGREE still places the call; any other
                                    // result only shows a toast.
                                    if (mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE){
                                        //拨打电话
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + contactPhone);
                                        intent.setData(data);
                                        insureDetailActivity.startActivity(intent);
                                    }else {
                                        Toast.makeText(insureDetailActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }else {
                            //拨打电话
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + contactPhone);
                            intent.setData(data);
                            insureDetailActivity.startActivity(intent);
                        }
                        break;
                }

            }
        },contactPhone);
        dialog.show();
    }

    //前往订单详情
    public void to_order_info(){
        Intent intent = new Intent(insureDetailActivity, OrderInfoActivity.class);
        // Passes the order number parsed from the reply; this throws NullPointerException if
        // get_insure_info has not yet succeeded.
        intent.putExtra("order",insureDetailModel.getOrder());
        insureDetailActivity.startActivity(intent);
    }

    //意外险介绍
    public void to_insure_intro(){
        Intent intent = new Intent(insureDetailActivity, OrderDescActivity.class);
        intent.putExtra("title","意外保介绍");
        // The introduce string from the config section; it is an empty string if the reply had no
        // config.
        intent.putExtra("url",insureDetailModel.getIntroduce());
        insureDetailActivity.startActivity(intent);
    }

    //意外险协议
    public void to_insure_protocol(){
        Intent intent = new Intent(insureDetailActivity, OrderDescActivity.class);
        intent.putExtra("title","意外保协议");
        intent.putExtra("url",insureDetailModel.getProtocol());
        insureDetailActivity.startActivity(intent);
    }

    //上传信息 伤残
    public void to_up_info1(){
        Intent intent = new Intent(insureDetailActivity, UpInsureInfoActivity.class);
        // Extra "type" 0 selects the injury case, and "id" is the report id from the reply's
        // report section.
        intent.putExtra("type",0);
        intent.putExtra("id",insureDetailModel.getInsureReportModel().getId());
        insureDetailActivity.startActivity(intent);
    }

    //上传信息 丢失
    public void to_up_info2(){
        Intent intent = new Intent(insureDetailActivity, UpInsureInfoActivity.class);
        // Same extras as to_up_info1, except type 1, which selects the loss case.
        intent.putExtra("type",1);
        intent.putExtra("id",insureDetailModel.getInsureReportModel().getId());
        insureDetailActivity.startActivity(intent);
    }

    //查看信息 伤残
    public void to_check_info1(){
        // Opens the read-only view of submitted material, using the same type and id convention as
        // the upload methods.
        Intent intent = new Intent(insureDetailActivity, AllInsureInfoActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("id",insureDetailModel.getInsureReportModel().getId());
        insureDetailActivity.startActivity(intent);
    }

    //查看信息 丢失
    public void to_check_info2(){
        // Loss-case counterpart of to_check_info1, with type 1.
        Intent intent = new Intent(insureDetailActivity, AllInsureInfoActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("id",insureDetailModel.getInsureReportModel().getId());
        insureDetailActivity.startActivity(intent);
    }
}
