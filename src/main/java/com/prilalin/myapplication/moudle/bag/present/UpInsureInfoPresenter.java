/*
 * For one claim report and case type, fetches the list of materials the worker must supply, parses
 * each entry into a MaterialModel, and passes the list to the activity. It also holds the
 * customer-service number for the contact dialog and opens the photo-upload screens. type and id
 * arrive through the constructor; they build the request URL and are forwarded to the photo
 * screens. The contact number comes from the cached system parameters when they supply one;
 * otherwise a background reload fills it in later.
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
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.bag.UpInsureInfoActivity;
import com.prilalin.myapplication.moudle.bag.UpOtherPhothoActivity;
import com.prilalin.myapplication.moudle.bag.UpPersonPhothoActivity;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工人意外报险详情 - 上传信息Presenter
 */
public class UpInsureInfoPresenter extends BasePresenter {

    UpInsureInfoActivity upInsureInfoActivity;
    /**
     * Any value other than 0 is treated as the loss case when the request URL is built.
     */
    int type = 0;//0: 伤残 1: 丢失
    /**
     * Report id given to the constructor; it is used in the request path and forwarded as the "id"
     * extra to both photo screens.
     */
    int id = -1;
    /**
     * Created in initData and reused; it is cleared only when a successful reply carries data.
     */
    List<MaterialModel> materialModelList;
    String contactPhone;

    public UpInsureInfoPresenter(BaseActivity baseActivity,int type,int id) {
        super(baseActivity);
        upInsureInfoActivity = (UpInsureInfoActivity) baseActivity;
        this.type = type;
        this.id = id;
        // Runs the contact-number lookup right away, so the number is ready, or loading, before
        // the dialog opens.
        initData();
    }

    public void initData(){
        materialModelList = new ArrayList<>();
        //获取客服联系方式
        SystemParamsModel model = new SystemParamsModel();
        List<SystemParamsModel> dataList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i=0; i<dataList.size(); i++){
            if (dataList.get(i).getKey().equals("customer.contact")){
                model = dataList.get(i);
                break;
            }
        }
        // When no "customer.contact" entry exists, model is the blank instance created above, so
        // its value decides whether the fallback reload runs.
        if (model != null && model.getValue() != null){
            contactPhone = model.getValue();
        }else{
            // The reload runs off the UI thread; the repeated scan in onAfterUIRun assigns
            // contactPhone only if the key is now present.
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

    public String getContactPhone(){
        return contactPhone;
    }

    //根据工人报险单id获取上传资料项项目
    public void get_upload_info(){
        // Picks the path segment from type; for example, type 1 with id 57 requests
        // "insure/view/subject/loss/57".
        String temp = "";
        if (type == 0){ //伤残
            temp = "hurt/";
        }else{ //丢失
            temp = "loss/";
        }
        String URL = "insure/view/subject"+"/"+temp+id;
        RequestManager.getInstance(upInsureInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int ret = object.optInt("code");
                    // Only code 200 counts as success; other codes show the server's "message" as
                    // a toast.
                    if (ret == 200){
                        String data = object.optString("data");
                        if (data != null && !"null".equals(data) && !"".equals(data)){
                            // Clearing happens only on a reply with data, so a failed or empty
                            // reply leaves the previous items in the list.
                            materialModelList.clear();
                            JSONArray jsonArray = new JSONArray(data);
                            // Each array element becomes one MaterialModel with id, type, name and
                            // group copied across.
                            for (int i=0; i<jsonArray.length(); i++){
                                JSONObject infoObj = jsonArray.optJSONObject(i);
                                MaterialModel materialModel = new MaterialModel();
                                materialModel.setId(infoObj.optInt("id"));
                                materialModel.setType(infoObj.optInt("type"));
                                materialModel.setName(infoObj.optString("name"));
                                materialModel.setGroup(infoObj.optString("group"));
                                String dataArray = infoObj.optString("data");
                                // An item's "data" array is optional; without it setData is never
                                // called for that item.
                                if (dataArray != null && !"null".equals(dataArray) && !"".equals(dataArray)){
                                    JSONArray array = new JSONArray(dataArray);
                                    // Copies each element as a string, so an array of length 3
                                    // gives a String[3] in the same order.
                                    String[] dataArr = new String[array.length()];
                                    for (int j=0; j<array.length(); j++){
                                        dataArr[j] = array.optString(j).toString();
                                    }
                                    materialModel.setData(dataArr);
                                }
                                materialModelList.add(materialModel);
                            }
                            // An empty array leaves the screen unchanged, because refreshView is
                            // skipped.
                            if (materialModelList.size()>0){
                                upInsureInfoActivity.refreshView(materialModelList);
                            }
                        }
                    }else{
                        String msg = object.optString("message");
                        Toast.makeText(upInsureInfoActivity, msg, Toast.LENGTH_SHORT).show();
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

    public void contact_helper(){
        // The dialog gets the number's value at creation time, while the click handler re-reads
        // contactPhone and does nothing if it is still null.
        ContactHelperDialog dialog = new ContactHelperDialog(upInsureInfoActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (contactPhone == null) {
                    return;
                }
                switch (popId){
                    case 0://联系客服
                        // Below API 23, CALL_PHONE needs no runtime grant, so the else branch
                        // dials directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){ // 6.0以上才权限验证
                            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE).checkPermission(upInsureInfoActivity, true, new PermissionHelper.OnPermissionListener() {
                                @Override
                                public void onObtainPermissionSuccess() {
                                    //拨打电话
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + contactPhone);
                                    intent.setData(data);
                                    upInsureInfoActivity.startActivity(intent);
                                }
                                @Override
                                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                    // An AGREE result still places the call; any other failure
                                    // result only shows a toast.
                                    if (mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE){
                                        //拨打电话
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + contactPhone);
                                        intent.setData(data);
                                        upInsureInfoActivity.startActivity(intent);
                                    }else {
                                        Toast.makeText(upInsureInfoActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }else {
                            //拨打电话
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + contactPhone);
                            intent.setData(data);
                            upInsureInfoActivity.startActivity(intent);
                        }
                        break;
                }

            }
        },contactPhone);
        dialog.show();
    }

    //以下为前往拍照(个人照片)
    public void to_take_person_photho(int group){
        Intent intent = new Intent(upInsureInfoActivity, UpPersonPhothoActivity.class);
        // The group argument is sent as the "type" extra, not the presenter's own type field; "id"
        // is the report id.
        intent.putExtra("type",group);
        intent.putExtra("id",id);
        upInsureInfoActivity.startActivity(intent);
    }

    //以下为前往其他照片(非个人照片)
    public void to_other_photho(int group){
        Intent intent = new Intent(upInsureInfoActivity, UpOtherPhothoActivity.class);
        // Same extras as to_take_person_photho, but opens the screen for non-personal photos.
        intent.putExtra("type",group);
        intent.putExtra("id",id);
        upInsureInfoActivity.startActivity(intent);
    }
}
