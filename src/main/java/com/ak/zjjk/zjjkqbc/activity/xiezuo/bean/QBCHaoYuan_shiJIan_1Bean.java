package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选中的号源时间段。
 */
public class QBCHaoYuan_shiJIan_1Bean implements Serializable {
    private String scheduleDate;
    //@@FIELDS QBCHaoYuan_shiJIan_1Bean

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
    //@@METHODS QBCHaoYuan_shiJIan_1Bean
}
