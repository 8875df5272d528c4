/*
 * Page of campuses parsed from the campus query. QBC_SQYQ_Pop_srm compares count against the rows
 * it has already loaded to decide whether load-more stays on.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import java.io.Serializable;
import java.util.List;

/**
 * 院区列表。
 */
public class QBC_YQBean {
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
     * One campus with its sub-organization code and the deptClassName the popup shows;
     * Serializable lets it travel in an Intent or Bundle extra.
     */
    public static class ListBean implements Serializable {
        private String subOrgCode;
        private String deptClassName;

        public String getSubOrgCode() {
            return subOrgCode;
        }

        public void setSubOrgCode(String subOrgCode) {
            this.subOrgCode = subOrgCode;
        }

        public String getDeptClassName() {
            return deptClassName;
        }

        public void setDeptClassName(String deptClassName) {
            this.deptClassName = deptClassName;
        }
    }
}
