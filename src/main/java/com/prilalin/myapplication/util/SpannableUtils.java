/*
 * Builds a SpannableString in which chosen keywords are painted in a colour and made clickable,
 * reading the colours, keywords and listeners arrays in parallel by index.
 */
package com.prilalin.myapplication.util;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Text with coloured, clickable keywords (used with LinkMovementMethod).
 */
public class SpannableUtils {

    public static final int COLOR_BLUE = 0xFF2F7BFF;

    /**
     * Each keyword's first occurrence gets its colour and listener; a keyword not found is skipped.
     */
    public static SpannableString createClickAbleSpannableString(String text, int[] colors, String[] keywords,
                                                                 View.OnClickListener[] listeners) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < keywords.length; i++) {
            // Only the first match is spanned; colors and listeners need at least as many entries
            // as keywords, or indexing throws.
            int start = text.indexOf(keywords[i]);
            if (start < 0) {
                continue;
            }
            // Copied into finals so the anonymous span captures this keyword's own values.
            final int color = colors[i];
            final View.OnClickListener listener = listeners[i];
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null listener leaves the keyword coloured but inert.
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    // Turns off the underline a ClickableSpan would otherwise draw.
                    ds.setUnderlineText(false);
                }
            }, start, start + keywords[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
