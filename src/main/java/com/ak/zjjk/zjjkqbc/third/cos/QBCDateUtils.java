/*
 * Formats and parses dates with fixed patterns under Locale.CHINA. Each call builds its own
 * SimpleDateFormat, so the shared static methods can be called from any thread. getTimecos builds
 * the time part of an object-storage path, and stringToDate accepts three layouts from longest to
 * shortest.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class QBCDateUtils {

    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMDHMSSSS = "yyyy-MM-dd HH:mm:ss.SSS";

    private static String format(String pattern, Date date) {
        // SimpleDateFormat is not thread-safe, so a new instance per call avoids shared mutable
        // state. Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @return 当前日期 yyyy-MM-dd
     */
    public static String formatCurTime() {
        return format(FORMAT_YMD, new Date());
    }

    /**
     * @return 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatCurTime_ymdhms() {
        return format(FORMAT_YMDHMS, new Date());
    }

    /**
     * @return 当前时间 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String formatCurTime_ymdhmssss() {
        return format(FORMAT_YMDHMSSSS, new Date());
    }

    /**
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(Date date) {
        return format(FORMAT_YMDHM, date);
    }

    /**
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDefault(Date date) {
        return format(FORMAT_YMDHMS, date);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String formatDefaultymd(Date date) {
        return format(FORMAT_YMD, date);
    }

    /**
     * @return 当前时间毫秒数
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 对象存储路径中的时间部分：yyyyMMdd/yyyyMMddHHmmssSSS
     */
    public static String getTimecos(long timeInMillis) {
        // The slash is a literal, so the result has two segments: the day in yyyyMMdd, then the
        // full stamp down to milliseconds.
        return format("yyyyMMdd/yyyyMMddHHmmssSSS", new Date(timeInMillis));
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss（或 yyyy-MM-dd HH:mm、yyyy-MM-dd）
     *
     * @return 无法解析时为 null
     */
    public static Date stringToDate(String str) {
        if (str == null) {
            return null;
        }
        // Longest first because parse(String) stops once the pattern matches and ignores trailing
        // text. Trying yyyy-MM-dd first would accept a full timestamp and drop its time.
        String[] patterns = new String[]{FORMAT_YMDHMS, FORMAT_YMDHM, FORMAT_YMD};
        for (int i = 0; i < patterns.length; i++) {
            try {
                // Surrounding spaces are trimmed before parsing.
                return new SimpleDateFormat(patterns[i], Locale.CHINA).parse(str.trim());
            } catch (ParseException e) {
            }
        }
        // Reached when none of the three patterns matches, including for an empty string.
        return null;
    }
}
