/*
 * Adds height pixels below every item of a list and paints a band of the given colour in that gap,
 * across the parent's width inside its padding. Unlike DividerDecoration, the last item also gets
 * a gap and a band. Neither the layout orientation nor child translation is taken into account.
 */
package com.prilalin.myapplication.widget.recycleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line of the given height and colour under every item of a vertical list, the last included.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public RecyclerViewDivider(int height, int color) {
        this.height = height;
        // Paint.setColor takes a packed ARGB value, so color must be a colour and not a resource
        // id.
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts below the item's bottom margin, where the gap from getItemOffsets lies.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
