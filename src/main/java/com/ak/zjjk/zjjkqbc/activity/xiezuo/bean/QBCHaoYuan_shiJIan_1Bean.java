/*
 * Serializable pair of a slot's id and its scheduleDate string, kept as text with no parsing.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * 选中的号源时间段。
 */
public class QBCHaoYuan_shiJIan_1Bean implements Serializable {
    private String scheduleDate;
    private String id;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
