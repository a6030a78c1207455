// Stand-in for SmartRefreshLayout: pulls a header or footer onto one scrolling child and calls the refresh/load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, which accepts any refresh header or footer, supports nested scrolling and
 * animates its moves, this stub takes only ClassicsHeader and ClassicsFooter, starts drags from
 * intercepted touches alone, and jumps straight to each offset through a new layout.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mFooterFollowWhenNoMoreData;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private int mOffset;
    private int mDownOffset;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ClassicsHeader(context);
        mFooter = new ClassicsFooter(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader && child != mHeader) {
                removeView(mHeader);
                mHeader = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter && child != mFooter) {
                removeView(mFooter);
                mFooter = (ClassicsFooter) child;
                mFooter.setNoMoreData(mNoMoreData);
            }
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = getContent();
        if (content != null) {
            int l = getPaddingLeft();
            int t = getPaddingTop() + mOffset;
            content.layout(l, t, l + content.getMeasuredWidth(), t + content.getMeasuredHeight());
        }
        mHeader.layout(0, mOffset - mHeader.getMeasuredHeight(), width, mOffset);
        mFooter.layout(0, height + mOffset, width, height + mOffset + mFooter.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = shouldDrag(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = shouldDrag(ev);
                }
                if (mDragging) {
                    // The content follows half the finger's travel with no upper bound, while the
                    // library damps the drag and caps it at a multiple of the header or footer
                    // height.
                    int offset = mDownOffset + (int) ((ev.getY() - mDownY) / 2);
                    moveTo(mDownOffset < 0 ? Math.min(offset, 0) : offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private boolean shouldDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getContent();
        float x = ev.getX() - (content == null ? 0 : content.getLeft());
        float y = ev.getY() - (content == null ? 0 : content.getTop());
        if (dy > mTouchSlop) {
            return mOffset < 0 || (canRefresh() && (content == null || !canScroll(content, -1, x, y)));
        }
        if (dy < -mTouchSlop) {
            return (mNoMoreData || mLoadMoreListener != null) && (content == null || !canScroll(content, 1, x, y));
        }
        return false;
    }

    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return !mNoMoreData && mLoadMoreListener != null;
    }

    private void moveTo(int offset) {
        if ((offset > 0 && !canRefresh()) || (offset < 0 && !canLoadMore() && !mNoMoreData)) {
            offset = 0;
        }
        mOffset = offset;
        if (offset > 0) {
            setState(offset >= mHeader.getMeasuredHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0 && !mNoMoreData) {
            setState(-offset >= mFooter.getMeasuredHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
        requestLayout();
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            moveTo(mNoMoreData && mFooterFollowWhenNoMoreData && mOffset < 0 ? -mFooter.getMeasuredHeight() : 0);
        }
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        mState = state;
        if (oldState != state) {
            mHeader.onStateChanged(this, oldState, state);
            mFooter.onStateChanged(this, oldState, state);
        }
    }

    private void startRefresh() {
        mOffset = mHeader.getMeasuredHeight();
        setState(RefreshState.Refreshing);
        requestLayout();
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mOffset = -mFooter.getMeasuredHeight();
        setState(RefreshState.Loading);
        requestLayout();
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * finishRefresh and finishLoadMore close at once through this method, without the short delay
     * and closing animation the library applies.
     */
    private void settle() {
        mOffset = mNoMoreData && mFooterFollowWhenNoMoreData && mOffset < 0 ? -mFooter.getMeasuredHeight() : 0;
        setState(RefreshState.None);
        requestLayout();
    }

    /**
     * Jumps straight to the open header and calls the listener at once, where the library animates
     * the header open.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setNoMoreData(noMoreData);
        if (!noMoreData && mState == RefreshState.None && mOffset < 0) {
            mOffset = 0;
            requestLayout();
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        removeView(mFooter);
        mFooter = footer;
        mFooter.setNoMoreData(mNoMoreData);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        return this;
    }
}
