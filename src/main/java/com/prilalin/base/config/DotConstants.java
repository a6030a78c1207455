/*
 * Numeric codes for a source type, 0 to 5, and an event type, 1 to 10; each constant's value
 * equals its suffix.
 */
package com.prilalin.base.config;

public class DotConstants {
    //源类型
    public static final int Source_0 = 0;
    public static final int Source_1 = 1;
    public static final int Source_2 = 2;
    public static final int Source_3 = 3;
    public static final int Source_4 = 4;
    public static final int Source_5 = 5;
    //事件类型
    public static final int Event_1 = 1;
    /**
     * Event codes start at 1 while source codes start at 0, so 0 is never an event value.
     */
    public static final int Event_2 = 2;
    public static final int Event_3 = 3;
    public static final int Event_4 = 4;
    public static final int Event_5 = 5;
    public static final int Event_6 = 6;
    public static final int Event_7 = 7;
    public static final int Event_8 = 8;
    public static final int Event_9 = 9;
    public static final int Event_10 = 10;
}
