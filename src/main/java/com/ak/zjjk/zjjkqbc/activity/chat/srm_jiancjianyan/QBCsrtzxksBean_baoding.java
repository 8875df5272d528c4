/*
 * Wraps a list of QBCsrtzxksBean under a "list" key, matching a response whose rows sit inside one
 * object.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import java.util.List;

/**
 * 执行科室列表（分页外包一层 list）。
 */
public class QBCsrtzxksBean_baoding {
    private List<QBCsrtzxksBean> list;

    public List<QBCsrtzxksBean> getList() {
        return list;
    }

    public void setList(List<QBCsrtzxksBean> list) {
        this.list = list;
    }
}
