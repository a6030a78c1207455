/*
 * Shows the invite-partner page: a background image taken from the system parameter keyed
 * "invitation.qrcode.url", and a button that shares a personal invite link to the two WeChat
 * targets through the Umeng share SDK. initView searches SystemInfo's parameter list for that key
 * and, when no value turns up, reloads system info through ThreadTask and searches again.
 * to_invite builds the link from the user's master id. shareUrl picks a thumbnail from the user's
 * head URL or from the "app.default.head.url" parameter, reloading parameters first if needed,
 * then opens the share panel. Share outcomes reach shareListener as toasts, and onActivityResult
 * passes results on to UMShareAPI.
 */
package com.prilalin.myapplication.moudle.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;

public class InvitePartnerActivity extends BaseActivity{

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.iv_bg)
    GlideImageView iv_bg;

    /**
     * Shared by initView and shareUrl; each lookup overwrites it, starting from a fresh empty
     * model before scanning.
     */
    SystemParamsModel systemParamsModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.invite_partner_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        save_que.setVisibility(View.GONE);

        title.setText(getString(R.string.invite_partner));

        systemParamsModel = new SystemParamsModel();

        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();

        // A linear scan where the first matching key wins; an empty list leaves the fresh
        // placeholder in the field.
        for (int i = 0; i < systemParamsModelList.size(); i++) {

            if (systemParamsModelList.get(i).getKey().equals("invitation.qrcode.url")){
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }

        }

        // The field was just assigned a new model, so the outcome rests on getValue of either the
        // matched entry or that placeholder.
        if( systemParamsModel != null && systemParamsModel.getValue() != null) {
            iv_bg.setBackGround(systemParamsModel.getValue());
        }else{
            // System params not available yet: reload them, then look up the QR code again
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    // The reload is put in onThreadRun; onAfterUIRun then repeats the key search
                    // and sets the background only if the key is now present, otherwise nothing is
                    // shown.
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {

                    systemParamsModel = new SystemParamsModel();

                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();

                    for (int i = 0; i < systemParamsModelList.size(); i++) {

                        if (systemParamsModelList.get(i).getKey().equals("invitation.qrcode.url")){
                            systemParamsModel = systemParamsModelList.get(i);
                            iv_bg.setBackGround(systemParamsModel.getValue());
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

    private Bitmap bitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( null != bitmap ){
            bitmap.recycle();
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_invite)
    void to_invite(View view){

        // Returns early for clicks AntiShakeUtils rejects, so rapid taps do not open several share
        // panels.
        if (AntiShakeUtils.isInvalidClick(view))
            return;

        EventSendUtil.onEvent(this,"J0033");

        // Example: if getMaster returns 1024, the link is BASE_URL followed by
        // "/share/invite/1024".
        String Url = PrilalinApp.BASE_URL+"/share/invite/"+UserInfo.getInstance().getMaster();

        shareUrl(Url);

    }

    public void shareUrl(String Url) {

        ShareAction shareAction = new ShareAction(this);

        String name = UserInfo.getInstance().getNickname();

        // The nickname is compared against the text "null", which is replaced by a default display
        // name before it goes into the description.
        if ("null".equals(name)) {
            name = "万师傅";
        }

        // The web card and its title and description are built before the thumbnail branch, so all
        // three share paths, including the async one, send the same text.
        UMWeb web = new UMWeb(Url);

        web.setTitle("让师傅自主经营");

        web.setDescription("好友" + name + "邀请你入驻[万师傅接单易-家庭版]，打造属于自己的服务品牌");

        // A head URL counts as missing when it is null or the text "null"; only then is the
        // default head parameter looked up.
        if (UserInfo.getInstance().getHeadUrl() == null ||
                "null".equals(UserInfo.getInstance().getHeadUrl())) {

            systemParamsModel = new SystemParamsModel();

            List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();

            for (int i = 0; i < systemParamsModelList.size(); i++) {

                if (systemParamsModelList.get(i).getKey().equals("app.default.head.url")){
                    systemParamsModel = systemParamsModelList.get(i);
                    break;
                }

            }

            if( systemParamsModel != null && systemParamsModel.getValue() != null){

                // Concatenating with an empty string passes the value to UMImage as a String URL.
                UMImage image = new UMImage(this,""+systemParamsModel.getValue());

                web.setThumb(image);

                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .open();
            }else{
                // Default head image unknown yet: reload system params, then share
                ThreadTask.start(null, "", false, new IThreadTask() {
                    @Override
                    public void onThreadRun() {
                        PrilalinApp.getApplication().getSystemInfo();
                    }

                    @Override
                    public void onAfterUIRun() {

                        // After the reload the search runs again, and the share panel opens only
                        // if the key is found; otherwise the tap ends with no visible result.
                        systemParamsModel = new SystemParamsModel();

                        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();

                        for (int i = 0; i < systemParamsModelList.size(); i++) {

                            if (systemParamsModelList.get(i).getKey().equals("app.default.head.url")){

                                systemParamsModel = systemParamsModelList.get(i);

                                String name = UserInfo.getInstance().getNickname();

                                if ("null".equals(name)) {
                                    name = "万师傅";
                                }

                                UMImage image = new UMImage(InvitePartnerActivity.this,""+systemParamsModel.getValue());

                                web.setThumb(image);

                                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .setCallback(shareListener)
                                        .open();

                                break;
                            }

                        }

                    }

                    @Override
                    public void onUIBackPressed() {

                    }
                });
            }
        } else {

            // The user's own head URL becomes the thumbnail; this branch is only reached when it
            // is neither null nor "null".
            UMImage image = new UMImage(this,""+UserInfo.getInstance().getHeadUrl());

            web.setThumb(image);

            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .open();
        }

    }

    /**
     * One listener serves all three share paths; start and success need no feedback, while errors
     * and cancels show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // {分享开始的回调 }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // {分享成功的回调 }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // When the error message contains the SDK's not-installed text, the user is asked to
            // install WeChat; any other error shows its raw message after the failure prefix.
            if (t.getMessage().contains("错误码：2008 错误信息：没有安装应用")) {
                Toast.makeText(InvitePartnerActivity.this,
                        "请先安装微信应用", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(InvitePartnerActivity.this,
                        "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InvitePartnerActivity.this,
                    "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so the share SDK can complete the flow it started
        // from this activity and report back to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
