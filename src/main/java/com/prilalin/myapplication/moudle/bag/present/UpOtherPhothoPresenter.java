/*
 * Drives a photo screen that loads an item's existing photos from the server and submits newly
 * chosen ones. get_photos fetches the item by id and mapped type, fills images and sets period to
 * "append" once photos exist, while the picker widget reports the current selection through
 * callBack into imageItemArrayList. makePhotos decodes and compresses that selection on a worker
 * thread into fileList, then upImg uploads the files one after another, collecting returned URLs
 * in fileUrls, and the last upload calls upInfo to post them. The activity button is disabled when
 * makePhotos starts and re-enabled when the chain ends in failure or upInfo gets an answer.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PhothoAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenSuccessDialog;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.dialog.InsureSubmitDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.bag.UpOtherPhothoActivity;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishNewWidget;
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

public class UpOtherPhothoPresenter extends BasePresenter {
    UpOtherPhothoActivity upOtherPhothoActivity;
    public PublishNewWidget<UpOtherPhothoActivity> img_choose;
    PhothoAdapter phothoAdapter;
    /**
     * URLs of photos already stored on the server, refilled by get_photos; it is cleared only when
     * a response carries code 200.
     */
    List<String> images = new ArrayList<>();
    /**
     * Placeholder until the constructor stores the real id, which both get_photos and upInfo send
     * to the server.
     */
    private int id = -1;
    int type = 1;
    /**
     * Sent as-is by upInfo; get_photos switches it to "append" once the server returns at least
     * one photo, and nothing here sets it back to "initial".
     */
    String period = "initial";
    /**
     * Photo limit shared by the picker widget and add_pic; the constructor sets it to 10 before
     * the widget is built.
     */
    int max;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int CAMERA_REQUEST_CODE = 222;
    /**
     * The cast means the activity passed in must be an UpOtherPhothoActivity, or construction
     * fails with ClassCastException. max is assigned before initData because the widget reads it
     * when it is created.
     */
    public UpOtherPhothoPresenter(BaseActivity baseActivity, int id,int type) {
        super(baseActivity);
        this.upOtherPhothoActivity = (UpOtherPhothoActivity) baseActivity;
        this.id = id;
        this.type = type;
        max = 10;
        initData();
    }

    /**
     * Field initializers run before the constructor body, so callBack and imageItemArrayList
     * already exist when the widget is given callBack here. fileList and fileUrls have no
     * initializer and get their lists here.
     */
    private void initData() {
        phothoAdapter = new PhothoAdapter(upOtherPhothoActivity);
        img_choose = new PublishNewWidget<UpOtherPhothoActivity>(upOtherPhothoActivity, callBack, max);
        fileList = new ArrayList<>();
        fileUrls = new ArrayList<>();
        loadingDialog = new LoadingDialog(upOtherPhothoActivity);
    }
    /**
     * Updates both the local limit checked by add_pic and the widget's own limit, so the two stay
     * in agreement.
     */
    public void setMaxSize(int maxSize) {
        this.max = maxSize;
        img_choose.setMaxSize(maxSize);
    }
    public PhothoAdapter getPhothoAdapter() {
        return phothoAdapter;
    }

    public List<String> getImages() {
        return images;
    }
    MaterialModel materialModel;
    public void get_photos() {
        // map the local type to the server's material item path
        String temp = "2/";
        switch (type){
            case 1:
                 temp = "2/";
                break;
            case 2:
                 temp = "3/";
                break;
            case 3:
                 temp = "4/";
                break;
            case 4:
                 temp = "7/";
                break;
            case 5:
                 temp = "8/";
                break;
            case 6:
                 temp = "9/";
                break;
        }
        // For example, type 4 and id 15 give "insure/view/item/7/15".
        String URL = "insure/view/item/"+temp+id;
        RequestManager.getInstance(upOtherPhothoActivity).requestAsyn(URL, 0,null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        images.clear();
                        String data = jsonObject.optString("data");
                        // optString returns "" for a missing key and "null" for a JSON null, so
                        // both are treated as having no item.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            materialModel = null;
                            // A fresh model is built for each response, so values from an earlier
                            // load are not carried over.
                            materialModel = new MaterialModel();
                            JSONObject object = new JSONObject(data);
                            materialModel.setId(object.optInt("id"));
                            materialModel.setType(object.optInt("type"));
                            materialModel.setName(object.optString("name"));
                            materialModel.setGroup(object.optString("group"));
                            // The inner "data" is a JSON array of photo URLs. Each entry goes both
                            // into the model's array and into images.
                            String dataArray = object.optString("data");
                            if (dataArray != null && !"null".equals(dataArray) && !"".equals(dataArray)) {
                                JSONArray temp = new JSONArray(dataArray);
                                String[] dataStr = new String[temp.length()];
                                for (int j = 0; j < temp.length(); j++) {
                                    dataStr[j] = temp.optString(j).toString();
                                    images.add(dataStr[j]);
                                }
                                // A non-empty list means photos already exist, so the next submit
                                // in upInfo is sent as an append.
                                if(dataStr.length>0){
                                    period = "append";
                                }
                                materialModel.setData(dataStr);
                            }
                            // The view is refreshed even when the inner array is absent; the model
                            // then has no data array set.
                            upOtherPhothoActivity.refreshView(materialModel);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(upOtherPhothoActivity, message, Toast.LENGTH_SHORT).show();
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
     * Compressed files made by makePhotos; upImg reads them by index, and their order fixes the
     * order of fileUrls.
     */
    List<File> fileList;
    LoadingDialog loadingDialog;
    /**
     * URLs returned by each upload, in upload order; upInfo sends them as the "data" list.
     */
    List<String>fileUrls;
    public void makePhotos() {
        // Turned back on in every branch below that ends the run without reaching upInfo's
        // response, and in both of upInfo's callbacks.
        upOtherPhothoActivity.unableButton();
        ThreadTask.start(upOtherPhothoActivity, "生成图片中...", false,
                new IThreadTask() {
                    @Override
                    public void onThreadRun() {
                        // Decoding and compressing run on the worker thread; the results are
                        // handed to the UI thread through fileList.
                        List<Bitmap> bitmapList = new ArrayList<>();
                        int i;
                        for (i = 0; i < imageItemArrayList.size(); i++) {
                            Bitmap bitMap = SDTools.getBitmap(upOtherPhothoActivity, imageItemArrayList.get(i).sourcePath);
                            bitmapList.add(bitMap);
                        }
                        // Both lists are cleared before refilling so a retry does not resend files
                        // or URLs from an earlier attempt.
                        fileList.clear();
                        fileUrls.clear();
                        for (i = 0; i < bitmapList.size(); i++) {
                            // Images that fail to decode are skipped, so fileList can be shorter
                            // than the selection. Names follow the bitmap index: if only items 0
                            // and 2 decode, the files are named "pp0" and "pp2".
                            if (bitmapList.get(i) != null) {
                                fileList.add(SDTools.compressImage(bitmapList.get(i), "pp" + i));
                            }
                        }
                    }

                    @Override
                    public void onAfterUIRun() {
                        // An empty fileList means nothing could be decoded, so the user is told to
                        // retry and the button comes back without any upload.
                        if (fileList.size() > 0) {
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog(upOtherPhothoActivity);
                            }
                            loadingDialog.setMessage("正在提交");
                            loadingDialog.show();
                            // Starts the upload chain at the first file; upImg then moves on by
                            // itself.
                            upImg(0);
                        } else {
                            Toast.makeText(upOtherPhothoActivity, "照片上传失败,请重传", Toast.LENGTH_SHORT).show();
                            upOtherPhothoActivity.enableButton();
                        }
                    }

                    @Override
                    public void onUIBackPressed() {
                    }
                });
    }
    /**
     * 图片上传
     *
     * @param position 图片在集合中的位置
     */
    public void upImg(final int position) {
        // Uploads one file per call, and each successful response calls the next position. With
        // three files the calls run upImg(0), upImg(1), upImg(2), and because 2 equals size minus
        // 1 the last one calls upInfo. The caller must pass a position below fileList.size().
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pic", fileList.get(position));
        String URL = "upload/insure";
        RequestManager.getInstance(upOtherPhothoActivity).upLoadFile(URL,hashMap,new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String urls = jsonObject.optString("data");
                        // Only the first element of the returned array is kept. An empty or
                        // non-array value throws JSONException, which the catch below treats as a
                        // failed upload.
                        String url = new JSONArray(urls).get(0).toString();
                        fileUrls.add(url);
                        if (position < fileList.size() - 1) {
                            upImg(position + 1);
                        } else {
                            upInfo();
                        }
                    } else {
                        // A non-200 code stops the chain. URLs already collected remain in
                        // fileUrls until makePhotos clears them on the next try.
                        String message = jsonObject.optString("message");
                        Toast.makeText(upOtherPhothoActivity, message, Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null) loadingDialog.cancel();
                        upOtherPhothoActivity.enableButton();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) loadingDialog.cancel();
                    upOtherPhothoActivity.enableButton();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(upOtherPhothoActivity, "照片上传失败,请重传", Toast.LENGTH_SHORT).show();
                if (loadingDialog != null) loadingDialog.cancel();
                upOtherPhothoActivity.enableButton();
            }
        });
    }

    /**
     * 传递信息
     */
    public void upInfo() {
        // map the local type to the server's material type
        int meType = 2;
        // Same mapping as get_photos but as a number, for example type 4 gives 7; types outside 1
        // to 6 keep 2.
        switch (type){
            case 1:
                meType = 2;
                break;
            case 2:
                meType = 3;
                break;
            case 3:
                meType = 4;
                break;
            case 4:
                meType = 7;
                break;
            case 5:
                meType = 8;
                break;
            case 6:
                meType = 9;
                break;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("period", period);
        hashMap.put("type", meType);
        // The URLs are copied into a new list so the request map holds its own list rather than
        // fileUrls.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < fileUrls.size(); i++) {
            list.add(fileUrls.get(i));
        }
        hashMap.put("data", list);
        String URL = "insure/upload";
        RequestManager.getInstance(upOtherPhothoActivity).requestAsyn(URL, 1,
                hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // Loading ends and the button returns before the body is parsed, so every
                        // response, including unparseable ones, leaves the busy state.
                        if (loadingDialog != null) loadingDialog.cancel();
                        upOtherPhothoActivity.enableButton();
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // The code is read as a string here because one expected value is not
                            // numeric. A numeric 200 still matches "200", since optString converts
                            // numbers to text.
                            String ret = jsonObject.optString("code");
                          if ("200".equals(ret)) {
                                final AuthenSuccessDialog authenSuccessDialog = new AuthenSuccessDialog(upOtherPhothoActivity, R.style.dialog_advertice);
                                authenSuccessDialog.show();
                              authenSuccessDialog.setValue("提交成功");
                                //1s后销毁dialog
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        authenSuccessDialog.dismiss();
                                        upOtherPhothoActivity.finish();
                                        EventBusMessage eventBusMessage = new EventBusMessage();
                                        eventBusMessage.setType(56);
                                        EventBus.getDefault().post(eventBusMessage);
                                    }
                                }, 1000);
                            }else if("FBD-INS-0001".equals(ret)){
                                String message = jsonObject.optString("message");
                                InsureSubmitDialog insureSubmitDialog = new InsureSubmitDialog(upOtherPhothoActivity, R.style.dialog_advertice);
                                insureSubmitDialog.show();
                                insureSubmitDialog.setData(message);
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(upOtherPhothoActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (loadingDialog != null) loadingDialog.cancel();
                        upOtherPhothoActivity.enableButton();
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 4 and 3 are passed to the picker widget; all other results are
        // ignored here.
        if (requestCode == 4 ||
                requestCode == 3) {
            img_choose.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * True only when the selection list exists and holds at least one item.
     */
    public boolean hasPic(){
        boolean result = false;
        if(imageItemArrayList == null){
            result = false;
        }else if(imageItemArrayList.size()>0){
            result=true;
        }
        return  result;
    }
    /**
     * Replaced as a whole each time the widget reports, and read by makePhotos and hasPic.
     */
    ArrayList<ImageItem> imageItemArrayList = new ArrayList<>();
    /**
     * Both the choose and delete callbacks pass the widget's current list, so the latest report
     * always holds the whole selection.
     */
    public IPublishCallBack callBack = new IPublishCallBack() {
        @Override
        public void imageChooseBack(ArrayList<ImageItem> result) {
            handleImageChoose(result, 0);
        }

        @Override
        public void imageDelete(ArrayList<ImageItem> result) {
            handleImageChoose(result, 1);
        }

        @Override
        public void setParam(Object... obj) {
        }
    };

    public void handleImageChoose(ArrayList<ImageItem> result, int type) {
        // The widget's list is stored as given, and the activity then rechecks whether its button
        // should be enabled.
        imageItemArrayList = result;
        upOtherPhothoActivity.checkButton();
    }


    public void add_pic() {
        // Once the widget already holds max images, nothing is shown and no picker opens.
        if(img_choose.getDataSize() < max){
            BottomDialog bd = new BottomDialog(upOtherPhothoActivity,
                    new String[]{upOtherPhothoActivity.getString(R.string.take_pic), upOtherPhothoActivity.getString(R.string.get_pic)},
                    new ButtonListener() {
                        @Override
                        public void onClick(int popId, int cmdId) {
                            // cmdId follows the option order above: 0 opens the camera after a
                            // camera permission check, and 1 opens the gallery after a storage
                            // read check.
                            if (cmdId == 0) {
                                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(upOtherPhothoActivity, true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        img_choose.takePhoto();
                                    }
                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // An AGREE result from the permission dialog still opens
                                        // the camera; any other failure only shows a toast.
                                        if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                                            img_choose.takePhoto();
                                            return;
                                        }
                                        Toast.makeText(upOtherPhothoActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else if (cmdId == 1) {
                                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(upOtherPhothoActivity, true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        img_choose.pic();
                                    }
                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // Same as the camera branch: AGREE still opens the
                                        // gallery, and any other failure only shows a toast.
                                        if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                                            img_choose.pic();
                                            return;
                                        }
                                        Toast.makeText(upOtherPhothoActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
        bd.show();
        }
    }
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
    }
}
