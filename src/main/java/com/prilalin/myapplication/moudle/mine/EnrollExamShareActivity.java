/*
 * Shows an exam result card and lets the user send it to the WEIXIN or WEIXIN_CIRCLE platform
 * through Umeng's ShareAction, or save it as a picture. onCreateTwo binds the views and reads the
 * ExamResultModel extra. Only then does it fill the card's texts and load the background with
 * Glide behind a loading dialog. Each action renders lay_pic to a Bitmap, so the image is whatever
 * the card shows at click time. After a share is started or a save succeeds, the action is
 * reported to "direct/exam/count" through show_static. updateGallery and the mMediaonnection field
 * work together to make the media scanner pick up the saved file.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ExamResultModel;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollExamShareActivity extends BaseActivity{

    @BindView(R.id.gv_bg)
    GlideImageView gv_bg;
    @BindView(R.id.lay_pyq)
    LinearLayout lay_pyq;
    @BindView(R.id.lay_wx)
    LinearLayout lay_wx;
    @BindView(R.id.lay_store)
    LinearLayout lay_store;
    @BindView(R.id.lay_cancel)
    LinearLayout lay_cancel;
    @BindView(R.id.lay_pic)
    RelativeLayout lay_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Read from the "examResultModel" extra in initData; initView and show_static dereference it,
     * so the extra must be present.
     */
    ExamResultModel examResultModel;

    /**
     * Shown while the background loads; it is cancelled by either Glide callback or by onDestroy,
     * whichever comes first.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enroll_exam_share_activity);
        ButterKnife.bind(this);
        // initData must run before initView, because initView reads examResultModel.
        initData();
        initView();
    }

    private void initView() {
        setStatusBar(getStatusBarColor());

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在生成分享图片");
        loadingDialog.show();

        // The activity context ties this load to the activity's lifetime.
        // replace turns the escaped "\/" into "/", for example "a\/b.png" becomes "a/b.png". A
        // missing "examResultModel" extra makes getLink() throw here.
        Glide.with(this)
                .load(examResultModel.getLink().replace("\\/","/"))
                .placeholder(R.drawable.mr_bg_img)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On a load failure the dialog is closed and a toast is shown; returning
                        // false leaves Glide to apply its own failure handling to gv_bg.
                        if (loadingDialog != null)
                            loadingDialog.cancel();
                        Toast.makeText(EnrollExamShareActivity.this, "背景图片生成失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide still put the drawable into gv_bg with the
                        // cross-fade.
                        if (loadingDialog != null)
                            loadingDialog.cancel();
                        return false;
                    }
                })
                .into(gv_bg);

        // String concatenation turns a null surname into the text "null" on the card.
        tv_name.setText("亲爱的"+ UserInfo.getInstance().getSurname()+"师傅：");
        tv_desc.setText("恭喜您，在示例平台《"+examResultModel.getSubject()+"》的考试中获得");
        // The score is formatted by StringUtil.getDoubleString before the suffix is appended.
        tv_score.setText(StringUtil.getDoubleString(examResultModel.getScore())+"分");
    }

    private void initData() {
        // getSerializableExtra yields null when the extra is absent, and the cast passes null
        // through.
        examResultModel = (ExamResultModel) getIntent().getSerializableExtra("examResultModel");
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the activity ends while the background is still loading.
        if (loadingDialog != null)
            loadingDialog.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.lay_wx)
    void share_wx(View view){
        // A click that isInvalidClick rejects is ignored entirely, with no share and no statistic.
        if (AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        if (isWeixinAvilible(this)) {
            // The card is rendered at click time, and the same UMImage is used as its own
            // thumbnail.
            final Bitmap bitmap = BitmapUtil.view2Bitmap(lay_pic);
            UMImage image = new UMImage(this, bitmap);
            image.setThumb(image);//缩略图


            // share() returns at once; the outcome arrives later in umShareListener.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(umShareListener)
                    .share();

            // The statistic is sent as soon as the share starts, whether the user completes it or
            // cancels.
            show_static(2);
        } else {
            Toast.makeText(this, "未安装相关应用", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.lay_pyq)
    void share_pyq(View view){
        if (AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        if (isWeixinAvilible(this)) {
            final Bitmap bitmap = BitmapUtil.view2Bitmap(lay_pic);
            UMImage image = new UMImage(this, bitmap);
            image.setThumb(image);//缩略图


            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(umShareListener)
                    .share();

            // Same flow as share_wx, but for the WEIXIN_CIRCLE platform, reported as type 3.
            show_static(3);
        } else {
            Toast.makeText(this, "未安装相关应用", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.lay_store)
    void store_pic(View view){
        if (AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        final Bitmap bitmap = BitmapUtil.view2Bitmap(lay_pic);
        // If rendering gives no bitmap, nothing is saved and no toast or statistic follows.
        if (bitmap != null) {
            // imageName becomes the MediaStore title; the file name reads the clock separately.
            String imageName = "" + System.currentTimeMillis();
            // The file goes in the directory returned by SDTools.checkDirPath for the "image"
            // folder under external storage, named by the current millis plus ".jpg".
            File appDir = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(appDir));
                // Full-quality JPEG, written through a buffered stream that flush pushes to disk.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the method returns before gallery registration, the toast and
                // the statistic.
                return;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            try {
                // Adds the file to MediaStore under imageName; a FileNotFoundException is only
                // logged, and the steps after it still run.
                MediaStore.Images.Media.insertImage(getContentResolver(), appDir.getAbsolutePath(), imageName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(appDir)));

            updateGallery(this, appDir);

            Toast.makeText(this, "图片保存成功!", Toast.LENGTH_SHORT).show();

            show_static(4);
        }
    }

    @Override
    public void updateGallery(Context context, final File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KITKAT and later, the scan callback broadcasts a scan intent for the content uri
            // the scanner returned.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    context.sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            // Before KITKAT, a MEDIA_MOUNTED broadcast is sent for the file's parent directory
            // instead.
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }

        try {
            // The connection is kept in a field so its own callbacks can reach it: it scans the
            // file once connected and disconnects when the scan completes. Any exception while
            // setting it up is ignored.
            mMediaonnection = new MediaScannerConnection(context, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                    mMediaonnection.scanFile(file.getAbsolutePath(), file.getName());
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    mMediaonnection.disconnect();
                }
            });
            mMediaonnection.connect();
        } catch (Exception e) {

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] paths = new String[]{file.getAbsolutePath()};
            MediaScannerConnection.scanFile(context, paths, null, null);
        } else {
            final Intent intent1;
            // A directory is announced by sending MEDIA_MOUNTED for the external storage root to
            // the media provider's receiver; a file gets a single scan-file broadcast.
            if (file.isDirectory()) {
                intent1 = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                intent1.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                intent1.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
            } else {
                intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent1.setData(Uri.fromFile(file));
            }
            context.sendBroadcast(intent1);
        }
    }

    @OnClick(R.id.lay_cancel)
    void cancel(){
        finish();
    }

    /**
     * Every callback only logs; share results do not change the screen or the statistics.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("onStart");//分享开始的回调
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
     * Reports one action, type 2, 3 or 4 from the callers above, for the current result's id.
     */
    private void show_static(int type) {
        String URL = "direct/exam/count";
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("id", examResultModel.getId());
        RequestManager.getInstance(this).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    // A code of 200 needs no action; any other code shows the server's "message"
                    // text.
                    if (code == 200) {
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(EnrollExamShareActivity.this, message, Toast.LENGTH_SHORT).show();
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


    /**
     * Set in updateGallery and read inside its own client callbacks.
     */
    private MediaScannerConnection mMediaonnection;
}
