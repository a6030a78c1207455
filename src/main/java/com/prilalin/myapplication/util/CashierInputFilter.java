/*
 * Limits a money input to digits and one decimal point, at most POINTER_LENGTH decimal places and
 * a value no larger than Integer.MAX_VALUE. Android calls filter for each edit. An empty result
 * rejects the typed text, and dest.subSequence(dstart, dend) keeps the text that would have been
 * replaced.
 */
package com.prilalin.myapplication.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银软件输入框输入限制
 */
public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final int MAX_VALUE = Integer.MAX_VALUE;// 整型最大数字
    private static final String POINTER = ".";// 割间隔符
    private static final String ZERO = "0";// 0
    /**
     * 小数位数
     */
    private int POINTER_LENGTH = 2;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");

    }

    public CashierInputFilter(int pointer_length) {
        this();
        POINTER_LENGTH = pointer_length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {  //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // Text holding two or more dots is refused. A lone dot typed into an empty field
                // is refused, and so is any digit after a field holding just "0", so "0." is
                // allowed but "05" is not.
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {
                    return "";
                } else if ((POINTER.equals(source.toString()) && TextUtils.isEmpty(destText))) { //没有输入数字的情况下，首位不能为小数点
                    return "";
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) { //开头为"0"时候，第二个数字不能为数字
                    return "";
                }
            }
        }
        //验证输入金额的大小
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
