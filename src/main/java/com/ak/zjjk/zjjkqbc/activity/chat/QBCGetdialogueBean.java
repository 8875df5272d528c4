/*
 * Plain holder for one consultation, with no logic of its own. Every getter returns its field as
 * stored, so fields absent from the reply are null. Because the bean travels between screens as a
 * Serializable extra, every value it holds must be serializable. That matters only for
 * previousDrugOrgResp, typed Object: whatever is stored there must itself be Serializable, or
 * writing the extra throws NotSerializableException. The private fields have getter and setter
 * pairs, while the later public fields are read and written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * One consultation (问诊单) as returned by urm-consult/consult/details/get/dialogue
 * (QBCChatPresenter.getdialogue) and urm-consult/consult/details/one/consultNo.
 * Passed between screens as a Serializable extra ("data").
 */
public class QBCGetdialogueBean implements Serializable {

    private String id;
    private String consultNo;
    /**
     * The status is a String and compares as text.
     */
    private String consultStatus;
    private String serviceCode;
    private String serviceObjectId;
    private String dialogueId;
    private String doctorUid;
    private String applyUid;
    private String patientId;
    private String patientName;
    /**
     * Age is text as sent by the server, not a number.
     */
    private String patientAge;
    private String patientGender;
    private String patientIdCardNo;
    private String patientPhone;
    /**
     * Raw JSON text, kept unparsed in this class.
     */
    private String extendJson;
    private String endTime;
    /**
     * The field and its accessors keep this spelling, so JSON must use the key "accpetTime" to
     * fill it.
     */
    private String accpetTime;
    private String orgCode;

    /**
     * Public fields from here on have no accessors.
     */
    public String hisPatientId;
    public String visitNo;
    public String nullahNumber;
    public String cardNo;
    /**
     * Both the limit type and the remaining count are Strings, so callers convert them before any
     * arithmetic.
     */
    public String imLimitType;
    public String imRemainingNum;
    public String continuationConsultFlag;
    public String followUpDiagnoseCode;
    public String followUpDiagnoseName;
    public String preConsultPatientAnswerId;
    /**
     * Typed as Object, so any JSON shape is accepted; it must still hold a Serializable value when
     * the bean is put into an Intent.
     */
    public Object previousDrugOrgResp;
    /** Set by the app itself (not the server): the screen that asked for the chat. */
    public String appPage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceObjectId() {
        return serviceObjectId;
    }

    public void setServiceObjectId(String serviceObjectId) {
        this.serviceObjectId = serviceObjectId;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAccpetTime() {
        return accpetTime;
    }

    public void setAccpetTime(String accpetTime) {
        this.accpetTime = accpetTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
