/*
 * Gson target for a department list: count and list, with each row's code and name held in public
 * fields.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.util.List;

/**
 * 科室列表。
 */
public class QBCallKeshiBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Fields are public and have no accessors; Gson fills them by name.
     */
    public static class ListBean {
        public String deptCode;
        public String deptName;
    }
}
