/*
 * Runs an identity-verification screen: it gets a head photo and the front and back of an ID card
 * from the camera or the gallery, sends each through ClipImageActivity, and keeps the cropped
 * result as a file. Before the face check, getAutoStatusFromB asks "certificate/inquire" whether
 * the ID is already known, which sets hasB and may open a dialog that posts credentials to
 * "certificate/submit/b". to_face_authen then gets start parameters from "certificate/initial" and
 * runs ZMCertification, and every outcome of that check sets status and starts a fixed upload
 * chain (head, front, back) that ends in commitInfoToC. The permission and picture steps only move
 * forward when the activity passes its results to onRequestPermissionsResult and onActivityResult,
 * giving a type of 1 (head), 2 (front) or 3 (back).
 */
package com.prilalin.myapplication.moudle.authen.present;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenJieDanYiDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.authen.AuthenActivity;
import com.prilalin.myapplication.moudle.exam.RuleHomeActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.util.SDTools;
import com.zmxy.ZMCertification;
import com.zmxy.ZMCertificationListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

/**
 * Holds all form state for one AuthenActivity. Fields written by one request callback are read by
 * later requests, so the order of the network calls decides what gets submitted.
 */
public class AuthenPresenter extends BasePresenter {
    /*
     对外公开数据
     */
    public static final int CAMERA_REQUEST_CODE = 222;
    /*
    常量数据
     */
    private static final int REQUEST_CAPTURE = 100;
    /**
     * Request codes for startActivityForResult. They only need to differ from each other and from
     * the permission codes, because onActivityResult switches on them.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Permission request codes, matched in onRequestPermissionsResult.
     * WRITE_EXTERNAL_STORAGE_REQUEST_CODE and CAMERA_REQUEST_CODE are public so that other code
     * can compare against them.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE= 104;

    /*
     字符数据
     */
    private int errorCount = 0;
    /**
     * Form values from the activity's setters. They are sent as-is to inquire, initial, submit/b
     * and submit/c, and start empty if never set.
     */
    private String name = "";
    private String idcard = "";
    private String emergencyPhone = "";
    /**
     * Server URLs of the three uploaded images. Each is filled in by the upImg success callback
     * before the next link of the chain runs, so submit/c gets all three only after the whole
     * chain succeeds.
     */
    private String headUrl = "";
    private String cardForeUrl = "";
    private String cardBackUrl = "";
    /**
     * True after "certificate/inquire" answers 403. When it is true, to_face_authen refuses to
     * start the face check.
     */
    private boolean hasB = false;
    /**
     * Picture source still waiting for a permission: 1 for camera, 2 for gallery.
     * onRequestPermissionsResult reads it to choose which launcher to run once a permission is
     * granted.
     */
    private int state = 1;
    /**
     * Face-check result sent to submit/c: 1 only when ZMCertification reports a pass, otherwise 0.
     * It also controls what commitInfoToC does with the reply.
     */
    private int status = 0;

    /**
     * Cropped images saved to disk by onActivityResult and picked up by upImg. Each stays null
     * until its slot has been cropped at least once.
     */
    private File headFile;
    private File cardForeFile;
    private File cardBackFile;
    /**
     * Target file for the camera's output. It must still point at the same file when the
     * REQUEST_CAPTURE result arrives, because that branch reads the photo from this file and not
     * from the returned intent.
     */
    private File tempFile;


    /*
    对象数据
     */
    private AuthenActivity authenActivity;
    /**
     * Shared ZMCertification instance. Its listener is replaced on each successful
     * "certificate/initial" call.
     */
    private  ZMCertification zmCertification;
    /**
     * Created again on each 200 reply from "certificate/inquire". Its isShowing state controls the
     * password-error counting in commitAuthenInfoToB.
     */
    private AuthenJieDanYiDialog authenJieDanYiDialog;

/*----------------------------------------外部获取数据------------------------------------*/


    String contactPhone;
    /**
     * Finds the "customer.contact" entry in the cached system params and stores its value as
     * contactPhone, which the face-check failure messages use. If the chosen model (the match, or
     * the default new one when nothing matches) has a null value, system info is fetched again
     * through ThreadTask and the same search runs in onAfterUIRun.
     */
    public AuthenPresenter(AuthenActivity authenActivity){
        super(authenActivity);
        this.authenActivity = authenActivity;
        zmCertification = ZMCertification.getInstance();
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        // The model is never null at this point, since it starts as a new instance, so the choice
        // depends only on whether getValue() returned a value.
        if(systemParamsModel!=null&&systemParamsModel.getValue()!=null){
            contactPhone = systemParamsModel.getValue();

        }else{
            // onThreadRun refreshes the system info, and onAfterUIRun searches the refreshed list.
            // contactPhone stays unset if no entry has the key.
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
        }
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
    /**
     * Clears the inquire result. hasB is also reset at the start of every getAutoStatusFromB call.
     */
    public void resetB() {
        this.hasB = false;
    }
    public boolean getB() {
        return this.hasB;
    }
    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    /**
     * Read access to the cropped files and the camera target for the activity. setTempFile lets
     * the caller replace the camera target.
     */
    public File getHeadFile() {
        return headFile;
    }

    public File getCardForeFile() {
        return cardForeFile;
    }

    public File getCardBackFile() {
        return cardBackFile;
    }

    public File getTempFile() {
        return tempFile;
    }

    public void setTempFile(File tempFile) {
        this.tempFile = tempFile;
    }

/*----------------------------------------针对于外部的逻辑操作---------------------------*/

    /*
    校验相机权限
    */
    //////////////////////////////////////获取图片////////////////////////////////////
    public void getPhoteFromCamera(){
        // Marks the camera as the pending source before any permission request, so that a later
        // grant resumes the camera path. Storage write access is checked first, then the camera
        // permission on API 23 and later.
        state = 1;
        //检查是否有读写权限
        if(ContextCompat.checkSelfPermission(authenActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            // The reply arrives as WRITE_EXTERNAL_STORAGE_REQUEST_CODE, and that branch goes on to
            // check the camera permission, so the two requests are chained one after the other.
            ActivityCompat.requestPermissions(authenActivity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){ //判断安卓的版本是否大于等于23
                int check = ContextCompat.checkSelfPermission(authenActivity, Manifest.permission.CAMERA);
                if(check != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(authenActivity, new String[]{Manifest.permission.CAMERA},
                            CAMERA_REQUEST_CODE);
                }else{
                    gotoCamera();
                }
            }else{
                gotoCamera();
            }
        }

    }
    /**
     * Builds a timestamped ".jpg" target under "/image/" on external storage and launches the
     * system capture intent so that it writes there. The name comes from
     * System.currentTimeMillis(), so each shot gets a new file.
     */
    private void gotoCamera(){
        //封装一个文件路径，拍照录像保存的路径
        tempFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory()
                .getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳到系统的拍照界面         MediaStore.ACTION_IMAGE_CAPTURE是android自带的一个常量，
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(authenActivity, "com.prilalin.myapplication.fileProvider", tempFile);
            //图片指定的地址的uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        }else{
            // Older versions accept a plain file URI for EXTRA_OUTPUT.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        //MediaStore.EXTRA_OUTPUT对应一个内容地址用于存放取到的图片
        authenActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }


    /*
   获取相册权限
    */
    public void getPhoteFromPhote(){
        // Marks the gallery as the pending source. Only read access to external storage is needed
        // before picking an image.
        state = 2;
        // 判断权限问题
        if (ContextCompat.checkSelfPermission(authenActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(authenActivity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            gotoPhoto();
        }
    }
    private void gotoPhoto(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapped in a chooser with a title, and the result is matched by REQUEST_PICK.
        authenActivity.startActivityForResult(Intent.createChooser(intent,"请选择图片"),REQUEST_PICK);
    }


    /*
    裁剪图片
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI (for example, a camera result when tempFile is null) quietly skips cropping.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(authenActivity, ClipImageActivity.class);
        intent.setData(uri);
        authenActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);

    }
    /*
  响应获取权限
   */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Each request asks for exactly one permission, so only grantResults[0] is checked. A
        // denial, or an empty array from a cancelled request, does nothing. After the storage
        // write permission is granted, the camera permission is still checked before gotoCamera
        // runs.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE ){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限时，进行操作
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){ //判断安卓的版本是否大于等于23
                    int  checkCallPhonePermission = ContextCompat.checkSelfPermission(authenActivity, Manifest.permission.CAMERA);
                    if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(authenActivity, new String[]{Manifest.permission.CAMERA},
                                CAMERA_REQUEST_CODE);
                    }else{
                        gotoCamera();
                    }
                }else{
                    gotoCamera();
                }
            }
        }else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            // The read-storage and camera grants both resume whichever source state names, so the
            // same grant can lead to either launcher.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(state == 1){
                    gotoCamera();
                }
                if(state == 2){
                    gotoPhoto();
                }
            }
        }else if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(state == 1){
                    gotoCamera();
                }
                if(state == 2){
                    gotoPhoto();
                }
            }
        }
    }
    /**
     * type chooses which slot a cropped image fills (1 head, 2 front, 3 back). Results from the
     * camera and gallery only start cropping, and the image is stored only when the crop result
     * comes back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data,int type) {
        Bitmap bitMap;
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机拍照
                if (resultCode == RESULT_OK) {
                    // The camera writes to the EXTRA_OUTPUT target, and the returned intent may
                    // have no data, so the photo is taken from tempFile. A file URI works here
                    // because ClipImageActivity is part of this app.
                    gotoClipActivity(tempFile != null ? Uri.fromFile(tempFile) : null);
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's URI in the result intent.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO://裁剪完成
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The crop result URI is turned into a file path and decoded into a
                        // bitmap. The activity shows the bitmap right away, before it is saved to
                        // disk.
                        String path = SDTools.getRealFilePathFromUri(authenActivity.getApplicationContext(), uri);
                        bitMap = BitmapFactory.decodeFile(path);
                        switch (type){
                            case 1:
                                authenActivity.setHeadImg(bitMap);
                                // The head image is saved through compressImage with the "head"
                                // tag. The card images are saved through bitmapToFile. Each call
                                // replaces the slot's earlier file reference.
                                headFile = SDTools.compressImage(bitMap,"head");
                                break;
                            case 2:
                                authenActivity.setForeImg(bitMap);
                                cardForeFile = SDTools.bitmapToFile(bitMap);
                                break;
                            case 3:
                                authenActivity.setBackImg(bitMap);
                                cardBackFile = SDTools.bitmapToFile(bitMap);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }




    /*
    统一上传图片
     */
    public void upImg(final int type){
        // Sends one multipart field, "pic", holding the file for the given slot. For a type
        // outside 1 to 3 the map stays empty and the default path "upload/appImg" is used.
        HashMap<String, Object> map = new HashMap<>();
        switch (type){
            case 1:
                map.put("pic",headFile);
                break;
            case 2:
                map.put("pic",cardForeFile);
                break;
            case 3:
                map.put("pic",cardBackFile);
                break;
            default:
                break;
        }

        String URL = "upload/appImg";
        switch (type){
            case 1:
                URL = "upload/headImg";
                break;
            case 2:
                URL = "upload/cardForeImg";
                break;
            case 3:
                URL = "upload/cardBackImg";
                break;
            default:
                break;
        }
        // On success each step starts the next one, so a single upImg(1) call uploads head, front
        // and back in turn and then calls commitInfoToC. A failure at any step stops the chain
        // with a toast, and the steps after it never run.
        RequestManager.getInstance(authenActivity).upLoadFile(URL, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String urls = jsonObject.optString("data");
                        // "data" is read as a string holding a JSON array, and only its first
                        // element is used. For example, data "[\"a.jpg\",\"b.jpg\"]" gives url
                        // "a.jpg".
                        String url = (new JSONArray(urls).get(0)).toString();
                        switch (type){
                            case 1:
                                // The URL is saved in UserInfo, shown in the activity and kept in
                                // headUrl for commitInfoToC, and then the front upload starts.
                                UserInfo.getInstance().setHeadUrl(url);
                                authenActivity.setHeadImg(url);
                                headUrl = url;
                                upImg(2);
                                break;
                            case 2:
                                authenActivity.setForeImg(url);
                                UserInfo.getInstance().setCardForeUrl(url);
                                cardForeUrl = url;
                                upImg(3);
                                break;
                            case 3:
                                authenActivity.setBackImg(url);
                                UserInfo.getInstance().setCardBackUrl(url);
                                cardBackUrl = url;
                                commitInfoToC();
                                break;
                            default:
                                break;
                        }
                    } else {
                        // A non-200 code shows the server's message and ends the chain here, so
                        // commitInfoToC is not called.
                        String message = jsonObject.optString("message");
                        Toast.makeText(authenActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The failure toast names the photo that failed to upload. Nothing is retried.
                switch (type){
                    case 1:
                        Toast.makeText(authenActivity, "头像上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(authenActivity, "身份正面照上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(authenActivity, "身份方面照上传失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /*
          B端接口
        */
    //---------------------------------------统一接口-----------------------------------
    /*
     获取B端状态为下一步使用
     */

    public void getAutoStatusFromB(String name,String idcard,final boolean unCheck){
        // unCheck picks the mode: true shows the dialog on a 200 reply or a toast on 403, while
        // false shows neither and calls authenActivity.submit() after any parsed reply, whatever
        // its code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idcard);
        String URL = "certificate/inquire";
        // hasB is cleared before the request so that a 403 from an earlier ID does not stay in
        // effect. It becomes true again only if this reply is 403.
        hasB = false;
        authenActivity.setBtn_nextEnable();
        RequestManager.getInstance(authenActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret==200){
                        // A 200 reply resets the password error count and builds a new dialog. The
                        // dialog's callback sends the entered mobile number and password to
                        // commitAuthenInfoToB.
                        errorCount = 0;
                        authenJieDanYiDialog = new AuthenJieDanYiDialog(authenActivity,R.style.dialog_advertice, new AuthenJieDanYiDialog.GetDataCallBack() {
                            @Override
                            public void getData(String mobile, String password) {
                                commitAuthenInfoToB(mobile,password);
                            }
                        });
                        if(unCheck){
                            authenJieDanYiDialog.show();
                        }
                    }else if(ret==403){
                        hasB = true;
                        if(unCheck){
                            Toast.makeText(authenActivity, "该身份证已被注册", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if(!unCheck){
                        authenActivity.submit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(authenActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /*
     提交B端
     */

    public void commitAuthenInfoToB(String mobile, String password) {
        // Posts the dialog's mobile number and password together with the stored name. Success
        // opens RuleHomeActivity and closes this screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("name", name);
        String URL = "certificate/submit/b";

        RequestManager.getInstance(authenActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        Intent intent = new Intent(authenActivity, RuleHomeActivity.class);
                        authenActivity.startActivity(intent);
                        authenActivity.finish();
                    } else  {
                        // A failed login counts only while the dialog is showing. For example,
                        // three rejections in a row with the dialog open take errorCount to 1, 2,
                        // 3, and at 3 the notice dialog appears, the login dialog closes and the
                        // count goes back to 0.
                        String message = jsonObject.optString("message");
                        Toast.makeText(authenActivity, message, Toast.LENGTH_SHORT).show();
                        if(authenJieDanYiDialog!=null&&authenJieDanYiDialog.isShowing()){
                            authenJieDanYiDialog.showPasswordError();
                            errorCount++;
                        }
                        if(errorCount==3){
                            ToastDialog toastDialog = new ToastDialog(authenActivity, R.style.dialog_advertice,"温馨提示","接单易账号已连续3次验证错误,请按正常流程填写资料并验证","返回填写");
                            toastDialog.show();
                            if(authenJieDanYiDialog!=null&&authenJieDanYiDialog.isShowing()){
                                authenJieDanYiDialog.dismiss();
                                errorCount = 0;
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(authenActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }






//------------------------------------------------------------------------------

    /*
     面部识别接口
     */

    public void to_face_authen(){
        // hasB comes from the latest inquire call. When it is true, the user only gets a toast and
        // the face check does not start.
        if(hasB){
            Toast.makeText(authenActivity, "该身份证号码已被使用", Toast.LENGTH_SHORT).show();
        }else{
            getZiMartInitInfo();
        }
    }


    /**
     * Resets status to 0 and asks "certificate/initial" for the merchant id and params. On 200 it
     * registers the finish listener and then starts the certification with those values. The
     * listener must be set first so that the result has somewhere to go.
     */
    public void getZiMartInitInfo(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idcard);
        String URL = "certificate/initial";
        status =0;
        RequestManager.getInstance(authenActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        String mchid = object.optString("mchid");
                        String params = object.optString("params");
                        zmCertification.setZMCertificationListener(new ZMCertificationListener() {
                            @Override
                            public void onFinish(boolean isCanceled, boolean isPassed, int errorCode) {
                                // Every outcome (cancelled, passed or failed) calls upImg(1), so
                                // the photos and submit/c are always sent. Only a pass sends
                                // status 1.
                                if (isCanceled) {
                                    status = 0;
                                    upImg(1);
                                    Toast.makeText(authenActivity, "芝麻验证已取消", Toast.LENGTH_SHORT).show();
                                } else if (isPassed) {
                                    status = 1;
                                    upImg(1);

                                } else {//认证失败
                                    status = 0;
                                    upImg(1);
                                    String reason = "芝麻验证失败";
                                    // Each listed error code gets its own message. Codes not
                                    // listed keep the default failure text. The first group of
                                    // codes shares one message that includes contactPhone, which
                                    // may still be unset if the constructor found no contact
                                    // entry.
                                    switch (errorCode) {
                                        case 100:
                                        case 103:
                                        case 105:
                                        case 106:
                                        case 107:
                                        case 108:
                                        case 109:
                                        case 110:
                                        case 113:
                                        case 119:
                                            reason = "认证失败（请联系客服"+contactPhone+"）";
                                            break;
                                        case 101:
                                            reason = "您的手机暂不支持人脸识别，请更换手机后重试";
                                            break;
                                        case 102:
                                            reason = "认证失败，请在手机设置中开启相应权限";
                                            break;
                                        case 104:
                                            reason = "网络异常，请检测网络连接后重试";
                                            break;
                                        case 111:
                                            reason = "联网失败！请开启应用网络权限";
                                            break;
                                        case 112:
                                            reason = "未开启获取手机相机权限";
                                            break;
                                        case 115:
                                            reason = "认证失败，当前应用版本过低，请升级接单易家庭版";
                                            break;
                                        case 116:
                                            reason = "您输入的身份证或姓名格式有误，请检查后重试";
                                            break;
                                        case 117:
                                            reason = "您的身份证号码认证次数超过限制，请明天重试";
                                            break;
                                        case 118:
                                            reason = "认证失败，您的手机系统时间有误，请修改后重试";
                                            break;
                                        default:
                                            break;
                                    }
                                    Toast.makeText(authenActivity, reason, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // The last argument is passed as null.
                        zmCertification.startCertification(authenActivity, params, mchid, null);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(authenActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(authenActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /*
     C端接口
     */

    public void commitInfoToC() {
        // Sends every collected field, the three uploaded URLs and the face-check status. It is
        // reached only from the last step of the upImg chain.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idcard);
        map.put("emergencyPhone", emergencyPhone);
        map.put("avatar", headUrl);
        map.put("front", cardForeUrl);
        map.put("back", cardBackUrl);
        map.put("status", status);
        String URL = "certificate/submit/c";
        RequestManager.getInstance(authenActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // On 200, only status 1 leads on to RuleHomeActivity with the showDialog
                    // extra. When status is 0 the reply is accepted without any change on screen.
                    if (ret == 200) {
                        if(status==1){
                            Intent intent = new Intent(authenActivity, RuleHomeActivity.class);
                            intent.putExtra("showDialog",true);
                            authenActivity.startActivity(intent);
                            authenActivity.finish();
                        }
                    } else  {
                        // A rejected submit is reported, and the unpassed view shown, only when
                        // the face check passed. With status 0 the rejection is silent.
                        if(status==1){
                            String message = jsonObject.optString("message");
                            Toast.makeText(authenActivity, message, Toast.LENGTH_SHORT).show();
                            authenActivity.showUnPassView();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Network failure shows a generic toast, and the uploaded URLs stay in their
                // fields.
                Toast.makeText(authenActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
