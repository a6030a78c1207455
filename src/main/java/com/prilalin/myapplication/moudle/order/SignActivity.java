/*
 * Captures a customer signature on a signature pad in reverse-landscape orientation and hands it
 * back as a PNG file. The save and clear buttons start grey and disabled, turn green and enabled
 * once signing starts, and revert when the pad is cleared. Saving runs through ThreadTask with a
 * progress message. Its worker callback writes the transparent signature bitmap to a new file in
 * the cache directory and keeps the file's Uri in mSaveUri. The UI callback then returns that Uri
 * with result code 101 and finishes. Both back routes restore reverse-portrait orientation before
 * leaving.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 用户签字界面
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.signature_pad)
    SignaturePad signature_pad;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Written in onThreadRun and read afterwards in onAfterUIRun. It stays null when the pad
     * yields no bitmap, and in that case the result intent carries no data Uri.
     */
    Uri mSaveUri;
    @BindView(R.id.save_que)
    TextView save_que;

    @Override
    public void onCreateTwo() {
        // Orientation is requested before the layout is set so the signing screen opens sideways.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        setContentView(R.layout.sign_activity);
        setStatusBar(getStatusBarColor());
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {
        title.setText("客户(成人)签字");
        tv_edit.setVisibility(View.VISIBLE);

        // Both action buttons start disabled so an empty pad can be neither saved nor cleared;
        // onStartSigning and onClear below toggle them together.
        save_que.setTextColor(Color.parseColor(("#C8C8C8")));
        save_que.setEnabled(false);
        tv_edit.setTextColor(Color.parseColor(("#C8C8C8")));
        tv_edit.setEnabled(false);
        signature_pad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                save_que.setTextColor(Color.parseColor(("#00C87C")));
                save_que.setEnabled(true);
                tv_edit.setTextColor(Color.parseColor(("#00C87C")));
                tv_edit.setEnabled(true);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                // Clearing the pad, including through tv_edit, returns both buttons to the
                // disabled grey state.
                save_que.setTextColor(Color.parseColor(("#C8C8C8")));
                save_que.setEnabled(false);
                tv_edit.setTextColor(Color.parseColor(("#C8C8C8")));
                tv_edit.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.tv_edit)
    void clean_sign() {
        signature_pad.clear();
    }

    @OnClick(R.id.save_que)
    void get_sign() {
        ThreadTask.start(this, "正在生成签名...", false, new IThreadTask() {
            @Override
            public void onThreadRun() {
                // Runs on the ThreadTask worker so bitmap extraction and file writing stay off the
                // UI thread.
                Bitmap bitmap = signature_pad.getTransparentSignatureBitmap(true);
                if (bitmap != null) {
                    // The file name is "sign_" plus the current millisecond count, so each save
                    // creates a new cache file instead of overwriting an earlier one.
                    mSaveUri = Uri.fromFile(new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png"));
                    if (mSaveUri != null) {
                        OutputStream stream = null;
                        try {
                            stream = getContentResolver().openOutputStream(mSaveUri);
                            if (stream != null) {
                                // The signature is written as PNG, which keeps the transparent
                                // background of the bitmap.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                            }
                        } catch (IOException ex) {
                            // A failure to open the stream is only logged and not rethrown, so the
                            // task still proceeds to onAfterUIRun.
                            Log.e("android", "Cannot open file: " + mSaveUri, ex);
                        } finally {
                            // The stream is closed in finally whether or not compress succeeded; a
                            // failing close is only printed.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onUIBackPressed() {

            }

            @Override
            public void onAfterUIRun() {
                // The caller gets result code 101, with the signature file's Uri as the intent
                // data.
                Intent intent = new Intent();
                intent.setData(mSaveUri);
                setResult(101, intent);
                finish();
            }
        });


    }

    @OnClick(R.id.lay_back)
    void back() {
        // The toolbar back and the system back both switch to reverse portrait before leaving; the
        // save path finishes without changing orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        finish();
    }

    @Override
    public void onBackPressed() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        super.onBackPressed();
    }
}
