/*
 * Cycles a TextSwitcher through a list of strings, showing each for mInterval milliseconds (3000
 * by default) with in and out animations. The chained setters must run before init, because init
 * loads the animations and posts the first switch. init shows the entry at currentIndex and
 * notifies the listener. A self-reposting runnable then advances the index, wrapping to 0 after
 * the last entry. Attaching to a window restarts the timer, and detaching removes every pending
 * post.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.prilalin.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ADTextView extends TextSwitcher {

    private OnAdChangeListener mChangeListener;

    /**
     * Delay in milliseconds for both the first switch and every repeat.
     */
    private int mInterval = 3000;
    private int mSizeCount;
    private Handler mHandler = new Handler();
    private TextView mDefaultTextView;
    /**
     * Setting either value to -1 skips that animation in init.
     */
    private int mAnimationIn = R.anim.anim_in_default, mAnimationOut = R.anim.anim_out_default;
    private Context mContext;
    /**
     * Kept across init calls. init reads texts.get(currentIndex), so a new list must be longer
     * than the current index.
     */
    private int currentIndex = 0;
    private List<String> texts = new ArrayList<>();
    private Runnable mSwitchRunnable;


    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView setAnimationIn(int animationIn) {
        mAnimationIn = animationIn;
        return this;
    }

    public ADTextView setInterval(int Interval) {
        mInterval = Interval;
        return this;
    }

    public ADTextView setAnimationOut(int animationOut) {
        mAnimationOut = animationOut;
        return this;
    }

    /**
     * Does nothing for a null or empty list. The listener must be non-null, because it is called
     * right away. Call init once per view: setFactory adds the switcher's two child views, and a
     * ViewSwitcher refuses a third.
     */
    public void init(List<String> mlist, OnAdChangeListener listener) {

        if (mlist == null || mlist.size() == 0)
            return;
        mSizeCount = mlist.size();
        texts.clear();;
        texts.addAll(mlist);
        mChangeListener = listener;

        if (mAnimationIn != -1)
            setInAnimation(AnimationUtils.loadAnimation(mContext, mAnimationIn));
        if (mAnimationOut != -1)
            setOutAnimation(AnimationUtils.loadAnimation(mContext, mAnimationOut));

        setFactory(new ViewFactory() {

            @Override
            public View makeView() {
                mDefaultTextView = new TextView(mContext);
                mDefaultTextView.setTextSize(14);
                mDefaultTextView.setTextColor(Color.BLACK);
                return mDefaultTextView;
            }
        });


        setText(texts.get(currentIndex));
        mChangeListener.DiyTextView((TextView) getCurrentView(), currentIndex);
        mHandler.postDelayed(mSwitchRunnable = new Runnable() {

            @Override
            public void run() {
                // Wraps after the last entry. With three texts, the index runs 0, 1, 2, 0.
                currentIndex++;
                if (currentIndex >= mSizeCount)
                    currentIndex = 0;
                setText(texts.get(currentIndex));
                mChangeListener.DiyTextView((TextView) getCurrentView(), currentIndex);
                mHandler.postDelayed(this, mInterval);
            }
        }, mInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before reposting leaves exactly one pending switch, restarted with a full
        // interval after reattaching.
        if (mSwitchRunnable != null) {
            mHandler.removeCallbacks(mSwitchRunnable);
            mHandler.postDelayed(mSwitchRunnable, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears every callback on this Handler, which stops the cycle until the next attach.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

}
