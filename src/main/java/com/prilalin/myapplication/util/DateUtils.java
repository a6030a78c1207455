package com.prilalin.myapplication.util;

import com.prilalin.myapplication.model.TimeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the appointment wheels and the count-downs.
 */
public class DateUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into a TimeModel with its hm and mdv texts set. Text that does
     * not parse gives the current time.
     */
    public static TimeModel changeTimeModel(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return toModel(calendar);
    }

    /**
     * Today plus the given number of days, at the current time of day.
     */
    public static TimeModel getMD(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return toModel(calendar);
    }

    private static TimeModel toModel(Calendar calendar) {
        TimeModel model = new TimeModel();
        model.setYear(calendar.get(Calendar.YEAR));
        model.setMonth(calendar.get(Calendar.MONTH) + 1);
        model.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        model.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        model.setMin(calendar.get(Calendar.MINUTE));
        model.setSecond(calendar.get(Calendar.SECOND));
        model.setHm();
        model.setMdv();
        return model;
    }

    /**
     * Compares two "HH:mm" times: negative when first is earlier, 0 when equal, positive when later.
     */
    public static int makeCompare(String first, String second) {
        return Integer.compare(toMinutes(first), toMinutes(second));
    }

    private static int toMinutes(String hm) {
        String[] parts = hm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Weekday of a "yyyy-MM-dd" date, e.g. "周一".
     */
    public static String getWeek(String ymd) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd));
        } catch (ParseException e) {
            return "";
        }
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A count-down of seconds as text, e.g. 93784 gives "1天02时03分04秒". The pattern says which
     * units show: days with "d", hours with "h" or "H", minutes with "m", seconds with "s"; a unit
     * left out is folded into the next larger one shown. A negative count shows as 0.
     */
    public static String changeTime2(long seconds, String pattern) {
        long rest = Math.max(0, seconds);
        StringBuilder builder = new StringBuilder();
        boolean showDay = pattern.contains("d");
        boolean showHour = pattern.contains("h") || pattern.contains("H");
        boolean showMin = pattern.contains("m");
        boolean showSec = pattern.contains("s");
        if (showDay) {
            long day = rest / 86400;
            rest %= 86400;
            if (day > 0) {
                builder.append(day).append("天");
            }
        }
        if (showHour) {
            builder.append(String.format(Locale.CHINA, "%02d时", rest / 3600));
            rest %= 3600;
        }
        if (showMin) {
            builder.append(String.format(Locale.CHINA, "%02d分", rest / 60));
            rest %= 60;
        }
        if (showSec) {
            builder.append(String.format(Locale.CHINA, "%02d秒", rest));
        }
        return builder.toString();
    }

    /**
     * Seconds from start to end, both in the given pattern; 0 when either does not parse. Server
     * times are 24-hour, so "hh" is read as "HH".
     */
    public static long dateDiffSecond(String start, String end, String pattern) {
        if (start == null || end == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern.replace("hh", "HH"), Locale.CHINA);
        try {
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);
            return (endDate.getTime() - startDate.getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
