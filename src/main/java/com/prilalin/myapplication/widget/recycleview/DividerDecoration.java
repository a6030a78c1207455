/*
 * Draws a solid band after each item of a RecyclerView except the last. getItemOffsets reserves
 * size pixels to the right of each item in a horizontal LinearLayoutManager, or below it
 * otherwise. onDraw paints a band into that space, moved by each child's translation so it follows
 * item animations. Both steps use isLast, so the item that gets no gap also gets no band.
 */
package com.prilalin.myapplication.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a linear list (vertical or horizontal): a band of the given
 * thickness and colour after every item but the last, optionally inset at both ends.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Colour used by the constructors that take none.
     */
    private static final String DEFAULT_COLOR = "#f0f0f0";

    private final Paint paint = new Paint();
    /**
     * Band thickness in pixels, never negative; 0 reserves no space and draws nothing.
     */
    private final int size;
    /**
     * Inset in pixels at each end of the band, across the list; only the four-argument constructor
     * sets a non-zero value.
     */
    private final int margin;

    public DividerDecoration(Context context) {
        this(context, 1, DEFAULT_COLOR);
    }

    public DividerDecoration(Context context, int size) {
        this(context, size, DEFAULT_COLOR);
    }

    public DividerDecoration(Context context, int size, String color) {
        // Negative sizes become 0, so the offsets never shrink the space between items.
        this.size = Math.max(0, size);
        this.margin = 0;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        paint.setColor(Color.parseColor(color));
    }

    /**
     * margin insets the band at both ends (e.g. to line up with the item text).
     */
    public DividerDecoration(Context context, int size, int margin) {
        this.size = Math.max(0, size);
        this.margin = margin;
        paint.setColor(Color.parseColor(DEFAULT_COLOR));
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager is treated as vertical.
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, counts as last and gets
        // neither gap nor band. The >= test also covers positions left past the end when the data
        // shrinks.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            // Gap on the right for horizontal lists, below the item otherwise; with size 2, every
            // item but the last gets 2 px.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (size == 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The band starts where the reserved gap begins: the child's right edge plus its
                // right margin, shifted by any animated translation. With right 100, margin 8 and
                // no translation, it runs from x 108 to 108 + size.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                // It spans the parent's height inside its padding, less margin at each end.
                c.drawRect(left, parent.getPaddingTop() + margin, left + size,
                        parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            } else {
                // Same rule as the horizontal case, using the bottom edge, bottom margin and
                // vertical translation.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + size, paint);
            }
        }
    }
}
