/*
 * Shows a caller-supplied bitmap in a centred, wrap-content dialog that the close icon dismisses.
 * onCreate binds iv_code, so showCode must be called after the dialog has been created; before
 * that the field is still null.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class QrcodeDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private Window window = null;
    private BaseActivity baseActivity;

    public QrcodeDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity=baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Taps outside are ignored, so the image stays on screen until the close icon is pressed.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Each call replaces the image set by the previous one.
     */
    public void showCode(Bitmap bitmap) {
        iv_code.setImageBitmap(bitmap);
    }

    @OnClick(R.id.iv_close)
    void colse() {
        dismiss();
    }
}
