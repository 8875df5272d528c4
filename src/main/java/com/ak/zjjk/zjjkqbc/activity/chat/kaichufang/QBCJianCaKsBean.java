/*
 * One page of execution department results: a total count and the entries on this page, each a
 * sub-department code and name. count starts at 0 and list at null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * 检查检验执行科室分页结果。
 */
public class QBCJianCaKsBean {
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
     * Serializable, so an entry can be put into an Intent or Bundle as a whole.
     */
    public static class ListBean implements Serializable {
        private String subDeptCode;
        private String subDeptName;

        public String getSubDeptCode() {
            return subDeptCode;
        }

        public void setSubDeptCode(String subDeptCode) {
            this.subDeptCode = subDeptCode;
        }

        public String getSubDeptName() {
            return subDeptName;
        }

        public void setSubDeptName(String subDeptName) {
            this.subDeptName = subDeptName;
        }
    }
}
