/*
 * Holds one referral record for display. It carries the patient's name, id and id card number, the
 * applying organisation, and the accepting doctor and department. It also carries apply and
 * referral types, a create time, two status fields and label codes. Every value is a string passed
 * through unchanged, and no accessor converts or checks it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCZhuanZenBean {
    /**
     * The first three fields are public, unlike the rest, so callers may set or read them directly
     * or through their getters and setters; both routes touch the same field.
     */
    public String fzStatus;
    public String labelCode;
    public String subMbLabelCode;
    private String applyOrgName;
    private String patientName;
    private String acceptDoctorName;
    /**
     * applyType and referralType are separate strings; neither is mapped to an enum here.
     */
    private String applyType;
    private String acceptDeptName;
    private String createTime;
    /**
     * Kept apart from fzStatus; the two statuses are written and read independently, and neither
     * is derived from the other.
     */
    private String status;
    private String id;
    /**
     * patientId and patientIdCardNo are separate values, and code that needs one must not use the
     * other in its place.
     */
    private String patientId;
    private String referralType;
    /**
     * Held as a String, so leading zeros survive.
     */
    private String patientIdCardNo;

    public String getFzStatus() {
        return fzStatus;
    }

    public void setFzStatus(String fzStatus) {
        this.fzStatus = fzStatus;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getSubMbLabelCode() {
        return subMbLabelCode;
    }

    public void setSubMbLabelCode(String subMbLabelCode) {
        this.subMbLabelCode = subMbLabelCode;
    }

    public String getApplyOrgName() {
        return applyOrgName;
    }

    public void setApplyOrgName(String applyOrgName) {
        this.applyOrgName = applyOrgName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getAcceptDoctorName() {
        return acceptDoctorName;
    }

    public void setAcceptDoctorName(String acceptDoctorName) {
        this.acceptDoctorName = acceptDoctorName;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getAcceptDeptName() {
        return acceptDeptName;
    }

    public void setAcceptDeptName(String acceptDeptName) {
        this.acceptDeptName = acceptDeptName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getReferralType() {
        return referralType;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }
}
