/*
 * Draws a grey full ring with a green arc on top whose sweep is progressNum over maxNum, starting
 * at twelve o'clock. setProgressNum either sets the value at once or runs a linear ValueAnimator
 * from 0 whose updates write progressNum and redraw. onDraw recomputes the square ring bounds on
 * every frame.
 */
package com.prilalin.myapplication.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to the maximum (e.g. while a
 * voice sample plays).
 */
public class CircleBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxNum = 100;
    private float progressNum = 0;
    private ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3dp stroke, converted to pixels through the display density.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps give the progress arc rounded ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#00AC69"));
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    /**
     * Fills from 0 to progressNum over time milliseconds; 0 ms sets it at once.
     */
    public void setProgressNum(float progressNum, int time) {
        // Cancelling first stops an earlier animation from still writing progressNum after the new
        // value is set.
        if (animator != null) {
            animator.cancel();
        }
        if (time <= 0) {
            this.progressNum = progressNum;
            invalidate();
            return;
        }
        // Each animation restarts from 0, not from the current progress.
        animator = ValueAnimator.ofFloat(0, progressNum);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleBarView.this.progressNum = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view; the ring uses the smaller
        // side and is anchored at the top-left.
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Example: maxNum 100 and progress 25 give a 90 degree sweep; progress past maxNum is
        // clamped to a full 360, and a maxNum of 0 or less draws no arc.
        float sweep = maxNum <= 0 ? 0 : 360 * Math.min(1f, progressNum / maxNum);
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
    }
}
