/*
 * Drives the ID-card step of identity verification: it opens a camera screen for the card front or
 * back, sends the captured bitmap to a recognition service, checks the age from the front's birth
 * date with the backend, and finally asks the backend whether this name and ID number may proceed.
 * hasA and hasB record whether the front and the back have been accepted; hasA becomes true only
 * after the age check passes, and the fragment's next action is restored once both are true. The
 * type field set by to_camera tells get_ocr_info which side it is parsing, so each recognition
 * must follow the to_camera call for that same side. Recognized fields accumulate in one
 * IdentifyResultModel that resetName can edit and getAutoStatusFromB submits.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.OcrInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenFailedDialog;
import com.prilalin.myapplication.dialog.AuthenJieDanYiDialog;
import com.prilalin.myapplication.dialog.AuthenToCDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.fragment.AuthenOneFragment;
import com.prilalin.myapplication.model.IdentifyResultModel;
import com.prilalin.myapplication.moudle.authen.CameraActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.FaceIdentity;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenOneFragmentPresenter extends BasePresenter {
    AuthenOneFragment authenOneFragment;
    BaseFragmentActivity baseFragmentActivity;
    /**
     * One request code serves both the camera activity result and the permission result handled in
     * onRequestPermissionsResult.
     */
    private final int GET_PERMISSION_REQUEST = 999;
    /**
     * Holds the fragment's checkJieDanYiShow answer, refreshed only when a front is recognized
     * while hasA is already true.
     */
    boolean canJieDanYiShow = true;
    private AuthenJieDanYiDialog authenJieDanYiDialog;
    /**
     * Most recent recognition response, kept as a field and replaced by each new recognition.
     */
    JSONObject respose;
    /**
     * Side being captured; get_ocr_info parses 0 as the front and any other value as the back.
     */
    int type;
    IdentifyResultModel identifyResultModel;
    LoadingDialog loadingDialog;
    boolean hasA = false;
    boolean hasB = false;
    /**
     * Files written from accepted bitmaps, each also registered with OcrInfo.
     */
    private File cardForeFile, cardBackFile;
    private int errorCount = 0;

    public AuthenOneFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        authenOneFragment = (AuthenOneFragment) fragment;
        baseFragmentActivity = (BaseFragmentActivity) fragment.getActivity();
        initData();
    }

    private void initData() {
        identifyResultModel = new IdentifyResultModel();
        loadingDialog = new LoadingDialog(baseFragmentActivity);
    }

    /**
     * 获取权限后跳转到照相机
     * @param type 0为身份证正面，1为身份证反面
     */
    public void to_camera(final int type) {
        this.type = type;
        // The runtime permission check runs only on API 23 and above; older versions open the
        // camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(baseFragmentActivity, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    Intent intent = new Intent(baseFragmentActivity, CameraActivity.class);
                    intent.putExtra("type", type);
                    baseFragmentActivity.startActivityForResult(intent, GET_PERMISSION_REQUEST);
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    // AGREE is still treated as success and opens the camera; any other outcome
                    // only shows a toast.
                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                        Intent intent = new Intent(baseFragmentActivity, CameraActivity.class);
                        intent.putExtra("type", type);
                        baseFragmentActivity.startActivityForResult(intent, GET_PERMISSION_REQUEST);
                    } else {
                        Toast.makeText(baseFragmentActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Intent intent = new Intent(baseFragmentActivity, CameraActivity.class);
            intent.putExtra("type", type);
            baseFragmentActivity.startActivityForResult(intent, GET_PERMISSION_REQUEST);
        }
    }

    /**
     * Handles a result for the shared request code, treating grantResults[0] as storage and
     * grantResults[1] as camera; e.g. {GRANTED, DENIED} gives permissionCount 1 and a toast, while
     * two grants open the camera.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == GET_PERMISSION_REQUEST) {
            int permissionCount = 0;
            if (grantResults.length >= 1) {
                boolean writeExternalPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!writeExternalPermission) {
                    permissionCount++;
                }
                boolean cameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermission) {
                    permissionCount++;
                }


                if (permissionCount == 0) {
                    Intent intent = new Intent(baseFragmentActivity, CameraActivity.class);
                    intent.putExtra("type", type);
                    baseFragmentActivity.startActivityForResult(intent, GET_PERMISSION_REQUEST);
                } else {
                    Toast.makeText(baseFragmentActivity, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 重新设置姓名
     * @param name 重新输入的姓名
     */
    public void resetName(String name) {
        // The corrected name is stored in the same model that getAutoStatusFromB later sends as
        // name.
        if (identifyResultModel != null) {
            identifyResultModel.setName(name);
        }
    }

    /**
     * 识别身份证图片
     * @param bitmap 该bitmap代表一张身份证图片
     */
    public void get_ocr_info(final Bitmap bitmap) {
        FaceIdentity faceIdentity = new FaceIdentity(baseFragmentActivity);
        try {
            // Shown before the request; the finally block, onReqFailed and the outer catch each
            // dismiss it if it is still showing.
            loadingDialog.setMessage("识别信息中...");
            loadingDialog.show();
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_key", PrilalinApp.faceAppKey);
            params.put("api_secret", PrilalinApp.faceAppSecret);
            // The image goes to the service as a File written from the bitmap, together with the
            // app's key and secret from PrilalinApp.
            params.put("image", SDTools.bitmapToFile(bitmap));
            faceIdentity.requestPostByAsynWithForm(params, new FaceIdentity.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    if (result == null) {
                        Toast.makeText(baseFragmentActivity, "身份证信息识别失败", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            respose = new JSONObject(result.toString());
                            int ocrResult = respose.optInt("result");
                            // Only a result of 1001 is parsed; any other value clears the flag of
                            // the current side and shows that side's error.
                            if (ocrResult == 1001) {
                                if (type == 0) {
                                    // Each field is itself a JSON object whose result entry holds
                                    // the text; a missing field gives an empty string, new
                                    // JSONObject throws, and the rest of the parse is skipped.
                                    JSONObject nameResult = new JSONObject(respose.optString("name"));
                                    String name = nameResult.optString("result");
                                    JSONObject sexResult = new JSONObject(respose.optString("gender"));
                                    String sex = sexResult.optString("result");
                                    JSONObject nationResult = new JSONObject(respose.optString("nationality"));
                                    String nation = nationResult.optString("result");
                                    JSONObject yearResult = new JSONObject(respose.optString("birth_year"));
                                    JSONObject monthResult = new JSONObject(respose.optString("birth_month"));
                                    JSONObject dayResult = new JSONObject(respose.optString("birth_day"));
                                    // Birth is assembled as year, 年, month, 月, day, 日; e.g. 1990,
                                    // 5 and 3 give 1990年5月3日.
                                    String birth = yearResult.optString("result") + "年" + monthResult.optString("result") + "月" + dayResult.optString("result") + "日";
                                    JSONObject addressResult = new JSONObject(respose.optString("address"));
                                    String address = addressResult.optString("result");
                                    JSONObject idNumberResult = new JSONObject(respose.optString("idcard_number"));
                                    String id = idNumberResult.optString("result");

                                    identifyResultModel.setName(name);
                                    identifyResultModel.setSex(sex);
                                    identifyResultModel.setNation(nation);
                                    identifyResultModel.setBirth(birth);
                                    identifyResultModel.setId(id);
                                    identifyResultModel.setAddress(address);


                                    // A blank, "null" or masked name or ID rejects the front; e.g.
                                    // an ID containing any '*' counts as unreadable and clears
                                    // hasA.
                                    if (name == null || "".equals(name) || "null".equals(name) || id == null || "".equals(id) || "null".equals(id) || id.contains("*")) {
                                        hasA = false;
                                        authenOneFragment.showError(type);
                                    } else {
                                        //识别身份成功
                                        if (hasA) {
                                            canJieDanYiShow = authenOneFragment.checkJieDanYiShow(identifyResultModel);
                                        }
                                        // The date markers are turned into dashes for the age URL,
                                        // e.g. 1990年5月3日 becomes 1990-5-3.
                                        String birthDate = birth.replace("年", "-").replace("月", "-").replace("日", "");
                                        // The front is accepted later and asynchronously inside
                                        // getMasterAge, which sets hasA and stores the image only
                                        // if the age passes.
                                        getMasterAge(birthDate, bitmap);
                                    }
                                } else {
                                    JSONObject authorityResult = new JSONObject(respose.optString("issued_by"));
                                    String authority = authorityResult.optString("result");
                                    JSONObject valid_date_startResult = new JSONObject(respose.optString("valid_date_start"));
                                    JSONObject valid_date_endResult = new JSONObject(respose.optString("valid_date_end"));
                                    String valid_date = valid_date_startResult.optString("result") + "-" + valid_date_endResult.optString("result");

                                    identifyResultModel.setAuthority(authority);
                                    identifyResultModel.setValid_date(valid_date);

                                    // The back is accepted as soon as it parses, with no further
                                    // server check, and its image is stored at once.
                                    hasB = true;
                                    cardBackFile = SDTools.bitmapToFile(bitmap);
                                    OcrInfo.setCardBackFile(cardBackFile);

                                    authenOneFragment.refreshCardPic(type, bitmap);
                                }

                                // Restores the next action when both sides are currently accepted,
                                // e.g. a back recognized after an accepted front.
                                if (hasA && hasB) {
                                    authenOneFragment.restoreNext();
                                }
                            } else {
                                // A failed recognition clears only the flag of the side being
                                // captured; the other side stays accepted.
                                if (type == 0) {
                                    hasA = false;
                                } else {
                                    hasB = false;
                                }
                                authenOneFragment.showError(type);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(baseFragmentActivity, "身份证信息识别失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(baseFragmentActivity, "身份证信息识别失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when the front has passed the age check and the back has been recognized.
     */
    public boolean hasAB() {
        return hasA && hasB;
    }

    private void getMasterAge(String birthDate, final Bitmap bitmap) {
        // The birth date goes into the URL path in year-month-day form built by get_ocr_info.
        String URL = "certificate/calAgeByBirthday/" + birthDate;
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject respose = new JSONObject(result.toString());
                    int code = respose.optInt("code");
                    if (code == 200) {
                        // optInt gives 0 when data is absent, which is below 18 and therefore
                        // rejected.
                        int data = respose.optInt("data");
                        // Accepted ages are 18 to 55 inclusive, so 17 or 56 shows the failure
                        // dialog. The front is no longer accepted, and the button resets the image.
                        if (data < 18 || data > 55) {
                            hasA = false;
                            new AuthenFailedDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
                                @Override
                                public void onClick(int popId, int cmdId) {
                                    authenOneFragment.resetImg();
                                }
                            }).show();
                        } else {
                            hasA = true;
                            // Only an age-accepted front is written to a file and registered with
                            // OcrInfo.
                            cardForeFile = SDTools.bitmapToFile(bitmap);
                            OcrInfo.setCardForeFile(cardForeFile);
                            authenOneFragment.show_info(identifyResultModel);
                            authenOneFragment.refreshCardPic(type, bitmap);
                            // hasA was just set, so this reduces to whether the back was already
                            // accepted.
                            if (hasA && hasB) {
                                authenOneFragment.restoreNext();
                            }
                        }
                    } else {
                        String message = respose.optString("message");
                        Toast.makeText(baseFragmentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                Toast.makeText(baseFragmentActivity, "身份证信息识别失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查询认证状态
     */
    public void getAutoStatusFromB() {
        // Does nothing until both sides are accepted, so in that case the fragment gets neither
        // restoreNext nor next_info.
        if (!hasAB()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", identifyResultModel.getName());
        params.put("idcard", identifyResultModel.getId());
        String URL = "certificate/inquire";
        RequestManager.getInstance(baseFragmentActivity).requestAsyn(URL, 1, params, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // restoreNext runs before parsing, so the next action is re-enabled whatever code
                // comes back, even if parsing throws.
                authenOneFragment.restoreNext();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // Read as a string because the backend also answers with text codes such as
                    // FBD-CER-0001.
                    String code = jsonObject.optString("code");
                    // 200 and any unlisted code both proceed to next_info; FBD-CER-0001 and
                    // FBD-CER-0002 show the message in AuthenToCDialog, and FBD-CER-0003 in a
                    // ToastDialog with a confirm button, and none of those three proceed.
                    if ("200".equals(code)) {
                        authenOneFragment.next_info(identifyResultModel);
                    } else if ("FBD-CER-0001".equals(code)) {
                        String message = jsonObject.optString("message");
                        AuthenToCDialog toCDialog = new AuthenToCDialog(baseFragmentActivity, R.style.dialog_advertice);
                        toCDialog.show();
                        toCDialog.setData(message);
                    } else if ("FBD-CER-0002".equals(code)) {
                        String message = jsonObject.optString("message");
                        AuthenToCDialog toCDialog = new AuthenToCDialog(baseFragmentActivity, R.style.dialog_advertice);
                        toCDialog.show();
                        toCDialog.setData(message);
                    } else if ("FBD-CER-0003".equals(code)) {
                        String message = jsonObject.optString("message");
                        ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice, message, "确认");
                        toastDialog.show();
                    } else {
                        authenOneFragment.next_info(identifyResultModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed request still restores the next action and proceeds with the recognized
                // data.
                authenOneFragment.restoreNext();
                authenOneFragment.next_info(identifyResultModel);
            }
        });

    }
}
