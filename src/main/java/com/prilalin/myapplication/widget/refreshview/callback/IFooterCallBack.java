package com.prilalin.myapplication.widget.refreshview.callback;

import com.prilalin.myapplication.widget.refreshview.XRefreshView;

/**
 * A load-more footer: XRefreshView tells it each state of loading more.
 */
public interface IFooterCallBack {

    /**
     * Loading more is not automatic: the footer may offer a tap to start it.
     */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hideFooter);

    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
