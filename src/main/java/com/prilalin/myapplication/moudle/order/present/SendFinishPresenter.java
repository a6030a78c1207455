/*
 * Runs the screen that confirms an order as finished: the user picks up to five photos, can ask
 * for a new confirmation code, and then submits. The image widget reports chosen or deleted photos
 * through callBack into handleImageChoose, which keeps the list and passes it to the activity.
 * submit_pic turns those photos into compressed files and uploads them. The URLs the server
 * returns go into imgs, and send_finish then posts the order id, the code and those URLs. On
 * success it broadcasts an event and opens MakeSureFinishActivity. setCode should run before
 * submitting, or the literal string "null" is sent as the code.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.dialog.CodeExplianDialog3;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishWidget;
import com.prilalin.myapplication.moudle.order.MakeSureFinishActivity;
import com.prilalin.myapplication.moudle.order.SendFinishActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendFinishPresenter extends BasePresenter {
    /**
     * 从相机获取
     */
    private static final int REQUEST_CAPTURE = 0x64;
    /**
     * 从图库选择
     */
    private static final int REQUEST_PICK = 0x65;
    /**
     * 裁剪
     */
    private static final int REQUEST_CROP_PHOTO = 0x66;

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 0x67;
    public static final int CAMERA_REQUEST_CODE = 0xde;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0x68;
    SendFinishActivity sendFinishActivity;
    private File tempFile;
    /**
     * Image URLs returned by the upload endpoint. They are cleared and refilled on each successful
     * upload, and send_finish sends them.
     */
    private List<String> imgs = new ArrayList<>();
    public PublishWidget<SendFinishActivity> img_choose;
    /**
     * Compressed image files built in onThreadRun and read in onAfterUIRun, where each becomes one
     * upload part.
     */
    List<File> fileList;
    CodeExplianDialog3 codeExplianDialog3;
    LoadingDialog loadingDialog;
    /**
     * The widget's current selection. handleImageChoose replaces this reference wholesale, so it
     * always mirrors the last list the widget reported.
     */
    ArrayList<ImageItem> imageItemArrayList = new ArrayList<>();
     /**
      * Order id used both in the URL paths and in the confirm body; it stays -1 only if the
      * constructor is bypassed.
      */
     int order = -1;
     /**
      * Confirmation code sent by send_finish. It defaults to the text "null", not a null
      * reference.
      */
     String code = "null";
    /**
     * Both choose and delete go through handleImageChoose with the widget's full list, so removals
     * need no separate handling; setParam is ignored.
     */
    public IPublishCallBack callBack = new IPublishCallBack() {

        @Override
        public void setParam(Object... obj) {

        }

        @Override
        public void imageChooseBack(ArrayList<ImageItem> result) {
            handleImageChoose(result, 0);
        }

        @Override
        public void imageDelete(ArrayList<ImageItem> result) {
            handleImageChoose(result, 1);
        }
    };

    /**
     * The cast means any other activity type throws ClassCastException. The fields are set before
     * initData because the widget and dialogs are built from sendFinishActivity.
     */
    public SendFinishPresenter(BaseActivity baseActivity,int order,String ono) {
        super(baseActivity);
        this.sendFinishActivity = (SendFinishActivity) baseActivity;
        this.order=order;
        this.ono=ono;
        initData();
    }

    /**
     * Order number not used in requests here; it is only passed on to MakeSureFinishActivity.
     */
    String ono;
    private void initData() {
        fileList = new ArrayList<>();
        img_choose = new PublishWidget<>(sendFinishActivity, callBack);
        loadingDialog=new LoadingDialog(sendFinishActivity);
        loadingDialog.setMessage("正在提交");
        codeExplianDialog3 = new CodeExplianDialog3(sendFinishActivity,
                R.style.dialog_advertice,
                new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        // Only command 1 from the code dialog triggers a resend; other commands
                        // just fall through.
                        if (cmdId == 1) {
                            get_code_again();
                        }
                    }
                });
    }

    public void setCode(String code) {
        this.code = code;
    }

    //添加图片
    public void add_pic() {
        // Caps the selection at five photos: at five or more the chooser sheet is never shown.
        if (img_choose.getDataSize() >= 5) {
            return;
        }
        BottomDialog bd = new BottomDialog(sendFinishActivity, new String[]{
                sendFinishActivity.getString(R.string.take_pic),
                sendFinishActivity.getString(R.string.get_pic)}, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // cmdId 0 takes the camera path and 1 the gallery path; any other id does nothing.
                if (cmdId == 0) {
                    PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(sendFinishActivity, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            img_choose.takePhoto();
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            // An AGREE result still proceeds to the camera even though the check
                            // reported failure; any other result only shows a toast.
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                img_choose.takePhoto();
                            } else {
                                Toast.makeText(sendFinishActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (cmdId == 1) {
                    PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(sendFinishActivity, true, new PermissionHelper.OnPermissionListener() {
                        @Override
                        public void onObtainPermissionSuccess() {
                            img_choose.pic();
                        }

                        @Override
                        public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                            if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                img_choose.pic();
                            } else {
                                Toast.makeText(sendFinishActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }, 2);
        bd.show();


    }

    //重新获取验证码
    public void resend_code() {
        // Asks how many resends remain for this order. A data value of 0 calls the activity's
        // show_dialog2. A positive count, such as 2, opens codeExplianDialog3 showing 2, unless
        // that dialog is already open. optInt yields 0 when "data" is absent, so a missing value
        // is handled as none left. Request failures are ignored.
        String url = "order/confirm/code/remain/" + order;
        RequestManager.getInstance(sendFinishActivity).requestAsyn(url, 0,null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        int data = jsonObject.optInt("data");
                        if (data == 0) {
                            sendFinishActivity.show_dialog2();
                        } else {
                            if (!codeExplianDialog3.isShowing()) {
                                codeExplianDialog3.show();
                                // The count is set right after show, so a dialog that is already
                                // open keeps its old count.
                                codeExplianDialog3.setCount(data);
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(sendFinishActivity, message, Toast.LENGTH_SHORT).show();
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

    //再次获取验证码
    private void get_code_again() {
        // Asks the server to resend the code. Only a non-200 reply is shown, as a toast of the
        // server message; success and network failure give no feedback.
        String url = "order/confirm/code/resend/" + order;
        RequestManager.getInstance(sendFinishActivity).requestAsyn(url, 0,null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code != 200) {
                        String message = jsonObject.optString("message");
                        Toast.makeText(sendFinishActivity, message, Toast.LENGTH_SHORT).show();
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

    public void submit_pic() {
        // When offline it only restores the submit button and returns, with no message and no
        // upload.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            sendFinishActivity.restoreButtonState();
            return;
        }
        // Decoding and compression are placed in onThreadRun; the upload starts in onAfterUIRun
        // and reads the fileList built there.
        ThreadTask.start(sendFinishActivity, "生成图片中...", false, new IThreadTask() {
            @Override
            public void onThreadRun() {
                List<Bitmap> bitmapList = new ArrayList<>();
                for (int i = 0; i < imageItemArrayList.size(); i++) {
                    Bitmap bitMap = SDTools.getBitmap(sendFinishActivity,imageItemArrayList.get(i).sourcePath);
                    bitmapList.add(bitMap);
                }
                // Cleared before refilling so that a retried submit never re-uploads files from an
                // earlier attempt.
                fileList.clear();
                for (int i = 0; i < bitmapList.size(); i++) {
                    // Photos that fail to decode are skipped, but their index is still used in the
                    // name. With items 0 and 2 decoding, the files are named pp0 and pp2, and they
                    // become parts pic0 and pic1.
                    if(bitmapList.get(i)!=null){
                        fileList.add(SDTools.compressImage(bitmapList.get(i), "pp" + i));
                    }
                }
            }

            @Override
            public void onAfterUIRun() {
                // Rebuilt only if missing, since initData normally creates it.
                if(loadingDialog==null){
                    loadingDialog=new LoadingDialog(sendFinishActivity);
                }
                loadingDialog.setMessage("正在上传图片");
                loadingDialog.show();
                HashMap<String, Object> treemap = new HashMap<String, Object>();
                // Part names follow fileList order, so three files give pic0, pic1 and pic2. An
                // empty selection still sends the request, with no file parts.
                for (int i = 0; i < fileList.size(); i++) {
                    treemap.put("pic" + i, fileList.get(i));
                }
                String url = "upload/finish";
                RequestManager.getInstance(sendFinishActivity).upLoadFile(url, treemap, new RequestManager.ReqProgressCallBack() {
                    @Override
                    public void onProgress(long total, long current) {

                    }

                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                // Old URLs are dropped first so that a repeated upload does not
                                // send duplicates. The "data" value is read as text and parsed
                                // again as a JSON array of URL strings.
                                imgs.clear();
                                String urls = jsonObject.optString("data");
                                JSONArray jsonArray = new JSONArray(urls);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    imgs.add(jsonArray.get(i).toString());
                                }
                                if(loadingDialog!=null){
                                    loadingDialog.cancel();
                                }
                                //上传完毕
                                send_finish();
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(sendFinishActivity, message, Toast.LENGTH_SHORT).show();
                                sendFinishActivity.restoreButtonState();
                                if(loadingDialog!=null){
                                    loadingDialog.cancel();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Resets the button and dialog so the user can tap submit again.
                        sendFinishActivity.restoreButtonState();
                        if(loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        Toast.makeText(sendFinishActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onUIBackPressed() {

            }
        });


    }

    //发送完工信息
    private void send_finish() {
        // Body carries the order id, the stored code and the uploaded URL list. images is the imgs
        // list itself, filled by the upload callback.
        HashMap<String, Object> treemap = new HashMap<String, Object>();
        treemap.put("id", order);
        treemap.put("code", code);
        treemap.put("images", imgs);
        String url = "order/confirm";
        RequestManager.getInstance(sendFinishActivity).requestAsyn(url, 1,treemap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    // On success an EventBus message of type 39 is posted before leaving.
                    // MakeSureFinishActivity then starts with the order, type 1 and ono, and this
                    // screen finishes. The button is restored before finish in both branches.
                    if (code == 200) {
                        EventBusMessage message=new EventBusMessage();
                        message.setType(39);
                        EventBus.getDefault().post(message);
                        Intent intent = new Intent(sendFinishActivity, MakeSureFinishActivity.class);
                        intent.putExtra("order", order);
                        intent.putExtra("type", 1);
                        intent.putExtra("ono", ono);
                        sendFinishActivity.startActivity(intent);
                        sendFinishActivity.restoreButtonState();
                        sendFinishActivity.finish();
                    } else {
                        sendFinishActivity.restoreButtonState();
                        String message = jsonObject.optString("message");
                        Toast.makeText(sendFinishActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A failed confirm leaves imgs in place, but the next submit uploads the photos
                // again anyway.
                sendFinishActivity.restoreButtonState();
                Toast.makeText(sendFinishActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 3 and 4 are passed on to the widget; all other results are dropped
        // here.
        if (requestCode == 4
                || requestCode == 3) {
            img_choose.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * type is ignored. Choose and delete both replace the stored list with the widget's full
     * result and push it to the activity for display.
     */
    public void handleImageChoose(ArrayList<ImageItem> result, int type) {
        imageItemArrayList = result;
        sendFinishActivity.setImgs(result);
    }
}
