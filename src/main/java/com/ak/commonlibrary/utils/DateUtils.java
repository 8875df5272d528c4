/*
 * Formats and parses dates with two fixed patterns in the CHINA locale, and turns millisecond
 * durations into clock-style strings.
 */
package com.ak.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述: 时间工具
 */
public class DateUtils {

    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";

    /**
     * 当前时间毫秒数
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 聊天消息时间 yyyy-MM-dd HH:mm:ss
     */
    public static String ChatformatMsgTime(Date date) {
        // A new SimpleDateFormat is created on each call because that class is not thread-safe, so
        // these static methods can be called from any thread.
        return new SimpleDateFormat(FORMAT_DEFAULT, Locale.CHINA).format(date);
    }

    /**
     * 字符串 yyyy-MM-dd HH:mm:ss 转 Date，格式不对返回 null
     */
    public static Date stringToDate(String str) {
        try {
            return new SimpleDateFormat(FORMAT_DEFAULT, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns null for text not matching "yyyy-MM-dd HH:mm:ss", such as a date with no
            // time part.
            return null;
        }
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDefaultymd(Date date) {
        return new SimpleDateFormat(FORMAT_YMD, Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(long timestamp) {
        return new SimpleDateFormat(FORMAT_DEFAULT, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 毫秒时间戳（字符串）转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(String timestamp) {
        // Throws NumberFormatException for text that is not a whole number of milliseconds.
        return getTime(Long.parseLong(timestamp));
    }

    /**
     * 倒计时显示 HH:mm:ss
     */
    public static String formatLongToTimeStr(Long diff) {
        // Integer division drops leftover milliseconds, and a negative diff clamps to zero. For
        // example, 3725000 becomes 3725 seconds, giving hour 1, minute 125/60=2 and second 5, so
        // "01:02:05". A null diff throws on unboxing.
        long totalSecond = diff / 1000;
        if (totalSecond < 0) {
            totalSecond = 0;
        }
        long hour = totalSecond / 3600;
        long minute = totalSecond % 3600 / 60;
        long second = totalSecond % 60;
        return twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
    }

    /**
     * 计时显示，不足一小时 mm:ss，否则 HH:mm:ss
     */
    public static String formatLongToTimeStr_new(Long diff) {
        // Same split as above, but the hour part is left out while it is zero: 65000 gives
        // "01:05", while 3725000 still gives "01:02:05".
        long totalSecond = diff / 1000;
        if (totalSecond < 0) {
            totalSecond = 0;
        }
        long hour = totalSecond / 3600;
        long minute = totalSecond % 3600 / 60;
        long second = totalSecond % 60;
        if (hour > 0) {
            return twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
        }
        return twoDigits(minute) + ":" + twoDigits(second);
    }

    private static String twoDigits(long value) {
        // Pads only single digits, so an hour value of 100 or more prints in full, e.g. "100".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
