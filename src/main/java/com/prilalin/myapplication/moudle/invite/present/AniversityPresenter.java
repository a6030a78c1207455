/*
 * Presenter for AniversityActivity that loads the activity's page URL and prepares invite sharing.
 * The constructor stores the id and builds a ShareDialog whose button callback maps pop ids 1 to 5
 * onto getInviteInfo on the UI thread. getInfo requests invite/inviteInfo/{id} and hands
 * data.htmlUrl to the activity's setWebview. getInviteInfo requests invite/inviteUrl/{id}/{type}
 * and either shows a QR code dialog for type 5 or fills and shows the share dialog. Both treat
 * code 200 as success and otherwise toast the server's message.
 */
package com.prilalin.myapplication.moudle.invite.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.QrcodeDialog;
import com.prilalin.myapplication.dialog.ShareDialog;
import com.prilalin.myapplication.moudle.invite.AniversityActivity;
import com.prilalin.myapplication.moudle.invite.InviteRecordActivity;
import com.prilalin.myapplication.util.BitmapUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AniversityPresenter extends BasePresenter{
    AniversityActivity aniversityActivity;
    ShareDialog shareDialog;
    long aniversityId;
    public AniversityPresenter(BaseActivity baseActivity,long aniversityId) {
        super(baseActivity);
        // Throws ClassCastException if the activity passed in is not an AniversityActivity.
        aniversityActivity = (AniversityActivity)baseActivity;
        this.aniversityId = aniversityId;
        initData();
    }

    private void initData() {
        // The share dialog is created once per presenter, and to_invite only shows this same
        // instance.
        shareDialog = new ShareDialog(aniversityActivity, new ButtonListener() {
            @Override
            public void onClick(final int popId, int cmdId) {
                // The dispatch is posted to the UI thread, so the later dialog and request calls
                // start from there; a popId outside 1 to 5 matches no case and is ignored.
                aniversityActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch(popId){
                            case 1:
                                // For example, popId 3 becomes getInviteInfo(3), which requests
                                // invite/inviteUrl/{id}/3; cmdId plays no part in the choice.
                                getInviteInfo(1);
                                break;
                            case 2:
                                getInviteInfo(2);
                                break;
                            case 3:
                                getInviteInfo(3);
                                break;
                            case 4:
                                getInviteInfo(4);
                                break;
                            case 5:
                                getInviteInfo(5);
                                break;
                        }

                    }
                });
            }
        });
    }

    public void to_my_invite(){
        Intent intent = new Intent(aniversityActivity, InviteRecordActivity.class);
        aniversityActivity.startActivity(intent);
    }

    public void to_invite() {
        // The showing check keeps repeated taps from showing the dialog again while it is already
        // open.
        if(shareDialog!=null &&!shareDialog.isShowing()){
            shareDialog.show();
        }

    }

    public void getInfo() {

        String URL="invite/inviteInfo/"+aniversityId;
        RequestManager.getInstance(aniversityActivity).requestAsyn(URL,0,null,new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optInt yields 0 when code is absent, so a reply without a code goes to the
                    // toast branch, where optString gives an empty message if none is present.
                    if (jsonObject.optInt("code") == 200) {
                      JSONObject jsonObject1 =  jsonObject.optJSONObject("data");
                      // If data is missing or not an object, nothing happens; a missing htmlUrl
                      // still reaches setWebview as an empty string.
                      if (jsonObject1 != null) {
                        String htmlUrl =  jsonObject1.optString("htmlUrl");
                        aniversityActivity.setWebview(htmlUrl);
                      }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(aniversityActivity, message, Toast.LENGTH_SHORT).show();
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
    private void getInviteInfo(final int type){
        String URL="invite/inviteUrl/" + aniversityId+"/"+type;
        RequestManager.getInstance(aniversityActivity).requestAsyn(URL,0,null, new RequestManager.ReqCallBack<Object>(){

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if(jsonObject.optInt("code") == 200){

                        // optString turns a missing data value into "" and a JSON null into
                        // "null", and both are excluded here; a data string that is not an object
                        // makes the parse below throw and land in the catch.
                        String data=jsonObject.optString("data");
                        if(data!=null && !data.equals("") && !data.equals("null")){
                            JSONObject jsonObject1 = new JSONObject(data);
                            String title=jsonObject1.optString("shareTitle");
                            String url=jsonObject1.optString("htmlUrl");
                            String mShareBitmap=jsonObject1.optString("shareIcon");
                            String describe=jsonObject1.optString("shareSubtitle");
                            // 5 为二维码邀请，其余为分享
                            if(type ==5 ){
                                // The dialog is shown before the code is drawn, so if createQRCode
                                // returns null the dialog stays open without an image; the code is
                                // square, with both sides set to ConfigUtil.getX_h(615).
                                QrcodeDialog qrcodeDialog=new QrcodeDialog(aniversityActivity,R.style.dialog_advertice);
                                qrcodeDialog.show();
                                Bitmap bitmap = BitmapUtil.createQRCode(url, ConfigUtil.getX_h(615), ConfigUtil.getX_h(615));
                                if (bitmap != null) {
                                    // The app logo drawable is laid over the generated code before
                                    // it is displayed.
                                    Bitmap bitmap_logo = BitmapUtil.addLogo(bitmap, BitmapUtil.readBitMap(aniversityActivity, R.drawable.logo));
                                    qrcodeDialog.showCode(bitmap_logo);
                                }
                            }else{
                                // The share content is set first, then showInfo receives the same
                                // type that came from the dialog's popId.
                                shareDialog.share(url,title,mShareBitmap,describe);
                                shareDialog.showInfo(type);
                            }

                        }
                    }else{
                        String message = jsonObject.optString("message");
                        Toast.makeText(aniversityActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed to the log, and the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }


}
