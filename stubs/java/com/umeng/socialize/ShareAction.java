// Stand-in for Umeng share (no share SDK here): opens no app and reports through onError that sharing is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        reportUnavailable(platform);
    }

    /**
     * The real open() shows a share board of the display list; here no board appears, and only the
     * first listed platform (else the set one) is reported.
     */
    public void open() {
        reportUnavailable(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    private void reportUnavailable(SHARE_MEDIA target) {
        if (listener == null) {
            return;
        }
        String message = "分享不可用";
        if (target != null && !isInstalled(target.getAppPackage())) {
            message = "错误码：2008 错误信息：没有安装应用";
        }
        listener.onError(target, new Throwable(message));
    }

    private boolean isInstalled(String appPackage) {
        try {
            activity.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
