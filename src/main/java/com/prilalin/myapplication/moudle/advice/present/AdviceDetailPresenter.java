/*
 * Runs feedback submission for AdviceDetailActivity: it owns the picture widget, keeps the chosen
 * pictures and sends the form. submit_advices checks the network, then decodes and compresses each
 * chosen picture. With no usable file it calls up_advice at once; otherwise it uploads the files
 * to "upload/advice", collects the returned URLs into imgs, and only then calls up_advice.
 * up_advice posts category, text, image URLs and a TerminalModel to "feedback/submit". Each
 * failing path in the request callbacks cancels the loading dialog and calls restoreButtonState so
 * the user can retry.
 */
package com.prilalin.myapplication.moudle.advice.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.model.TerminalModel;
import com.prilalin.myapplication.moudle.advice.AdviceDetailActivity;
import com.prilalin.myapplication.moudle.image_chooser.util.IPublishCallBack;
import com.prilalin.myapplication.moudle.image_chooser.view.PublishWidget;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdviceDetailPresenter extends BasePresenter {



    /**
     * The constructor casts its argument to this type, so passing any other BaseActivity throws
     * ClassCastException.
     */
    private AdviceDetailActivity adviceDetailActivity;
    /**
     * Category sent as "catalog"; the activity sets it from its launch intent.
     */
    private int catalog;


    public static final int CAMERA_REQUEST_CODE = 222;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    /**
     * Kept in a field because up_advice may run later from the upload callback.
     */
    private String advice_content;

    LoadingDialog loadingDialog;

    /**
     * Picture widget whose view the activity places in img_lay; it reports picks and deletions
     * through callBack.
     */
    public PublishWidget<AdviceDetailActivity> img_choose;

    private File tempFile;

    /**
     * Server URLs of uploaded pictures; cleared on every submit and filled from the upload
     * response.
     */
    private List<String> imgs=new ArrayList<>();
    /**
     * Latest picture list from the widget; each pick or delete replaces it rather than adding to
     * it.
     */
    ArrayList<ImageItem> imageItemArrayList=new ArrayList<>();

    public AdviceDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);

        adviceDetailActivity= (AdviceDetailActivity) baseActivity;

        initData();

    }

    private void initData(){

        // Field initializers, callBack included, run after super() and before the constructor
        // body, so callBack is already set when it is passed here.
        img_choose=new PublishWidget<>(adviceDetailActivity,callBack);

        loadingDialog=new LoadingDialog(adviceDetailActivity);
        loadingDialog.setMessage("正在提交");
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public void add_pic() {
        // With five pictures already chosen, the add action does nothing.
        if (img_choose.getDataSize()<5){
            BottomDialog bd = new BottomDialog(adviceDetailActivity, new String[]{adviceDetailActivity.getString(R.string.take_pic)
                    , adviceDetailActivity.getString(R.string.get_pic)

            }, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    // cmdId 0 opens the camera after a CAMERA permission check; cmdId 1 opens the
                    // gallery after a storage read check.
                    if (cmdId == 0) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(adviceDetailActivity, true, new PermissionHelper.OnPermissionListener() {

                            @Override
                            public void onObtainPermissionSuccess() {

                                img_choose.takePhoto();

                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                // Even from the failure callback, an AGREE result still opens the
                                // camera; any other result only shows a toast.
                                if (mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE){
                                    img_choose.takePhoto();

                                }else {
                                    Toast.makeText(adviceDetailActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    } else if (cmdId == 1) {
                        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(adviceDetailActivity, true, new PermissionHelper.OnPermissionListener() {

                            @Override
                            public void onObtainPermissionSuccess() {


                                img_choose.pic();


                            }

                            @Override
                            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                                // Same rule for the gallery: AGREE still opens it, anything else
                                // only shows a toast.
                                if (mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE){
                                    img_choose.pic();

                                }else {
                                    Toast.makeText(adviceDetailActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    }
                }
            });
            bd.show();
        }
    }

    public void submit_advices(String content){
        // With no network the button is re-enabled and nothing is sent.
        if (!PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())) {
            adviceDetailActivity.restoreButtonState();
        }else {
            advice_content=content;
            // Cleared so that URLs from an earlier attempt are not sent again.
            imgs.clear();
            List<Bitmap> bitmapList=new ArrayList<>();
            //压缩图片
            for (int i=0;i<imageItemArrayList.size();i++){
                // A picture that fails to load adds a null entry, which the next loop skips, so
                // fileList can be shorter than the picture list.
                Bitmap bitMap= SDTools.getBitmap(adviceDetailActivity,imageItemArrayList.get(i).sourcePath);
                bitmapList.add(bitMap);
            }
            List<File> fileList=new ArrayList<>();
            for (int i=0;i<bitmapList.size();i++){
                if (bitmapList.get(i)!=null){
                    // The name argument is "pp" plus the bitmap index; if the second of three
                    // pictures failed to load, the calls use "pp0" and "pp2".
                    fileList.add(SDTools.compressImage(bitmapList.get(i),"pp"+i));
                }
            }
            // With no usable file, the feedback goes out with an empty image list, and the loading
            // dialog is not shown.
            if (fileList.size()==0){
                up_advice();

            }else {
                //--------------上传图片--------------
                loadingDialog.show();
                final HashMap<String, Object> hashMap=new HashMap<>();
                for (int i=0;i<fileList.size();i++){
                    // Keys pic0, pic1 and so on follow fileList order, not the original picture
                    // indexes.
                    hashMap.put("pic"+i,fileList.get(i));
                }
                String URL="upload/advice";

                RequestManager.getInstance(adviceDetailActivity).upLoadFile(URL, hashMap, new RequestManager.ReqProgressCallBack() {
                    @Override
                    public void onProgress(long total, long current) {

                    }

                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject=new JSONObject(result.toString());
                            int code=jsonObject.optInt("code");
                            if (code==200){
                                //取出数据
                                String urls=jsonObject.optString("data");
                                // "data" is read as text and parsed again as a JSON array; a
                                // non-array value throws JSONException and lands in the catch
                                // below.
                                JSONArray jsonArray=new JSONArray(urls);
                                for (int i=0;i<jsonArray.length();i++){
                                    imgs.add(jsonArray.get(i).toString());
                                }
                                // Reached only after every URL is added, so the feedback carries
                                // all uploaded images.
                                up_advice();
                            }else {
                                String message=jsonObject.optString("message");
                                Toast.makeText(adviceDetailActivity, message, Toast.LENGTH_SHORT).show();

                                adviceDetailActivity.restoreButtonState();
                                if (loadingDialog!=null){
                                    loadingDialog.cancel();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            adviceDetailActivity.restoreButtonState();
                            if (loadingDialog!=null){
                                loadingDialog.cancel();
                            }
                            Toast.makeText(adviceDetailActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                        adviceDetailActivity.restoreButtonState();
                        if (loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        Toast.makeText(adviceDetailActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }



    }

    private void up_advice(){
        HashMap<String  ,Object> hashMap =new HashMap<>();
        // Body keys are catalog, content, images (empty when there are no pictures) and terminal,
        // sent with method argument 1.
        hashMap.put("catalog",catalog);
        hashMap.put("content",advice_content);
        hashMap.put("images",imgs);
        TerminalModel terminalModel=new TerminalModel();
        hashMap.put("terminal",terminalModel);
        String URL="feedback/submit";

        RequestManager.getInstance(adviceDetailActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                // The dialog is closed first on every successful response, whatever the code.
                if (loadingDialog!=null){
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject=new JSONObject(result.toString());
                    int code=jsonObject.optInt("code");
                    if (code==200){
                        // Only code 200 switches the activity to its success view; any other code
                        // shows the server message and re-enables the button.
                        adviceDetailActivity.showSuccess();
                    }else {
                        String message=jsonObject.optString("message");
                        Toast.makeText(adviceDetailActivity, message, Toast.LENGTH_SHORT).show();
                        adviceDetailActivity.restoreButtonState();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    adviceDetailActivity.restoreButtonState();
                    Toast.makeText(adviceDetailActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog!=null){
                    loadingDialog.cancel();
                }
                adviceDetailActivity.restoreButtonState();
                Toast.makeText(adviceDetailActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A pick sends type 0 and a deletion type 1 to handleImageChoose, both with the full current
     * list.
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
     * Only request codes 3 and 4 reach the picture widget; other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4: take photo, 3: pick photo
        if (requestCode == 4 || requestCode == 3) {
            img_choose.onActivityResult(requestCode, resultCode, data);

        }

    }

    public void handleImageChoose(ArrayList<ImageItem> result, int type) {

        // Storing the list here means the next submit_advices uploads exactly these pictures.
        imageItemArrayList=result;

        adviceDetailActivity.setImgs(result, type);



    }
}
