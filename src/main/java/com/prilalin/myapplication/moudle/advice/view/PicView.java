/*
 * Inflates one picture item from item_picview for the given activity, binds its image and delete
 * views, and returns the root view through getView for a caller to place; setBitmap then shows a
 * bitmap in the item's image view.
 */
package com.prilalin.myapplication.moudle.advice.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * 投诉view
 */

public class PicView {

    @BindView(R.id.iv_add)
    GlideImageView iv_add;
    BaseActivity baseActivity;


    @BindView(R.id.del_but)
    ImageView del_but;
    private View view;

    public View getView() {
        return view;
    }

    public PicView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // Inflating with a null parent leaves the view without layout params, so wrap-content
        // LinearLayout params are set explicitly before binding.
        view = baseActivity.getLayoutInflater().inflate(R.layout.item_picview, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        ButterKnife.bind(this, view);
    }

    public void setBitmap(Bitmap bitmap) {
        iv_add.setImageBitmap(bitmap);
    }

}
