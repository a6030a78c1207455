/*
 * Shows a centered notice with a close icon and a confirm button. The body and button texts are
 * fixed at construction and applied in onCreate. Confirm calls the ButtonListener2 when one was
 * given and then dismisses; the close icon only dismisses. Because skip is never changed from
 * false, touches outside never cancel the dialog, and the back key dismisses it and also finishes
 * the host activity.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class TransferDialog extends Dialog {
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private Window window = null;
    private ButtonListener2 listener;
    private boolean skip = false;
    private BaseActivity baseActivity;
    /**
     * Held until onCreate, because the TextViews do not exist until the layout is set and bound.
     */
    private String content_node;
    private String content_ok;

    public TransferDialog(BaseActivity baseActivity, int theme, String content_node, String content_ok, ButtonListener2 buttonListener2) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.content_node = content_node;
        this.content_ok = content_ok;
        this.listener = buttonListener2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_dialog);
        TextView title = findViewById(R.id.tv_title);
        ButterKnife.bind(this);
        initWindow();
        tv_node.setText(content_node);
        tv_ok.setText(content_ok);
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
        this.setCanceledOnTouchOutside(skip);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * The value goes to TextView.setTextSize, which reads it as scaled pixels. The views are bound
     * only in onCreate, so call this after show().
     */
    public void setTextSize(int size) {
        tv_node.setTextSize(size);
    }

    @OnClick(R.id.tv_ok)
    void next() {
        // A null listener is allowed; the button then does the same as the close icon.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onClick(0, "");
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
        if (!skip) {
            baseActivity.finish();
        }
    }
}
