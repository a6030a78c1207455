/*
 * Shows a centered confirmation dialog with a title, a description and a confirm button, and
 * reports the confirm tap to a ButtonListener2 before it closes. The skip flag set at construction
 * controls two things: whether rv_delete is visible, and whether the back key also finishes the
 * host activity. Views are bound in onCreate, so setNotice and the click handlers work only after
 * the dialog has been shown.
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

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class TodoNewDialog extends Dialog {

    @BindView(R.id.tv_node)
    TextView tv_node;

    @BindView(R.id.rv_delete)
    RelativeLayout rv_delete;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private Window window = null;

    private ButtonListener2 listener;
    private boolean skip = true;
    private BaseActivity baseActivity;

    public TodoNewDialog(BaseActivity baseActivity, int theme, ButtonListener2 bl, boolean skip) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
        this.listener = bl;
        this.skip = skip;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_new_dialog);
        ButterKnife.bind(this);


        initWindow();

        if (skip) {
            rv_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, so the dialog's size is the same
            // whichever way skip is set.
            rv_delete.setVisibility(View.INVISIBLE);
        }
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
        // Touches outside do not close the dialog; its buttons and the back key do.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * The bound fields are null until ButterKnife.bind runs in onCreate, so call this after
     * show().
     */
    public void setNotice(String title, String desc, String btValue) {
        tv_title.setText(title);
        tv_node.setText(desc);
        tv_ok.setText(btValue);
    }

    @OnClick(R.id.tv_ok)
    void finish() {
        // The listener is told before the dialog closes, and always receives 0 and an empty
        // string.
        listener.onClick(0, "");
        this.dismiss();
    }

    /**
     * Closes the dialog without telling the listener, unlike the confirm button.
     */
    @OnClick(2131297109)
    void back() {
        this.dismiss();
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
        // With skip false, backing out of the dialog also closes the screen behind it.
        if (!skip) {
            baseActivity.finish();
        }
    }
}
