/*
 * Scales layout sizes from fixed design canvases, 480×800 for getX and getY and 1080×1920 for the
 * _h variants, to the screen size cached in AppInfo, and parses numbers with defaults. All scaling
 * reads AppInfo's width and height, so every result is 0 until AppInfo has stored a screen size.
 * The int versions round half away from zero; the float versions do not round.
 */
package com.prilalin.base.config;

import android.widget.TextView;

public class ConfigUtil {

    /**
     * Clamps to ±480 and then scales by screen height through getY: with a height of 1600, pix 600
     * becomes 480 and then 960.
     */
    public static int getW(int pix) {
        if (Math.abs(pix) > 480) {
            if (pix > 0) {
                pix = 480;
            } else {
                pix = -480;
            }
        }
        return getY(pix);
    }

    /**
     * Scales by screen width through getX.
     */
    public static int getH(int pix) {
        return getX(pix);
    }

    /**
     * Rounds the magnitude so negatives mirror positives: width 1080 gives a factor of 2.25, so
     * x=100 gives 225, and x=-3 gives 6.75+0.5=7.25, truncated to 7, then -7.
     */
    public static int getX(int x) {
        int result;
        if (x >= 0) {
            float temp = (((float) (AppInfo.getScreenWidth())) / 480.f) * x;
            result = (int) (temp + 0.5);
        } else {
            float temp = (((float) (AppInfo.getScreenWidth())) / 480.f) * (-x);
            result = -(int) (temp + 0.5);
        }
        return result;
    }

    /**
     * Height over 800: with a height of 1920, y=10 gives 24.
     */
    public static int getY(int y) {
        int result;
        if (y >= 0) {
            float temp = (((float) (AppInfo.getScreenHeight())) / 800.f) * y;
            result = (int) (temp + 0.5);
        } else {
            float temp = (((float) (AppInfo.getScreenHeight())) / 800.f) * (-y);
            result = -(int) (temp + 0.5);
        }

        return result;
    }

    public static float getX(float x) {
        // The cast happens before the division, so dividing by the int 480 is still float
        // division; the result is not rounded.
        return (((float) (AppInfo.getScreenWidth())) / 480*x);
    }

    public static float getY(float y) {
        return (((float) (AppInfo.getScreenHeight())) / 800.f) * y;
    }

    /**
     * With a width of 720, x=100 gives 66.67+0.5, truncated to 67.
     */
    public static int getX_h(int x) {
        int result;
        if (x >= 0) {
            float temp = (((float) (AppInfo.getScreenWidth())) / 1080.f) * x;
            result = (int) (temp + 0.5);
        } else {
            float temp = (((float) (AppInfo.getScreenWidth())) / 1080.f) * (-x);
            result = -(int) (temp + 0.5);
        }
        return result;
    }

    /**
     * Same scheme with a 1920-pixel design height.
     */
    public static int getY_h(int y) {
        int result;
        if (y >= 0) {
            float temp = (((float) (AppInfo.getScreenHeight())) / 1920.f) * y;
            result = (int) (temp + 0.5);
        } else {
            float temp = (((float) (AppInfo.getScreenHeight())) / 1920.f) * (-y);
            result = -(int) (temp + 0.5);
        }

        return result;
    }

    public static float getX_h(float x) {
        return (((float) (AppInfo.getScreenWidth())) / 1080.f) * x;
    }

    public static float getY_h(float y) {
        return (((float) (AppInfo.getScreenHeight())) / 1920.f) * y;
    }

    /**
     * Identical to getX, so it scales by width.
     */
    public static int getZSY(int y) {
        return getX(y);
    }

    public static int getInt(String strToInt) {
        int defaultVal = 0;
        return getInt(strToInt, defaultVal);
    }

    /**
     * Any failure, including null or surrounding spaces, returns the default: getInt("12a", 5)
     * gives 5.
     */
    public static int getInt(String strToInt, int defaultVal) {
        try {
            defaultVal = Integer.parseInt(strToInt);
        } catch (Exception ex) {
            ;
        }
        return defaultVal;
    }

    public static long getLong(String strToLong) {
        long defaultVal = 0;
        return getLong(strToLong, defaultVal);
    }

    public static long getLong(String strToLong, long defaultVal) {
        try {
            defaultVal = Long.parseLong(strToLong);
        } catch (Exception ex) {
            ;
        }
        return defaultVal;
    }

    public static float getFloat(String strToFloat) {
        float defaultVal = 0;
        return getFloat(strToFloat, defaultVal);
    }

    /**
     * Float.parseFloat trims whitespace, so " 1.5" parses to 1.5 where the integer versions fall
     * back; "1e3" gives 1000.
     */
    public static float getFloat(String strToFloat, float defaultVal) {
        try {
            defaultVal = Float.parseFloat(strToFloat);
        } catch (Exception ex) {
            ;
        }
        return defaultVal;
    }

    /**
     * 将TextView转成粗体字。
     * @param t TextView
     */
    public static void boldTextView(TextView t){
        // Draws the current typeface thicker through the view's paint, so no bold font file is
        // needed.
        t.getPaint().setFakeBoldText(true);
    }
}
