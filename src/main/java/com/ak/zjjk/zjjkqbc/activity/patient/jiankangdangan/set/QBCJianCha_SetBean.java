/*
 * Holds a count and a list of ListBean entries. Each entry has summary fields of its own and a
 * nested DynamicContentBean with a fuller set of report and visit fields. Several names, such as
 * barcodeNo, reportTime and visitNo, appear at both levels as separate storage, and setting one
 * never updates the other. All three classes implement Serializable and expose plain getters and
 * setters with no parsing or checks, and some fields are also public. An entry survives Java
 * serialization only while the two Object fields of its DynamicContentBean hold serializable
 * values or null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.io.Serializable;
import java.util.List;

public class QBCJianCha_SetBean implements Serializable {
    /**
     * A primitive int that reads 0 when never set. No code ties it to list.size(), so it may
     * differ from the number of entries actually present.
     */
    private int count;
    /**
     * Null until setList runs, and getList returns this same reference, so a caller that iterates
     * it must check for null.
     */
    private List<ListBean> list;

    /**
     * A static nested type, so entries are created without an outer QBCJianCha_SetBean. Its
     * Serializable marker is needed because serializing the outer object also serializes each
     * entry in the list.
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * Public and also reachable through getVisitType and setVisitType, so both routes read and
         * write this one field.
         */
        public String visitType;
        /**
         * The bill and barcode numbers here are independent of the same-named fields in
         * DynamicContentBean, so setting one leaves the other unchanged.
         */
        private String barcodeNo;
        private String examBillNo;
        private String labBillNo;
        /**
         * Times here are Strings with no format enforced, so sorting entries by time needs parsing
         * unless every value shares one fixed layout.
         */
        private String reportTime;
        private String reportTitle;
        private String diagnoseName;
        private String bedNo;
        private String doctorStaffName;
        private String fcDate;
        private String inDeptName;
        private String medical;
        /**
         * Only the rate type code is kept at this level; the readable rateTypeName exists only in
         * DynamicContentBean.
         */
        private String rateTypeCode;
        /**
         * From here through visitStaffName the fields are public and also have accessors, so
         * direct assignment and setter calls reach the same storage.
         */
        public String orgName;
        public String orgCode;
        public String examClinicName;
        /**
         * DynamicContentBean also has a private visitTime, and the two are set independently.
         */
        public String visitTime;
        public String deptName;
        /**
         * patientId, visitNo and visitStaffName also appear in DynamicContentBean, each as a
         * separate field.
         */
        public String patientId;
        /**
         * tenantId exists only at this level, and the nested record has no counterpart.
         */
        public String tenantId;
        public String visitNo;
        public String visitStaffName;
        /**
         * These four closing String fields are private, so outside code reads and writes them
         * through their accessors.
         */
        private String eventTime;
        private String detailType;
        private String sourceId;
        private String type;
        /**
         * Null until set, so code that reads getDynamicContent().getX() must check it first.
         */
        private DynamicContentBean dynamicContent;

        /**
         * A static nested record with a fuller field set than ListBean; like the outer classes, it
         * has no logic beyond accessors.
         */
        public static class DynamicContentBean implements Serializable {
            private String applyDept;
            private String applyOperator;
            private String applyTime;
            private String auditOperator;
            private String auditTime;
            private String barcodeNo;
            private String bedNo;
            private String deptName;
            /**
             * diagnoseCode appears only here, while diagnoseName also exists on ListBean.
             */
            private String diagnoseCode;
            private String diagnoseName;
            private String doctorStaffName;
            private String examBillNo;
            private String examNo;
            private String hisBillNo;
            /**
             * idCardNo exists only in this nested record and not on ListBean.
             */
            private String idCardNo;
            private String inDeptName;
            /**
             * Both are kept as received Strings, so a duration between them needs both values
             * parsed and neither null.
             */
            private String inTime;
            private String labBillNo;
            private String labName;
            private String labOperator;
            private String labTime;
            /**
             * The code and its name are stored separately, and nothing keeps lisTypeName
             * consistent with lisType.
             */
            private String lisType;
            private String lisTypeName;
            private String outTime;
            private String patientId;
            private String prescribeNo;
            private String rateTypeName;
            /**
             * A free-text String with no length limit imposed here.
             */
            private String reportContent;
            private String reportOperator;
            private String reportTime;
            private String reportTitle;
            private String specimenTypeName;
            private String visitNo;
            private String visitStaffName;
            private String visitTime;
            /**
             * Public like bizExtResp below, while the other fields are private; the field and its
             * accessors reach the same storage.
             */
            public String visitType;
            /**
             * Typed Object, so it holds any value, and callers must test its runtime type before
             * casting.
             */
            private Object sourceExt;
            /**
             * Also typed Object but public, so it can be replaced without going through
             * setBizExtResp.
             */
            public Object bizExtResp;

            /**
             * Every accessor in this class returns or stores the field as is, with no copying,
             * trimming or default value.
             */
            public String getApplyDept() {
                return applyDept;
            }

            public void setApplyDept(String applyDept) {
                this.applyDept = applyDept;
            }

            public String getApplyOperator() {
                return applyOperator;
            }

            public void setApplyOperator(String applyOperator) {
                this.applyOperator = applyOperator;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getAuditOperator() {
                return auditOperator;
            }

            public void setAuditOperator(String auditOperator) {
                this.auditOperator = auditOperator;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public String getBarcodeNo() {
                return barcodeNo;
            }

            public void setBarcodeNo(String barcodeNo) {
                this.barcodeNo = barcodeNo;
            }

            public String getBedNo() {
                return bedNo;
            }

            public void setBedNo(String bedNo) {
                this.bedNo = bedNo;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            /**
             * Returns the code alone; the readable text is in diagnoseName, which is filled
             * independently.
             */
            public String getDiagnoseCode() {
                return diagnoseCode;
            }

            public void setDiagnoseCode(String diagnoseCode) {
                this.diagnoseCode = diagnoseCode;
            }

            public String getDiagnoseName() {
                return diagnoseName;
            }

            public void setDiagnoseName(String diagnoseName) {
                this.diagnoseName = diagnoseName;
            }

            public String getDoctorStaffName() {
                return doctorStaffName;
            }

            public void setDoctorStaffName(String doctorStaffName) {
                this.doctorStaffName = doctorStaffName;
            }

            public String getExamBillNo() {
                return examBillNo;
            }

            public void setExamBillNo(String examBillNo) {
                this.examBillNo = examBillNo;
            }

            public String getExamNo() {
                return examNo;
            }

            public void setExamNo(String examNo) {
                this.examNo = examNo;
            }

            public String getHisBillNo() {
                return hisBillNo;
            }

            public void setHisBillNo(String hisBillNo) {
                this.hisBillNo = hisBillNo;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getInDeptName() {
                return inDeptName;
            }

            public void setInDeptName(String inDeptName) {
                this.inDeptName = inDeptName;
            }

            /**
             * Returns inTime as stored, with no format check.
             */
            public String getInTime() {
                return inTime;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public String getLabBillNo() {
                return labBillNo;
            }

            public void setLabBillNo(String labBillNo) {
                this.labBillNo = labBillNo;
            }

            public String getLabName() {
                return labName;
            }

            public void setLabName(String labName) {
                this.labName = labName;
            }

            public String getLabOperator() {
                return labOperator;
            }

            public void setLabOperator(String labOperator) {
                this.labOperator = labOperator;
            }

            public String getLabTime() {
                return labTime;
            }

            public void setLabTime(String labTime) {
                this.labTime = labTime;
            }

            public String getLisType() {
                return lisType;
            }

            public void setLisType(String lisType) {
                this.lisType = lisType;
            }

            public String getLisTypeName() {
                return lisTypeName;
            }

            public void setLisTypeName(String lisTypeName) {
                this.lisTypeName = lisTypeName;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getPrescribeNo() {
                return prescribeNo;
            }

            public void setPrescribeNo(String prescribeNo) {
                this.prescribeNo = prescribeNo;
            }

            public String getRateTypeName() {
                return rateTypeName;
            }

            public void setRateTypeName(String rateTypeName) {
                this.rateTypeName = rateTypeName;
            }

            /**
             * Returns the text as stored, or null if it was never set.
             */
            public String getReportContent() {
                return reportContent;
            }

            public void setReportContent(String reportContent) {
                this.reportContent = reportContent;
            }

            public String getReportOperator() {
                return reportOperator;
            }

            public void setReportOperator(String reportOperator) {
                this.reportOperator = reportOperator;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getReportTitle() {
                return reportTitle;
            }

            public void setReportTitle(String reportTitle) {
                this.reportTitle = reportTitle;
            }

            public String getSpecimenTypeName() {
                return specimenTypeName;
            }

            public void setSpecimenTypeName(String specimenTypeName) {
                this.specimenTypeName = specimenTypeName;
            }

            public String getVisitNo() {
                return visitNo;
            }

            public void setVisitNo(String visitNo) {
                this.visitNo = visitNo;
            }

            public String getVisitStaffName() {
                return visitStaffName;
            }

            public void setVisitStaffName(String visitStaffName) {
                this.visitStaffName = visitStaffName;
            }

            public String getVisitTime() {
                return visitTime;
            }

            public void setVisitTime(String visitTime) {
                this.visitTime = visitTime;
            }

            /**
             * Reads the public field, so it reflects direct assignments made to visitType.
             */
            public String getVisitType() {
                return visitType;
            }

            public void setVisitType(String visitType) {
                this.visitType = visitType;
            }

            /**
             * A cast to the wrong type throws ClassCastException at the caller, so check the type
             * with instanceof first.
             */
            public Object getSourceExt() {
                return sourceExt;
            }

            /**
             * Java serialization of the enclosing entry throws NotSerializableException unless the
             * value stored here is Serializable or null.
             */
            public void setSourceExt(Object sourceExt) {
                this.sourceExt = sourceExt;
            }

            /**
             * The runtime-type check described for getSourceExt applies to this Object as well.
             */
            public Object getBizExtResp() {
                return bizExtResp;
            }

            /**
             * Serializing the enclosing entry places the same requirement on the value stored here
             * as setSourceExt does.
             */
            public void setBizExtResp(Object bizExtResp) {
                this.bizExtResp = bizExtResp;
            }
        }

        /**
         * Like every accessor in ListBean, this returns the field unchanged.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Reads ListBean's own visitType, not the one inside dynamicContent, and the two can
         * differ.
         */
        public String getVisitType() {
            return visitType;
        }

        public void setVisitType(String visitType) {
            this.visitType = visitType;
        }

        public String getBarcodeNo() {
            return barcodeNo;
        }

        public void setBarcodeNo(String barcodeNo) {
            this.barcodeNo = barcodeNo;
        }

        public String getExamBillNo() {
            return examBillNo;
        }

        /**
         * Updates only this entry's summary field; getDynamicContent().getExamBillNo() keeps its
         * own value.
         */
        public void setExamBillNo(String examBillNo) {
            this.examBillNo = examBillNo;
        }

        /**
         * Returns ListBean's own labBillNo, which need not match the one in dynamicContent.
         */
        public String getLabBillNo() {
            return labBillNo;
        }

        public void setLabBillNo(String labBillNo) {
            this.labBillNo = labBillNo;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getDoctorStaffName() {
            return doctorStaffName;
        }

        public void setDoctorStaffName(String doctorStaffName) {
            this.doctorStaffName = doctorStaffName;
        }

        /**
         * Returns the String as stored, and no date parsing happens here.
         */
        public String getFcDate() {
            return fcDate;
        }

        public void setFcDate(String fcDate) {
            this.fcDate = fcDate;
        }

        public String getInDeptName() {
            return inDeptName;
        }

        public void setInDeptName(String inDeptName) {
            this.inDeptName = inDeptName;
        }

        public String getMedical() {
            return medical;
        }

        public void setMedical(String medical) {
            this.medical = medical;
        }

        /**
         * Returns only the code; its name is dynamicContent's rateTypeName, and nothing keeps the
         * two in step.
         */
        public String getRateTypeCode() {
            return rateTypeCode;
        }

        public void setRateTypeCode(String rateTypeCode) {
            this.rateTypeCode = rateTypeCode;
        }

        /**
         * Returns the public field, so direct writes to orgName show up here.
         */
        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getExamClinicName() {
            return examClinicName;
        }

        public void setExamClinicName(String examClinicName) {
            this.examClinicName = examClinicName;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        /**
         * Returns the stored String unchanged, and an unset value reads null.
         */
        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getVisitStaffName() {
            return visitStaffName;
        }

        public void setVisitStaffName(String visitStaffName) {
            this.visitStaffName = visitStaffName;
        }

        /**
         * The field is private, so outside code reads it through this getter.
         */
        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        /**
         * detailType and type are separate fields, and no rule links their values.
         */
        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the nested object itself, so changes made through it alter this entry.
         */
        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
        }

        /**
         * Keeps the passed reference without copying, and null removes the nested record.
         */
        public void setDynamicContent(DynamicContentBean dynamicContent) {
            this.dynamicContent = dynamicContent;
        }
    }

    /**
     * Returns the stored total, which is not recomputed from the list.
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the total as given, and negative values are not rejected.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are visible here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
