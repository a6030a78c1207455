/*
 * Draws a thin horizontal bar with the current percentage written as text exactly where the filled
 * part ends. The constructor fixes the range to 0..100 and converts the bar height, text gap and
 * text size from dp/sp once. onDraw then lays out three pieces left to right inside the padding:
 * the reached line, the text, and the unreached line. All three share one Paint, whose colour is
 * set before each piece.
 */
package com.prilalin.myapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar (0..100) with the percentage written where the reached part ends.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int reachedColor = Color.parseColor("#00AC69");
    private final int unreachedColor = Color.parseColor("#E5E5E5");
    /**
     * Stroke width of both line segments in pixels, converted from 2dp.
     */
    private final float barHeight;
    /**
     * Gap in pixels on each side of the percentage text, converted from 6dp.
     */
    private final float textOffset;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Integer division, so progress 37 of max 100 gives "37%". Math.max keeps a max of 0 from
        // dividing by zero.
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        float textWidth = paint.measureText(text);
        float reachedEnd = getPaddingLeft() + (width - textWidth - 2 * textOffset) * getProgress() / Math.max(1, getMax());
        paint.setStrokeWidth(barHeight);
        // At zero progress reachedEnd equals the left padding, so no reached line is drawn.
        if (reachedEnd > getPaddingLeft()) {
            paint.setColor(reachedColor);
            canvas.drawLine(getPaddingLeft(), centerY, reachedEnd, centerY, paint);
        }
        paint.setColor(reachedColor);
        float textX = reachedEnd + textOffset;
        // Subtracting half of descent plus ascent centres the glyphs on centerY, instead of
        // putting their baseline there.
        canvas.drawText(text, textX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        float unreachedStart = textX + textWidth + textOffset;
        // Skipped when the text already reaches the right padding edge, as it does at 100%.
        if (unreachedStart < getPaddingLeft() + width) {
            paint.setColor(unreachedColor);
            canvas.drawLine(unreachedStart, centerY, getPaddingLeft() + width, centerY, paint);
        }
    }
}
