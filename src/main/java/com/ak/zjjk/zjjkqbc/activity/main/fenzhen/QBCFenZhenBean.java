/*
 * Page of entries with a list and a separate int count. Each row carries the applying organisation
 * and department names, applyType, createTime, patientName, status and id, all as strings. Nothing
 * here parses or checks these values, so any formatting of the time or mapping of the status is
 * left to whatever reads them.
 */
package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

import java.util.List;

public class QBCFenZhenBean {
    /**
     * Returned as stored; this is null when nothing set it.
     */
    private List<ListBean> list;
    /**
     * Stands apart from list.size() and stays 0 unless it is set.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * One row; its id is the only identifier it carries.
     */
    public static class ListBean {
        private String applyOrgName;
        private String applyType;
        /**
         * Kept as the raw string; no date parsing happens here.
         */
        private String createTime;
        private String patientName;
        private String applyDeptName;
        private String status;
        private String id;

        public String getApplyOrgName() {
            return applyOrgName;
        }

        public void setApplyOrgName(String applyOrgName) {
            this.applyOrgName = applyOrgName;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getApplyDeptName() {
            return applyDeptName;
        }

        public void setApplyDeptName(String applyDeptName) {
            this.applyDeptName = applyDeptName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
