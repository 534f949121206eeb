package com.tencent.tmsecure.ad.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as "yyyy-MM-dd HH:mm:ss" strings (kept in the "playgame" preferences).
 */
public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatTime(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static String getToday() {
        return formatTime(System.currentTimeMillis());
    }

    /**
     * Hours from start to end, as a number string ("25.5"); "0" when either cannot be read.
     */
    public static String getDiffHours(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            return String.valueOf(diff / (60 * 60 * 1000.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
