/*
 * Calls onLoadMore when a scroll whose last movement went right or down comes to rest with the
 * final item fully visible. onScrolled records the direction of each movement.
 * onScrollStateChanged checks it once the list goes idle.
 */
package com.prilalin.myapplication.widget.pagerecyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list stops after being scrolled forward to its last item.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean forward = false;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the latest delta counts: a drag down that ends with a small move back up leaves
        // forward false.
        forward = dx > 0 || dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !forward) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Layout managers that are not a LinearLayoutManager never trigger loading.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
