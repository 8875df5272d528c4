/*
 * Gson target for a paged dictionary whose rows are QBCCancel_listBean: a server total in count
 * and the current page in list.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import java.util.List;

/**
 * 字典分页结果（条目为 QBCCancel_listBean）。
 */
public class QBCHengshuiBean {
    private int count;
    private List<QBCCancel_listBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<QBCCancel_listBean> getList() {
        return list;
    }

    public void setList(List<QBCCancel_listBean> list) {
        this.list = list;
    }
}
