/*
 * Runs the second authentication step: the user picks and crops a head photo, a MegLive liveness
 * check is run against the OCR-read name and ID number, and then three images are uploaded and the
 * identity data is submitted. Photo selection goes from a permission check to the camera or
 * gallery, then to a crop screen, and finally to onActivityResult, which the host has to forward
 * and which leaves a compressed headFile. Face checking chains certificate/initial, the SDK's
 * preDetect and startDetect, and verify; their success and fallback branches set status to 1 or 0
 * and call upImg(1). upImg uploads the head, ID front and ID back in turn, and the last upload
 * calls commitInfoToC, which sends the collected URLs with status.
 */
package com.prilalin.myapplication.fragment.present;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.OcrInfo;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.AuthenTwoFragment;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.authen.help.HttpRequestCallBack;
import com.prilalin.myapplication.moudle.authen.help.HttpRequestManager;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenTwoFragmentPresenter extends BasePresenter {

    AuthenTwoFragment authenTwoFragment;
    BaseFragmentActivity baseFragmentActivity;

    /**
     * Created once per presenter and shared by every network step, so a message set in one step
     * stays visible until a later step changes or dismisses it.
     */
    LoadingDialog loadingDialog;

    /**
     * SDK singleton obtained in initData; to_authen_face uses it for preDetect and then
     * startDetect.
     */
    private MegLiveManager megLiveManager;

    public static final int CAMERA_REQUEST_CODE = 222;
    /**
     * Each code is passed to startActivityForResult and matched in onActivityResult, so the values
     * must stay distinct.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    /**
     * Path the camera app writes into; it is set by gotoCamera and read back when the
     * REQUEST_CAPTURE result arrives.
     */
    private File tempFile;
    /**
     * Compressed cropped photo; null until a crop succeeds, and upImg(1) uploads it as the head
     * image.
     */
    private File headFile;

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;


    private int state = 1;//1代表拍照2代表相册

    private static final String SECRET = "YOUR_MEGVII_SECRET";
    /**
     * Endpoint that verify posts the liveness token and data to, together with sign and
     * SIGN_VERSION.
     */
    private static final String VERIFY_URL = "https://api.megvii.com/faceid/v3/sdk/verify";

    /**
     * Reset to 0 when to_authen_face starts and set to 1 only in verify when confidence is above
     * 80; commitInfoToC sends it and branches on it.
     */
    private int status = 0;//0不通过 1人脸通过


    /**
     * The three URL fields are filled from the upload responses in the order head, front, back,
     * and stay empty until their upload succeeds.
     */
    private String headUrl = "";
    private String cardForeUrl = "";
    private String cardBackUrl = "";
    /**
     * Sent unchanged by commitInfoToC, so it stays empty unless setEmergencyPhone was called
     * before the upload chain ends.
     */
    private String emergencyPhone = "";
    /**
     * sign and SIGN_VERSION come from the certificate/initial response and must be set before
     * verify runs; the callback chain ensures this.
     */
    private String sign = "";
    private String SIGN_VERSION = "";


    public AuthenTwoFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        // The casts require the fragment to be an AuthenTwoFragment attached to a
        // BaseFragmentActivity; any other host throws ClassCastException here.
        authenTwoFragment = (AuthenTwoFragment) fragment;
        baseFragmentActivity = (BaseFragmentActivity) fragment.getActivity();
        loadingDialog = new LoadingDialog(baseFragmentActivity);
        initData();
    }
    /**
     * Holds the "customer.contact" value; it may stay null until the background refresh in
     * initData finds a match.
     */
    String contactPhone;
    private void initData() {

        megLiveManager = MegLiveManager.getInstance();
        // Registers the application package with the SDK before any detection call is made.
        megLiveManager.setManifestPack(baseFragmentActivity, "com.prilalin.myapplication");

        // The search starts from a new model instead of null, so when no key matches, the check
        // below decides on that model's getValue().
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        // Takes the first entry whose key equals "customer.contact".
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")){
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel==null||systemParamsModel.getValue()==null){
            // When the cached parameters lack the contact, they are fetched again through the
            // application and the same lookup is repeated in onAfterUIRun.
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
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")){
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
        }else{
            contactPhone = systemParamsModel.getValue();
        }

    }

    /**
     * Returns null until a crop result has been processed.
     */
    public File getHeadFile() {
        return headFile;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    //拍照
    public void getPhoteFromCamera() {
        state = 1;
        // An AGREE answer from the permission dialog is treated like an immediate grant; any other
        // failure only shows a toast and starts no camera.
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).
                checkPermission(baseFragmentActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoCamera();
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            //允许了
                            gotoCamera();
                        } else {
                            //不允许
                            Toast.makeText(baseFragmentActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    private void gotoCamera() {
        // Each capture gets a new file named by the current millisecond under an "image" folder in
        // external storage, so earlier shots are not overwritten.
        tempFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(baseFragmentActivity, "com.prilalin.myapplication.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera returns no data for EXTRA_OUTPUT captures; the result is read from tempFile
        // under REQUEST_CAPTURE.
        baseFragmentActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    //相册
    public void getPhoteFromPhote() {
        state = 2;
        // Same flow as the camera path, but it checks READ_EXTERNAL_STORAGE and opens the gallery.
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).
                checkPermission(baseFragmentActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoPhoto();
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            //允许了
                            gotoPhoto();

                        } else {
                            //不允许
                            Toast.makeText(baseFragmentActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the pick intent; the chosen image's URI comes back in the result data
        // under REQUEST_PICK.
        baseFragmentActivity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI, such as from a capture with no tempFile, ends the flow with no feedback.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(baseFragmentActivity, ClipImageActivity.class);
        intent.setData(uri);
        // The crop screen gets the source image as intent data and returns its output URI under
        // REQUEST_CROP_PHOTO.
        baseFragmentActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * Only the three request codes are handled, and only with RESULT_OK; a cancelled pick or crop
     * leaves the earlier headFile in place.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 如果是直接从相册获取
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri newUri = data.getData();
                    gotoClipActivity(newUri);
                }
                break;
            // 如果是调用相机拍照时
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The file URI here goes only to the app's own crop activity, so no
                    // FileProvider is needed.
                    gotoClipActivity(tempFile != null ? Uri.fromFile(tempFile) : null);
                }
                break;
            // 取得裁剪后的图片
            case REQUEST_CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        //经过裁剪，获取压缩后的图片
                        String path = SDTools.getRealFilePathFromUri(baseFragmentActivity.getApplicationContext(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(path);
                        authenTwoFragment.setHeadImg(bitMap);
                        headFile = SDTools.compressImage(bitMap, "pp");
                    }
                }
                break;

        }
    }

    /**
     * 1上传头像  2身份证正面  3身份证反面
     *
     * @param type
     */
    public void upImg(final int type) {
        // type picks both the file and the endpoint; for example, 2 sends
        // OcrInfo.getCardForeFile() to upload/cardForeImg. Any other value sends no "pic" entry to
        // upload/appImg.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        switch (type) {
            case 1:
                stringObjectHashMap.put("pic", headFile);
                break;
            case 2:
                stringObjectHashMap.put("pic", OcrInfo.getCardForeFile());
                break;
            case 3:
                stringObjectHashMap.put("pic", OcrInfo.getCardBackFile());
                break;
        }
        String URL = "upload/appImg";
        switch (type) {
            case 1:
                URL = "upload/headImg";
                break;
            case 2:
                URL = "upload/cardForeImg";
                break;
            case 3:
                URL = "upload/cardBackImg";
                break;
        }

        RequestManager.getInstance(baseFragmentActivity).upLoadFile(URL, stringObjectHashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // data is read as a string and parsed as a JSON array whose first element
                        // is the URL; for example, data ["a.jpg"] yields url "a.jpg".
                        String urls = jsonObject.optString("data");
                        String url = new JSONArray(urls).get(0) + "";
                        // Each successful upload stores its URL and starts the next one, 1 to 2 to
                        // 3, and the third calls commitInfoToC; the loading dialog stays open
                        // across the whole chain.
                        switch (type) {
                            case 1:
                                UserInfo.getInstance().setHeadUrl(url);
                                headUrl = url;
                                upImg(2);
                                break;
                            case 2:
                                UserInfo.getInstance().setCardForeUrl(url);
                                cardForeUrl = url;
                                upImg(3);
                                break;
                            case 3:
                                UserInfo.getInstance().setCardBackUrl(url);
                                cardBackUrl = url;
                                commitInfoToC();
                                break;
                        }
                    } else {
                        // Any non-200 code stops the chain, so later images are not uploaded and
                        // nothing is submitted.
                        dismissLoadingDialog();
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    Toast.makeText(baseFragmentActivity, "上传失败，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The dismissal is posted to the UI thread and skipped once the activity is
                // finishing; the toast names the image whose upload failed.
                if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null && !baseFragmentActivity.isFinishing()) {
                    baseFragmentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });
                }
                switch (type) {
                    case 1:
                        Toast.makeText(baseFragmentActivity, "头像上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(baseFragmentActivity, "身份正面照上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(baseFragmentActivity, "身份反面照上传失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * 提交C端认证信息
     */
    public void commitInfoToC() {
        // Combines the OCR result fields, the three uploaded URLs, emergencyPhone and status into
        // one form for certificate/submit/c.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", OcrInfo.getIdentifyResultModel().getName());
        map.put("idcard", OcrInfo.getIdentifyResultModel().getId());
        map.put("emergencyPhone", emergencyPhone);
        map.put("avatar", headUrl);
        map.put("front", cardForeUrl);
        map.put("back", cardBackUrl);
        map.put("status", status);
        map.put("nation", OcrInfo.getIdentifyResultModel().getNation());
        map.put("birth", OcrInfo.getIdentifyResultModel().getBirth());
        map.put("address", OcrInfo.getIdentifyResultModel().getAddress());
        map.put("office", OcrInfo.getIdentifyResultModel().getAuthority());
        map.put("validation", OcrInfo.getIdentifyResultModel().getValid_date());
        map.put("gender", OcrInfo.getIdentifyResultModel().getSex());
        String URL = "certificate/submit/c";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1,
                map, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            // The dialog is dismissed before the response is parsed, so every
                            // outcome of this callback leaves it closed.
                            if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null && !baseFragmentActivity.isFinishing()) {
                                baseFragmentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                    }
                                });
                            }
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if (jsonObject.optInt("code") == 200) {
                                // With status 1 an EventBus message of type 64 is posted and the
                                // activity finishes; with status 0 the activity's toBLoad is
                                // called instead.
                                if (status == 1) {//人脸通过
                                    EventBusMessage eventBusMessage = new EventBusMessage();
                                    eventBusMessage.setType(64);
                                    EventBus.getDefault().post(eventBusMessage);
                                    baseFragmentActivity.finish();
                                } else {
                                    baseFragmentActivity.toBLoad();
                                }
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                                // A rejected submission shows the server message and switches the
                                // fragment to its unpassed view.
                                authenTwoFragment.showUnPassView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        dismissLoadingDialog();
                        Toast.makeText(baseFragmentActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * 人脸活体验证
     */
    public void to_authen_face() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", OcrInfo.getIdentifyResultModel().getName());
        map.put("idcard", OcrInfo.getIdentifyResultModel().getId());
        String URL = "certificate/initial";
        // status is cleared first so a pass from an earlier run cannot carry over; the button
        // stays disabled until a callback re-enables it.
        status = 0;
        authenTwoFragment.unableButton();
        loadingDialog.setMessage("初始化中...");
        loadingDialog.show();
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1,
                map, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // The code is compared as the string "200"; optString turns a numeric
                            // 200 into "200", so this matches the optInt check in upImg.
                            String ret = jsonObject.optString("code");
                            if ("200".equals(ret)) {
                                JSONObject object = jsonObject.optJSONObject("data");
                                // The token is handed to preDetect, while sign and signVersion are
                                // kept in fields for verify.
                                sign = object.optString("sign");
                                SIGN_VERSION = object.optString("signVersion");
                                String bizToken = object.optString("token");
                                megLiveManager.preDetect(baseFragmentActivity, bizToken, "zh", "https://api.megvii.com", new PreCallback() {
                                    @Override
                                    public void onPreStart() {
                                        loadingDialog.setMessage("启动中...");
                                        loadingDialog.show();
                                    }

                                    @Override
                                    public void onPreFinish(final String token, final int errorCode, final String errorMessage) {
                                        if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null && !baseFragmentActivity.isFinishing()) {
                                            baseFragmentActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                        }
                                        // 初始化成功，开始检测
                                        if (errorCode == 1000) {
                                            megLiveManager.setVerticalDetectionType(0);
                                            megLiveManager.startDetect(new DetectCallback() {
                                                @Override
                                                public void onDetectFinish(final String token, final int errorCode, final String errorMessage, final String data) {
                                                    //检测成功，请求服务器进行一致性校验。
                                                    if (errorCode == 1000) {
                                                        // The SDK's data string is converted to bytes with
                                                        // the platform default charset before it is sent to
                                                        // verify.
                                                        verify(token, data.getBytes());
                                                    } else {
                                                        // A failed detection does not stop the flow: status
                                                        // stays 0 and the images are still uploaded and
                                                        // submitted for manual review.
                                                        status = 0;
                                                        if (loadingDialog != null && baseFragmentActivity != null
                                                                && !baseFragmentActivity.isFinishing()) {
                                                            loadingDialog.setMessage("前往人工认证");
                                                            baseFragmentActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    loadingDialog.show();
                                                                }
                                                            });
                                                        }
                                                        upImg(1);
                                                    }
                                                }
                                            });
                                        } else {
                                            // A failed initialisation takes the same manual path:
                                            // status 0, a notice, then the full upload chain.
                                            status = 0;
                                            if (loadingDialog != null && baseFragmentActivity != null
                                                    && !baseFragmentActivity.isFinishing()) {
                                                loadingDialog.setMessage("前往人工认证");
                                                baseFragmentActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadingDialog.show();
                                                    }
                                                });
                                            }
                                            upImg(1);
                                        }
                                    }
                                });
                            } else {
                                // A non-200 reply from certificate/initial also goes to manual
                                // review and does not stop the process.
                                status = 0;
                                if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null
                                        && !baseFragmentActivity.isFinishing()) {
                                    loadingDialog.setMessage("前往人工认证");
                                    baseFragmentActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.show();
                                        }
                                    });
                                }
                                upImg(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            Toast.makeText(baseFragmentActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                        } finally {
                            // The button is re-enabled once this callback returns, whichever
                            // branch ran.
                            authenTwoFragment.enableButton();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null && !baseFragmentActivity.isFinishing()) {
                            baseFragmentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            });
                        }
                        authenTwoFragment.enableButton();
                        Toast.makeText(baseFragmentActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the dismissal to the UI thread so callbacks on any thread can call it, and skips it
     * when the dialog is hidden or the activity is finishing.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null && !baseFragmentActivity.isFinishing()) {
            baseFragmentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 结果
     */
    private void verify(String token, byte[] imageData) {
        // The SDK token, liveness data, sign and SIGN_VERSION are posted to VERIFY_URL; only
        // onSuccess moves on to the upload chain.
        HttpRequestManager.getInstance().verify(baseFragmentActivity, VERIFY_URL, sign, SIGN_VERSION, token, imageData, new HttpRequestCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                try {
                    try {
                        boolean hasPass = false;
                        //验证是否通过
                        String verification = new JSONObject(responseBody).optString("verification");
                        // optString gives "" for a missing key and "null" for a JSON null, so both
                        // are rejected before nested parsing.
                        if (verification != null && !"".equals(verification) && !"null".equals(verification)) {
                            String idcard = new JSONObject(verification).optString("idcard");
                            //相似度
                            if (idcard != null && !"".equals(idcard) && !"null".equals(idcard)
                                    && new JSONObject(idcard).optDouble("confidence") > 80) {
                                hasPass = true;
                                // status is set before upImg(1) so that commitInfoToC, at the end
                                // of the chain, submits 1.
                                status = 1;
                                if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null && !baseFragmentActivity.isFinishing()) {
                                    baseFragmentActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在提交");
                                            loadingDialog.show();
                                        }
                                    });
                                }
                                //验证通过后上传头像
                                upImg(1);
                            }
                        }

                        // Any response without enough confidence is submitted with status 0 for
                        // manual review.
                        if (!hasPass) {//走人工审核
                            status = 0;
                            if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null
                                    && !baseFragmentActivity.isFinishing()) {
                                loadingDialog.setMessage("前往人工认证");
                                baseFragmentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.show();
                                    }
                                });
                            }
                            upImg(1);
                        }
                    } catch (JSONException e) {
                        // A parse error here uploads nothing; the finally block still re-enables
                        // the button.
                        e.printStackTrace();
                    }
                } finally {
                    authenTwoFragment.enableButton();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                // On a network or HTTP failure the dialog is closed and the button re-enabled,
                // with no toast and no upload.
                if (loadingDialog != null && loadingDialog.isShowing() && baseFragmentActivity != null
                        && !baseFragmentActivity.isFinishing()) {
                    baseFragmentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });
                }
                authenTwoFragment.enableButton();
            }
        });
    }


}
