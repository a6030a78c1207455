/*
 * Shows images in a ViewPager that appears endless. With more than one image, the adapter reports
 * 2000 times the image count and paging starts in the middle; each page position maps back to an
 * image by modulo. Callers set style, images, loader and listener through the chained setters,
 * then call start. start builds the indicator, installs a fresh adapter and queues the paging
 * runnable on the main thread. A page listener keeps the indicator in step, a touch pauses paging
 * until the finger lifts, and attach and detach restart or stop it.
 */
package com.prilalin.myapplication.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalin.myapplication.widget.banner.listener.OnBannerListener;
import com.prilalin.myapplication.widget.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner that pages by itself every three seconds, endlessly, pauses while touched, and
 * reports which image was clicked. Style 1 shows dots, style 2 a "2/5" count, 0 nothing.
 */
public class Banner extends FrameLayout {

    /**
     * Values accepted by setBannerStyle. Any other value shows no indicator.
     */
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    private static final long DELAY_TIME = 3000;
    /**
     * Multiplier for the fake page count. Starting at images.size() * LOOPS leaves that many
     * rounds of room on each side.
     */
    private static final int LOOPS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final TextView numIndicator;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = CIRCLE_INDICATOR;
    /**
     * Set by start. The touch and attach hooks only restart paging once this is true.
     */
    private boolean started = false;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            // With one image or none, the task does not repost itself, so paging stops.
            if (images.size() > 1) {
                // Moving to the next fake position shows the next image, wrapping from last to
                // first through the modulo mapping.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int gap = dp(8);
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = gap;
        addView(dots, dotsParams);
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setPadding(gap, gap / 4, gap, gap / 4);
        GradientDrawable numBg = new GradientDrawable();
        numBg.setColor(0x66000000);
        numBg.setCornerRadius(dp(10));
        numIndicator.setBackground(numBg);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        numParams.setMargins(gap, gap, gap, gap);
        addView(numIndicator, numParams);
        // Fires both for swipes and for autoTask moves, so the indicator follows both.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(toRealPosition(position));
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * Copies the list. The copy takes effect only at the next start, which builds a new adapter.
     */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the images from the first one and starts paging.
     */
    public Banner start() {
        // Removing the task first keeps repeated start calls from queuing two paging loops.
        handler.removeCallbacks(autoTask);
        buildIndicator();
        viewPager.setAdapter(new BannerAdapter());
        // For example, 5 images give the adapter 10000 pages and paging starts at 5000. That
        // position maps to image 0 and leaves 5000 pages of room either way.
        viewPager.setCurrentItem(images.size() > 1 ? images.size() * LOOPS : 0, false);
        showIndicator(0);
        started = true;
        handler.postDelayed(autoTask, DELAY_TIME);
        return this;
    }

    private int toRealPosition(int position) {
        // Guards the modulo against an empty image list.
        return images.isEmpty() ? 0 : position % images.size();
    }

    private void buildIndicator() {
        dots.removeAllViews();
        // Dots need at least two images, while the count shows even for one image.
        dots.setVisibility(bannerStyle == CIRCLE_INDICATOR && images.size() > 1 ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && images.size() > 0 ? VISIBLE : GONE);
        // Only the dot style needs child views.
        if (bannerStyle != CIRCLE_INDICATOR) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dots.addView(dot, params);
        }
    }

    private void showIndicator(int realPosition) {
        // Numbers are 1-based, so real position 1 of 5 shows "2/5".
        numIndicator.setText((realPosition + 1) + "/" + images.size());
        // Each dot gets a new oval drawable: white for the current image, translucent white for
        // the rest.
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == realPosition ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Before start there is no loop to pause or resume.
        if (started) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Pausing while the finger is down keeps auto-paging from fighting the drag.
                handler.removeCallbacks(autoTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(autoTask);
                // Restarts paging with a full delay once the gesture ends or is cancelled.
                handler.postDelayed(autoTask, DELAY_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            handler.removeCallbacks(autoTask);
            handler.postDelayed(autoTask, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no step stays queued after the banner leaves the window.
        handler.removeCallbacks(autoTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One image or none uses the real count, so there is nothing to wrap.
            return images.size() > 1 ? images.size() * LOOPS * 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            // The loader may supply its own page view. A null loader or a null view falls back to
            // a centre-cropped ImageView, which stays empty when there is no loader.
            View view = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (view == null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view = imageView;
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(realPosition), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the image index, not the fake page position.
                        listener.OnBannerClick(realPosition);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
