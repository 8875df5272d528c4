/*
 * One schedule date with its time slots: scheduleDate is a string, and list holds Bean entries,
 * each an id with start and end time strings. Both levels are Serializable, so a whole day with
 * its slots can go into an Intent.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 号源日期及其时间段。
 */
public class QBCShiJianDataBean implements Serializable {
    private String scheduleDate;
    /**
     * Stays null until set, not an empty list.
     */
    private List<Bean> list;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public List<Bean> getList() {
        return list;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    public static class Bean implements Serializable {
        private String id;
        private String startTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
