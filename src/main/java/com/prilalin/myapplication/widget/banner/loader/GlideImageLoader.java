/*
 * Gives the Banner centre-cropped ImageView pages and fills each one through Glide from whatever
 * model the banner holds. The no_pic drawable shows while loading and when the load fails.
 */
package com.prilalin.myapplication.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prilalin.myapplication.R;

/**
 * Banner pages as centre-cropped ImageViews filled by Glide from a url (or any model Glide loads).
 */
public class GlideImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The application context ties the load to the app rather than the calling screen.
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
        Glide.with(context.getApplicationContext())
                .load(path)
                .placeholder(R.drawable.no_pic)
                .error(R.drawable.no_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
