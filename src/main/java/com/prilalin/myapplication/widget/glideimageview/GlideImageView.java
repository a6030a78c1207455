/*
 * Extends AppCompatImageView with setters that load images into this same view through Glide: URL
 * strings, drawable resource ids, or bitmaps re-encoded as PNG bytes. Each setter builds its own
 * complete request chain, choosing placeholder, error drawable, scaling, animation and disk cache
 * strategy. The class keeps no fields, so what the view shows is decided by whichever Glide
 * request last targeted it. Rounded and circular results come from anonymous BitmapImageViewTarget
 * subclasses that wrap the decoded bitmap in a RoundedBitmapDrawable. Two static helpers compose a
 * picture with a nine-patch background on a Canvas and return a new bitmap without touching any
 * view.
 */
package com.prilalin.myapplication.widget.glideimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;

import java.io.ByteArrayOutputStream;

public class GlideImageView extends AppCompatImageView {
    /**
     * Layout inflation calls this two-argument constructor, so the view can be declared in XML;
     * the one-argument form is for creating it in code.
     */
    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context) {
        super(context);
    }

    /**
     * Loads a URL with a no_pic2 placeholder, a cross-fade and DiskCacheStrategy.ALL, which caches
     * both the source data and the transformed result. The replace turns JSON-style escaped
     * slashes into plain ones, e.g. "a\/b.png" becomes "a/b.png".
     */
    public void setImageUri(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))

                    .placeholder(R.drawable.no_pic2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        } else {
            // The null branch skips replace, which would throw NullPointerException on null, and
            // hands null to Glide with the same options.
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .placeholder(R.drawable.no_pic2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }

    /**
     * Same chain as setImageUri except that the placeholder is no_pic.
     */
    public void setImageUri2(final String uri) {
        if (uri != null) {

            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .placeholder(R.drawable.no_pic)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .placeholder(R.drawable.no_pic)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }

    /**
     * No placeholder is set here; fitCenter scales the decoded image to fit inside the view while
     * keeping its aspect ratio.
     */
    public void setImageUriNoplace(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .fitCenter()

                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .fitCenter()

                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }

    /**
     * Neither branch sets a disk cache strategy, so Glide's default applies; only the null branch
     * sets the touxiang error drawable.
     */
    public void setImageUriFAQ(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .fitCenter()

                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .fitCenter()
                    .error(R.drawable.touxiang)
                    .into(this);
        }

    }

    /**
     * Plain fitCenter load with Glide's default caching and animation.
     */
    public void setBackGround2(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .fitCenter()
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .fitCenter()
                    .into(this);
        }
    }


    /**
     * centerCrop fills the view and crops the overflow; the non-null branch also disables
     * animation, the null branch does not.
     */
    public void setBackGround(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }

    /**
     * Only the null branch calls asGif; the non-null branch lets Glide choose GIF or bitmap
     * decoding from the data and caches only the source bytes with SOURCE.
     */
    public void setBackGroundAsGif(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)

                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .asGif()

                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }

    /**
     * DiskCacheStrategy.NONE writes neither the source nor the transformed image to disk, so each
     * call fetches the data again unless Glide's memory cache still holds the result.
     */
    public void setBackGroundNoCache(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .dontAnimate()

                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)
                    .dontAnimate()

                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this);

        }

    }

    /**
     * fitCenter and dontAnimate apply only to the non-null branch.
     */
    public void setBackGround3(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .fitCenter()

                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)

                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }

    /**
     * Two-pass load. The first request decodes the bitmap only to learn its height and resize the
     * view; a second request for the same URL then fills the view.
     */
    public void setBackGround4(final String uri) {
        // Captured so the anonymous target's callback can pass this view as the target of the
        // second request.
        final GlideImageView view = this;
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))

                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .into(new ViewTarget<GlideImageView, Bitmap>(view) {
                        @Override
                        public void getSize(SizeReadyCallback cb) {
                            // Reporting SIZE_ORIGINAL for both sides makes Glide decode at the
                            // image's own size instead of the view's, so getHeight below sees the
                            // source height; dontTransform above keeps the pixels unchanged for
                            // the same reason.
                            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Size the view to the bitmap height (capped at 4096), then load it into the view
                            int h = resource.getHeight();
                            int w = resource.getWidth();
                            // Height is clamped: a 1080 by 6000 bitmap gives h = 4096, while a
                            // bitmap 600 pixels high keeps 600.
                            if (h >= 4096) {
                                h = 4096;
                            }
                            ViewGroup.LayoutParams para;
                            // Relies on the view already having layout params from its parent.
                            // Width becomes MATCH_PARENT and height becomes the pixel height found
                            // above.
                            para = getLayoutParams();
                            para.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                            para.height = h;

                            // setLayoutParams requests a new layout before the second request is
                            // made.
                            setLayoutParams(para);
                            // The second request reuses the unescaped URL with this view as its
                            // target, with default disk caching and no animation.
                            Glide.with(getContext().getApplicationContext())
                                    .load(uri.replace("\\/", "/"))
                                    .dontAnimate()
                                    .into(view);
                        }
                    });
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)

                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }


    /**
     * logo serves as both placeholder and error drawable, and the result passes through
     * GlideRoundTransform built with 5.
     */
    public void setImageUriII(String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))
                    .placeholder(R.drawable.logo)
                    .dontAnimate()
                    .crossFade()
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .error(R.drawable.logo)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)

                    .placeholder(R.drawable.logo)
                    .dontAnimate()
                    .crossFade()
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .error(R.drawable.logo)
                    .into(this);
        }

    }


    /**
     * Same as setImageUriII but with no_pic as placeholder and error drawable, and 10 passed to
     * GlideRoundTransform.
     */
    public void setImageUriIII(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))

                    .placeholder(R.drawable.no_pic)
                    .dontAnimate()
                    .crossFade()
                    .transform(new GlideRoundTransform(getContext(), 10))
                    .error(R.drawable.no_pic)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)

                    .placeholder(R.drawable.no_pic)
                    .dontAnimate()
                    .crossFade()
                    .transform(new GlideRoundTransform(getContext(), 10))
                    .error(R.drawable.no_pic)
                    .into(this);
        }

    }

    /**
     * Same chain as setImageUri with touxiang as the placeholder.
     */
    public void setImageYiXueBook(final String uri) {
        if (uri != null) {
            Glide.with(getContext().getApplicationContext())
                    .load(uri.replace("\\/", "/"))

                    .placeholder(R.drawable.touxiang)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(uri)

                    .placeholder(R.drawable.touxiang)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this);
        }

    }


    /**
     * Loads a drawable resource id with no placeholder, no_pic on error, and GlideRoundTransform
     * built with 5.
     */
    public void setImageUriIIi(int id) {
        Glide.with(getContext().getApplicationContext())
                .load(id)
                .dontAnimate()
                .crossFade()
                .error(R.drawable.no_pic)
                .transform(new GlideRoundTransform(getContext(), 5))
                .into(this);


    }

    /**
     * Decodes the resource as a bitmap cropped to the view, then shows it as a circle; setCircular
     * clips to a circle whose diameter is the shorter side of the bitmap.
     */
    public void setImageRound(int id) {
        Glide.with(getContext().getApplicationContext())
                .load(id)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    // Overriding setResource replaces BitmapImageViewTarget's default call to
                    // setImageBitmap, so the drawable is set directly and this class's
                    // setImageBitmap override is not re-entered.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * 设置圆角
     */
    public void setImageRound2(int id, final int float_h) {
        // float_h is the corner radius in pixels, applied after the centre crop; for example, 20
        // rounds each corner with a 20-pixel radius.
        Glide.with(getContext().getApplicationContext())
                .load(id)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(float_h);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * 设置圆角
     */
    public void setImageRound2(String uri) {
        // URL overload with a fixed 10-pixel corner radius. The string is loaded as given, without
        // the slash unescaping done by the other URL setters.
        Glide.with(getContext().getApplicationContext())
                .load(uri)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }


    /**
     * 设置圆角
     */
    public void setImageRound2(String uri, final int float_h) {
        // Same as the one-argument URL overload, with the corner radius in pixels supplied by the
        // caller.
        Glide.with(getContext().getApplicationContext())
                .load(uri)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(float_h);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }


    /**
     * Loads a resource id with play1 as placeholder and Glide's default decoding and caching.
     */
    public void setImageById(int id) {
        Glide.with(getContext().getApplicationContext())
                .load(id)
                .placeholder(R.drawable.play1)
                .into(this);

    }

    /**
     * asGif requests GIF decoding; SOURCE caching keeps the original bytes on disk, which for a
     * GIF hold every frame.
     */
    public void setImageById2(int id) {
        Glide.with(getContext().getApplicationContext())
                .load(id)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.ssssss)
                .into(this);

    }

    /**
     * Every bitmap set on this view, including those from callers and layout code, is encoded to
     * PNG bytes and reloaded through Glide with a centre crop. PNG is lossless, so the 100 quality
     * value has no effect. A null bitmap clears the view.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Glide.clear cancels any pending request on this view first, so a load still in flight
        // cannot later overwrite the cleared image.
        if (bitmap == null) {
            Glide.clear(this);
            super.setImageBitmap(null);
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is copied into an in-memory PNG, so each call costs an extra encode and
        // decode of the full image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Uses getContext() instead of the application context, so when that context is an
        // Activity the request follows the Activity's lifecycle.
        Glide.with(getContext())
                .load(bytes)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        // With setCircular(false) the drawable keeps its default corner radius of
                        // zero, so the result has square corners; it is set through
                        // setImageDrawable, which avoids calling back into this override.
                        circularBitmapDrawable.setCircular(false);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * Callers must pass a non-null bitmap, since compress runs without a null check. Otherwise
     * this uses the same re-encode path as setImageBitmap, with value as the corner radius in
     * pixels.
     */
    public void setImageBitmap2(Bitmap bitmap, final int value) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(getContext())
                .load(bytes)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(value);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    /**
     * Same re-encode path, shown as a circle sized to the shorter side. The bitmap must not be
     * null here either.
     */
    public void setImageBitmapRound(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(getContext())
                .load(bytes)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        setImageDrawable(circularBitmapDrawable);
                    }
                });

    }


    /**
     * Builds a picture shaped by a nine-patch. The background is stretched over the whole output,
     * then SRC_IN draws bitmap_in only where the background already has alpha, multiplying the
     * picture's alpha by it, so transparent areas of the nine-patch cut the picture's outline.
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap_bg, Bitmap bitmap_in) {
        // Output size comes from ConfigUtil.getX_h applied to 400 and 470. The destination rect
        // uses the same values, so the drawing covers the whole canvas.
        Bitmap output = Bitmap.createBitmap(ConfigUtil.getX_h(400), ConfigUtil.getX_h(470), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, ConfigUtil.getX_h(400), ConfigUtil.getX_h(470));
        Rect rectF = new Rect(0, 0, bitmap_in.getWidth(), bitmap_in.getHeight());
        paint.setAntiAlias(true);
        // bitmap_bg must carry nine-patch chunk data, as a bitmap decoded from a .9 resource does;
        // the chunk tells NinePatch which regions stretch.
        NinePatch ninePatch = new NinePatch(bitmap_bg, bitmap_bg.getNinePatchChunk(), null);
        ninePatch.draw(canvas, rect);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // All of bitmap_in is scaled into rect without regard to aspect ratio, so a 200 by 200
        // picture is stretched to the output's full width and height.
        canvas.drawBitmap(bitmap_in, rectF, rect, paint);
        return output;
    }

    /**
     * Like getRoundCornerImage but without the SRC_IN mode, so bitmap_in is drawn on top of the
     * nine-patch inside an inset rect instead of being clipped by it.
     */
    public static Bitmap getShardImage(Bitmap bitmap_bg, Bitmap bitmap_in) {
        Bitmap output = Bitmap.createBitmap(ConfigUtil.getX_h(400), ConfigUtil.getX_h(470), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, ConfigUtil.getX_h(400), ConfigUtil.getX_h(470));
        paint.setAntiAlias(true);
        NinePatch ninePatch = new NinePatch(bitmap_bg, bitmap_bg.getNinePatchChunk(), null);
        ninePatch.draw(canvas, rect);
        // The left and top insets are 2 raw pixels, while the right and bottom edges are getX_h of
        // 398 and 468, leaving a band of the background visible around the picture.
        Rect canvasRect = new Rect(2, 2, ConfigUtil.getX_h(398), ConfigUtil.getX_h(468));
        // The source region is bitmap_in's own bounds, scaled into the inset area.
        canvas.drawBitmap(bitmap_in, new Rect(0, 0, bitmap_in.getWidth(), bitmap_in.getHeight()), canvasRect, paint);
        return output;
    }

}
