/*
 * Keeps its image in MATRIX scale type from construction and holds a back reference to its
 * PhotoViewAttacher, which that attacher's constructor sets. Until then the overrides behave like
 * a plain ImageView.
 */
package com.prilalin.myapplication.moudle.picturelook.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView for a zoomable picture: a PhotoViewAttacher set on it moves and scales the picture
 * and is told whenever the picture or the view's size changes.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Package-private so PhotoViewAttacher can set it. It stays null until an attacher is created
     * for this view.
     */
    PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check matters because the super constructor can set an image from XML before
        // any attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Only a real change of bounds triggers a refit, so a relayout at the same size keeps the
        // user's zoom.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}
