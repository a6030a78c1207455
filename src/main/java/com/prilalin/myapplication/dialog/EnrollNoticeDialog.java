/*
 * Shows a centered notice that the user closes with either the close area or the OK text. It
 * extends the plain Android Dialog rather than BaseDialog and keeps no listener, so closing it
 * reports nothing to the caller. Taps outside do not close it.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class EnrollNoticeDialog extends Dialog {
    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.rv_close)
    RelativeLayout rv_close;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    public EnrollNoticeDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity=baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.enroll_notice_dialog);
        // ButterKnife must bind after setContentView, because the annotated views exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        // With outside taps ignored, the close area, the OK text or the back key are the only ways
        // to leave.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * One handler serves both views and ignores which was clicked, since either one just dismisses
     * the notice.
     */
    @OnClick({R.id.rv_close,R.id.tv_ok})
    void close(View view) {
        dismiss();
    }

}
