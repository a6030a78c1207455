package com.prilalin.myapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * EditText that, while shown, draws a fixed suffix (default "元") right after the typed text,
 * e.g. "120" reads "120元". The suffix is never part of getText().
 */
public class SuffixEditText extends AppCompatEditText {

    private String suffix = "元";
    private boolean show = true;

    public SuffixEditText(Context context) {
        super(context);
    }

    public SuffixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public void setShow(boolean show) {
        this.show = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!show || suffix.length() == 0 || getText() == null || getText().length() == 0) {
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float x = getCompoundPaddingLeft() + paint.measureText(getText().toString());
        canvas.drawText(suffix, x, getBaseline(), paint);
    }
}
