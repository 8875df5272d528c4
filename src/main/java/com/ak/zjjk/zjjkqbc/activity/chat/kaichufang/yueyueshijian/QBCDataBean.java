/*
 * Mutable holder for one day of the date strip, filled by QBCDateUtils and read by QBCDataAdapter;
 * in this code only aBoolean changes after a bean is built.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

/**
 * 预约日期条中的一天：date 为 yyyy-MM-dd，week 为星期，day 为几号，aBoolean 为是否选中。
 */
public class QBCDataBean {
    private String date;
    private String week;
    /**
     * Day of month without zero padding, e.g. "5" rather than "05", as QBCDateUtils produces it.
     */
    private String day;
    private boolean aBoolean;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
