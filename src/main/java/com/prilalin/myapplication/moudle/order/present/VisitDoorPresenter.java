/*
 * Runs a door check-in screen for one order. The constructor fetches an insurance config for the
 * order and passes it to the activity. The user adds photos by camera or gallery through a picker
 * widget, whose callback replaces the image list that submit_pic reads. On submit the photos are
 * decoded and compressed, uploaded, and the returned URLs are posted with the app's stored
 * location as the check-in. visit_door is private and called only from the upload success path, so
 * a check-in is sent only after an upload succeeds. A successful check-in posts an event, opens
 * the finish screen with the trade value and closes this activity.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.model.InsureModel;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishWidget;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorFinishActivity;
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

public class VisitDoorPresenter extends BasePresenter {
    /**
     * Cast from the BaseActivity given to the constructor; it serves as context for every request,
     * dialog and toast, and receives refreshView, setImgs and restoreButtonState.
     */
    VisitDoorActivity visitDoorActivity;
    /**
     * Built in initData with callBack; add_pic and onActivityResult delegate to it, and its
     * getDataSize count caps add_pic at five images.
     */
    public PublishWidget<VisitDoorActivity> img_choose;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int CAMERA_REQUEST_CODE = 222;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * URLs from the last successful upload; cleared and refilled each time, then sent as "images"
     * by visit_door.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Compressed image files; the worker step of submit_pic refills it and the upload step reads
     * it, so it must exist before submit_pic, which initData ensures.
     */
    List<File> fileList;
    /**
     * Created in initData with a submit message; submit_pic switches the message to the upload
     * text and recreates it if it is null.
     */
    LoadingDialog loadingDialog;
    /**
     * 图片
     */
    ArrayList<ImageItem> imageItemArrayList = new ArrayList<>();
    /**
     * Order id used both in the config URL and in the check-in body; the -1 default is always
     * replaced by the constructor.
     */
    int order = -1;
    String address;
    //工种id
    int trade = 1;
    /**
     * Null until a config reply carries a non-empty "insure" object; each such reply replaces it
     * with a fresh model.
     */
    InsureModel insureModel;


    /**
     * 拍照
     */
    private File tempFile;

    /**
     * Fields are assigned before initData because initData immediately sends the config request,
     * whose URL is built from order.
     */
    public VisitDoorPresenter(BaseActivity baseActivity, int order, String address, int trade) {
        super(baseActivity);
        this.visitDoorActivity = (VisitDoorActivity) baseActivity;
        this.order = order;
        this.address = address;
        this.trade = trade;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        fileList = new ArrayList<>();
        //图片选择初始化
        img_choose = new PublishWidget<>(visitDoorActivity, callBack);
        loadingDialog = new LoadingDialog(visitDoorActivity);
        loadingDialog.setMessage("正在提交");
        //请求配置数据
        get_visit_config();
    }

    /**
     * 阅读
     */
    public void to_insure_introduce() {
        // Precondition: get_visit_config must already have built insureModel, since its introduce
        // value becomes the page url.
        Intent intent = new Intent(visitDoorActivity, OrderDescActivity.class);
        intent.putExtra("title", "意外保介绍");
        intent.putExtra("url", insureModel.getIntroduce());
        visitDoorActivity.startActivity(intent);
    }

    /**
     * 请求保险配置数据
     */
    private void get_visit_config() {
        // The order id is appended to the path, e.g. order 57 gives "order/checking/config/57".
        String URL = "order/checking/config/" + order;
        RequestManager.getInstance(visitDoorActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // optString gives "" for a missing key and the text "null" for a JSON
                        // null; either one skips parsing and leaves insureModel as it was.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject jsonObject2 = new JSONObject(data);
                            String insure = jsonObject2.optString("insure");
                            if (insure != null && !"null".equals(insure) && !"".equals(insure)) {
                                JSONObject temp = new JSONObject(insure);
                                insureModel = null;
                                insureModel = new InsureModel();
                                insureModel.setStatus(temp.optInt("status"));
                                insureModel.setAmount(temp.optString("amount"));
                                insureModel.setCatalog(temp.optString("catalog"));
                                insureModel.setProtocol(temp.optString("protocol"));
                                insureModel.setIntroduce(temp.optString("introduce"));
                                // The view is refreshed only when an insure object is present, so
                                // a reply without one leaves the screen unchanged.
                                visitDoorActivity.refreshView(insureModel);
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(visitDoorActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged and the previous insureModel stays in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

    /**
     * 添加图片
     */
    public void add_pic() {
        // Number of images the picker currently holds.
        int total = img_choose.getDataSize();
        //添加判断选择的图片数量
        if (total < 5) {
            BottomDialog bd = new BottomDialog(visitDoorActivity, new String[]{visitDoorActivity.getString(R.string.take_pic)
                    , visitDoorActivity.getString(R.string.get_pic)}, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    //拍照
                    if (cmdId == 0) {
                        // Camera permission; the camera opens on a granted permission or on a
                        // failure result of AGREE, and any other result shows a toast.
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(visitDoorActivity, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                img_choose.takePhoto();
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                    img_choose.takePhoto();
                                } else {
                                    Toast.makeText(visitDoorActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                    //从相册取
                    else if (cmdId == 1) {
                        // Same pattern as the camera branch, with storage read permission guarding
                        // the gallery picker.
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(visitDoorActivity, true, new PermissionHelper.OnPermissionListener() {
                            @Override
                            public void onObtainPermissionSuccess() {
                                img_choose.pic();
                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                                    img_choose.pic();
                                } else {
                                    Toast.makeText(visitDoorActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                }
            });
            bd.show();
        }

    }

    /**
     * 提交图片
     */
    public void submit_pic() {
        //查看网络是否可用
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            // Offline, the button is restored and nothing else happens; no message is shown.
            visitDoorActivity.restoreButtonState();
        } else {
            // Bitmaps are decoded and compressed in onThreadRun; onAfterUIRun then uploads
            // whatever fileList holds.
            ThreadTask.start(visitDoorActivity, "生成图片中...", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    List<Bitmap> bitmapList = new ArrayList<>();
                    // Reads the list last handed over by the picker callback.
                    for (int i = 0; i < imageItemArrayList.size(); i++) {
                        Bitmap bitMap = SDTools.getBitmap(visitDoorActivity, imageItemArrayList.get(i).sourcePath);
                        bitmapList.add(bitMap);
                    }

                    // Cleared so files from an earlier attempt are not uploaded again.
                    fileList.clear();
                    //图片压缩
                    for (int i = 0; i < bitmapList.size(); i++) {
                        // Images that fail to decode are skipped, but file names keep the bitmap
                        // index, e.g. items 0, 1, 2 with item 1 null give files pp0 and pp2.
                        if (bitmapList.get(i) != null)
                            fileList.add(SDTools.compressImage(bitmapList.get(i), "pp" + i));
                    }
                }

                @Override
                public void onAfterUIRun() {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(visitDoorActivity);
                    }
                    loadingDialog.setMessage("正在上传图片");
                    loadingDialog.show();
                    //上传图片
                    HashMap<String, Object> hashMap = new HashMap<>();
                    for (int i = 0; i < fileList.size(); i++) {
                        // Keys follow the position in fileList, so they stay contiguous even when
                        // file names skip: pp0 and pp2 are sent as pic0 and pic1.
                        hashMap.put("pic" + i, fileList.get(i));
                    }
                    String URL = "upload/door";
                    RequestManager.getInstance(visitDoorActivity).upLoadFile(URL, hashMap, new RequestManager.ReqProgressCallBack() {
                        @Override
                        public void onProgress(long total, long current) {

                        }

                        @Override
                        public void onReqSuccess(Object result) {

                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                int code = jsonObject.optInt("code");
                                if (code == 200) {
                                    // "data" must be a JSON array of URL strings. Anything else
                                    // throws and ends with the button restored.
                                    String urls = jsonObject.optString("data");
                                    JSONArray jsonArray = new JSONArray(urls);
                                    imgs.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // URLs are appended to imgs, which is cleared first, and
                                        // visit_door sends all of it.
                                        imgs.add(jsonArray.get(i).toString());
                                    }
                                    // The dialog is closed before the check-in, which shows none
                                    // of its own; the button stays as it is until visit_door gets
                                    // a result.
                                    if (loadingDialog != null)
                                        loadingDialog.cancel();
                                    visit_door();
                                } else {
                                    // The server rejected the upload: its message is shown and the
                                    // user can retry.
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(visitDoorActivity, message, Toast.LENGTH_SHORT).show();
                                    visitDoorActivity.restoreButtonState();
                                    if (loadingDialog != null)
                                        loadingDialog.cancel();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that does not parse is treated like a failed upload.
                                visitDoorActivity.restoreButtonState();
                                if (loadingDialog != null)
                                    loadingDialog.cancel();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            // Network failure: button restored, dialog closed and a generic retry
                            // message shown.
                            visitDoorActivity.restoreButtonState();
                            if (loadingDialog != null)
                                loadingDialog.cancel();
                            Toast.makeText(visitDoorActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }

    }

    /**
     * 上门签到
     */
    private void visit_door() {
        // Body for the check-in request: order id, address text, coordinates, uploaded image URLs
        // and a location flag.
        HashMap<String, Object> hashMap = new HashMap<>();
        //工单id
        hashMap.put("order", order);
        //address  签到地点
        if (!TextUtils.isEmpty(PrilalinApp.address) && !"null".equals(PrilalinApp.address) && !"Unknown".equals(PrilalinApp.address)) {
            hashMap.put("address", PrilalinApp.address + "");
        } else {
            hashMap.put("address", "定位失败");
        }
        //longitude  用户当前的经度
        hashMap.put("longitude", PrilalinApp.longitude);
        //latitude  用户当前的纬度
        hashMap.put("latitude", PrilalinApp.latitude);

        //图片名称集合
        hashMap.put("images", imgs);
        //是否获取到定位
        if (PrilalinApp.longitude != 0 && PrilalinApp.latitude != 0) {
            // True only when both coordinates are non-zero, e.g. longitude 0 with latitude 31
            // sends false.
            hashMap.put("status", true);
        } else {
            hashMap.put("status", false);
        }
        String URL = "order/check/in";
        RequestManager.getInstance(visitDoorActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // Only a data value of text "null" blocks the success path; an absent key
                        // yields "" and still counts as success.
                        if (data != null && !"null".equals(data)) {
                            //通知签到成功
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            // Type 49 is the value sent on the default EventBus to announce the
                            // check-in to other subscribers.
                            eventBusMessage.setType(49);
                            EventBus.getDefault().post(eventBusMessage);
                            Intent intent = new Intent(visitDoorActivity, VisitDoorFinishActivity.class);
                            intent.putExtra("trade", trade);
                            //恢复按钮状态
                            visitDoorActivity.restoreButtonState();
                            visitDoorActivity.startActivity(intent);
                            visitDoorActivity.finish();
                        }

                    } else {
                        //恢复按钮状态
                        visitDoorActivity.restoreButtonState();
                        String message = jsonObject.optString("message");
                        Toast.makeText(visitDoorActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse errors here are only logged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                //恢复按钮状态
                visitDoorActivity.restoreButtonState();
                // Network failure restores the button and shows a generic retry message.
                Toast.makeText(visitDoorActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Both picking and deleting report the picker's full resulting list, so either way
     * handleImageChoose replaces the list.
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 3 and 4 are forwarded to the picker; every other result is dropped
        // here.
        if (requestCode == 4 || requestCode == 3) {
            img_choose.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Keeps the list reference the picker passed, which later drives submit_pic, and shows it in
     * the activity.
     */
    public void handleImageChoose(ArrayList<ImageItem> result, int type) {
        imageItemArrayList = result;
        visitDoorActivity.setImgs(result);
    }


}
