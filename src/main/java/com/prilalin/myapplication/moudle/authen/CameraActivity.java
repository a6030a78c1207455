/*
 * Full-screen portrait camera screen for photographing a side of an ID card or a handheld ID
 * photo, chosen by the type extra. initData sets the hint text and overlay for that type, and
 * initView configures the JCameraView and its listeners. A captured photo, or the first frame of a
 * recording, is saved to a file and returned to the caller as the path extra with result code 101;
 * a camera error returns result code 103, and the left button just finishes. The camera view is
 * resumed and paused along with the activity.
 */
package com.prilalin.myapplication.moudle.authen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

import java.io.File;

public class CameraActivity extends BaseActivity {
    @BindView(R.id.jcameraview)
    JCameraView jcameraview;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv_crop)
    ImageView iv_crop;
    /**
     * 0 selects the front side, 1 the back side and any other value the handheld photo, per the
     * texts set in initData; resetCapture reads it again.
     */
    int type = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The window is made full screen and locked to portrait before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.camera_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tv1.setText("拍摄身份证正面照片");
            iv_crop.setImageResource(R.drawable.authen_fore_bg);
        } else if (type == 1) {
            tv1.setText("拍摄身份证反面照片");
            iv_crop.setImageResource(R.drawable.authen_back_bg);
        } else {
            tv1.setText("拍摄手持身份证照片");
            iv_crop.setImageResource(R.drawable.authen_person_bg);
            tv2.setVisibility(View.GONE);
            jcameraview.setCameraAngle(0);
        }
    }

    private void initView() {
        //设置视频保存路径
        jcameraview.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        jcameraview.setFeatures(259);
        jcameraview.setMediaQuality(1600000);
        jcameraview.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                // The caller can tell an error from a capture by the result code, since no path
                // extra is set here.
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                //获取AudioPermissionError权限失败
            }
        });
        //JCameraView监听
        jcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(101, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String path = FileUtil.saveBitmap("JCamera", firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + path);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(101, intent);
                finish();
            }

            @Override
            public void startCapture() {
                // Hint texts and the crop overlay are hidden while capturing and restored by
                // resetCapture.
                iv_crop.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            }

            @Override
            public void resetCapture() {
                tv1.setVisibility(View.VISIBLE);
                // tv2 comes back only for the card sides, type 0 or 1, matching initData, where
                // the handheld case hides it.
                tv2.setVisibility(type == 0 || type == 1 ? View.VISIBLE : View.GONE);
                iv_crop.setVisibility(View.VISIBLE);
            }
        });
        jcameraview.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        jcameraview.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view follows the activity lifecycle, getting onResume and onPause after the
        // base class handles them.
        jcameraview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jcameraview.onPause();
    }
}
