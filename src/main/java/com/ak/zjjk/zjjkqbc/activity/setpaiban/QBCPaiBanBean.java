/*
 * Holds one department's schedule as Gson parses it from the scheduling response: department code
 * and name, a third-party doctor ID, and a list of days, each with morning and afternoon
 * appointment counts. The activity pads details with empty header entries and keeps selection
 * state in issel and clickType.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import java.util.List;

public class QBCPaiBanBean {

    /**
     * Screen state only, set by the activity to mark the chosen department tab; it starts false.
     */
    public boolean issel = false;
    private String deptCode;
    private String deptName;
    private String doctorThirdId;
    /**
     * After the activity's padding, index 0 and every fifth index after it hold an empty header
     * entry instead of a day.
     */
    private List<DetailsBean> details;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDoctorThirdId() {
        return doctorThirdId;
    }

    public void setDoctorThirdId(String doctorThirdId) {
        this.doctorThirdId = doctorThirdId;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {
        /**
         * The selected half-day for this day: empty for none, "1" for morning, "2" for afternoon.
         * The initializer gives new entries, including the header entries the activity creates, a
         * non-null value for the equals checks.
         */
        public String clickType = "";
        /**
         * Counts are kept as strings and shown as used/total; for example, a used count of 3 and a
         * sum of 20 render as 3/20.
         */
        private String amAppointSum;
        private String amAppontUsedCount;
        private String dateOfWeek;
        private String pmAppointSum;
        private String pmAppontUsedCount;
        /**
         * Null on header entries, which is how the grid adapter tells a header from a day.
         */
        private String workDate;

        public String getAmAppointSum() {
            return amAppointSum;
        }

        public void setAmAppointSum(String amAppointSum) {
            this.amAppointSum = amAppointSum;
        }

        public String getAmAppontUsedCount() {
            return amAppontUsedCount;
        }

        public void setAmAppontUsedCount(String amAppontUsedCount) {
            this.amAppontUsedCount = amAppontUsedCount;
        }

        public String getDateOfWeek() {
            return dateOfWeek;
        }

        public void setDateOfWeek(String dateOfWeek) {
            this.dateOfWeek = dateOfWeek;
        }

        public String getPmAppointSum() {
            return pmAppointSum;
        }

        public void setPmAppointSum(String pmAppointSum) {
            this.pmAppointSum = pmAppointSum;
        }

        public String getPmAppontUsedCount() {
            return pmAppontUsedCount;
        }

        public void setPmAppontUsedCount(String pmAppontUsedCount) {
            this.pmAppontUsedCount = pmAppontUsedCount;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }
}
