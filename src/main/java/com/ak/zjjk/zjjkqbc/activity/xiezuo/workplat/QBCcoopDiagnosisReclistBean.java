/*
 * Holds one page of 协作 records: a list of ListBean rows plus a separate count, reached only
 * through plain getters and setters with no logic of their own. The page and each row implement
 * Serializable, so either can be put into an Intent extra or Bundle as long as every field stays
 * serializable. Every row field is a String, so times, ages and status codes arrive unparsed, and
 * any conversion or comparison is left to the code that reads them.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import java.io.Serializable;
import java.util.List;

/**
 * 协作（会诊）记录列表（分页）。
 */
public class QBCcoopDiagnosisReclistBean implements Serializable {
    /**
     * Stays null until set, so a caller iterating it must check for null first.
     */
    private List<ListBean> list;
    /**
     * Stored apart from list, so it need not equal list.size(); as an int it reads 0 when never
     * set.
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
     * Static, so a row can be created without an outer page, and Serializable on its own, so a
     * single row can be put into an Intent extra by itself.
     */
    public static class ListBean implements Serializable {
        /**
         * The accept* and apply* fields form two parallel groups, each made of a doctor name, an
         * organisation name and a uid.
         */
        private String acceptDoctorName;
        private String acceptOrgName;
        private String acceptUid;
        private String applyDoctorName;
        private String applyOrgName;
        private String applyUid;
        /**
         * These have the same names as the cancelBy, cancelReason and cancelTime fields of
         * QBCcoopDiagnosisRecmodifyBody; cancelTime stays text, so no date parsing happens here.
         */
        private String cancelBy;
        private String cancelReason;
        private String cancelTime;
        private String endTime;
        /**
         * Row id; the get and modify request bodies each carry an id field of the same name.
         */
        private String id;
        private String orderEndDate;
        /**
         * Kept as text, so patientAge compares as a string, e.g. "9" sorts after "10".
         */
        private String patientAge;
        private String patientGender;
        private String patientName;
        private String recipeMasterId;
        private String serveEndDate;
        private String sourceNum;
        /**
         * A String code like the status fields of the list and modify request bodies, so values
         * pass between them without conversion.
         */
        private String status;

        public String getAcceptDoctorName() {
            return acceptDoctorName;
        }

        public void setAcceptDoctorName(String acceptDoctorName) {
            this.acceptDoctorName = acceptDoctorName;
        }

        public String getAcceptOrgName() {
            return acceptOrgName;
        }

        public void setAcceptOrgName(String acceptOrgName) {
            this.acceptOrgName = acceptOrgName;
        }

        public String getAcceptUid() {
            return acceptUid;
        }

        public void setAcceptUid(String acceptUid) {
            this.acceptUid = acceptUid;
        }

        public String getApplyDoctorName() {
            return applyDoctorName;
        }

        public void setApplyDoctorName(String applyDoctorName) {
            this.applyDoctorName = applyDoctorName;
        }

        public String getApplyOrgName() {
            return applyOrgName;
        }

        public void setApplyOrgName(String applyOrgName) {
            this.applyOrgName = applyOrgName;
        }

        public String getApplyUid() {
            return applyUid;
        }

        public void setApplyUid(String applyUid) {
            this.applyUid = applyUid;
        }

        public String getCancelBy() {
            return cancelBy;
        }

        public void setCancelBy(String cancelBy) {
            this.cancelBy = cancelBy;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderEndDate() {
            return orderEndDate;
        }

        public void setOrderEndDate(String orderEndDate) {
            this.orderEndDate = orderEndDate;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getRecipeMasterId() {
            return recipeMasterId;
        }

        public void setRecipeMasterId(String recipeMasterId) {
            this.recipeMasterId = recipeMasterId;
        }

        public String getServeEndDate() {
            return serveEndDate;
        }

        public void setServeEndDate(String serveEndDate) {
            this.serveEndDate = serveEndDate;
        }

        public String getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(String sourceNum) {
            this.sourceNum = sourceNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
