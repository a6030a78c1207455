/*
 * Shows a modal loading view with a visible progress bar and an optional message. It sends the
 * first Back key press to a cancel callback supplied by the caller, in place of the dialog's
 * default handling.
 */
package com.prilalin.myapplication.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilalin.myapplication.R;

public class LoadingDialog extends Dialog {
    private Context mComtext;
    private ProgressBar progressBar;
    private TextView tv;
    private ImageView iv;
    private onCancelListener listener = null;

    /**
     * The views are looked up right after setContentView, so setMessage works any time after
     * construction. Touches outside the dialog do not dismiss it.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        mComtext = context;
        setContentView(R.layout.loading_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);
        progressBar.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setMessage(String msg) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(msg);
    }

    public void setOnCancelListener(onCancelListener listener){
        this.listener = listener;
    }

    public interface onCancelListener{
        public void onCancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held Back key is consumed and passed to the listener. With no
        // listener it is still consumed, so Back does nothing. Repeat events fall through to
        // Dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(listener != null){
                listener.onCancel();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
