/*
 * Runs a door-inspection sign-off screen for one order: it loads the order's risk-sign settings,
 * collects up to five photos through a PublishWidget, takes a signature bitmap returned from
 * RiskSureActivity, and submits it all. Submission is a chain of calls. submit compresses the
 * chosen photos on a worker thread and uploads them. If the activity reports a risk item, the
 * signature bitmap is uploaded next. Finally sumbitInspect posts the order id, the signature URL
 * and the photo URLs. Fields filled by the image callbacks and by onActivityResult are read later
 * by this chain, so those must run before submit for their data to be sent.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishWidget;
import com.prilalin.myapplication.moudle.order.InspectDoorEnrollActivity;
import com.prilalin.myapplication.moudle.order.InspectSuccessActivity;
import com.prilalin.myapplication.moudle.order.RiskSureActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to InspectDoorEnrollActivity; it holds the upload state between steps and calls
 * back into that activity to change button, sign and image views.
 */
public class InspectDoorEnrollPresenter extends BasePresenter {

    /**
     * Holds the chosen photos; add_pic checks its getDataSize against the limit of 5, and
     * onActivityResult forwards request codes 3 and 4 to it.
     */
    public PublishWidget<InspectDoorEnrollActivity> img_choose;
    /**
     * URLs returned by the photo upload; cleared and refilled on each successful upload and sent
     * as "images" by sumbitInspect.
     */
    private List<String> imgs = new ArrayList<>();
    private static final int REQUEST_PICK = 101;//相册选择
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE2 = 105;

    public static final int CAMERA_REQUEST_CODE = 222;
    private static final int REQUEST_CAPTURE = 100;//拍照
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE2 = 106;
    private static final int REQUEST_CROP_PHOTO = 102;//裁剪完成
    /**
     * Replaced by reference in handleImageChoose; submit reads each item's sourcePath, and the
     * signature result passes its size to checkButtonState.
     */
    ArrayList<ImageItem> imageItemArrayList = new ArrayList<>();
    private File tempFile;


    /**
     * Order id; -1 only until the constructor assigns it. It is used in the risk-sign URL, the
     * signature file name and the submit payload.
     */
    int order = -1;
    int trade = 1;
    InspectDoorEnrollActivity inspectDoorEnrollActivity;

    /**
     * The cast needs an InspectDoorEnrollActivity, or a ClassCastException is thrown. initData
     * runs last because it passes the cast activity to the widget and the dialog.
     */
    public InspectDoorEnrollPresenter(BaseActivity activity,int order) {
        super(activity);
        this.order=order;
        this.inspectDoorEnrollActivity =(InspectDoorEnrollActivity)activity;
        initData();
    }

    /**
     * callBack is a field initializer, so it is already set when the constructor body reaches this
     * call and is not null when handed to the widget.
     */
    private void initData() {
        fileList=new ArrayList<>();
        img_choose=new PublishWidget<InspectDoorEnrollActivity>(inspectDoorEnrollActivity,callBack);
        loadingDialog=new LoadingDialog(inspectDoorEnrollActivity);
        loadingDialog.setMessage("正在提交");
    }

    /**
     * Returns null until a signature result with a decodable image has arrived through request
     * 777.
     */
    public Bitmap getRiskBitmap(){
        return riskBitmap;
    }
    /**
     * Fetches order/riskSign/<order>. On code 200 it rebuilds riskSignModel and always calls
     * refreshView, with null when the server sent no data; other codes show the server message as
     * a toast.
     */
    public void get_risk_info()
    {
        String URL="order/riskSign/" + order;
        RequestManager.getInstance(inspectDoorEnrollActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data=jsonObject.optString("data");
                        // Reset first so that a model from an earlier call is not shown again when
                        // this response carries no data.
                        riskSignModel=null;
                        // optString turns a missing key into "" and a JSON null into the text
                        // "null", so both are checked before parsing data as an object.
                        if(data!=null&&!"".equals(data)&&!"null".equals(data))
                        {
                            JSONObject object=new JSONObject(data);
                            riskSignModel=new RiskSignModel();
                            riskSignModel.setDemand(object.optInt("demand"));
                            riskSignModel.setCatalog(object.optInt("catalog"));
                            riskSignModel.setCatalogName(object.optString("catalogName"));
                            riskSignModel.setFixedVal(object.optString("fixedVal"));
                            riskSignModel.setUrl(object.optString("url"));
                        }
                        inspectDoorEnrollActivity.refreshView(riskSignModel);
                    } else {

                        String message = jsonObject.optString("message");
                        Toast.makeText(inspectDoorEnrollActivity, message, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(inspectDoorEnrollActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Compressed photo files; written on the worker thread and read afterwards on the UI thread in
     * onAfterUIRun.
     */
    List<File> fileList;
    LoadingDialog loadingDialog;
    /**
     * signMsg and mydata come back from RiskSureActivity in onActivityResult and are handed back
     * to it on the next to_risk call.
     */
    String signMsg;
    String mydata;
    /**
     * Disables the button before anything else; with no network it only restores the button,
     * without a message.
     */
    public void submit()
    {
        inspectDoorEnrollActivity .unEnabelButtonState();
        if(!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication()))
        {
            inspectDoorEnrollActivity.restoreButtonState();
        }
        else
        {
            ThreadTask.start(inspectDoorEnrollActivity, "生成图片中...", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    // Decoding and compression run off the UI thread. A photo that fails to decode
                    // is skipped, but names keep the list index: with three photos and the second
                    // failing, the files are pp0 and pp2.
                    List<Bitmap> bitmapList = new ArrayList<Bitmap>();
                    for (int i = 0; i < imageItemArrayList.size(); i++) {
                        Bitmap bitMap = SDTools.getBitmap(inspectDoorEnrollActivity,imageItemArrayList.get(i).sourcePath);
                        bitmapList.add(bitMap);
                    }
                    // Cleared before refilling, so a second submit does not upload the files from
                    // the first one again.
                    fileList.clear();
                    for (int i=0;i<bitmapList.size();i++)
                    {
                        if(bitmapList.get(i)!=null)
                            fileList.add(SDTools.compressImage(bitmapList.get(i),"pp" + i));
                    }
                }

                @Override
                public void onAfterUIRun() {
                    if (loadingDialog == null)
                        loadingDialog = new LoadingDialog(inspectDoorEnrollActivity);
                    loadingDialog.setMessage("正在上传图片");
                    loadingDialog.show();
                    //上传入户图片
                    HashMap<String, Object> hashMap = new HashMap<>();
                    for (int i = 0; i < fileList.size(); i++) {
                        hashMap.put("pic" + i, fileList.get(i));
                    }
                    String URL = "upload/door";
                    RequestManager.getInstance(inspectDoorEnrollActivity).upLoadFile(URL, hashMap, new RequestManager.ReqProgressCallBack() {
                        @Override
                        public void onProgress(long total, long num) {

                        }

                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                if (jsonObject.optInt("code") == 200) {
                                    String urls = jsonObject.optString("data");
                                    // "data" is a JSON array of URLs, stored in imgs in the order
                                    // received.
                                    JSONArray jsonArray = new JSONArray(urls);
                                    imgs.clear();
                                    for (int i=0;i<jsonArray.length();i++)
                                    {
                                        imgs.add(jsonArray.get(i).toString());
                                    }
                                    if(loadingDialog!=null)
                                        loadingDialog.cancel();
                                    // With a risk item, the signature is uploaded first and
                                    // sumbitInspect runs from that upload's success callback.
                                    // Without one, riskSignVal keeps its current value, which is
                                    // null if no signature was ever uploaded.
                                    if(inspectDoorEnrollActivity.getHasRisk())
                                        upRiskBitmap();
                                    else
                                     sumbitInspect();
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(inspectDoorEnrollActivity, message, Toast.LENGTH_SHORT).show();
                                    inspectDoorEnrollActivity.restoreButtonState();
                                    if(loadingDialog!=null)
                                        loadingDialog.cancel();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            inspectDoorEnrollActivity.restoreButtonState();
                            if(loadingDialog!=null)
                                loadingDialog.cancel();
                            Toast.makeText(inspectDoorEnrollActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onUIBackPressed() {

                }
            });

        }
    }
    Bitmap riskBitmap;
    String riskSignVal;
    RiskSignModel riskSignModel;
    /**
     * Uploads riskBitmap under the key riskSignVal, as a file named after the order id. The first
     * URL in the returned array becomes riskSignVal, and then the final submit runs.
     */
    private void upRiskBitmap()
    {
        HashMap<String,Object> hashMap=new HashMap<String, Object>();
        hashMap.put("riskSignVal", SDTools.compressImage2(riskBitmap,"riskSignVal"+order));
        String URL = "upload/riskSign";
        RequestManager.getInstance(inspectDoorEnrollActivity).upLoadFile(URL, hashMap, new RequestManager.ReqProgressCallBack() {
            @Override
            public void onProgress(long total, long num) {

            }

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String urls = jsonObject.optString("data");
                        JSONArray jsonArray = new JSONArray(urls);
                        riskSignVal = jsonArray.get(0).toString();
                        sumbitInspect();
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(inspectDoorEnrollActivity, message, Toast.LENGTH_SHORT).show();
                        // Unlike the network failure path below, this branch leaves the loading
                        // dialog as it is.
                        inspectDoorEnrollActivity.restoreButtonState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                inspectDoorEnrollActivity.restoreButtonState();
                if(loadingDialog!=null)
                    loadingDialog.cancel();
                Toast.makeText(inspectDoorEnrollActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Posts order, riskSignVal and imgs to order/check/sign. On code 200 it broadcasts an EventBus
     * message of type 49, opens InspectSuccessActivity and finishes this screen. On any other code
     * it restores the button and shows the server message.
     */
    public void sumbitInspect()
    {
        HashMap<String,Object> hashMap=new HashMap<String, Object>();
        hashMap.put("order", order);
        hashMap.put("riskSignVal", riskSignVal);
        hashMap.put("images", imgs);
        String URL= "order/check/sign";
        RequestManager.getInstance(inspectDoorEnrollActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try{
                    JSONObject jsonObject=new JSONObject(result.toString());
                    if(jsonObject.optInt("code")==200)
                    {
                        // optBoolean gives false when "data" is missing or not a boolean; the
                        // value is passed on as the "show" extra.
                        boolean data=jsonObject.optBoolean("data");
                        EventBusMessage eventBusMessage=new EventBusMessage();
                        eventBusMessage.setType(49);
                        EventBus.getDefault().post(eventBusMessage);
                        inspectDoorEnrollActivity.restoreButtonState();
                        Intent intent=new Intent(inspectDoorEnrollActivity, InspectSuccessActivity.class);
                        intent.putExtra("show", data);
                        inspectDoorEnrollActivity.startActivity(intent);
                        inspectDoorEnrollActivity.finish();
                    }
                    else
                    {
                        inspectDoorEnrollActivity.restoreButtonState();
                        String message=jsonObject.optString("message");
                        Toast.makeText(inspectDoorEnrollActivity,message,Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {

                inspectDoorEnrollActivity.restoreButtonState();
                Toast.makeText(inspectDoorEnrollActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Needs riskSignModel to be non-null, that is, get_risk_info must have returned data;
     * otherwise getUrl throws. Both a granted permission and the AGREE outcome open the signature
     * screen with "&edit=T" added to the URL.
     */
    public void to_risk() {
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(inspectDoorEnrollActivity, true, new PermissionHelper.OnPermissionListener() {
            @Override
            public void onObtainPermissionSuccess() {
                Intent intent = new Intent(inspectDoorEnrollActivity, RiskSureActivity.class);
                intent.putExtra("url", PrilalinApp.BASE_URL+riskSignModel.getUrl()+"&edit=T");
                intent.putExtra("signMsg", signMsg);
                intent.putExtra("mydata", mydata);
                // Request code 777 is the one onActivityResult checks for the signature result.
                inspectDoorEnrollActivity.startActivityForResult(intent, 777);
            }

            @Override
            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                if( mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE) {
                    Intent intent = new Intent(inspectDoorEnrollActivity, RiskSureActivity.class);
                    intent.putExtra("url", PrilalinApp.BASE_URL+riskSignModel.getUrl()+"&edit=T");
                    intent.putExtra("signMsg", signMsg);
                    intent.putExtra("mydata", mydata);
                    inspectDoorEnrollActivity.startActivityForResult(intent, 777);
                } else {
                    Toast.makeText(inspectDoorEnrollActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Does nothing once the widget holds 5 photos. Dialog option 0 takes a photo after the camera
     * check, and option 1 picks from the gallery after the storage check.
     */
    public void add_pic() {
        if(img_choose.getDataSize()<5){
            BottomDialog bd = new BottomDialog(inspectDoorEnrollActivity, new String[]{inspectDoorEnrollActivity.getString(R.string.take_pic), inspectDoorEnrollActivity.getString(R.string.get_pic)}, new  ButtonListener(){
                @Override
                public void onClick(int popId, int cmdId) {
                    if (cmdId == 0) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(inspectDoorEnrollActivity, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                img_choose.takePhoto();
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                // The AGREE outcome of a failed check still goes ahead; any other
                                // outcome only shows a toast.
                                if( mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE) {
                                    img_choose.takePhoto();
                                } else {
                                    Toast.makeText(inspectDoorEnrollActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else if (cmdId == 1) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(inspectDoorEnrollActivity, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                img_choose.pic();
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                if( mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE) {
                                    img_choose.pic();
                                } else {
                                    Toast.makeText(inspectDoorEnrollActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            },1);
            bd.show();
        }

    }

    /**
     * Codes 3 and 4 belong to the widget's camera and gallery flow. Code 777 carries the signature
     * image as a URI, which is only read when the result is OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==4||requestCode==3)
            img_choose.onActivityResult(requestCode, resultCode, data);
        if(requestCode==777)
        {
            if (resultCode == inspectDoorEnrollActivity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The URI is resolved to a file path so it can be decoded and then deleted
                    // once its contents are kept in memory.
                    String cropImagePath = SDTools.getRealFilePathFromUri(inspectDoorEnrollActivity.getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(cropImagePath);
                    // If decoding fails, riskBitmap keeps its earlier value, but the sign state
                    // and the returned extras are still updated.
                    if (bitmap != null)
                    {
                        // Draws the signature onto a white background before it is stored for
                        // upload.
                        riskBitmap = BitmapUtil.drawBg4Bitmap(Color.WHITE, bitmap);
                    }
                    signMsg=data.getStringExtra("signMsg");
                    mydata=data.getStringExtra("mydata");
                    inspectDoorEnrollActivity.setSignState();
                    // Passes the current photo count so the activity can re-evaluate the submit
                    // button now that a signature exists.
                    inspectDoorEnrollActivity.checkButtonState(imageItemArrayList.size());
                    SDTools.deleteFile(cropImagePath);
                }

            }
        }
    }
    /**
     * Choosing and deleting photos are handled alike: the widget's list replaces
     * imageItemArrayList and is shown by the activity.
     */
    public void handleImageChoose(ArrayList<ImageItem>result,int type){
        imageItemArrayList=result;
        inspectDoorEnrollActivity.setImgs(result);
    }
    /**
     * Receives the widget's updated photo list after every add or delete, so imageItemArrayList
     * always matches what the widget shows.
     */
    public IPublishCallBack callBack=new IPublishCallBack() {
        @Override
        public void imageChooseBack(ArrayList<ImageItem> result) {
            handleImageChoose(result,0);
        }

        @Override
        public void imageDelete(ArrayList<ImageItem> result) {
            handleImageChoose(result,1);
        }

        @Override
        public void setParam(Object... obj) {

        }
    };
}
