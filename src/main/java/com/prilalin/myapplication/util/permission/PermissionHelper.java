/*
 * Checks whether one fixed group of Android runtime permissions is held and, if it is not, guides
 * the user through granting it. A PermissionEnum selects one PermissionModel by index in the
 * constructor. checkPermission then tests each of that model's permissions and either reports
 * success or opens an explanation dialog through obtainPermissionDialog. The dialog's confirm
 * button requests the permissions, or opens the app's settings page once the system stops showing
 * its own prompt, and it counts requests per model in UserSharePreference. OnPermissionListener
 * receives the callbacks, while the grant itself arrives later in the Activity under the model's
 * request code.
 */
package com.prilalin.myapplication.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.prilalin.myapplication.dialog.CurrencyDialogEffects;
import com.prilalin.myapplication.util.UserSharePreference;

/**
 * 步骤 :
 * 1. 获取Permission枚举:PermissionEnum
 * 2. 实例化PermissionHelper类 {@link #newInstance}
 * 3. 调用checkPermission方法
 */

public class PermissionHelper {
    /**
     * Request codes run from 0x65 (101) to 0x6C (108), one per model, so the Activity receiving a
     * permission or settings result can tell the models apart.
     */
    public static final int PERMISSION_READ_PHONE_STATE_CODE = 0x65;
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE_CODE = PERMISSION_READ_PHONE_STATE_CODE + 0x01;
    public static final int PERMISSION_ACCESS_FINE_LOCATION_CODE = PERMISSION_READ_PHONE_STATE_CODE + 0x02;
    public static final int PERMISSION_CAMERA_CODE = PERMISSION_READ_PHONE_STATE_CODE + 0x03;
    public static final int PERMISSION_READ_CONTACTS_CODE = PERMISSION_READ_PHONE_STATE_CODE + 0x04;
    public static final int PERMISSION_READ_PHONE_FINE_LOCATION = PERMISSION_READ_PHONE_STATE_CODE + 0x05;
    public static final int PERMISSION_READ_EXTERNAL_STORAGE = PERMISSION_READ_PHONE_STATE_CODE + 0x06;
    public static final int PERMISSION_CALL_PHONE = PERMISSION_READ_PHONE_STATE_CODE + 0x07;
    /**
     * Index into mPermissionModels; -1 means the constructor matched no enum value, which
     * checkPermission reports as REFUSE without showing anything.
     */
    private int permissionIndex = -1;
    /**
     * The order must match the indices set in the constructor, and obtainPermissionDialog relies
     * on index 2 being the location model. The model's permissions, joined, are the preference key
     * for the request counter, so models 2 and 5 keep separate counters.
     */
    private PermissionModel[] mPermissionModels = {
            new PermissionModel("手机状态权限", new String[]{Manifest.permission.READ_PHONE_STATE}, "需要您授权读取手机状态权限,以正常使用在订单数据交互,订单推送等功能中识别您的身份", PERMISSION_READ_PHONE_STATE_CODE),
            new PermissionModel("存储权限", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, "需要您授权存储权限与摄像头权限,以正常使用在订单的上门,头像,技能等功能中查看和选择图片的能力，以及存储权限用于更新APP及分享等一些功能.", PERMISSION_WRITE_EXTERNAL_STORAGE_CODE),
            new PermissionModel("位置权限", new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "需要您授权定位权限,以正常使用在登录时确定所在城市,订单推送,获取订单列表,附近订单推荐,上门签到等功能中识别您的位置", PERMISSION_ACCESS_FINE_LOCATION_CODE),
            new PermissionModel("相机权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "需要您授权打开相机权限与存储权限,以正常使用在订单的预约,上门,完成订单,头像,身份认证,技能等功能中拍照的能力，以及存储权限用户更新APP及分享等一些功能.", PERMISSION_CAMERA_CODE),
            new PermissionModel("联系人权限", new String[]{Manifest.permission.READ_CONTACTS}, "需要您授权读取联系人权限,以正常使用在添加团队成员手机号的功能中读取联系人的能力.", PERMISSION_READ_CONTACTS_CODE),
            new PermissionModel("位置与手机状态权限", new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, "需要您授权定位权限与读取手机状态权限,以正常使用在登录时确定你的身份与确定所在城市及订单推送,获取订单列表,附近订单推荐,上门签到,身份认证等功能中识别您的位置", PERMISSION_READ_PHONE_FINE_LOCATION),
            new PermissionModel("存储权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "需要您授权存储权限,以正常使用在订单的上门,头像,等功能中查看和选择图片的能力，以及存储权限用于更新APP及分享等一些功能.", PERMISSION_READ_EXTERNAL_STORAGE),
            new PermissionModel("电话权限", new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE}, "需要您授权电话权限,以正常在接单等各个过程与用户联系.", PERMISSION_CALL_PHONE),
    };

    /**
     * Maps each enum value to its model index, so the numbers must follow the array order; for
     * example CAMERA gives 3, the camera-and-storage model with code 0x68.
     */
    public PermissionHelper(PermissionEnum mPermissionEnum) {

        switch (mPermissionEnum) {
            case READ_PHONE_STATE:
                permissionIndex = 0;
                break;
            case WRITE_EXTERNAL_STORAGE:
                permissionIndex = 1;
                break;
            case ACCESS_FINE_LOCATION:
                permissionIndex = 2;
                break;
            case CAMERA:
                permissionIndex = 3;
                break;
            case READ_CONTACTS:
                permissionIndex = 4;
                break;
            case READER_PHONE_AND_FINE_LOCATION:
                permissionIndex = 5;
                break;
            case READ_EXTERNAL_STORAGE:
                permissionIndex = 6;
                break;
            case CALL_PHONE:
                permissionIndex = 7;
                break;
        }
    }

    /**
     * 实例化
     *
     * @param mPermissionEnum 获取Permission枚举:PermissionEnum
     * @return 实例
     */
    public static PermissionHelper newInstance(PermissionEnum mPermissionEnum) {
        return new PermissionHelper(mPermissionEnum);
    }

    /**
     * 检测权限 , 如果没有权限需要获取则回调 {@link OnPermissionListener#onObtainPermissionFailed}
     *
     * @param mActivity
     * @param requestPermission 当为false时不显示权限会话框,直接回调{@link OnPermissionListener#onObtainPermissionFailed}
     * @param mOnPermissionListener
     */
    public void checkPermission(Activity mActivity, boolean requestPermission, OnPermissionListener mOnPermissionListener) {

        if (permissionIndex > -1) {

            // Below Android 6.0 (M) permissions are granted at install, so the model counts as
            // held without any check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                boolean success = false;
                // success ends true only if every permission in the model is granted; the first
                // missing one stops the loop with false.
                for (String permission : mPermissionModels[permissionIndex].permission) {

                    if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {

                        success = true;
                    } else {
                        success = false;
                    }

                    if (!success) {

                        break;
                    }
                }

                if (success) {

                    if (mOnPermissionListener != null)
                        mOnPermissionListener.onObtainPermissionSuccess();

                } else {

                    // With requestPermission false no dialog appears and the listener still
                    // receives AGREE; REFUSE comes only from a refuse button or from an unmatched
                    // index.
                    if (requestPermission) {

                        obtainPermissionDialog(mActivity, mOnPermissionListener);
                    } else {

                        if (mOnPermissionListener != null)
                            mOnPermissionListener.onObtainPermissionFailed(PermissionDailogFailed.AGREE);
                    }
                }
            } else {

                if (mOnPermissionListener != null)
                    mOnPermissionListener.onObtainPermissionSuccess();
            }
        } else {

            if (mOnPermissionListener != null)
                mOnPermissionListener.onObtainPermissionFailed(PermissionDailogFailed.REFUSE);

        }
    }

    /**
     * Only the plain location model (index 2) first checks that a location provider is on. If none
     * is, the location-services dialog replaces the permission dialog, and a later checkPermission
     * call is needed to reach the permission request.
     */
    public void obtainPermissionDialog(Activity mActivity, OnPermissionListener mOnPermissionListener) {

        if (permissionIndex == 2) {
            if (checkLocationIsOpen(mActivity)) {
                showDialog(mActivity, mOnPermissionListener);
            } else {
                locationEnableDialog(mActivity, mOnPermissionListener);
            }
        } else {

            showDialog(mActivity, mOnPermissionListener);
        }
    }

    private void showDialog(Activity mActivity, final OnPermissionListener mOnPermissionListener) {

        // permissionIndex must already be a valid model index (0 to 7) here, since it indexes the
        // array directly for the title and text.
        CurrencyDialogEffects dialogEffects = new CurrencyDialogEffects(mActivity,
                mPermissionModels[permissionIndex].title, mPermissionModels[permissionIndex].explain);
        dialogEffects.setContentGravity(Gravity.LEFT);
        dialogEffects.setConfirmBtnText("同意");
        dialogEffects.setConfirmButtomListener(new CloseBtnListener(mOnPermissionListener) {
            @Override
            public void onClick(View mView, OnPermissionListener mOnPermissionListener) {
                // Models 1 and 3 hold the same two permissions in opposite order, so their joined
                // keys differ and each keeps its own count; model 3 gives
                // "android.permission.CAMERA,android.permission.WRITE_EXTERNAL_STORAGE".
                String countKey = TextUtils.join(",", mPermissionModels[permissionIndex].permission);
                // requestCount counts confirm clicks that called requestPermissions for this
                // model. At 0 the rationale check is skipped, because
                // shouldShowRequestPermissionRationale also returns false before the first request
                // and would otherwise send a first-time user straight to settings.
                int requestCount = UserSharePreference.getInstance().getInt(countKey, 0);
                if (requestCount > 0) {
                    // isApproval ends true only if the system would show a rationale for every
                    // permission not yet granted. Once the user picks "don't ask again", the
                    // request dialog no longer appears, so this path sends the user to app
                    // settings instead.
                    boolean isApproval = false;
                    for (String permission : mPermissionModels[permissionIndex].permission) {
                        if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                            continue;
                        }
                        isApproval = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                        if (!isApproval) {
                            break;
                        }
                    }
                    if (isApproval) {
                        // The counter rises only when requestPermissions is called, not when the
                        // settings page is opened.
                        ActivityCompat.requestPermissions(mActivity, mPermissionModels[permissionIndex].permission, mPermissionModels[permissionIndex].requestCode);
                        UserSharePreference.getInstance().putInt(countKey, requestCount + 1);
                    } else {
                        // The result from the app settings page returns to the Activity's
                        // onActivityResult under the model's request code.
                        openSystemSettings(mActivity, mPermissionModels[permissionIndex].requestCode);
                    }
                } else {
                    ActivityCompat.requestPermissions(mActivity, mPermissionModels[permissionIndex].permission, mPermissionModels[permissionIndex].requestCode);
                    UserSharePreference.getInstance().putInt(countKey, requestCount + 1);
                }
                // AGREE is sent right after the request or settings launch, before the user
                // answers; the actual grant is only visible in the Activity's result callbacks or
                // a later checkPermission.
                if (mOnPermissionListener != null)
                    mOnPermissionListener.onObtainPermissionFailed(PermissionDailogFailed.AGREE);
            }
        });

        dialogEffects.setCloseBtnText("拒绝");
        dialogEffects.setCloseButtomListener(new CloseBtnListener(mOnPermissionListener) {
            @Override
            public void onClick(View mView, OnPermissionListener mOnPermissionListener) {

                if (mOnPermissionListener != null)
                    mOnPermissionListener.onObtainPermissionFailed(PermissionDailogFailed.REFUSE);
            }
        });

        // show() returns at once; every callback on this path comes later from a button listener.
        dialogEffects.show();
    }

    /**
     * Returns true when the location service exists and either the GPS or the network provider is
     * enabled; a null service gives false.
     */
    public boolean checkLocationIsOpen(Context mContext) {
        LocationManager lManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return ObjectUtils.isNotEmpty(lManager) && (lManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || lManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void locationEnableDialog(final Context mContext, final OnPermissionListener mOnPermissionListener) {
        CurrencyDialogEffects dialogEffects = new CurrencyDialogEffects(mContext,
                "温馨提示", Html.fromHtml("定位服务未开启,是否开启?<br/><br/><font color='#999999' ><small>" + "若未开启,系统将无法获取您当前的位置." + "</small></font>"));
        dialogEffects.setConfirmBtnText("同意");
        dialogEffects.setConfirmButtomListener(new GpsButtomListener(mOnPermissionListener) {
            @Override
            public void onClick(View mView, OnPermissionListener mOnPermissionListener) {
                // Opens the system location settings screen without awaiting a result, unlike
                // openSystemSettings, which uses startActivityForResult.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
                if (mOnPermissionListener != null)
                    mOnPermissionListener.onObtainPermissionFailed(PermissionDailogFailed.AGREE);
            }
        });

        dialogEffects.setCloseBtnText("拒绝");
        dialogEffects.setCloseButtomListener(new GpsButtomListener(mOnPermissionListener) {
            @Override
            public void onClick(View mView, OnPermissionListener mOnPermissionListener) {
                if (mOnPermissionListener != null)
                    mOnPermissionListener.onObtainPermissionFailed(PermissionDailogFailed.REFUSE);
            }
        });

        dialogEffects.show();
    }

    /**
     * Returns true once the settings activity is started; any Throwable, such as no activity
     * handling the intent, is printed and gives false.
     */
    private boolean openSystemSettings(Activity mActivity, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI selects this app's own page in the settings list.
            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            mActivity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * onObtainPermissionSuccess fires synchronously from checkPermission; onObtainPermissionFailed
     * fires either synchronously or later from a dialog button.
     */
    public interface OnPermissionListener {
        void onObtainPermissionSuccess();

        void onObtainPermissionFailed(PermissionDailogFailed mPermissionDailogFailed);
    }

    /**
     * Names the button that ended the dialog; neither value means the permission is now held, so
     * callers recheck.
     */
    public enum PermissionDailogFailed {
        AGREE,//同意按钮
        REFUSE;//拒绝按钮
    }

    /**
     * 具备的权限枚举 , 根据是否具备权限使用
     */
    public enum PermissionEnum {

        READ_PHONE_STATE,//Manifest.permission_group.PHONE
        WRITE_EXTERNAL_STORAGE,//Manifest.permission_group.STORAGE
        ACCESS_FINE_LOCATION,//Manifest.permission_group.LOCATION
        CAMERA,//Manifest.permission_group.CAMERA
        READ_CONTACTS,//Manifest.permission_group.CONTACTS
        READER_PHONE_AND_FINE_LOCATION,//Manifest.permission_group.LOCATION
        READ_EXTERNAL_STORAGE,//Manifest.permission_group.STORAGE
        CALL_PHONE,
    }

    /**
     * Forwards the button's one-argument click to the two-argument overload, passing the listener
     * captured at construction. Anonymous subclasses override that overload, whose default does
     * nothing.
     */
    private class GpsButtomListener implements CurrencyDialogEffects.ButtomListener {

        private OnPermissionListener mOnPermissionListener;

        public GpsButtomListener(OnPermissionListener mOnPermissionListener) {
            this.mOnPermissionListener = mOnPermissionListener;
        }

        @Override
        public void onClick(View mView) {
            onClick(mView, mOnPermissionListener);
        }

        public void onClick(View mView, OnPermissionListener mOnPermissionListener) {

        }
    }


    /**
     * Same forwarding as GpsButtomListener, used by the permission dialog's two buttons.
     */
    private class CloseBtnListener implements CurrencyDialogEffects.ButtomListener {

        private OnPermissionListener mOnPermissionListener;

        public CloseBtnListener(OnPermissionListener mOnPermissionListener) {
            this.mOnPermissionListener = mOnPermissionListener;
        }

        @Override
        public void onClick(View mView) {
            onClick(mView, mOnPermissionListener);
        }

        public void onClick(View mView, OnPermissionListener mOnPermissionListener) {

        }
    }
}
