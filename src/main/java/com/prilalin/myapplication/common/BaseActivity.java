/*
 * Common base for the app's screens. onCreate hands layout setup to onCreateTwo after the
 * framework setup. get_award_info asks the server for the awards of a demand and shows any in an
 * AwardDialog. Sharing either reuses one ShareDialog for a link, or sends a bitmap to WeChat while
 * posting start and end events on the default EventBus. savePicture writes a JPEG and then has the
 * media scanner pick it up.
 */
package com.prilalin.myapplication.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.AwardDialog;
import com.prilalin.myapplication.dialog.ShareDialog;
import com.prilalin.myapplication.dialog.TransferHomeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AwardAcceptModel;
import com.prilalin.myapplication.util.SDTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every screen. onCreate calls onCreateTwo, where a subclass sets its layout and binds
 * its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set before opening a screen that should not make this one reload when it comes back.
     */
    private boolean noRefresh = false;
    /**
     * Created on the first share(String) call and then kept, so later calls reuse the same dialog.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so a subclass's setContentView inside onCreateTwo happens
        // after AppCompat has set up the window.
        onCreateTwo();
    }

    public abstract void onCreateTwo();

    public boolean getNoRefresh() {
        return noRefresh;
    }

    public void setNoRefresh(boolean noRefresh) {
        this.noRefresh = noRefresh;
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.base_color);
    }

    public void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * The feature lives in the other app: shows the dialog that leads to its download.
     */
    public void toBLoad() {
        if (!isFinishing()) {
            // The same dialog instance is shown, and then given the user's total from UserInfo.
            TransferHomeDialog.getInstance(this).show();
            TransferHomeDialog.getInstance(this).setTotal(UserInfo.getInstance().getTotal());
        }
    }

    public boolean isNotificationEnabled() {
        // Lets a screen decide whether to send the user to gotoSet.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public void gotoSet() {
        Intent intent;
        // From Android O on, the screen for this app's notification channels is opened directly.
        // Older versions open the app details page, with a package: URI naming this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    public boolean isWeixinAvilible(Context context) {
        return ShareDialog.isWeixinAvilible(context);
    }

    /**
     * Shows the awards that the step just done on the demand earned, if its activity gives any.
     */
    public void get_award_info(final BaseActivity activity, int demand) {
        // The demand id is appended to the path, so demand 42 requests "activity/award/demand/42".
        String URL = "activity/award/demand/" + demand;
        RequestManager.getInstance(activity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject data = jsonObject.optJSONObject("data");
                    // Anything but code 200 with a data object ends quietly, with no dialog.
                    if (jsonObject.optInt("code") != 200 || data == null) {
                        return;
                    }
                    JSONArray nodeList = data.optJSONArray("nodeList");
                    List<AwardAcceptModel> list = new ArrayList<>();
                    // A missing nodeList counts as zero nodes. Missing keys in a node take the opt
                    // defaults: 0, or "" for text.
                    for (int i = 0; nodeList != null && i < nodeList.length(); i++) {
                        JSONObject node = nodeList.optJSONObject(i);
                        AwardAcceptModel model = new AwardAcceptModel();
                        model.setId(node.optLong("id"));
                        model.setAward(node.optString("award"));
                        model.setState(node.optInt("state"));
                        model.setEvent(node.optInt("event"));
                        model.setAwardText(node.optString("awardText"));
                        model.setRemark(node.optString("remark"));
                        list.add(model);
                    }
                    // The dialog opens only when at least one node arrived and the screen is still
                    // alive. If two nodes come back, it lists two awards.
                    if (list.size() > 0 && !activity.isFinishing()) {
                        // trade and activityId become 0 when data lacks them.
                        new AwardDialog(activity, R.style.dialog_advertice, list, data.optInt("trade"), data.optInt("activityId")).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and no dialog appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

    /**
     * Lets the user pick a channel and shares the link there.
     */
    public void share(String url) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    // The channel the user picked, popId, is passed back to the same dialog.
                    shareDialog.showInfo(popId);
                }
            });
        }
        // The link goes out with the app name as its title.
        shareDialog.share(url, getString(R.string.app_name), null, null);
        shareDialog.show();
    }

    /**
     * Shares the picture to WeChat. Posts event 50 (with the channel) when sharing starts and 51
     * when it ends.
     */
    public void share(Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        // The platform is fixed to WeChat, so no channel picker appears for pictures.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // Type 50 carries the platform's name. Listeners can pair it with a later
                        // 51.
                        postShareEvent(50, platform.toString());
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Success, error and cancel all post 51 with no object, so a listener sees
                        // the end of sharing the same way whatever the outcome.
                        postShareEvent(51, null);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        postShareEvent(51, null);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        postShareEvent(51, null);
                    }
                })
                .share();
    }

    /**
     * Sends the event on the default EventBus, so any screen registered there can react to
     * sharing.
     */
    private void postShareEvent(int type, Object object) {
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(type);
        eventBusMessage.setObject(object);
        EventBus.getDefault().post(eventBusMessage);
    }

    /**
     * Saves the picture as <external storage>/image/fileName.jpg and adds it to the gallery.
     */
    public void savePicture(Bitmap bitmap, String fileName) {
        // The directory comes from SDTools.checkDirPath. A fileName of "a1" ends as image/a1.jpg
        // under external storage.
        File file = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), fileName + ".jpg");
        // try-with-resources closes the stream on success and on failure.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            // A failed write returns before the gallery update and the success toast.
            return;
        }
        updateGallery(this, file);
        Toast.makeText(this, "图片保存成功!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the media scanner about the file so that it shows in the gallery.
     */
    public void updateGallery(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast names the file by a file: URI so the gallery lists it.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
