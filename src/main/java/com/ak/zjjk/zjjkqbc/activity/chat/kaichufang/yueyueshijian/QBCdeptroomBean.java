/*
 * Response model for the rooms of a department: each entry is a code and name pair held in public
 * fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import java.util.List;

/**
 * 科室下的诊室列表。
 */
public class QBCdeptroomBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String deptCode;
        public String deptName;
    }
}
