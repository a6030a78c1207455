/*
 * Centered message dialog that shows content_node as the body and content_ok as the text of its
 * single button. A non-empty title switches to a second layout that also shows the title. The
 * constructor overloads set the title, a ButtonListener2 and skip; skip controls both cancel on
 * outside touch and what the back key does. The button notifies the listener, if one was given,
 * and then dismisses.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class ToastDialog extends Dialog {

    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private Window window = null;
    /**
     * An empty title selects the layout without a title; any other value, null included, selects
     * toast_dialog2.
     */
    private String title="";
    private String         content_node;
    private String         content_ok;
    private ButtonListener2 listener;
    private BaseActivity baseActivity;
    /**
     * When true, an outside touch cancels the dialog and back only dismisses it. When false,
     * outside touches are ignored and back also finishes the host activity.
     */
    private boolean skip=true;

    public ToastDialog(BaseActivity baseActivity, int themeResId, String content_node, String content_ok) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.content_node = content_node;
        this.content_ok = content_ok;
    }

    public ToastDialog(BaseActivity baseActivity, int themeResId, String content_node, String content_ok, ButtonListener2 bl) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.content_node = content_node;
        this.content_ok = content_ok;
        listener = bl;
    }
    public ToastDialog(BaseActivity baseActivity, int themeResId, String content_node, String content_ok, ButtonListener2 bl,boolean skip) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.content_node = content_node;
        this.content_ok = content_ok;
        listener = bl;
        this.skip=skip;
    }
    public ToastDialog(BaseActivity baseActivity, int themeResId, String title ,String content_node, String content_ok) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.title=title;
        this.content_node = content_node;
        this.content_ok = content_ok;
    }

    public ToastDialog(BaseActivity baseActivity, int themeResId, String title ,String content_node, String content_ok, ButtonListener2 bl) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.title=title;
        this.content_node = content_node;
        this.content_ok = content_ok;
        listener = bl;
    }
    public ToastDialog(BaseActivity baseActivity, int themeResId,String title, String content_node, String content_ok, ButtonListener2 bl,boolean skip) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.title=title;
        this.content_node = content_node;
        this.content_ok = content_ok;
        listener = bl;
        this.skip=skip;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("".equals(title)){
            setContentView(R.layout.toast_dialog);
        }else{
            setContentView(R.layout.toast_dialog2);
            // Looked up directly, since the title view exists only in toast_dialog2.
            TextView tv_title=findViewById(R.id.tv_title);
            tv_title.setText(title);
        }
        // Binding must follow setContentView so tv_node and tv_ok resolve in whichever layout was
        // chosen; both layouts must contain those ids.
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
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = height;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(skip);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Works only after onCreate has bound tv_node, i.e. after show(). The size is in the
     * TextView's default unit, sp.
     */
    public void setTextSize(int size){
        tv_node.setTextSize(size);
    }
    public void setTextGravityLeft(){
        tv_node.setGravity(Gravity.LEFT);
    }

    @OnClick(R.id.tv_ok)
    void finish() {
        // With no listener the button only closes the dialog; with one it reports onClick(0, "")
        // first.
        if (listener==null){
            dismiss();
        }else{
            listener.onClick(0,"");
            dismiss();
        }


    }
    @Override
    public void onBackPressed() {
        // Dismisses first; when skip is false it then finishes baseActivity, so the screen behind
        // a non-skippable dialog is closed as well.
        dismiss();

        if (!skip){
            baseActivity.finish();
        }
    }


}
