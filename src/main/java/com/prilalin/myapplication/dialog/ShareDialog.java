/*
 * Offers five share targets in a full-width sheet at the bottom of the screen, then sends a web
 * link to the chosen platform through the Umeng share library. Tapping a row checks that the
 * needed app is installed and reports a code from 1 to 5 to the ButtonListener. showInfo takes the
 * same codes 1 to 4 and builds a ShareAction for the matching SHARE_MEDIA platform. The link,
 * title, thumbnail and description must be stored with share(url, title, bitmap, describe) before
 * showInfo runs, and hideCodeLay hides rows by the same codes.
 */
package com.prilalin.myapplication.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.util.List;

/**
 * 分享
 */
public class ShareDialog extends Dialog {
    /**
     * Rows rv1 to rv5 stand for codes 1 to 5 in the click handler and in hideCodeLay; codes 1 to 4
     * are also the cases in showInfo.
     */
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.rv4)
    RelativeLayout rv4;
    @BindView(R.id.rv5)
    RelativeLayout rv5;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;

    /**
     * mContext and baseActivity hold the same object. Both constructors cast it to BaseActivity,
     * so passing any other Context throws ClassCastException.
     */
    private Context mContext;
    private BaseActivity baseActivity;
    private String mTitle;
    private String mBitmap;
    private String url;
    private String describe;
    /**
     * Only the two-argument constructor sets bl, and the row click handler calls it without a null
     * check.
     */
    private ButtonListener bl;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
        baseActivity = (BaseActivity)context;
    }
    public ShareDialog(@NonNull Context context,ButtonListener bl) {
        super(context, R.style.CommonDialog);
        mContext = context;
        baseActivity = (BaseActivity)context;
        this.bl = bl;
    }
    /**
     * Only stores the values; nothing is sent until showInfo runs. mShareBitmap is a string that
     * becomes the source of the UMImage thumbnail.
     */
    public void share(String url,String title,String mShareBitmap,String describe) {
        this.mTitle = title;
        this.url = url;
        this.mBitmap = mShareBitmap;
        this.describe = describe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share);
        ButterKnife.bind(this);
        setUpWindow();
    }

    /**
     * For rv1 to rv3, a missing app shows a toast and returns, so the sheet stays open for another
     * choice. Otherwise the code goes to bl and the sheet closes. rv5 has no install check. For
     * example, tapping rv2 with the package found calls bl.onClick(2, 0) and dismisses the sheet.
     */
    @OnClick({R.id.rv1,R.id.rv2,R.id.rv3,R.id.rv4,R.id.rv5})
    void share(View view){
        switch (view.getId()){
            case R.id.rv1://qq
                if(isQQClientAvailable(baseActivity)==true){
                    bl.onClick(1,0);
                }else {
                    Toast.makeText(baseActivity,"未安装相关应用，请选择其它方式邀请",Toast.LENGTH_SHORT).show();
                   return;
                }
                break;
            case R.id.rv2://微信
                if(isWeixinAvilible(baseActivity)==true){
                    bl.onClick(2,0);
                }else {
                    Toast.makeText(baseActivity,"未安装相关应用，请选择其它方式邀请",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.rv3://qq空间
                if(isQQClientAvailable(baseActivity)==true){
                    bl.onClick(3,0);
                }else {
                    Toast.makeText(baseActivity,"未安装相关应用，请选择其它方式邀请",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.rv4://微信朋友圈
                if(isWeixinAvilible(baseActivity)==true){
                    bl.onClick(4,0);
                }else {
                    Toast.makeText(baseActivity,"未安装相关应用，请选择其它方式邀请",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rv5:
                bl.onClick(5,0);

                break;
        }
        // The isShowing check avoids calling dismiss on a dialog that is no longer showing by the
        // time bl returns.
        if (isShowing()){
            dismiss();
        }

    }

    /**
     * Builds one UMWeb from the stored fields and shares it by type: 2 goes to WEIXIN, 4 to
     * WEIXIN_CIRCLE, 1 to QQ and 3 to QZONE. Any other value, including 5, does nothing. mContext
     * must be an Activity for the ShareAction cast.
     */
    public  void showInfo(int type) {
        UMImage image = new UMImage(mContext, mBitmap);
        UMWeb web = new UMWeb(url);
        web.setTitle(mTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(describe);//描述
        switch (type) {
            case 2://微信
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case 4://微信朋友圈
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            // On API 23 and above, this branch first asks PermissionHelper for
            // WRITE_EXTERNAL_STORAGE and shares only from its callback; on older versions it
            // shares at once. Exceptions raised while setting this up are printed and not
            // rethrown.
            case 1://qq
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionHelper helper1 = PermissionHelper.newInstance(PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE);
                        helper1.checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                //有权限
                                new ShareAction((Activity) mContext)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .setCallback(umShareListener)
                                        .share();
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                // A failure whose value is AGREE still leads to the share. Any
                                // other failure value shows a toast and sends nothing.
                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                    new ShareAction((Activity) mContext)
                                            .setPlatform(SHARE_MEDIA.QQ)
                                            .withMedia(web)
                                            .setCallback(umShareListener)
                                            .share();
                                } else {
                                    Toast.makeText(baseActivity, "无法获取存储权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    else {
                        new ShareAction((Activity) mContext)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3://qq空间
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * Hides the row for a code from 1 to 5 with View.GONE, so the row also gives up its space;
     * other values change nothing. Call it after onCreate, because the rows are bound there.
     */
    public void hideCodeLay(int type){
        switch (type){
            case 1://qq
                rv1.setVisibility(View.GONE);
                break;
            case 2:
                rv2.setVisibility(View.GONE);
                break;
            case 3://qq空间
                rv3.setVisibility(View.GONE);
                break;
            case 4:
                rv4.setVisibility(View.GONE);
                break;
            case 5:
                rv5.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Attached to every ShareAction. Each callback only logs the event name, so share results and
     * errors do not reach the caller.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("onCancel");
        }
    };

    /**
     * Makes the dialog a full-width, wrap-height sheet pinned to the bottom of the screen. Unlike
     * the sibling dialogs, it sets no window animation.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(true);
        window.setAttributes(lp);
    }

    /**
     * bt_cancel closes the sheet without calling bl.
     */
    @OnClick({R.id.bt_cancel})
    void back() {
        dismiss();
    }

    /**
     * 判断微信客户端是否存在
     */
    public static boolean isWeixinAvilible(Context context) {
        // Walks the installed-package list and returns true at the first exact package-name match;
        // a null list gives false. The list holds only the packages the platform lets this app
        // see, and the cost grows with how many there are.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断QQ是否存在
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same linear scan as isWeixinAvilible with a different package name; both rv1 and rv3
        // depend on its result.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
