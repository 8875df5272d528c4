/*
 * Holds one page of monitoring records as deserialized from a paged response. count, pageSize and
 * pageIndex describe the page, and list carries the records, each a ListBean of string fields.
 * QBCTaiXinJianHuAdapter reads name, age, userLMP, monitorTimes and monitorStartTime from each
 * record; isDoctorReport, monitorId and reportAddress are not read by it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import java.util.List;

public class QBCTianXinJIanCeBean {

    /**
     * count : 0
     * pageSize : 0
     * pageIndex : 0
     * list : [{"isDoctorReport":"1","monitorId":"1","monitorStartTime":"2020-09-23 13:48:18","monitorTimes":"取报告","reportAddress":"...","userAge":"19","userLMP":"29","userName":"..."}]
     */

    private int count;
    /**
     * Like count and pageIndex, this is a primitive int, so it reads 0 when the source leaves it
     * out.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * Stays null until set, so a response without a list yields a null getList() rather than an
     * empty one.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the stored list itself, so adding or removing records through it changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a record can be created on its own without an enclosing page object.
     */
    public static class ListBean {
        /**
         * isDoctorReport : 1
         * monitorId : 1
         * monitorStartTime : 2020-09-23 13:48:18
         * monitorTimes : 取报告
         * reportAddress : report PDF address
         * userAge : 19
         * userLMP : 29
         * userName : patient name
         */

        private String isDoctorReport;
        /**
         * Every record field is a String, even the numeric-looking age and userLMP, so consumers
         * concatenate them without parsing and no number format is enforced.
         */
        private String monitorId;
        private String monitorStartTime;
        private String monitorTimes;
        private String reportAddress;
        private String userAge;
        private String userLMP;
        private String userName;

        public String getIsDoctorReport() {
            return isDoctorReport;
        }

        public void setIsDoctorReport(String isDoctorReport) {
            this.isDoctorReport = isDoctorReport;
        }

        public String getMonitorId() {
            return monitorId;
        }

        public void setMonitorId(String monitorId) {
            this.monitorId = monitorId;
        }

        public String getMonitorStartTime() {
            return monitorStartTime;
        }

        public void setMonitorStartTime(String monitorStartTime) {
            this.monitorStartTime = monitorStartTime;
        }

        public String getMonitorTimes() {
            return monitorTimes;
        }

        public void setMonitorTimes(String monitorTimes) {
            this.monitorTimes = monitorTimes;
        }

        public String getReportAddress() {
            return reportAddress;
        }

        public void setReportAddress(String reportAddress) {
            this.reportAddress = reportAddress;
        }

        public String getUserAge() {
            return userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getUserLMP() {
            return userLMP;
        }

        public void setUserLMP(String userLMP) {
            this.userLMP = userLMP;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }


    }
}
