/*
 * Holds one page of the consultation list: a count plus the rows of that page. Each row is a
 * ListBean with patient, applicant, status, fee and timing fields. The outer class and ListBean
 * both implement Serializable, so a page or a single row can be put in an Intent or Bundle.
 * Compared with the detail record, a row adds display values such as the status name, service
 * name, a label, and insurance and continuation flags. It has no history or follow-up fields.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;
import java.util.List;

/**
 * 问诊列表（分页）。
 */
public class QBCWenzhenlistBean implements Serializable {
    /**
     * A primitive int, so it reads 0 when never set. setList does not touch it, so it can differ
     * from the size of list.
     */
    private int count;
    /**
     * Null until set, so a caller that iterates it or hands it to an adapter must handle that
     * case.
     */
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
     * One row of the page. consultNo and serviceCode are public; serviceCode also has accessors
     * over the same field, while consultNo is reached only directly.
     */
    public static class ListBean implements Serializable {
        public String consultNo;
        public String serviceCode;
        private String accpetTime;
        /**
         * The applicant's age and gender are stored beside patientAge and patientGender as
         * separate values; nothing here derives one pair from the other.
         */
        private String applyAge;
        private String applyAvatar;
        private String applyGender;
        private String applyRealname;
        private String applyTime;
        private String auditStatus;
        private String cancelRemark;
        private String cancelTime;
        private String consultStatus;
        /**
         * A text label stored next to the consultStatus code. Setting one does not change the
         * other, so a row can carry a code and a name that disagree if only one is set.
         */
        private String consultStatusName;
        /**
         * The flag fields are strings, not booleans, so callers test them by exact text.
         */
        private String continuationConsultFlag;
        private String dialogueId;
        private String endTime;
        private String id;
        private String illnessDescribe;
        private String insurFlag;
        private String label;
        private String patientAge;
        private String patientGender;
        private String patientName;
        private String serviceFee;
        private String serviceName;
        private String sourceStartTime;
        private String withInRefundRange;

        /**
         * Like the getters and setters after it, these pass the value through unchanged, with no
         * checks.
         */
        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getAccpetTime() {
            return accpetTime;
        }

        public void setAccpetTime(String accpetTime) {
            this.accpetTime = accpetTime;
        }

        public String getApplyAge() {
            return applyAge;
        }

        public void setApplyAge(String applyAge) {
            this.applyAge = applyAge;
        }

        public String getApplyAvatar() {
            return applyAvatar;
        }

        public void setApplyAvatar(String applyAvatar) {
            this.applyAvatar = applyAvatar;
        }

        public String getApplyGender() {
            return applyGender;
        }

        public void setApplyGender(String applyGender) {
            this.applyGender = applyGender;
        }

        public String getApplyRealname() {
            return applyRealname;
        }

        public void setApplyRealname(String applyRealname) {
            this.applyRealname = applyRealname;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCancelRemark() {
            return cancelRemark;
        }

        public void setCancelRemark(String cancelRemark) {
            this.cancelRemark = cancelRemark;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getConsultStatus() {
            return consultStatus;
        }

        public void setConsultStatus(String consultStatus) {
            this.consultStatus = consultStatus;
        }

        public String getConsultStatusName() {
            return consultStatusName;
        }

        public void setConsultStatusName(String consultStatusName) {
            this.consultStatusName = consultStatusName;
        }

        public String getContinuationConsultFlag() {
            return continuationConsultFlag;
        }

        public void setContinuationConsultFlag(String continuationConsultFlag) {
            this.continuationConsultFlag = continuationConsultFlag;
        }

        public String getDialogueId() {
            return dialogueId;
        }

        public void setDialogueId(String dialogueId) {
            this.dialogueId = dialogueId;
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

        public String getIllnessDescribe() {
            return illnessDescribe;
        }

        public void setIllnessDescribe(String illnessDescribe) {
            this.illnessDescribe = illnessDescribe;
        }

        public String getInsurFlag() {
            return insurFlag;
        }

        public void setInsurFlag(String insurFlag) {
            this.insurFlag = insurFlag;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSourceStartTime() {
            return sourceStartTime;
        }

        public void setSourceStartTime(String sourceStartTime) {
            this.sourceStartTime = sourceStartTime;
        }

        public String getWithInRefundRange() {
            return withInRefundRange;
        }

        public void setWithInRefundRange(String withInRefundRange) {
            this.withInRefundRange = withInRefundRange;
        }
    }
}
