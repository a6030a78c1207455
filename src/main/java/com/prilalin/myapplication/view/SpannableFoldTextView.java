/*
 * Shows text folded to at most three lines ending in an ellipsis and a tappable expand label, or
 * in full with a fold label. Outside calls to setText store the full text and reset the view to
 * folded. onMeasure works out which version fits the measured width, sets it through setText under
 * a guard flag, and then measures again. Tapping the label flips expanded and requests layout,
 * which runs onMeasure again. The cached width and state stop it from rebuilding text when nothing
 * has changed.
 */
package com.prilalin.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView that folds text longer than three lines to "…展开"; tapping it shows the whole text
 * with "收起", which folds it again.
 */
public class SpannableFoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND = "展开";
    private static final String FOLD = "收起";
    private static final int ACTION_COLOR = Color.parseColor("#00AC69");

    private CharSequence fullText;
    private boolean expanded = false;
    /**
     * True while onMeasure installs the folded or expanded version, so setText does not take that
     * version as new full text.
     */
    private boolean internalSet = false;
    /**
     * Text width and expanded state that the shown text was built for. A value of -1 forces a
     * rebuild.
     */
    private int shownWidth = -1;
    private boolean shownExpanded = false;

    public SpannableFoldTextView(Context context) {
        this(context, null);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only outside calls replace the full text. Resetting shownWidth makes the next measure
        // rebuild the shown text.
        if (!internalSet) {
            fullText = text == null ? "" : text;
            expanded = false;
            shownWidth = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Skips the rebuild when width and state match the last build. This also ends the cycle
        // caused by setText inside onMeasure requesting another layout.
        if (width <= 0 || (width == shownWidth && expanded == shownExpanded)) {
            return;
        }
        shownWidth = width;
        shownExpanded = expanded;
        CharSequence shown = fullText;
        // Text of three lines or fewer is shown as it is, with no label.
        if (newLayout(fullText, width).getLineCount() > FOLD_LINES) {
            shown = expanded ? withAction(fullText, " ", FOLD) : folded(width);
        }
        internalSet = true;
        setText(shown);
        internalSet = false;
        // Measures again because the replaced text can change the view's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence folded(int width) {
        // Starts from the text that fits in the first three lines. The loop then removes one
        // character at a time until the text, ellipsis and label together fit in three lines. The
        // end > 0 guard stops the loop at an empty prefix on very narrow widths.
        int end = newLayout(fullText, width).getLineEnd(FOLD_LINES - 1);
        CharSequence candidate = withAction(fullText.subSequence(0, end), ELLIPSIS, EXPAND);
        while (end > 0 && newLayout(candidate, width).getLineCount() > FOLD_LINES) {
            end--;
            candidate = withAction(fullText.subSequence(0, end), ELLIPSIS, EXPAND);
        }
        return candidate;
    }

    /**
     * text, then prefix, then the clickable label.
     */
    private CharSequence withAction(CharSequence text, String prefix, String label) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(prefix);
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Flipping expanded makes it differ from shownExpanded, so the requested layout
                // rebuilds the text.
                expanded = !expanded;
                requestLayout();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ACTION_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private StaticLayout newLayout(CharSequence text, int width) {
        // Lays the text out with the view's own paint and line spacing, so line counts match what
        // the TextView will draw.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
