/*
 * Plays picture and video pages in a pager that cannot be swiped unless setSlide allows it.
 * setDataPlay installs a new adapter and jumps to a start page. Every page change pauses the old
 * video, records the new position and calls play, which restarts that page's video or queues
 * nextTask after the picture's delay. Videos advance from their completion listener, and a failed
 * video waits like a picture. Video views are kept by page position so play and stopVideo can find
 * them; the adapter adds them when it creates pages and removes them when it destroys pages.
 */
package com.prilalin.myapplication.widget.bannermul;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.picvideoshow.ShowActivity;
import com.prilalin.myapplication.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of pictures and videos that plays by itself: a picture stays for its page's delay, a
 * video plays to its end, then the next page comes, starting over after the last. A ShowActivity
 * host is told each page shown, for its "2/5" title.
 */
public class Banner extends FrameLayout {

    private final NoScrollViewPager viewPager;
    private final List<BannerPage> pages = new ArrayList<>();
    /**
     * Video views of pages the adapter currently holds, keyed by page position. Picture pages have
     * no entry.
     */
    private final SparseArray<MVideoView> videoViews = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity baseActivity;
    /**
     * Position of the page being played. play, next and the video listeners all read it.
     */
    private int current = 0;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            next();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new NoScrollViewPager(context);
        viewPager.setId(View.generateViewId());
        // Swiping is off by default, so pages change through next.
        viewPager.setNoScroll(true);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stopVideo(current);
                current = position;
                play();
            }
        });
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Whether the user may swipe between pages.
     */
    public void setSlide(boolean slide) {
        viewPager.setNoScroll(!slide);
    }

    /**
     * Shows the pages from position on and starts playing.
     */
    public void setDataPlay(List<BannerPage> list, int position) {
        handler.removeCallbacks(nextTask);
        pages.clear();
        if (list != null) {
            pages.addAll(list);
        }
        videoViews.clear();
        // Set to -1 while the new adapter is installed, so no page position matches current yet.
        current = -1;
        viewPager.setAdapter(new PageAdapter());
        // Clamps the start page into range; for example, position 9 with 5 pages becomes 4.
        current = pages.isEmpty() ? 0 : Math.max(0, Math.min(position, pages.size() - 1));
        viewPager.setCurrentItem(current, false);
        // Posted so play runs after the pager has handled the change. If the video view is created
        // later, instantiateItem starts it.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                play();
            }
        });
    }

    private void play() {
        // Clears any queued step, so only the current page's timer runs.
        handler.removeCallbacks(nextTask);
        if (pages.isEmpty()) {
            return;
        }
        if (baseActivity instanceof ShowActivity) {
            ((ShowActivity) baseActivity).refreshTitile(current);
        }
        BannerPage page = pages.get(current);
        MVideoView videoView = videoViews.get(current);
        // A video page whose view does not exist yet is left alone. instantiateItem calls play
        // when the view is created.
        if (page.isVideo() && videoView != null) {
            videoView.seekTo(0);
            videoView.start();
        } else if (!page.isVideo()) {
            handler.postDelayed(nextTask, page.imgDelyed);
        }
    }

    private void next() {
        // One page or none never moves. Otherwise the position wraps after the last page, so 4 of
        // 5 goes to 0.
        if (pages.size() > 1) {
            viewPager.setCurrentItem((current + 1) % pages.size(), true);
        }
    }

    private void stopVideo(int position) {
        MVideoView videoView = videoViews.get(position);
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextTask);
        stopVideo(current);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            BannerPage page = pages.get(position);
            View view;
            if (page.isVideo()) {
                FrameLayout frame = new FrameLayout(getContext());
                MVideoView videoView = new MVideoView(getContext());
                videoView.setVideoPath(page.url);
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Only the page still being played may advance the pager.
                        if (position == current) {
                            next();
                        }
                    }
                });
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // A failed video waits the page's delay like a picture. Returning true
                        // marks the error as handled.
                        if (position == current) {
                            handler.removeCallbacks(nextTask);
                            handler.postDelayed(nextTask, pages.get(position).imgDelyed);
                        }
                        return true;
                    }
                });
                frame.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                videoViews.put(position, videoView);
                view = frame;
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getContext().getApplicationContext()).load(page.url).error(R.drawable.no_pic).into(imageView);
                view = imageView;
            }
            container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Covers the case where play ran before this page's video view existed.
            if (position == current && page.isVideo()) {
                play();
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pauses and forgets the video before its page is removed, so play and stopVideo no
            // longer reach that view.
            stopVideo(position);
            videoViews.remove(position);
            container.removeView((View) object);
        }
    }
}
