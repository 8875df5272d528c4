/*
 * Holds one collaboration record as parsed by Gson, and both detail screens read it. Most fields
 * are private with plain getters and setters. Three fields are public, and two of those start with
 * an underscore; those three have no accessors. Every field is a String or a list of Strings, and
 * the class is Serializable, so a record can be put into an Intent or a Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import java.io.Serializable;
import java.util.List;

/**
 * 协作（会诊）记录详情。
 */
public class QBCcoopDiagnosisRecgetBean implements Serializable {
    /**
     * Public, with no accessor, so callers read this field directly. Gson matches it under its
     * exact underscored name.
     */
    public String _patientMobile;
    /**
     * Public, like the underscored fields, and read directly with no getter.
     */
    public String medicalAbstract;
    /**
     * A separate field from patientIdCardNo below; Gson fills each one from its own JSON key.
     */
    public String _patientIdCardNo;
    /**
     * The accepting organisation, department and doctor names are joined with spaces on the
     * proposal detail screen.
     */
    private String acceptDeptName;
    private String acceptDoctorName;
    private String acceptOrgName;
    private String allergyHistory;
    private String applyDoctorName;
    private String applyDoctorPhone;
    private String applyOrgName;
    private String applyUid;
    private String chiefComplaint;
    /**
     * Kept as the server's text and shown unchanged; no date parsing is done here.
     */
    private String createTime;
    private String diagnosisProposal;
    /**
     * The record id sent back when the record is fetched again by id.
     */
    private String id;
    /**
     * Null when the JSON has no such key, since Gson leaves missing fields unset.
     */
    private List<String> illnessFiles;
    /**
     * Kept as a String; the proposal screen passes it through QBCBeanUtil.getString and
     * QBCUserUtil.getage for display.
     */
    private String patientAge;
    private String patientBirthday;
    /**
     * Kept as the raw server value; QBCUserUtil.getsex maps it to display text.
     */
    private String patientGender;
    private String patientIdCardNo;
    private String patientName;
    private String patientPastIll;
    /**
     * Shown after the fixed "申请原因：" caption on the proposal screen.
     */
    private String reason;
    private String recipeMasterId;
    /**
     * The same kind of value the presenter's coopDiagnosisReclistone filter takes as sessionId.
     */
    private String sessionId;
    private String sourceNum;
    /**
     * A raw status string, the same kind the list request takes as its optional filter.
     */
    private String status;

    public String getAcceptDeptName() {
        return acceptDeptName;
    }

    public void setAcceptDeptName(String acceptDeptName) {
        this.acceptDeptName = acceptDeptName;
    }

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

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public String getApplyDoctorPhone() {
        return applyDoctorPhone;
    }

    public void setApplyDoctorPhone(String applyDoctorPhone) {
        this.applyDoctorPhone = applyDoctorPhone;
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

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDiagnosisProposal() {
        return diagnosisProposal;
    }

    public void setDiagnosisProposal(String diagnosisProposal) {
        this.diagnosisProposal = diagnosisProposal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it changes this bean.
     */
    public List<String> getIllnessFiles() {
        return illnessFiles;
    }

    /**
     * Keeps the given reference rather than copying it, so the caller and the bean share one list.
     */
    public void setIllnessFiles(List<String> illnessFiles) {
        this.illnessFiles = illnessFiles;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }

    /**
     * May be null; every screen shown wraps it in QBCBeanUtil.getString before display.
     */
    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPastIll() {
        return patientPastIll;
    }

    public void setPatientPastIll(String patientPastIll) {
        this.patientPastIll = patientPastIll;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public void setRecipeMasterId(String recipeMasterId) {
        this.recipeMasterId = recipeMasterId;
    }

    /**
     * Together with the list request's sessionId filter, this links a record to its chat session.
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    /**
     * Returned as stored; no mapping to labels happens in this bean.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
