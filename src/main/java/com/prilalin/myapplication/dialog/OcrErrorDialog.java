/*
 * Shows a fixed notice from the ocr_error_dialog layout. It closes when tv_ok is tapped or when
 * the user touches outside it. It extends the platform Dialog directly and uses ButterKnife to
 * bind its two text views and the OK click.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class OcrErrorDialog extends Dialog {
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_node)
    TextView tv_node;
    private Window window = null;
    private BaseActivity baseActivity;
    public OcrErrorDialog(BaseActivity context, int themeResId) {
        super(context,themeResId);
        this.baseActivity=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_error_dialog);
        TextView tv=(TextView) findViewById(R.id.tv_title);
        // Runs after setContentView so the bound views already exist in the layout.
        ButterKnife.bind(this);
        initWindow();
    }


    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }


    //确定
    @OnClick(R.id.tv_ok)
    void  finish(){
        // Although it is named finish, it only dismisses this dialog and leaves the host activity
        // running.
        dismiss();
    }


}
