/*
 * A ListView used as a scroll picker. Its height is fixed to wheelSize rows, and top and bottom
 * padding of wheelSize/2 rows each lets the first and last rows reach the middle slot. The scroll
 * listener restyles rows on every scroll through refreshItems. When scrolling stops, settle snaps
 * the child nearest the middle slot into it and reports its item index through choose. selection
 * holds an item index, which ArrayWheelAdapter maps to an adapter position. setWheelAdapter must
 * come before setWheelData and resetDataFromTop, which use the adapter directly.
 */
package com.prilalin.myapplication.widget.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel picker: shows wheelSize rows with the chosen one in the middle, snaps to a row
 * when scrolling stops and tells its listeners the index of a newly chosen row.
 */
public class WheelView extends ListView {

    /**
     * Holo's lines are drawn in dispatchDraw at the top and bottom edges of the middle slot.
     */
    public enum Skin {
        /**
         * Plain rows.
         */
        None,
        /**
         * Two lines above and below the chosen row.
         */
        Holo
    }

    /**
     * Colours, and sizes in sp (border width in dp); -1 keeps the default.
     */
    public static class WheelViewStyle {
        /**
         * Defaults are grey text for other rows and black for the chosen one.
         */
        public int textColor = -1;
        public int selectedTextColor = -1;
        /**
         * Default text size is 16 sp.
         */
        public int textSize = -1;
        public int selectedTextSize = -1;
        /**
         * Default border width is 1 dp.
         */
        public int holoBorderWidth = -1;
    }

    private static final int HOLO_BORDER_COLOR = Color.parseColor("#83CDE6");

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    /**
     * Null until setWheelAdapter; clamp, itemHeight and scrollToSelection treat null as having no
     * rows.
     */
    private ArrayWheelAdapter adapter;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;
    private boolean loop = false;
    /**
     * Item index, not adapter position, of the chosen row.
     */
    private int selection = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The next lines remove dividers, the selection highlight, the scrollbar and overscroll.
        // clipToPadding false keeps rows drawn inside the top and bottom padding.
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Snapping waits until a drag or fling has fully stopped.
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Restyles on every scroll so the colour and size of the middle row follow it as
                // it moves.
                refreshItems();
            }
        });
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        refreshItems();
    }

    /**
     * Number of rows shown, made odd so one is in the middle.
     */
    public void setWheelSize(int wheelSize) {
        // An even size gets one more row: 4 becomes 5, so two rows show above and below the chosen
        // one.
        this.wheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
        updatePadding();
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (adapter != null) {
            // Loop mode changes the row count, so the list moves to the chosen item's position in
            // the new range.
            adapter.setLoop(loop);
            scrollToSelection();
        }
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        // The adapter takes the wheel's loop setting before being attached, so the first layout
        // already has the final row count.
        adapter.setLoop(loop);
        // Padding depends on the adapter's item height, which is only known now.
        updatePadding();
        setAdapter(adapter);
        scrollToSelection();
    }

    /**
     * Shows the items with the first one chosen.
     */
    @SuppressWarnings("unchecked")
    public void setWheelData(List list) {
        adapter.setData(list);
        // The listeners are not told of this reset to the first item.
        selection = 0;
        scrollToSelection();
    }

    /**
     * Replaces the items and chooses the index-th (the nearest one when out of range) without
     * telling the listeners.
     */
    @SuppressWarnings("unchecked")
    public void resetDataFromTop(List list, int index) {
        adapter.setData(list);
        // With 5 items, index 9 becomes 4; no listener is told.
        selection = clamp(index);
        scrollToSelection();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Chooses the index-th item; listeners hear of it even when it was already chosen, so they
     * follow what the wheel shows.
     */
    @Override
    public void setSelection(int index) {
        // Before an adapter is set, index goes straight to ListView as an adapter position.
        if (adapter == null) {
            super.setSelection(index);
            return;
        }
        int target = clamp(index);
        scrollToSelection(target);
        // always is true, so the listeners are told even when target equals the current selection.
        choose(target, true);
    }

    private int clamp(int index) {
        int size = adapter == null ? 0 : adapter.getDataSize();
        // With 5 items, -2 becomes 0 and 9 becomes 4; an empty wheel always gives 0.
        return size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
    }

    private int itemHeight() {
        return adapter == null ? 0 : adapter.getItemHeight();
    }

    private void updatePadding() {
        // With item height 40 px and wheelSize 5, the padding is 80 px at top and bottom, so the
        // middle slot runs from y 80 to 120 of a 200 px view.
        int pad = itemHeight() * (wheelSize / 2);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
    }

    private void scrollToSelection() {
        scrollToSelection(selection);
    }

    private void scrollToSelection(int index) {
        if (adapter != null && adapter.getDataSize() > 0) {
            // An offset of 0 places the row right under the top padding, which is the middle slot.
            setSelectionFromTop(adapter.getPosition(index), 0);
        }
    }

    private void choose(int index, boolean always) {
        if (index == selection && !always) {
            return;
        }
        selection = index;
        refreshItems();
        // Iterates over a copy, so a listener that adds a listener during the call causes no
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(this, index);
        }
    }

    /**
     * The child whose middle is nearest the wheel's middle, or null.
     */
    private View centerChild() {
        // The middle of the slot below the top padding: with padding 80 and item height 40, this
        // is 100.
        int center = getPaddingTop() + itemHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - center);
            // A strict comparison keeps the earlier child on a tie.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private void settle() {
        View child = centerChild();
        if (child == null || adapter == null || adapter.getDataSize() == 0) {
            return;
        }
        // How far the child's top is from the middle slot; scrolling by it lines them up. A top at
        // 95 with padding 80 scrolls by 15.
        int offset = child.getTop() - getPaddingTop();
        int position = getPositionForView(child);
        // A gap of 1 px or less is left as it is.
        if (Math.abs(offset) > 1) {
            smoothScrollBy(offset, 100);
        }
        if (position != INVALID_POSITION) {
            // Maps the adapter position to an item index: in loop mode with 5 items, position 2503
            // gives 3. choose does nothing if the index is unchanged.
            choose(adapter.getIndex(position), false);
        }
    }

    private void refreshItems() {
        View center = centerChild();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextView rows, as ArrayWheelAdapter builds them, are styled.
            if (!(child instanceof TextView)) {
                continue;
            }
            TextView textView = (TextView) child;
            boolean selected = child == center;
            int color = selected ? style.selectedTextColor : style.textColor;
            textView.setTextColor(color != -1 ? color : (selected ? Color.BLACK : Color.GRAY));
            int size = selected ? style.selectedTextSize : style.textSize;
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size != -1 ? size : 16,
                    getResources().getDisplayMetrics());
            // Setting a text size asks the row to lay out again, so it is set only when it
            // differs.
            if (textView.getTextSize() != px) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until an adapter gives an item height, the parent's height spec is used unchanged.
        if (itemHeight() > 0) {
            // Forces exactly wheelSize rows: 5 x 40 px gives 200 px, whatever the parent offers.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight() * wheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rows are drawn first, so the border lines appear on top of them.
        super.dispatchDraw(canvas);
        if (skin != Skin.Holo || itemHeight() == 0) {
            return;
        }
        int border = style.holoBorderWidth != -1 ? style.holoBorderWidth : 1;
        borderPaint.setColor(HOLO_BORDER_COLOR);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, border,
                getResources().getDisplayMetrics()));
        // The two lines mark the top and bottom edges of the middle slot, matching where settle
        // places the chosen row.
        float top = getPaddingTop();
        float bottom = top + itemHeight();
        canvas.drawLine(0, top, getWidth(), top, borderPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
    }
}
