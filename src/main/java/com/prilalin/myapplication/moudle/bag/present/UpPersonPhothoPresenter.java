/*
 * Presenter for a screen where the user supplies a front and a back photo for an insurance item,
 * then submits both. get_photos loads the item's existing record into a MaterialModel and switches
 * period to "append" when the server already holds images. Photos come from the camera or gallery
 * behind a permission check; the activity must forward results to onActivityResult, which decodes,
 * rotates and compresses them into headFile_front/headFile_back and sets hasA/hasB. Submission is
 * a chain: upImg(1) uploads the front, its success calls upImg(2), and that success calls upInfo,
 * with one loading dialog kept open throughout. typePhoto and tempFile are shared between the
 * launch methods and the result handler, so a result applies to the side chosen last.
 */
package com.prilalin.myapplication.moudle.bag.present;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenSuccessDialog;
import com.prilalin.myapplication.dialog.InsureSubmitDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.bag.UpPersonPhothoActivity;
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

public class UpPersonPhothoPresenter  extends BasePresenter {
    public static final int CAMERA_REQUEST_CODE = 222;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Last bitmap decoded from a gallery pick, kept so the task's UI step can show it.
     */
    private Bitmap bitmap_photo;
    /**
     * tempFile is the camera's output target set by gotoCamera; the two head files are the
     * compressed images that upImg sends.
     */
    private File tempFile,headFile_front,headFile_back;
    /**
     * Bitmaps decoded from camera shots; clearBitmap recycles them.
     */
    private Bitmap bitmappic_front,bitmappic_back;
    private int state = 1;
    /**
     * 1 means the front photo, any other value the back; read again when the picker or camera
     * result arrives.
     */
    private int typePhoto = 1;
    /**
     * Item kind 1, 2 or 3, sent to the server as 1, 5 or 6 by get_photos and upInfo.
     */
    int type = 1;
    private int id = -1;//发布的数据的id
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    /**
     * Set once a compressed file exists for that side; delete_pic clears them and hasAB needs
     * both.
     */
    boolean hasA = false,hasB = false;//是否已选择图片
    LoadingDialog loadingDialog;
    /**
     * Filled by the upload callbacks, front then back, and sent together by upInfo.
     */
    private String cardForeUrl="";
    private String cardBackUrl="";
    /**
     * Stays "initial" until get_photos sees a non-empty image array; nothing in this class sets it
     * back.
     */
    String period = "initial";
    UpPersonPhothoActivity upPersonPhothoActivity;
    /**
     * Replaced on each get_photos response that carries data; getPath prefers its image strings
     * over local files.
     */
    MaterialModel materialModel;
    /**
     * The cast means the activity passed in must be an UpPersonPhothoActivity, or construction
     * throws ClassCastException.
     */
    public UpPersonPhothoPresenter(BaseActivity baseActivity,int id,int type) {
        super(baseActivity);
        upPersonPhothoActivity = (UpPersonPhothoActivity) baseActivity;
        this.id = id;
        this.type = type;
        initData();
    }
    private void initData() {
        // One dialog is created here and reused across every step of the upload chain.
        loadingDialog = new LoadingDialog(upPersonPhothoActivity);
        loadingDialog.setMessage("正在提交");

    }
    /**
     * 加载图片
     */
    public void get_photos() {
        String temp="";

        temp = "1/";
        // Example: type 2 with id 42 builds "insure/view/item/5/42"; a type outside 1 to 3 keeps
        // the "1/" default.
        if (type ==1){
            temp = "1/";
        }
        if (type ==2){
            temp = "5/";
        }
        if (type ==3){
            temp = "6/";
        }

        String URL = "insure/view/item/"+temp + id;
        RequestManager.getInstance(upPersonPhothoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // An empty or JSON-null data field returns before any refresh, so the
                        // previous materialModel and view stay as they were.
                        if ("null".equals(data) || "".equals(data) || data == null) {
                            return;
                        }
                        materialModel = null;
                        materialModel = new MaterialModel();
                        JSONObject object = new JSONObject(data);

                        materialModel.setId(object.optInt("id"));
                        materialModel.setType(object.optInt("type"));
                        materialModel.setName(object.optString("name"));
                        materialModel.setGroup(object.optString("group"));
                        // The nested "data" is read as an array of strings; getPath treats index 0
                        // as front and index 1 as back.
                        String dataArray = object.optString("data");
                        if (dataArray == null || "null".equals(dataArray) || "".equals(dataArray)) {

                        } else {
                            JSONArray temp = new JSONArray(dataArray);
                            String[] dataStr = new String[temp.length()];
                            for (int j = 0; j < temp.length(); j++) {
                                dataStr[j] = temp.optString(j).toString();
                            }
                            // Any non-empty array means images already exist, so the next upInfo
                            // sends period "append".
                            if (dataStr.length>0){
                                period = "append";
                            }
                            materialModel.setData(dataStr);
                        }
                        // The view is refreshed even when the record had no image array.
                        upPersonPhothoActivity.refreshView(materialModel);


                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(upPersonPhothoActivity, message, Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed load is ignored, leaving the view unchanged.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });

    }
    /**
     * 上传图片
     */
    public void upImg(final int type) {

        // The upload map carries only the one file under "pic"; a type other than 1 or 2 leaves it
        // empty.
        HashMap<String, Object> hashMap = new HashMap();
        switch (type){
            case 1:
                hashMap.put("pic", headFile_front);
                break;
            case  2:
                hashMap.put("pic", headFile_back);
                break;

        }

        String URL = "upload/insure";
        // The check matters because upImg(2) runs while the dialog from upImg(1) is still showing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        RequestManager.getInstance(upPersonPhothoActivity).upLoadFile(URL, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String urls = jsonObject.optString("data");

                        // The response data is parsed as a JSON array and only its first element
                        // is kept as the uploaded image URL.
                        JSONArray temp = new JSONArray(urls);

                        String url = "";
                        url = temp.get(0).toString();
                        // Front success stores its URL and starts the back upload; back success
                        // stores its URL and submits. A front failure therefore stops the chain
                        // before the back is sent.
                        switch (type){
                            case 1:
                                cardForeUrl = url;
                                upImg(2);
                                break;
                            case  2:
                                cardBackUrl = url;
                                upInfo();
                                break;
                        }


                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(upPersonPhothoActivity, message, Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null) {
                            loadingDialog.cancel();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Failure closes the dialog and names which side failed, so the user knows which
                // photo to retry.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                switch (type){
                    case 1:
                        Toast.makeText(upPersonPhothoActivity, "身份正面照上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    case  2:
                        Toast.makeText(upPersonPhothoActivity, "身份反面照上传失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }
    /**
     * 上传图片链接到自己的服务器.上传保险图片
     */
    public void upInfo() {
        // Same mapping as get_photos: type 1 gives 1, 2 gives 5, 3 gives 6, anything else 1.
        int meType = 1;
        if (type == 1) {
            meType = 1;
        }
        if (type == 2) {
            meType = 5;
        }
        if (type == 3) {
            meType = 6;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("period", period);
        hashMap.put("type", meType);
        // Order is front then back, matching the indices getPath reads from the server record.
        List<String> list = new ArrayList<>();
        list.add(cardForeUrl);
        list.add(cardBackUrl);
        hashMap.put("data", list);


        String URL = "insure/upload";

        RequestManager.getInstance(upPersonPhothoActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // The dialog is closed first so it disappears whatever the response says.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result.toString());
                    // The code is read as a string here, unlike in the other callbacks, so it can
                    // also be compared with the non-numeric "FBD-INS-0001"; a numeric 200 becomes
                    // "200".
                    String code = jsonObject.optString("code");
                    if ("200".equals(code)) {
                        final AuthenSuccessDialog authenSuccessDialog = new AuthenSuccessDialog(upPersonPhothoActivity,R.style.dialog_advertice);
                        authenSuccessDialog.show();
                        authenSuccessDialog.setValue("提交成功");
                              /*延时1s执行*/
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After one second the dialog closes, the screen finishes, and an
                                // EventBus message of type 56 is posted for any subscriber.
                                authenSuccessDialog.dismiss();
                                upPersonPhothoActivity.finish();
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setType(56);
                                EventBus.getDefault().post(eventBusMessage);
                            }
                        }, 1 * 1000);

                    } else if ("FBD-INS-0001".equals(code)) {
                        String message = jsonObject.optString("message");
                        final InsureSubmitDialog insureSubmitDialog = new InsureSubmitDialog(upPersonPhothoActivity,R.style.dialog_advertice);
                        insureSubmitDialog.show();
                        insureSubmitDialog.setData(message);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(upPersonPhothoActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed submit only closes the dialog; no message is shown.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }

            }
        });
    }



    /**
     * 删除图片
     */
    public void delete_pic(int type){
        // Type 1 clears the front side, any other value the back; materialModel is left untouched.
        if (type==1){
            cardForeUrl = "";
            headFile_front = null;
            bitmappic_front = null;
            hasA = false;
        }else{
            cardBackUrl = "";
            headFile_back =null;
            bitmappic_back = null;
            hasB = false;
        }
    }
    /**
     * 获取照片方法(相机)
     *
     * @param typePhoto 1 正面,其他 反面
     */
    public void getPhoteFromCamera(final int typePhoto) {
        // Stored before the permission check because the callback and onActivityResult read them
        // later.
        this.typePhoto = typePhoto;
        this.state = 1;


        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA)
                .checkPermission(upPersonPhothoActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoCamera();

                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        // A dialog result of AGREE is handled the same as an immediate grant.
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            gotoCamera();
                        } else {
                            Toast.makeText(upPersonPhothoActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    /**
     * 调用照相机工具
     */
    private void gotoCamera() {
        // Named by the current time in milliseconds under an "image" folder on external storage;
        // the same file is decoded when the camera returns.
        tempFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(upPersonPhothoActivity,"com.prilalin.myapplication.fileProvider",tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        upPersonPhothoActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }
    /**
     * 获取照片方法(相册)
     *
     * @param typePhoto 1 正面,其他 反面
     */
    public void getPhoteFromPhote(final int typePhoto) {
        // Same ordering as the camera path: the side is recorded before the permission request can
        // lead to the picker.
        this.state = 2;
        this.typePhoto = typePhoto;
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE)
                .checkPermission(upPersonPhothoActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoPhoto();

                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            gotoPhoto();
                        } else {
                            Toast.makeText(upPersonPhothoActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });




    }
    /**
     * 调用相册
     */
    private void gotoPhoto() {
        // Picks from external image media, shown through a chooser titled with the given text.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        upPersonPhothoActivity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * Returns the server image string when the model has more than one entry, else the local
     * compressed file path; in that case the matching head file must be set.
     */
    public  String   getPath(int type){
        String   path = "";
        if (type==1){
           if (materialModel!=null && materialModel.getData().length >1 ){
               path = materialModel.getData()[0];
           }else{
               path =  headFile_front.getPath();
           }

        }else{
            if ( materialModel!=null  && materialModel.getData().length > 1){
                path =   materialModel.getData()[1];
            }else{
                path =   headFile_back.getPath() ;
            }
        }
        return path;

    }

    /**
     * Only the pick and capture codes are handled, and only with RESULT_OK; a cancelled result
     * changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_PICK://获取照片
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery image is decoded before the task starts, and a null bitmap stops
                    // here with no flag set.
                    Uri uri = intent.getData();
                    bitmap_photo = getBitmap(uri);
                    if (bitmap_photo == null) {
                        break;
                    }


                    ThreadTask.start(upPersonPhothoActivity, "生成图片中...", false, new IThreadTask() {
                        @Override
                        public void onThreadRun() {
                            // In the gallery path the flag is set in the worker step, before
                            // compression finishes.
                            if (typePhoto == 1) {
                                hasA = true;
                                headFile_front = SDTools.compressImage(bitmap_photo, "pp");
                            } else {
                                hasB = true;
                                headFile_back = SDTools.compressImage(bitmap_photo, "pp");
                            }

                        }

                        @Override
                        public void onAfterUIRun() {
                            if (typePhoto == 1) {
                                upPersonPhothoActivity.setFrontImg(bitmap_photo);
                            } else {
                                upPersonPhothoActivity.setBackImg(bitmap_photo);
                            }
                        }

                        @Override
                        public void onUIBackPressed() {

                        }
                    });

                }
                break;
            // The camera path decodes tempFile inside the task and sets the flag only in the UI
            // step, once the bitmap is known to be non-null.
            case REQUEST_CAPTURE: {
                if (resultCode == Activity.RESULT_OK) {
                    ThreadTask.start(upPersonPhothoActivity, "生成图片中...", false, new IThreadTask() {
                        @Override
                        public void onThreadRun() {
                            if (typePhoto == 1) {
                                // A file URI is enough here because it is only resolved locally to
                                // a path, never handed to another app.
                                bitmappic_front = getBitmap(tempFile != null ? Uri.fromFile(tempFile) : null);
                                headFile_front = SDTools.compressImage(bitmappic_front, "pp");
                            } else {
                                bitmappic_back = getBitmap(tempFile != null ? Uri.fromFile(tempFile) : null);
                                headFile_back = SDTools.compressImage(bitmappic_back, "pp");
                            }

                        }

                        @Override
                        public void onAfterUIRun() {
                            if (typePhoto == 1) {
                                if (bitmappic_front == null) {
                                    return;
                                }
                                hasA = true;
                                upPersonPhothoActivity.setFrontImg(bitmappic_front);
                            } else {
                                if (bitmappic_back == null) {
                                    return;
                                }
                                hasB = true;
                                upPersonPhothoActivity.setBackImg(bitmappic_back);
                            }
                        }

                        @Override
                        public void onUIBackPressed() {

                        }
                    });

                }
                break;
            }
        }

    }


    /**
     * True only when both sides have a compressed file since the last delete of either.
     */
    public boolean hasAB() {
       return hasA && hasB;

    }







    /**
     * 从uri获取bitmap
     */
    public Bitmap getBitmap(Uri uri) {
        // Resolves the URI to a file path, decodes it sampled against 720 by 1280 bounds, then
        // rotates by the EXIF orientation; any null step returns null.
        if (uri == null) {
            return null;
        }
        String path = SDTools.getRealFilePathFromUri(upPersonPhothoActivity, uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path, 720, 1280);
        if (bitmap == null) {
            return null;
        }

        int rotation = BitmapUtil.getExifOrientation(path);
        Matrix m = new Matrix();
        m.setRotate(rotation);
        // Example: a 1280 by 720 decode with an EXIF rotation of 90 comes out as a 720 by 1280
        // bitmap; the true flag filters while transforming.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bitmap;
    }

    /*回收拍摄的图片*/
    public void clearBitmap() {
        // Only the camera bitmaps are recycled and nulled; the gallery bitmap_photo is not touched
        // here.
        if (bitmappic_front != null && !bitmappic_front.isRecycled()) {
            bitmappic_front.recycle();
            bitmappic_front = null;
        }
        if (bitmappic_back != null && !bitmappic_back.isRecycled()) {
            bitmappic_back.recycle();
            bitmappic_back = null;
        }
        // System.gc only asks the runtime to collect; it does not force it.
        System.gc();
    }


}
