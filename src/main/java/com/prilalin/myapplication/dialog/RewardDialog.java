/*
 * Shows an image in a centered, wrap-content dialog that closes when the user taps its root layout
 * or touches outside. The host first shows the dialog, which runs onCreate and binds iv_bg and
 * root. It then passes an image URL to setData.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class RewardDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;

    @BindView(R.id.iv_bg)GlideImageView iv_bg;
    @BindView(R.id.root)LinearLayout root;

    public RewardDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reward_dialog);

        ButterKnife.bind(this);
        initWindow();


    }

    private void initWindow() {
        window = this.getWindow();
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


    /**
     * Bound to the whole root layout, so a tap anywhere on the content dismisses the dialog.
     */
    @OnClick({R.id.root})
    void close() {
        dismiss();
    }

    /**
     * Passes the URL to GlideImageView.setBackGround. onCreate must have run first, because iv_bg
     * stays null until ButterKnife binds it.
     */
    public void setData(String url){
        iv_bg.setBackGround(url);
    }



}
