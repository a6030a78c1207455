/*
 * Keeps a column of five equal-height text rows showing consecutive entries from the data,
 * starting at index first and wrapping around the end. A main-thread runnable repeats every two
 * seconds. Each run advances first by one, rebinds the rows, and slides the column up from one
 * row's height. setData and onAttachedToWindow remove any queued run before posting, and detaching
 * removes it.
 */
package com.prilalin.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalin.myapplication.model.LottryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * List of lottery winners that scrolls up by one row every two seconds, starting over at the end.
 */
public class VerticalScrolledListview extends LinearLayout {

    private static final int VISIBLE_ROWS = 5;
    private static final long INTERVAL = 2000;

    private final List<LottryModel> data = new ArrayList<>();
    private final List<TextView> rows = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index in data of the entry shown in the top row.
     */
    private int first = 0;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            // With five entries or fewer, every entry is already visible, so nothing moves. The
            // runnable still reposts itself.
            if (data.size() > VISIBLE_ROWS) {
                // For example, with 7 entries first goes 5, then 6, then wraps to 0.
                first = (first + 1) % data.size();
                bindRows();
                if (getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
                    // Starts the column one row lower and slides it back into place, so the new
                    // text appears to scroll up.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, getChildAt(0).getHeight(), 0);
                    animation.setDuration(500);
                    startAnimation(animation);
                }
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public VerticalScrolledListview(Context context) {
        this(context, null);
    }

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.setSingleLine(true);
            // Height 0 with weight 1 splits the layout's height equally among the five rows.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            rows.add(row);
        }
    }

    public void setData(List<LottryModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        first = 0;
        bindRows();
        // Drops any queued step. A new one is posted here only when attached; otherwise
        // onAttachedToWindow posts it.
        handler.removeCallbacks(scroller);
        if (isAttachedToWindow()) {
            handler.postDelayed(scroller, INTERVAL);
        }
    }

    private void bindRows() {
        for (int i = 0; i < rows.size(); i++) {
            // Rows beyond the data count are left blank. The modulo wraps the window, so first 6
            // of 7 entries shows entries 6, 0, 1, 2, 3.
            if (i < data.size()) {
                LottryModel model = data.get((first + i) % data.size());
                rows.get(i).setText("恭喜" + model.getName() + "获得" + model.getLottry());
            } else {
                rows.get(i).setText("");
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(scroller);
        handler.postDelayed(scroller, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating runnable once the view leaves the window.
        handler.removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
