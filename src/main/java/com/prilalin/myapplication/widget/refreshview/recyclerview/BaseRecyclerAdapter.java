/*
 * Puts an optional header at adapter position 0, the subclass's items next, and an optional footer
 * last. It converts adapter positions to item positions for the subclass. getItemCount adds one
 * for each extra view, and getItemViewType marks the extras with two reserved negative types.
 * onCreateViewHolder hands the stored header or footer view to getViewHolder instead of creating
 * one, and onBindViewHolder binds item rows only. Setting either view calls notifyDataSetChanged,
 * so the whole list is rebound.
 */
package com.prilalin.myapplication.widget.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter with an optional header view above the items and an optional load-more footer below
 * them. Subclasses see item positions only (0 is the first item, not the header).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so they stay apart from the type 0 that every item row gets.
     */
    private static final int VIEW_TYPE_HEADER = -1001;
    private static final int VIEW_TYPE_FOOTER = -1002;

    private View customHeaderView;
    /**
     * The view shown after the last item, or null for none.
     */
    private View customLoadMoreView;

    /**
     * Wraps a header or footer view; it is never bound.
     */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    /**
     * Inflates the layout into recyclerView's context and shows it above the items.
     */
    public View setHeaderView(int layoutId, RecyclerView recyclerView) {
        // Passing recyclerView as the parent gives the view matching layout params, and false
        // keeps it unattached, since the adapter places it itself.
        View header = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
        setHeaderView(header, recyclerView);
        return header;
    }

    public void setHeaderView(View headerView, RecyclerView recyclerView) {
        customHeaderView = headerView;
        // A view built in code may have no layout params, which RecyclerView requires; it then
        // gets full width and its own height.
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the view below the last item.
     */
    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        if (footerView.getLayoutParams() == null) {
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        notifyDataSetChanged();
    }

    /**
     * Adapter position of the first item: 1 with a header, else 0.
     */
    private int getStart() {
        return customHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With a header, a footer and 5 items, the count is 1 + 5 + 1 = 7.
        return getStart() + getAdapterItemCount() + (customLoadMoreView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (customHeaderView != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        // Checked after the header, so with no items but both views, position 0 is the header and
        // position 1 the footer.
        if (customLoadMoreView != null && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        // Every item row gets type 0, so the subclass's onCreateViewHolder always receives
        // viewType 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The same stored view is handed out each time. A view can have only one parent, so it
            // is first removed from any parent it still has.
            return getViewHolder(detach(customHeaderView));
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return getViewHolder(detach(customLoadMoreView));
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != VIEW_TYPE_HEADER && viewType != VIEW_TYPE_FOOTER) {
            // Shifts past the header: with a header, adapter position 3 becomes item position 2.
            // Header and footer holders are left unbound.
            onBindViewHolder((VH) holder, position - getStart(), true);
        }
    }
}
