/*
 * Runs the settings screen's actions for a SettingsActivity, with each public method wired to one
 * entry and either opening another screen, showing a dialog, or calling the server first. Server
 * replies come back through RequestManager callbacks and are read by their JSON "code" value. Two
 * flows, the support phone and the push-notice page, read a key from the cached system parameter
 * list and refresh that list with a ThreadTask when the value is missing. The wallet status call
 * stores its result in the UserInfo singleton, which change_bag_password later reads to choose a
 * screen. quit_app clears login state everywhere and returns to the login screen.
 */
package com.prilalin.myapplication.moudle.setting.present;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.AppInfo;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ClearCacheDialog;
import com.prilalin.myapplication.dialog.ContactHelperDialog;
import com.prilalin.myapplication.dialog.LockBagPasswordDialog;
import com.prilalin.myapplication.dialog.MyProgressDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.TransferHomeDialog;
import com.prilalin.myapplication.dialog.UpdateVersionDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.model.VersionModel;
import com.prilalin.myapplication.moudle.bag.CheckPhoneActivity;
import com.prilalin.myapplication.moudle.bag.InputBagPasswordActivity;
import com.prilalin.myapplication.moudle.bag.ResetBagPasswordActivity;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;
import com.prilalin.myapplication.moudle.setting.AboutActivity;
import com.prilalin.myapplication.moudle.setting.ChangeLoginPasswordActivity;
import com.prilalin.myapplication.moudle.setting.ProtocolActivity;
import com.prilalin.myapplication.moudle.setting.SetLoginPasswordActivity;
import com.prilalin.myapplication.moudle.setting.SettingsActivity;
import com.prilalin.myapplication.moudle.setting.UnRegisterActivity;
import com.prilalin.myapplication.moudle.setting.VoiceSettingActivity;
import com.prilalin.myapplication.moudle.upgrade.UpdateActivity;
import com.prilalin.myapplication.util.DataCleanManager;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity reference, the support phone and the last version reply as fields, so that
 * dialogs and callbacks created later can read them after the method that set them has returned.
 */
public class SetttingsPresenter extends BasePresenter {
    SettingsActivity settingsActivity;
    private static final int MSG_PROGRESS_UPDATE = 0x110;
    int progressValue = 0;
    MyProgressDialog myProgressDialog;
    public final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Support phone from the "customer.contact" system parameter; stays null until a lookup finds
     * it, and contact_helper skips dialing while it is null.
     */
    String contactPhone;
    /**
     * Page address from the "app.push.setting.tips" parameter, set by app_notice just before it
     * opens the description page.
     */
    String url;

    /**
     * Last version parsed by check_version; kept here because loadApp runs later, from a
     * permission callback, and passes this object to the update screen.
     */
    VersionModel versionModel;


    public SetttingsPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast means this presenter can only be built with a SettingsActivity; any other
        // BaseActivity throws ClassCastException here.
        settingsActivity = (SettingsActivity) baseActivity;

        // Runs in the constructor, so the phone lookup starts as soon as the presenter exists and
        // the screen shows the number without a separate call.
        initData();
    }

    /**
     * Finds the support phone by a linear scan for the key "customer.contact", stopping at the
     * first match so a duplicate key later in the list is ignored.
     */
    private void initData() {
        // Starts from a new empty model rather than null, so the null half of the check below
        // never fails on its own; whether the fallback runs depends on getValue() of whatever
        // model is left.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            contactPhone = systemParamsModel.getValue();
            settingsActivity.showPhone(contactPhone);
        } else {
            // Fallback when the cached list has no usable value: onThreadRun asks the application
            // to fetch system info again, then onAfterUIRun repeats the scan on the refreshed
            // list.
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    // Phone is assigned and shown only inside the match, so if the refreshed list
                    // still lacks the key, contactPhone stays null and nothing is displayed.
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            contactPhone = systemParamsModel.getValue();
                            settingsActivity.showPhone(contactPhone);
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

    /**
     * Asks the server whether a login password exists and routes by reply: code 200 opens the
     * change-password screen, and any other code opens the set-password screen.
     */
    public void get_password_state() {

        String URL = "password/has/pwd";
        RequestManager.getInstance(settingsActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Example: a reply {"code":200} leads to change_login_password, while
                    // {"code":404} or a body with no code (optInt gives 0) leads to
                    // set_login_password.
                    if (ret == 200) {
                        change_login_password();
                    } else {
                        set_login_password();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, so the tap simply opens nothing.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * 获得钱包状态
     */
    public void get_wallet_password_status() {
        String URL = "wallet/password/status";
        // The reply updates three UserInfo values that change_bag_password later reads: the lock
        // flag, the has-password flag and the stored password.
        RequestManager.getInstance(settingsActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Clears the lock flag before looking at the code so a lock left over from an
                    // earlier reply is dropped unless this reply is 403 again.
                    UserInfo.getInstance().setWalletLock(false);
                    if (ret == 200) {
                        UserInfo.getInstance().setHasPassword(true);
                        UserInfo.getInstance().setWalletPassword(jsonObject.optString("data"));
                    } else {
                        // Example outcomes: 200 gives hasPassword true and lock false; 403 gives
                        // hasPassword false, lock true and a toast; 404 gives hasPassword false,
                        // lock false and no toast; any other code gives hasPassword false with the
                        // server message toasted.
                        if (ret == 403) {
                            UserInfo.getInstance().setWalletLock(true);
                        }
                        UserInfo.getInstance().setHasPassword(false);
                        String message = jsonObject.optString("message");
                        if (ret != 404) {
                            Toast.makeText(settingsActivity, message, Toast.LENGTH_SHORT).show();
                        }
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

    public void set_login_password() {
        Intent intent = new Intent(settingsActivity, SetLoginPasswordActivity.class);
        settingsActivity.startActivity(intent);
    }

    public void change_login_password() {
        Intent intent = new Intent(settingsActivity, ChangeLoginPasswordActivity.class);
        settingsActivity.startActivity(intent);
    }

    /**
     * Picks one of three screens from the UserInfo flags, checked in this order. Password set and
     * not locked opens the reset screen. Locked opens a dialog whatever the password flag is.
     * Otherwise the set-password screen opens.
     */
    public void change_bag_password() {
        if (UserInfo.getInstance().isHasPassword() && !UserInfo.getInstance().isWalletLock()) {
            Intent intent = new Intent(settingsActivity, ResetBagPasswordActivity.class);
            settingsActivity.startActivity(intent);
        } else if (UserInfo.getInstance().isWalletLock()) {
            // Locked wallet: only popId 0 from the dialog leads on, to the phone check screen;
            // other ids do nothing here.
            LockBagPasswordDialog lockBagPasswordDialog = new LockBagPasswordDialog(settingsActivity,
                    R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (popId == 0) {
                        Intent intent = new Intent(settingsActivity, CheckPhoneActivity.class);
                        settingsActivity.startActivity(intent);
                    }
                }
            });
            lockBagPasswordDialog.show();
        } else {
            // Reached when there is no password and no lock, for example after a 404 status reply.
            Intent intent = new Intent(settingsActivity, InputBagPasswordActivity.class);
            intent.putExtra("type", 3);//设置钱包密码
            settingsActivity.startActivity(intent);
        }

    }

    /**
     * 语音设置
     */
    public void voice_settings() {
        Intent intent = new Intent(settingsActivity, VoiceSettingActivity.class);
        settingsActivity.startActivity(intent);
    }

    /**
     * Finds the push-notice page address with the same scan-then-refresh pattern used for the
     * support phone, and opens it in OrderDescActivity with a fixed title.
     */
    public void app_notice() {

        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("app.push.setting.tips")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        // As in initData, systemParamsModel is never null here, so the branch turns on getValue()
        // alone.
        if (systemParamsModel != null && systemParamsModel.getValue() != null) {
            url = systemParamsModel.getValue();
            Intent intent = new Intent(settingsActivity, OrderDescActivity.class);
            intent.putExtra("title", "消息推送说明");
            intent.putExtra("url", url);
            settingsActivity.startActivity(intent);
        } else {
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
                        if (systemParamsModelList.get(i).getKey().equals("app.push.setting.tips")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            // The page opens only when the key is found after the refresh; if it
                            // is still missing, the tap does nothing.
                            url = systemParamsModel.getValue();
                            Intent intent = new Intent(settingsActivity, OrderDescActivity.class);
                            intent.putExtra("title", "消息推送说明");
                            intent.putExtra("url", url);
                            settingsActivity.startActivity(intent);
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

    public String getContactPhone() {
        return contactPhone;
    }

    public void check_version() {

        // Fetches the latest Android version record and either reports that there is no update or
        // hands the parsed record to showUpdateView.
        String URL = "version/last/android";
        RequestManager.getInstance(settingsActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    final JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Checks for the literal text "null" because optString returns that text
                        // when the JSON value is null; a missing "data" key gives an empty string
                        // instead, which fails to parse below and ends in the catch with no
                        // dialog.
                        if (data == null || "null".equals(data)) {
                            ToastDialog toastDialog = new ToastDialog(settingsActivity,
                                    R.style.dialog_advertice, "暂无新版本更新","确定");
                            toastDialog.show();
                        } else {
                            // Copies four fields into versionModel. optString and optBoolean give
                            // "" or false for absent keys, so a partial record still builds a
                            // model.
                            JSONObject object = new JSONObject(data);
                            versionModel = new VersionModel();
                            versionModel.setVer(object.optString("ver"));
                            versionModel.setSkip(object.optBoolean("skip"));
                            versionModel.setRemark(object.optString("remark"));
                            versionModel.setDownload(object.optString("download"));

                            showUpdateView(versionModel);
                        }
                    } else {
                        // A non-200 code shows the same "no update" dialog as an empty record, so
                        // the user cannot tell the two cases apart.
                        ToastDialog toastDialog = new ToastDialog(settingsActivity,
                                R.style.dialog_advertice, "暂无新版本更新","确定");
                        toastDialog.show();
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

    private void showUpdateView(VersionModel versionModel) {
        // Offers the update only when the client version orders before the server's, compared
        // number by number. Equal or later versions get the "already latest" toast.
        if (AppInfo.compareVersion(AppInfo.getClientVersion(), versionModel.getVer()) < 0) {
            UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(settingsActivity,
                    R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (popId == 0) {
                        // Storage write permission is checked before the update screen opens.
                        PermissionHelper
                                .newInstance(PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE)
                                .checkPermission(settingsActivity,true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        loadApp();
                                    }

                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // A failure result of AGREE still proceeds to loadApp; any
                                        // other failure result only shows the permission toast.
                                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                            loadApp();
                                        } else {
                                            Toast.makeText(settingsActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                }
            }, versionModel.getVer(), versionModel.getRemark());
            updateVersionDialog.show();
        } else {
            Toast.makeText(settingsActivity, "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开更新页面
     */
    private void loadApp() {
        Intent intent = new Intent(settingsActivity, UpdateActivity.class);
        intent.putExtra("versionModel", versionModel);
        settingsActivity.startActivity(intent);
    }


    /**
     * Asks for confirmation, and on popId 0 clears all cache through DataCleanManager and then
     * shows the done toast.
     */
    public void clear_cache() {
        ClearCacheDialog clearCacheDialog = new ClearCacheDialog(settingsActivity,
                R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId == 0) {
                    DataCleanManager.clearAllCache(settingsActivity);
                    // The toast is posted 2000 ms after clearing starts, through a Handler bound
                    // to the looper of the clicking thread, rather than right after clearAllCache
                    // returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(settingsActivity, "缓存已清空", Toast.LENGTH_SHORT).show();
                        }
                    }, 2000);
                }
            }
        });
        clearCacheDialog.show();
    }

    public void to_about() {
        Intent intent = new Intent(settingsActivity, AboutActivity.class);
        settingsActivity.startActivity(intent);
    }

    public void to_protocol() {
        Intent intent = new Intent(settingsActivity, ProtocolActivity.class);
        settingsActivity.startActivity(intent);
    }

    public void to_unRegister() {
        Intent intent = new Intent(settingsActivity, UnRegisterActivity.class);
        settingsActivity.startActivity(intent);
    }

    /**
     * Shows a dialog with the current support phone, and on popId 0 places a direct call to it.
     */
    public void contact_helper() {
        ContactHelperDialog contactHelperDialog = new ContactHelperDialog(settingsActivity,
                R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Needs contactPhone to be non-null at click time; if initData's lookups never
                // found the number, confirming does nothing.
                if (popId == 0 && contactPhone != null) {
                    // Runtime permission requests exist only from API 23 (M); below it the call
                    // permission is granted at install, so the code dials straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionHelper
                                .newInstance(PermissionHelper.PermissionEnum.CALL_PHONE)
                                .checkPermission(settingsActivity,true, new PermissionHelper.OnPermissionListener() {
                                    @Override
                                    public void onObtainPermissionSuccess() {
                                        Intent intent = new Intent();
                                        // ACTION_CALL starts the call without the dialer
                                        // confirmation step, which is why the CALL_PHONE
                                        // permission is checked first on newer systems.
                                        intent.setAction(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + contactPhone));
                                        settingsActivity.startActivity(intent);
                                    }

                                    @Override
                                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                        // As with the update flow, a failure result of AGREE still
                                        // places the call.
                                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + contactPhone));
                                            settingsActivity.startActivity(intent);
                                        } else {
                                            Toast.makeText(settingsActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + contactPhone));
                        settingsActivity.startActivity(intent);
                    }
                }
            }
        },contactPhone);
        contactHelperDialog.show();
    }

    /**
     * Logs out by clearing every stored and in-memory login value, then tells other parts of the
     * app and opens the login screen.
     */
    public void quit_app() {
        // Clears the saved phone, password, code key and token, and resets the login type to 0x001
        // and both status flags to false, so the next start does not sign in again automatically.
        UserSharePreference.getInstance().putString("phone", "");
        UserSharePreference.getInstance().putString("password", "");
        UserSharePreference.getInstance().putString("codeKey", "");
        UserSharePreference.getInstance().putInt("loginType", 0x001);
        UserSharePreference.getInstance().putString("login_token", "");
        UserSharePreference.getInstance().putBoolean("has_authen", false);
        UserSharePreference.getInstance().putBoolean("has_exam", false);
        // Resets the static login fields on the application class, which other code can read
        // directly.
        PrilalinApp.userToken = "";
        PrilalinApp.hasLogin = false;
        UserInfo.getInstance().clearData();
        RegisterConfig.clearData();
        // Clears the dialog held by the TransferHomeDialog singleton, so it does not keep showing
        // for the signed-out user.
        TransferHomeDialog.getInstance(settingsActivity).clearDialog();
        EventBusMessage eventBusMessage = new EventBusMessage();
        // Posts an event of type 23 only after all state is cleared, so any subscriber that reacts
        // already sees the logged-out values.
        eventBusMessage.setType(23);
        EventBus.getDefault().post(eventBusMessage);

        Intent intent = new Intent(settingsActivity, LoginActivity.class);
        settingsActivity.startActivity(intent);
        // Finishes the settings screen after starting login, so pressing back on the login screen
        // does not return to settings.
        settingsActivity.finish();
    }
}
