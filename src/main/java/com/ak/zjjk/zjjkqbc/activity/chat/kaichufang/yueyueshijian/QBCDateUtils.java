/*
 * Builds the strip's day beans from a java.util.Calendar start, either today or a date assembled
 * from the popup calendar's pick; all formatting uses yyyy-MM-dd with a Chinese locale.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约页的日期条：以某天起连续 DAYS 天，每天给出日期、星期与几号。
 */
public class QBCDateUtils {
    /**
     * 日期条显示的天数。
     */
    public static final int DAYS = 7;
    /**
     * Indexed by DAY_OF_WEEK minus one: Sunday is 1 and maps to index 0, Saturday is 7 and maps to
     * index 6.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 今天，yyyy-MM-dd。
     */
    public static String StringData() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 从今天起的 DAYS 天（都未选中）。
     */
    public static List<QBCDataBean> getBean() {
        Calendar calendar = Calendar.getInstance();
        return days(calendar);
    }

    /**
     * 从日历上选中的那天起的 DAYS 天，第一天选中。yearMonth 为所选年月（yyyy-MM），与所选的日拼成起始日期；
     * oldList 为当前日期条，被新日期条替换。
     */
    public static List<QBCDataBean> getBeanCalendar(com.haibin.calendarview.Calendar selected, List<QBCDataBean> oldList, String yearMonth) throws ParseException {
        // The day is appended without padding, e.g. "-5", and SimpleDateFormat still parses a
        // single digit for dd; text it cannot parse throws ParseException to the caller.
        Date start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(yearMonth + "-" + selected.getDay());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        List<QBCDataBean> list = days(calendar);
        if (list.size() > 0) {
            list.get(0).setaBoolean(true);
        }
        return list;
    }

    private static List<QBCDataBean> days(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<QBCDataBean> list = new ArrayList<>();
        // Advances the passed Calendar by one day per pass, so the caller's instance ends DAYS
        // days after the start; month and year rollover are handled by Calendar.add.
        for (int i = 0; i < DAYS; i++) {
            QBCDataBean bean = new QBCDataBean();
            bean.setDate(format.format(calendar.getTime()));
            bean.setWeek(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            bean.setDay("" + calendar.get(Calendar.DAY_OF_MONTH));
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
