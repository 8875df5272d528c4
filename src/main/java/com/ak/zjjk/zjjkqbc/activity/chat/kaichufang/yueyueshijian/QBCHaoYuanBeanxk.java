/*
 * Response model for a consulting room's slots, with public fields and no nested slot list or
 * selection flag, unlike QBCHaoYuanBean.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import java.util.List;

/**
 * 科室诊室号源列表。
 */
public class QBCHaoYuanBeanxk {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String sourceDate;
        public String sourceTime;
        public String sourceNum;
    }
}
