package com.prilalin.myapplication.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prilalin.myapplication.widget.refreshview.callback.IFooterCallBack;

/**
 * Vertical container for a list and its load-more footer; it drives the footer through the
 * states of loading more and tells a listener when more should load.
 */
public class XRefreshView extends LinearLayout {

    private IFooterCallBack footer;
    private XRefreshViewListener listener;
    private boolean loadingMore = false;

    public interface XRefreshViewListener {
        void onLoadMore();
    }

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the footer (a View implementing IFooterCallBack) below the content, ready and not
     * loading automatically.
     */
    public void setCustomFooterView(View footerView) {
        if (footer instanceof View) {
            removeView((View) footer);
        }
        footer = (IFooterCallBack) footerView;
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.onStateReady();
        footer.callWhenNotAutoLoadMore(this);
    }

    /**
     * Starts loading more once: the footer shows it and the listener is asked.
     */
    public void startLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (footer != null) {
            footer.show(true);
            footer.onStateRefreshing();
        }
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /**
     * Ends loading more; hideFooter hides the footer afterwards.
     */
    public void stopLoadMore(boolean hideFooter) {
        loadingMore = false;
        if (footer != null) {
            footer.onStateFinish(hideFooter);
            footer.onStateComplete();
            if (hideFooter) {
                footer.show(false);
            }
        }
    }
}
