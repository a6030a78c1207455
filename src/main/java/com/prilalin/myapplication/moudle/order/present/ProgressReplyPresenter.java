/*
 * Handles a reply on a refund or complaint process. The user picks up to six images, then
 * submit_advices compresses and uploads them and posts the reply text with the returned image
 * URLs. type selects the endpoints: 1 means refund paths and any other value means complaint
 * paths. Image picking goes through a PublishWidget whose callbacks copy the chosen list into
 * imageItemArrayList and the activity, and onActivityResult must be forwarded here for camera and
 * gallery results to reach the widget. The upload and reply requests are chained, with the loading
 * dialog shown across both.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.advice.AdviceDetailActivity;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishWidget;
import com.prilalin.myapplication.moudle.order.ProgressReplyActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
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

public class ProgressReplyPresenter extends BasePresenter {
    private ProgressReplyActivity progressReplyActivity;
    private File tempFile;
    /**
     * Holds the server URLs returned by the upload step and is sent as "images" with the reply. It
     * is cleared and refilled on each successful upload.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Identifies the process being replied to; it is stored here because up_advice may run later,
     * from the upload callback.
     */
    private int process = -1;
    private String reply_content;
    private int type=1;//1:退款
    LoadingDialog loadingDialog;

    public PublishWidget<ProgressReplyActivity> img_choose;

    /**
     * Each widget callback replaces this list outright, so it mirrors the widget's latest
     * selection rather than growing.
     */
    ArrayList<ImageItem> imageItemArrayList=new ArrayList<>();


    public ProgressReplyPresenter(BaseActivity baseActivity,int type) {
        super(baseActivity);
        progressReplyActivity = (ProgressReplyActivity) baseActivity;
        this.type=type;
        // Field initializers run after super() and before the rest of the constructor body, so
        // callBack is already set when initData passes it to the widget.
        initData();
    }


    private void initData() {
        // The limit of 6 passed here matches the check in add_pic.
        img_choose = new PublishWidget<>(progressReplyActivity
                , callBack, 6);
        loadingDialog = new LoadingDialog(progressReplyActivity);
        loadingDialog.setMessage("正在提交");
    }

    public void add_pic() {
    // At six images the method does nothing, so no picker dialog appears.
    if (img_choose.getDataSize() < 6) {
            BottomDialog bd = new BottomDialog(progressReplyActivity, new String[]{progressReplyActivity.getString(R.string.take_pic), progressReplyActivity.getString(R.string.get_pic)},
                    new ButtonListener() {
                        @Override
                        public void onClick(int popId, int cmdId) {
                            // cmdId is the index of the tapped option: 0 is the take-picture
                            // string and 1 is the get-picture string.
                            if (cmdId == 0) {
                                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(progressReplyActivity, true, new PermissionHelper.OnPermissionListener() {

                                            @Override
                                            public void onObtainPermissionSuccess() {
                                                img_choose.takePhoto();
                                            }

                                            @Override
                                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                                // A failure result of AGREE still proceeds, the same
                                                // as a granted permission.
                                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                                    img_choose.takePhoto();
                                                } else {
                                                    Toast.makeText(progressReplyActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                );

                            } else if (cmdId == 1) {

                                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(progressReplyActivity, true, new PermissionHelper.OnPermissionListener() {

                                            @Override
                                            public void onObtainPermissionSuccess() {
                                                img_choose.pic();
                                            }

                                            @Override
                                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                                    img_choose.pic();
                                                } else {
                                                    Toast.makeText(progressReplyActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                        }
                                );
                            }

                        }
                    });
            bd.show();

        }
    }

    /**
     * 申诉投诉提交
     * @param commont
     */
    public void submit_advices(String commont,int process) {
        this.process = process;
        // The content is kept in a field for the same reason as process: up_advice may only run
        // once the upload callback fires.
        reply_content=commont;
        List<Bitmap> bitmapList=new ArrayList<>();
        for (int i=0;i<imageItemArrayList.size();i++){
            // Every selected item is decoded from its source path, and a decode that yields null
            // stays in the list as null.
            Bitmap bitMap = SDTools.getBitmap(progressReplyActivity, imageItemArrayList.get(i).sourcePath);
            bitmapList.add(bitMap);
        }
        List<File> fileList=new ArrayList<>();
        // Null bitmaps are skipped, but the name keeps the original index. For example, with three
        // images where the second fails to decode, the files are built from "pp0" and "pp2", so
        // fileList holds two files.
        for (int i=0;i<bitmapList.size();i++){
            if(bitmapList.get(i)!=null)
                fileList.add(SDTools.compressImage(bitmapList.get(i),"pp"+i));

        }

        // With no images, or none that decoded, the reply is posted straight away without an
        // upload or loading dialog.
        if (fileList.size() == 0) {

            up_advice();
        } else {
            loadingDialog.show();


            HashMap<String, Object> hashMap = new HashMap<>();
            for (int i = 0; i < fileList.size(); i++) {
                // Keys follow the fileList index, so they are always contiguous: two files give
                // "pic0" and "pic1" whatever names the files were built from.
                hashMap.put("pic" + i, fileList.get(i));
            }

            String type_pop;
            if(type==1){
                type_pop="refund";
            }
            else {

                type_pop="complain";
            }
            String URL = "upload/"+type_pop;

            RequestManager.getInstance(progressReplyActivity).upLoadFile(URL, hashMap, new RequestManager.ReqProgressCallBack() {


                @Override
                public void onProgress(long total, long current) {

                }

                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code") == 200) {
                            String urls=jsonObject.optString("data");
                            // The data field holds a JSON array given as text, and each element is
                            // stored via toString.
                            JSONArray jsonArray=new JSONArray(urls);
                            imgs.clear();
                            for (int i=0;i<jsonArray.length();i++){
                                imgs.add(jsonArray.get(i).toString());
                            }
                            up_advice();

                        } else {
                            if(loadingDialog!=null)
                                loadingDialog.cancel();
                            String message = jsonObject.optString("message");
                            Toast.makeText(progressReplyActivity, message, Toast.LENGTH_SHORT).show();
                            // After an upload error the submit button is re-enabled so the user
                            // can try again.
                            progressReplyActivity.restoreButton();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    if(loadingDialog!=null)
                        loadingDialog.cancel();
                    Toast.makeText(progressReplyActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    progressReplyActivity.restoreButton();
                }
            });

        }

    }

    private void up_advice() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("process", process);
        map.put("content", reply_content);
        // Posts the reply with whatever imgs currently holds: the URLs just uploaded, or its
        // existing contents when there were no files.
        map.put("images", imgs);


        String type_pop;
        if(type==1){
            type_pop="refund/process/reply";
        }
        else {

            type_pop="complain/process/reply";
        }

        String URL = type_pop;
        RequestManager.getInstance(progressReplyActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    // The dialog is dismissed before parsing, so it closes on every reply.
                    if(loadingDialog!=null)
                        loadingDialog.cancel();
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {

                        progressReplyActivity.showSuccess();

                    } else {
                        String message = jsonObject.optString("message");


                        // On a non-200 code the server's message appears in a dialog whose close
                        // button finishes the activity, and the submit button is not restored.
                        ToastDialog toastDialog
                                = new ToastDialog(progressReplyActivity
                                , R.style.dialog_advertice,message
                                , "关闭"
                                , new ButtonListener2() {
                            @Override
                            public void onClick(int popId, String text) {
                                progressReplyActivity.finish();

                            }
                        }
                                , false);
                        toastDialog.show();


                    }
                    // The event is posted for any reply that parses, including error codes: type
                    // 27 for refunds and 29 otherwise.
                    if(type==1) {
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(27);
                        EventBus.getDefault().post(eventBusMessage);
                    }
                    else {
                        EventBusMessage eventBusMessage = new EventBusMessage();
                        eventBusMessage.setType(29);
                        EventBus.getDefault().post(eventBusMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                if(loadingDialog!=null)
                    loadingDialog.cancel();
                Toast.makeText(progressReplyActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                progressReplyActivity.restoreButton();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 3 and 4 are passed on to the widget, and all others are ignored here.
        if (requestCode == 4 || requestCode == 3) {
            img_choose.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * type tells the activity why the list changed: 0 after choosing images and 1 after deleting
     * one.
     */
    public void handleImageChoose(ArrayList<ImageItem> result, int type) {


        imageItemArrayList=result;
        progressReplyActivity.setImgs(result, type);

    }


    /**
     * Both image callbacks funnel into handleImageChoose, and setParam is ignored.
     */
    public IPublishCallBack callBack = new IPublishCallBack() {

        @Override
        public void setParam(Object... obj) {


        }

        @Override
        public void imageChooseBack(ArrayList<ImageItem> result) {
            handleImageChoose(result, 0);
        }

        @Override
        public void imageDelete(ArrayList<ImageItem> result) {
            handleImageChoose(result, 1);
        }
    };
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int CAMERA_REQUEST_CODE = 222;



}
