/*
 * Runs a screen for uploading certificate photos. The screen calls getPhoteFromCamera or
 * getPhoteFromPhote, which check permission and launch the camera or gallery. The picture comes
 * back through onActivityResult, which decodes, rotates and compresses it into headFile or
 * backFile and shows a preview. On submit, upImg uploads the front image, optionally chains the
 * back image, and collects the returned URLs into images; upUrl then posts that list with the
 * catalog id. The shared field type (0 front, 1 back) must be set before the picker result
 * arrives, because onActivityResult reads it to choose which slot to fill.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.UpCertificateActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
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
 * Keeps the image files, returned URLs and dialog state for one certificate submission, tied to a
 * single UpCertificateActivity.
 */
public class UpCertificatePresenter extends BasePresenter {

    public static final int CAMERA_REQUEST_CODE = 222;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Request codes passed to startActivityForResult; onActivityResult's switch handles
     * REQUEST_CAPTURE and REQUEST_PICK.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Decoded preview bitmaps for the front and back images, kept so onAfterUIRun can show them
     * after the worker thread finishes.
     */
    private Bitmap bitmappic;
    private Bitmap bitmappic_back;
    /**
     * Target file the camera app writes into; gotoCamera creates a new timestamped one for each
     * capture, and the REQUEST_CAPTURE branch reads it back.
     */
    private File tempFile;
    /**
     * Compressed front image sent by upImg(0, ...); it must be set before getHeadPath or an upload
     * is called, since both use it directly.
     */
    private File headFile;

    /**
     * Set to 1 when a camera request starts and to 2 for a gallery request.
     */
    private int state = 1;
    /**
     * Catalog id from the constructor, sent as "type" when upUrl submits.
     */
    private int id;
    /**
     * Server URLs returned by the front and back uploads.
     */
    private String headUrl = "";
    private String backUrl = "";
    private File backFile;
    /**
     * Which side the pending picture is for, 0 front and 1 back; it is read later in
     * onActivityResult, including on the ThreadTask worker.
     */
    int type = 0;
    LoadingDialog loadingDialog;
    /**
     * URL list posted by upUrl; upImg fills it in front-then-back order.
     */
    List<String> images;
    UpCertificateActivity upCertificateActivity;
    /**
     * The cast means the BaseActivity passed in must be an UpCertificateActivity, or construction
     * throws ClassCastException.
     */
    public UpCertificatePresenter(BaseActivity baseactivity, int id) {
        super(baseactivity);
        upCertificateActivity = (UpCertificateActivity)baseactivity;
        this.id = id;
        init();
    }

    /**
     * Creates one loading dialog, reused by upImg and upUrl, so their dismiss checks all refer to
     * the same instance.
     */
    private void init(){
        images = new ArrayList<>();
        loadingDialog = new LoadingDialog(upCertificateActivity);
        loadingDialog.setMessage("正在提交");
    }

    /**
     * 上传图片
     * @param type 0 上传头像 1 上传背面
     */
    public void upImg(final int type, final boolean hasTwo){
        // Uploads one file, then chains on success. For example, upImg(0, true) gives
        // images=[front], calls upImg(1, true), which appends back to give [front, back], then
        // upUrl. upImg(0, false) submits with [front] only.
        loadingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        if(type == 0){
            hashMap.put("certificate", headFile);
        }else{
            hashMap.put("certificate", backFile);
        }
        String URL = "upload/certificate";

        // The button stays disabled while requests run; each failure path below dismisses the
        // dialog and enables it again.
        upCertificateActivity.unableButton();
        RequestManager.getInstance( upCertificateActivity).upLoadFile(URL, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if(code == 200){
                        String urls = jsonObject.optString("data");
                        JSONArray jsonArray = new JSONArray(urls);

                        // "data" is a string holding a JSON array, and only its first entry is
                        // used; an empty array makes get(0) throw JSONException, which lands in
                        // the catch below.
                        String url = jsonArray.get(0).toString();
                        if(type == 0){
                            // Clearing before the front URL is added stops a retried submission
                            // from carrying URLs left over from an earlier attempt.
                            images.clear();
                            headUrl = url;
                            images.add(headUrl);
                            if(hasTwo){
                                upImg(1, hasTwo);
                            }else{
                                upUrl();
                            }
                        }else{
                            backUrl = url;
                            images.add(backUrl);
                            if(hasTwo){
                                upUrl();
                            }
                        }
                    }else{
                        // On a non-200 code the server's own "message" text is shown instead of
                        // the generic failure text.
                        if(loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        upCertificateActivity.enableButton();
                        String message = jsonObject.optString("message");
                        Toast.makeText(upCertificateActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    upCertificateActivity.enableButton();
                    Toast.makeText(upCertificateActivity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                upCertificateActivity.enableButton();
                Toast.makeText(upCertificateActivity, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交证书图片地址
     */
    public void upUrl(){
        // Submits the collected URLs; it must run after the uploads, since images is filled only
        // in upImg's success callback.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", id);
        hashMap.put("images", images);
        String URL = "certificate/catalog/submit";
        loadingDialog.show();
        upCertificateActivity.unableButton();
        RequestManager.getInstance( upCertificateActivity).requestAsyn(URL, 1, hashMap,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // The button is enabled and the dialog dismissed before parsing, so the
                        // screen unlocks whether the reply is success, an error code or malformed
                        // JSON.
                        upCertificateActivity.enableButton();
                        if(loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if(code == 200){

                                final AuthenSuccessDialog authenSuccessDialog = new AuthenSuccessDialog(upCertificateActivity, R.style.dialog_advertice);
                                authenSuccessDialog.show();
                                authenSuccessDialog.setValue("提交成功");
                                // Waits one second so the success dialog stays visible, then posts
                                // an EventBus message of type 57 and closes the screen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        authenSuccessDialog.dismiss();
                                        EventBusMessage eventBusMessage = new EventBusMessage();
                                        eventBusMessage.setType(57);
                                        EventBus.getDefault().post(eventBusMessage);
                                        upCertificateActivity.finish();
                                    }
                                },1000);
                            }else{
                                String message = jsonObject.optString("message");
                                Toast.makeText(upCertificateActivity, message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(upCertificateActivity , "提交失败" , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if(loadingDialog != null && loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                        upCertificateActivity.enableButton();
                        Toast.makeText(upCertificateActivity , "提交失败" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Records the camera path and the target side before the permission check, since the result
     * callback depends on type; an AGREE result from the failure callback also proceeds to the
     * camera.
     */
    public void getPhoteFromCamera(int type){
        state = 1;
        this.type = type;
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(upCertificateActivity, true, new PermissionHelper.OnPermissionListener() {
            @Override
            public void onObtainPermissionSuccess() {
                gotoCamera();
            }

            @Override
            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                    gotoCamera();
                }else{
                    Toast.makeText(upCertificateActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void gotoCamera(){
        // 激活照相程序
        tempFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            i.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(upCertificateActivity, "com.prilalin.myapplication.fileProvider", tempFile);
            i.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            // Below API 24 a plain file Uri for tempFile is accepted by the camera app.
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        // 开启一个带有返回值的Activity，请求码为REQUEST_CAPTURE
        upCertificateActivity.startActivityForResult(i, REQUEST_CAPTURE );
    }

    /**
     * Gallery counterpart of getPhoteFromCamera: it sets state 2 and type, then needs read-storage
     * permission before gotoPhoto.
     */
    public void getPhoteFromPhote(int type){
        state = 2;
        this.type = type;
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(upCertificateActivity, true, new PermissionHelper.OnPermissionListener() {
            @Override
            public void onObtainPermissionSuccess() {
                gotoPhoto();
            }

            @Override
            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                if(mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE){
                    gotoPhoto();
                }else{
                    Toast.makeText(upCertificateActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void gotoPhoto(){
        // 打开一个带有返回值的Activity，请求码为REQUEST_PICK
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping the pick intent in a chooser lets the user choose which gallery app to use.
        upCertificateActivity.startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                REQUEST_PICK );
    }

    public void gotoClipActivity(Uri uri) {

        // A null Uri returns without starting the crop screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(upCertificateActivity, ClipImageActivity.class);
        intent.setData(uri);
        upCertificateActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Throws NullPointerException if no front image has been captured or picked yet.
     */
    public String getHeadPath(){
        return headFile.getPath();
    }

    public String getBackPath(){
        return backFile.getPath();
    }

    /**
     * The camera branch runs decoding and compression on a ThreadTask worker behind a progress
     * message, then shows the preview in onAfterUIRun on the UI thread. The gallery branch does
     * the same work on the calling thread.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent i) {

        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用照相机返回结果
                if (resultCode == Activity.RESULT_OK) {
                    ThreadTask.start(upCertificateActivity, "生成图片中...", false, new IThreadTask() {
                        @Override
                        public void onThreadRun() {
                            if(type == 0){
                                // The photo is read from tempFile rather than the result Intent,
                                // because with EXTRA_OUTPUT set the camera writes to that file; a
                                // null tempFile makes getBitmap return null.
                                bitmappic = getBitmap(tempFile != null ? Uri.fromFile(tempFile) : null);
                                headFile = SDTools.compressImage(bitmappic, "pp");
                            }else{
                                bitmappic_back = getBitmap(tempFile != null ? Uri.fromFile(tempFile) : null);
                                backFile = SDTools.compressImage(bitmappic_back, "pp_back");
                            }

                        }

                        @Override
                        public void onAfterUIRun() {

                            if(type == 0){
                                upCertificateActivity.setHeadImg(bitmappic, 0);
                            }else{
                                upCertificateActivity.setHeadImg(bitmappic_back, 1);
                            }
                        }

                        @Override
                        public void onUIBackPressed() {

                        }
                    });

                }

                break;
            case REQUEST_PICK: // 调用相册返回结果
                if (resultCode == Activity.RESULT_OK) {
                    // For a gallery pick the chosen image's Uri comes from the result Intent's
                    // data.
                    Uri uri = i.getData();
                    Bitmap bitmap = getBitmap(uri);
                    if(type == 0){
                        upCertificateActivity.setHeadImg(bitmap, 0);
                        headFile = SDTools.compressImage(bitmap, "pp");

                    }else{
                        upCertificateActivity.setHeadImg(bitmap, 1);
                        backFile = SDTools.compressImage(bitmap, "pp_back");

                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Resolves the Uri to a file path, decodes a sampled bitmap sized toward 720x1280, then
     * rotates it by the EXIF orientation. It returns null if the Uri, the path or the decoded
     * bitmap is missing.
     */
    public Bitmap getBitmap(Uri uri){
        Bitmap bitmap = null;
        if(uri == null){
            return null;
        }
        String path = SDTools.getRealFilePathFromUri(upCertificateActivity, uri);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        bitmap = BitmapUtil.decodeSampledBitmap(path,
                720, 1280);
        if(bitmap == null){
            return null;
        }
        // 按图片的EXIF方向旋转
        int degree = BitmapUtil.getExifOrientation(path);
        Matrix m = new Matrix();
        m.setRotate(degree);
        // Using the rotation matrix makes a photo tagged 90 degrees come out upright with width
        // and height swapped, so a 1280x720 decode becomes 720x1280.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
        return bitmap;
    }

    /**
     * Releases the front preview bitmap's pixel memory and nulls it so it cannot be drawn again,
     * then asks for garbage collection.
     */
    public void clearBitmap() {
        if (bitmappic != null && !bitmappic.isRecycled()) {
            bitmappic.recycle();
            bitmappic = null;
        }
        System.gc();
    }
}
