/*
 * Centered promo dialog that shows a BannerModel's image and button label. The button either opens
 * an activity named by the model's link or opens BannerActivity for HTML content, then closes.
 * setData fills the views and must come after show, because onCreate binds them and also resets
 * bannerModel to an empty one.
 */
package com.prilalin.myapplication.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AdviceDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.bt_function)
    Button bt_function;
    @BindView(R.id.iv_bg)
    GlideImageView iv_bg;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private Window window = null;
    BannerModel bannerModel;

    private BaseActivity baseActivity;

    public AdviceDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_dialog);
        ButterKnife.bind(this);
        initWindow();
        // Placeholder model, so function() has a non-null model even if setData is never called; a
        // later setData replaces it.
        bannerModel = new BannerModel();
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

        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);// 设置窗口弹出动画
    }

    /**
     * bannerModel must be non-null; its button text and image go straight to the bound views.
     */
    public void setData(BannerModel bannerModel) {
        this.bannerModel = bannerModel;
        bt_function.setText(bannerModel.getButton());
        iv_bg.setBackGround(bannerModel.getImage());
    }

    @OnClick(R.id.bt_function)
    void function() {
        // Catalog "activity": the link is taken as a class name and started as an explicit
        // component in this activity's own package.
        if ("activity".equals(bannerModel.getCatalog())) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(baseActivity,
                    bannerModel.getLink()));
            baseActivity.startActivity(intent);
        }

        // Catalog "html": BannerActivity receives the whole model as the "bannerModel" extra.
        if ("html".equals(bannerModel.getCatalog())) {
            Intent intent = new Intent(baseActivity, BannerActivity.class);
            intent.putExtra("bannerModel",bannerModel);
            baseActivity.startActivity(intent);
        }

        // Any other catalog, a null one, or the empty placeholder model starts nothing and just
        // closes.
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void close() {
        // The close icon only dismisses, with no navigation.
        dismiss();
    }
}
