/*
 * Static text helpers: money formatting through BigDecimal, trimming whole doubles, repeating a
 * word, enlarging numbers with spans, and parse checks that report success by catching the
 * parser's exception.
 */
package com.prilalin.myapplication.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for money, scores and masked numbers.
 */
public class StringUtil {

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * Money with two decimals: "12.5" gives "12.50". Empty, "null" or non-numeric text gives "0.00".
     */
    public static String stringToMoney(String money) {
        // The literal text "null" is handled like an empty value.
        if (money == null || money.trim().length() == 0 || "null".equals(money.trim())) {
            return "0.00";
        }
        try {
            // HALF_UP rounds a tie away from zero: "2.345" gives "2.35" and "-2.345" gives
            // "-2.35"; toPlainString never uses exponent notation.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * Drops a zero fraction: 90.0 gives "90", 85.5 gives "85.5".
     */
    public static String getDoubleString(double value) {
        // A whole value prints through a long, so no ".0" is kept.
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        // valueOf goes through Double.toString, so 0.1 gives "0.1" rather than its long binary
        // expansion.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The word repeated count times, e.g. changeWord(3, "*") gives "***".
     */
    public static String changeWord(int count, String word) {
        StringBuilder builder = new StringBuilder();
        // A count of zero or less gives an empty string.
        for (int i = 0; i < count; i++) {
            builder.append(word);
        }
        return builder.toString();
    }

    /**
     * Shows every run of digits (with its decimal point) larger and bold.
     */
    public static CharSequence setNumSize(String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int i = 0;
        while (i < text.length()) {
            if (Character.isDigit(text.charAt(i))) {
                int start = i;
                // A run must begin with a digit but may then take dots: "score 12.5 pts" spans
                // "12.5", and "v1.2.3" spans "1.2.3".
                while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
                    i++;
                }
                // Each run gets two spans: 1.3 times the text size, and bold.
                spannable.setSpan(new RelativeSizeSpan(1.3f), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return spannable;
    }

    public static boolean isStr2Long(String str) {
        try {
            // Null, overflow and non-digit text all raise NumberFormatException and so give false;
            // a leading sign is accepted.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isStr2Int(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * "true" or "false", in any case.
     */
    public static boolean isStr2Boolean(String str) {
        return "true".equalsIgnoreCase(str) || "false".equalsIgnoreCase(str);
    }
}
