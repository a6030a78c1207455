/*
 * Drives a one-photo verification flow for AuthenByPersonActivity: it gets an image from the
 * custom camera screen or the gallery, shows it in the activity and compresses it into headFile.
 * The activity must forward its onActivityResult here, since both sources report back by request
 * code. upImg then uploads headFile, takes the first URL from the returned data array and hands it
 * to upUrl, which submits it under the key "hand". Both requests disable the activity's button and
 * show the shared loading dialog until a reply arrives. On final success a confirmation shows for
 * one second, then the activity finishes and an event of type 55 is posted.
 */
package com.prilalin.myapplication.moudle.authen.present;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.prilalin.myapplication.moudle.authen.AuthenByPersonActivity;
import com.prilalin.myapplication.moudle.authen.CameraActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenByPersonPresenter extends BasePresenter {

    /**
     * Request codes given to startActivityForResult; results come back through onActivityResult,
     * which switches on them.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int CAMERA_REQUEST_CODE =222;
    /**
     * Image from the custom camera, written in onThreadRun and read in onAfterUIRun; clearBitmap
     * recycles it.
     */
    private Bitmap bitmappic;
    /**
     * Compressed image that upImg uploads and getPath reports; whichever photo source finished
     * last decides its content.
     */
    private File headFile;
    private File tempFile;

    /**
     * Set to 1 when the camera flow starts and to 2 when the gallery flow starts.
     */
    private int state = 1;
    /**
     * One dialog instance serves both the upload and the submit request, so each callback checks
     * isShowing before dismissing.
     */
    LoadingDialog loadingDialog;
    AuthenByPersonActivity authenByPersonActivity;

    public AuthenByPersonPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast means the presenter must be built with an AuthenByPersonActivity; any other
        // BaseActivity throws ClassCastException here.
        authenByPersonActivity = (AuthenByPersonActivity) baseActivity;
        init();
    }

    private void init() {
        loadingDialog = new LoadingDialog(authenByPersonActivity);
        loadingDialog.setMessage("正在提交");

    }


    /**
     * Opens the camera once camera permission is granted, or when the failure callback still
     * reports AGREE; any other failure only shows a toast.
     */
    public void getPhoteFromCamera() {
        state = 1;
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(
                authenByPersonActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoCamera();
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            gotoCamera();
                        } else {
                            Toast.makeText(authenByPersonActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    private void gotoCamera() {
        Intent intent = new Intent(authenByPersonActivity, CameraActivity.class);
        // Extra type 2 is read by CameraActivity; request code 999 matches the custom camera case
        // in onActivityResult.
        intent.putExtra("type",2);
        authenByPersonActivity.startActivityForResult(intent, 999);
    }



    /**
     * Same permission pattern as the camera flow, but for reading storage and then opening the
     * gallery picker.
     */
    public void getPhoteFromPhote() {
        state = 2;
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(
                authenByPersonActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoPhoto();
                    }
                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if (mPermissionDailogFailed==PermissionHelper.PermissionDailogFailed.AGREE) {
                            gotoPhoto();
                        } else {
                            Toast.makeText(authenByPersonActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void gotoPhoto() {
        // ACTION_PICK over external images, wrapped in a chooser; the chosen image URI returns
        // under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        authenByPersonActivity.startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                REQUEST_PICK);
    }

    /**
     * A null uri returns without starting anything; otherwise the URI is passed to
     * ClipImageActivity as the intent data.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(authenByPersonActivity, ClipImageActivity.class);
        intent.setData(uri);
        authenByPersonActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * headFile is assigned only in onActivityResult, so call this after a photo has been picked or
     * taken.
     */
    public String getPath() {
        return headFile.getPath();
    }

    /**
     * REQUEST_CAPTURE does nothing. REQUEST_PICK with RESULT_OK decodes, shows and compresses the
     * image. 999 is the custom camera: 101 carries a photo path, while 102 and 103 only show
     * toasts.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                break;
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = intent.getData();
                    Bitmap bitmap = getBitmap(uri);
                    authenByPersonActivity.setHeadImg(bitmap);
                    // The compressed file is named with the tag pp and replaces headFile, which
                    // upImg later uploads.
                    headFile = SDTools.compressImage(bitmap, "pp");
                }
                break;
            case 999:
                // 自定义相机页面返回的结果
                if (resultCode ==101) {
                    // The image is decoded and compressed in onThreadRun, and onAfterUIRun then
                    // shows it. The bitmappic field carries the image from the first callback to
                    // the second.
                    ThreadTask.start(authenByPersonActivity, "生成图片中...", false, new IThreadTask() {
                        @Override
                        public void onThreadRun() {
                            // The camera screen returns the saved image location in the "path"
                            // extra.
                            String path = intent.getStringExtra("path");
                            bitmappic = BitmapUtil.getImage(path);
                            headFile = SDTools.compressImage(bitmappic, "pp");
                        }

                        @Override
                        public void onAfterUIRun() {
                                authenByPersonActivity.setHeadImg(bitmappic);
                        }

                        @Override
                        public void onUIBackPressed() {

                        }
                    });
                }
                if (resultCode==102){
                    Toast.makeText(authenByPersonActivity,"不处理视频，请拍摄照片~",Toast.LENGTH_SHORT).show();
                }
                if (resultCode==103){
                    Toast.makeText(authenByPersonActivity,"请检查相机权限~",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Sends headFile as the file parameter byperson. With code 200, the data string is parsed as a
     * JSON array and its first element goes to upUrl. For example, data ["a.jpg"] gives url a.jpg.
     * Any other code, a JSON error or a failed request dismisses the dialog, re-enables the button
     * and shows a toast.
     */
    public void upImg() {
        loadingDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("byperson", headFile);
        String URL = "upload/appImg";
        authenByPersonActivity.unableButton();
        RequestManager.getInstance(authenByPersonActivity).upLoadFile(URL, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String urls = jsonObject.optString("data");
                        // Data that is empty or not an array makes JSONArray throw, and so does
                        // get(0) on an empty array; both reach the catch below.
                        JSONArray jsonArray = new JSONArray(urls);
                        String url = jsonArray.get(0).toString();
                        // The dialog and disabled button are left as they are here, because upUrl
                        // keeps them up until its own reply arrives.
                        upUrl(url);
                    } else {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        authenByPersonActivity.enableButton();
                        // A non-200 reply shows the server's message text as the toast.
                        String message = jsonObject.optString("message");
                        Toast.makeText(authenByPersonActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    authenByPersonActivity.enableButton();
                    Toast.makeText(authenByPersonActivity, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                authenByPersonActivity.enableButton();
                Toast.makeText(authenByPersonActivity, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called with the URL from upImg. It shows the dialog and disables the button again, which is
     * harmless when they are already in that state. The URL is submitted under the key hand.
     */
    public void upUrl(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("hand", url);
        String URL = "certificate/submit/hand";
        loadingDialog.show();
        authenByPersonActivity.unableButton();
        RequestManager.getInstance(authenByPersonActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // Cleanup runs before parsing, so every reply re-enables the button and the catch
                // below needs no dismiss of its own.
                authenByPersonActivity.enableButton();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        final AuthenSuccessDialog authenSuccessDialog = new AuthenSuccessDialog(authenByPersonActivity, R.style.dialog_advertice);
                        authenSuccessDialog.show();
                        authenSuccessDialog.setValue("提交成功");
                        // new Handler() binds to the looper of the thread running this callback.
                        // After 1000 ms it closes the dialog, finishes the activity and posts a
                        // type-55 EventBusMessage for subscribers of that type.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                authenSuccessDialog.dismiss();
                                authenByPersonActivity.finish();
                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.setType(55);
                                EventBus.getDefault().post(eventBusMessage);

                            }
                        }, 1000);


                    } else {
                        // A non-200 code leaves the activity open and shows the server message, so
                        // the user can submit again.
                        String message = jsonObject.optString("message");
                        Toast.makeText(authenByPersonActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                authenByPersonActivity.enableButton();
                Toast.makeText(authenByPersonActivity, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 将返回的Uri处理为bitmap
     */
    public Bitmap getBitmap(Uri uri) {
        // Returns null for a null uri, a URI with no resolvable file path, or a failed decode.
        if (uri == null)
            return null;
        String filePath = SDTools.getRealFilePathFromUri(authenByPersonActivity, uri);
        if (TextUtils.isEmpty(filePath))
            return null;
        // 按宽和高分别计算缩放后的长和宽
        Bitmap image = BitmapUtil.decodeSampledBitmap(filePath, 720, 1280);
        if (image == null)
            return null;
        // The EXIF rotation in degrees is applied through a matrix, and createBitmap with
        // filtering builds the rotated copy. For example, a 720x1280 decode with 90 degrees
        // becomes 1280x720, while 0 gives a same-size copy.
        int degree = BitmapUtil.getExifOrientation(filePath);
        Matrix m = new Matrix();
        m.setRotate(degree);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        return image;
    }



    /**
     * Recycles the camera bitmap and nulls the field, so a repeated call skips it. System.gc only
     * requests a collection.
     */
    public void clearBitmap() {
        if (bitmappic != null && !bitmappic.isRecycled()) {
            bitmappic.recycle();
            bitmappic = null;
        }
        System.gc();
    }
}
