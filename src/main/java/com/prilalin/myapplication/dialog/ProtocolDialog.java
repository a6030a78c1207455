/*
 * Shows a bundled HTML page in a WebView, with a submit button that opens PayDepositActivity and a
 * close area that only dismisses. onCreate inflates the layout, binds the views and sizes the
 * window, and only then loads the page, because webView stays null until ButterKnife.bind has run.
 */
package com.prilalin.myapplication.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.manage.PayDepositActivity;

public class ProtocolDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;
    private Window window = null;
    private BaseActivity baseActivity ;

    public ProtocolDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity=baseActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_dialog);
        ButterKnife.bind(this);
        initWindow();
        webView.loadUrl("file:///android_asset/sure.html");
    }

    /**
     * 初始化window
     */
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
        // Touching outside the dialog also dismisses it, with the same result as the close area.
        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }



    @OnClick(R.id.bt_submit)
    void submit() {
       // The pay screen is started from the host activity, and the dialog is then dismissed
       // whether or not the user completes payment there.
       Intent intent=new Intent(baseActivity,PayDepositActivity.class);
       baseActivity.startActivity(intent);

        dismiss();
    }

    @OnClick(R.id.rv_delete)
    void close() {

        dismiss();
    }
}
