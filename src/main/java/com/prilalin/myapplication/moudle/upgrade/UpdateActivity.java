/*
 * Shows an app update screen built from a VersionModel passed in the launching intent, then
 * downloads and opens the new APK. Tapping the confirm button asks for permission to write to
 * external storage. It then swaps the button for a progress bar and calls downloadApk, which
 * starts a one-second timer that fills the bar slowly until real download progress overtakes it.
 * The timer fields handler, timer and timerTask are shared by startCountDown and stopCountDown.
 * stopCountDown also runs from onStop and on download failure. A finished download starts an
 * install intent for the saved file, and the second link opens the download URL directly.
 */
package com.prilalin.myapplication.moudle.upgrade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.VersionModel;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateActivity extends BaseActivity {
    public static final String TAG = "UpdateActivity";
    private static final int REQUEST_PERMISSION_STORAGE = 1;




    @BindView(R.id.tv_update_text)
    TextView tv_update_text;
    @BindView(R.id.btn_update_confirm)
    Button btn_update_confirm;
    @BindView(R.id.pgr_update)
    ProgressBar pgr_update;
    @BindView(R.id.pgr_text)
    TextView pgr_text;

    private String apkUrl = "";
    private String savePath = "";
    private String apkFilePath = "";

    /**
     * Kept as the Activity that launches the installer in installApk.
     */
    private Activity mContext = this;
    /**
     * Fake progress percentage advanced by the timer; onProgress compares real progress against it
     * to decide when to stop the timer.
     */
    private int countDown = 0;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Left empty so the back key does nothing while the update screen is shown or downloading.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the timer when the screen is no longer visible, so ticks stop posting view updates
        // in the background.
        stopCountDown();
    }


    /**
     * Starts a Timer that ticks at once and then every second on its own thread; each tick is
     * posted through a Handler created here on the calling thread, so view updates happen there.
     * Tick n sets countDown to n and shows n%, so the bar reaches 29% after 28 seconds; the
     * thirtieth tick, about 29 seconds in, stops the timer and shows a failure toast.
     */
    public void startCountDown() {
        handler = new Handler();
        timer = new Timer();
        // Captured copies let each posted tick check whether its own timer is still the current
        // one.
        final Handler currentHandler = handler;
        final Timer currentTimer = timer;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                currentHandler.post(new Runnable() {
                    public void run() {
                        // Drops ticks that were already queued when stopCountDown cleared the
                        // timer field or startCountDown replaced it, so a stopped countdown cannot
                        // advance the bar or show the failure toast.
                        if (timer != currentTimer) {
                            return;
                        }
                        countDown++;
                        if (countDown < 30) {
                            pgr_text.setText(countDown + "%");
                            pgr_update.setProgress(countDown);
                        } else {
                            stopCountDown();
                            Toast.makeText(UpdateActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000); // 1秒
    }


    /**
     * Each step is skipped when its field is already null, so this may be called repeatedly, as
     * onProgress does on every update past countDown.
     */
    private void stopCountDown() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler = null;
        }
    }


    private VersionModel versionModel;


    protected void checkSDCardPermission() {

    }

    /**
     * Starts the fake countdown and makes sure the target directory exists. It then asks
     * RequestManager to save the versionModel download URL as prilalin.apk in an image folder on
     * external storage; the callbacks below drive the progress views and the install.
     */
    public void downloadApk() {
        startCountDown();
        String path =  Environment.getExternalStorageDirectory().getPath() +  "/image/";
        SDTools.checkDirPath(path);
        path =  Environment.getExternalStorageDirectory().getPath() +  "/image/";
        RequestManager.getInstance(UpdateActivity.this).downLoadFile(versionModel.getDownload(), path, "prilalin.apk", new RequestManager.ReqProgressCallBack() {

            @Override
            public void onProgress(long total, long current) {
                int value;
                // Multiplying before dividing keeps whole-percent precision, and long arithmetic
                // avoids overflow; for total 2,000,000 and current 500,000 the value is 50.
                long lg = current * 100 / total;
                value = (int) lg;
                // Once real progress passes the fake countdown, the timer is stopped so only real
                // values are shown from then on.
                if (value > countDown) {
                    stopCountDown();
                }
                pgr_text.setText(value + "%");
                // The max is set to 100 because value is a percentage.
                pgr_update.setMax(100);
                pgr_update.setProgress(value);
                // At 100% the progress views are hidden and the confirm button is shown again.
                if (value >= 100) {
                    btn_update_confirm.setVisibility(View.VISIBLE);
                    pgr_update.setVisibility(View.GONE);
                    pgr_text.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReqSuccess(Object result) {
                // Rebuilds the same directory and file name passed to downLoadFile, so the intent
                // points at the file just written.
                File temp = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), "prilalin.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);     //添加这一句表示对目标应用临时授权该 Uri 所代表的文件
                    // The authority string has to match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    Uri contentUri = FileProvider.getUriForFile(UpdateActivity.this, "com.prilalin.myapplication.fileProvider", temp);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(temp), "application/vnd.android.package-archive");
                    // setFlags replaces rather than adds, so each branch ends up with exactly one
                    // flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                startActivity(intent);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed download stops the countdown and restores the confirm button so the
                // user can retry.
                stopCountDown();
                btn_update_confirm.setVisibility(View.VISIBLE);
                pgr_update.setVisibility(View.GONE);
                pgr_text.setVisibility(View.GONE);
                Toast.makeText(UpdateActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initData() {
        // The launching intent must carry a VersionModel under this key, because its download URL
        // and remark are read straight away.
        versionModel = (VersionModel) getIntent().getSerializableExtra("versionModel");
        apkUrl = versionModel.getDownload();
        tv_update_text.setText(versionModel.getRemark());

    }


    /**
     * The confirm button and the website link are both bound here and told apart by view id.
     */
    @OnClick({R.id.btn_update_confirm , R.id.jump_website})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_confirm:
                // Write access to external storage is requested before downloading, since the APK
                // is saved there.
                PermissionHelper.newInstance(PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE).checkPermission(this, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        btn_update_confirm.setVisibility(View.GONE);
                        pgr_update.setVisibility(View.VISIBLE);
                        pgr_text.setVisibility(View.VISIBLE);
                        downloadApk();
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        // A failed request still goes on with the download when its result is
                        // AGREE; other results only show a toast.
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            btn_update_confirm.setVisibility(View.GONE);
                            pgr_update.setVisibility(View.VISIBLE);
                            pgr_text.setVisibility(View.VISIBLE);
                            downloadApk();
                        } else {
                            Toast.makeText(UpdateActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.jump_website:
                // Hands the download URL to an app that handles VIEW intents instead of
                // downloading inside this screen.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(versionModel.getDownload()));
                startActivity(intent);
                break;
        }
    }


    /**
     * Opens the system installer for the file at apkFilePath and shows a toast, then returns, if
     * the file is missing. It uses ACTION_INSTALL_PACKAGE from Android 8.0 and ACTION_VIEW before
     * that. From 7.0 it passes a content URI from a package-name-based FileProvider authority, and
     * it catches ActivityNotFoundException with the same toast.
     */
    private void installApk() {
        File apkfile = new File(apkFilePath);
        if (!apkfile.exists()) {
            Toast.makeText(this, "APK ERROR ...", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Android 7.0文件权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android 7.0 以上
            Uri apkUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", apkfile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            //android 7.0 以下
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(this, "APK ERROR ...", Toast.LENGTH_SHORT).show();
        }
    }


    Handler handler; // android使用Handler来跟UI主线程交互用来更新UI
    /**
     * These are null when no countdown is running; startCountDown sets them together and
     * stopCountDown clears them together.
     */
    TimerTask timerTask;
    Timer timer;
}
