/*
 * Bottom-anchored avatar dialog that offers two actions plus cancel and passes the chosen action
 * to the ButtonsListener given at construction. onCreate inflates the layout, binds the views,
 * wires the three text buttons, sizes the window through init and labels the buttons from
 * showLarge. The views are only bound inside onCreate, so setLargeIv and setSmallIv must be called
 * after the dialog has been shown. Every button click closes the dialog.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.common.ButtonTouchStateListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * 更换头像对话框
 */
public class HeadBottomDialog extends Dialog implements View.OnClickListener {

    ImageView iv;
    private Window window = null;
    private Context mComtext;
    @BindView(R.id.head_small_layout)
    LinearLayout smallLayout;
    @BindView(R.id.head_small_iv)
    GlideImageView smallIv;
    @BindView(R.id.head_large_iv)
    GlideImageView largeIv;
    @BindView(R.id.head_save)
    TextView saveOrPhoto;
    @BindView(R.id.head_edit)
    TextView editOrSelect;
    @BindView(R.id.head_cancel)
    TextView cancel;

    /**
     * Set in the constructor and read by setButtonText: true gives the save / change-avatar
     * labels, false gives the take-photo / pick-from-album labels.
     */
    private boolean showLarge = true;//显示大图
    private ButtonsListener listener;

    public HeadBottomDialog(Context context, boolean showLarge, ButtonsListener bl) {
        super(context, R.style.dialog_bottom);
        this.showLarge = showLarge;
        mComtext = context;
        this.listener = bl;
    }

    private void init() {
        window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());//取消window默认的padding
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        DisplayMetrics dm = new DisplayMetrics();
        Display ddp = window.getWindowManager().getDefaultDisplay();
        // Width is 96% of the display width, truncated to int; on a 1080 px wide display this is
        // (int) 1036.8 = 1036.
        wl.width = (int) (ddp.getWidth() * 0.96);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ddp.getMetrics(dm);
        window.setWindowAnimations(R.style.animation);
        // Gravity BOTTOM with x = 0 pins the window to the bottom edge of the screen.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        this.setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_head_dialog);
        ButterKnife.bind(this);

        cancel.setOnTouchListener(ButtonTouchStateListener.getInstance());
        cancel.setOnClickListener(this);
        saveOrPhoto.setOnClickListener(this);
        editOrSelect.setOnClickListener(this);
        init();
        // Runs after ButterKnife.bind because it writes into the bound TextViews.
        setButtonText();
    }

    public void setButtonText() {
        if (showLarge) {
            saveOrPhoto.setText("保存");
            editOrSelect.setText("修改头像");
        } else {
            saveOrPhoto.setText("拍照");
            editOrSelect.setText("从相册中选择");
        }
    }

    /**
     * Switches to the large preview by hiding the small layout and showing largeIv, then loads the
     * url into it.
     */
    public void setLargeIv(String url) {
        smallLayout.setVisibility(View.GONE);
        largeIv.setVisibility(View.VISIBLE);

        if (largeIv != null) {
            largeIv.setImageUri(url);
        }
    }

    /**
     * Mirror of setLargeIv: shows the small layout, hides largeIv and loads the url into the small
     * image.
     */
    public void setSmallIv(String url) {
        smallLayout.setVisibility(View.VISIBLE);
        largeIv.setVisibility(View.GONE);

        if (smallIv != null) {
            smallIv.setImageUri(url);
        }
    }



    @Override
    public void onClick(View v) {
        // With a null listener, clicks still close the dialog. The cancel button matches neither
        // id, so it only dismisses.
        if (listener != null) {
            if (v.getId() == R.id.head_edit) {
                listener.editOrSelect();
            } else if (v.getId() == R.id.head_save) {
                listener.saveOrPhoto();
            }
        }
        dismiss();
    }

    /**
     * Which action each callback stands for follows showLarge: saveOrPhoto fires from the
     * save/photo button, editOrSelect from the edit/select button.
     */
    public interface ButtonsListener {
        void saveOrPhoto();

        void editOrSelect();
    }

}
