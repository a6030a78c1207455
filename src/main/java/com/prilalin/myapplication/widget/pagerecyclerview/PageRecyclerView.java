package com.prilalin.myapplication.widget.pagerecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal list that shows one item per page and snaps to whole pages; swiping can be switched
 * off.
 */
public class PageRecyclerView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private boolean noScroll = false;
    private int size = 0;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * Number of pages the data now holds.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Index of the page shown (the snapped item), within the size set when one is.
     */
    public int getCurrentPage() {
        View snapView = snapHelper.findSnapView(layoutManager);
        int page = snapView == null ? layoutManager.findFirstVisibleItemPosition() : layoutManager.getPosition(snapView);
        page = Math.max(0, page);
        return size > 0 ? Math.min(page, size - 1) : page;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return !noScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !noScroll && super.onTouchEvent(e);
    }
}
