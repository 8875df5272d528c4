/*
 * Holds the full record of one consultation as flat values. These cover patient identity and card
 * details, the illness description and image, history and allergy notes, timing, fee, status,
 * audit and cancellation data, and follow-up details. Most values are private with plain getters
 * and setters. Nine fields are public and are read and written directly, without accessors. The
 * class implements Serializable, so an instance can travel in an Intent extra or a Bundle as long
 * as every value it holds is serializable too.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * 问诊详情。
 */
public class QBCWenZhenDataBean implements Serializable {
    /**
     * Public with no accessor, so other code reads and writes it as a field.
     */
    public String patientPhone;
    /**
     * Typed Object, so whoever reads this gets whatever structure was stored and must check its
     * runtime type before use. It must also hold a Serializable value for the whole bean to
     * serialize.
     */
    public Object previousVisitList;
    public Object previousDrugList;
    /**
     * Kept separately from id further down; nothing in this class links the two values.
     */
    public String consultNo;
    public String serviceCode;
    /**
     * The underscore fields and cardNo and patientIdCardNo are independent fields, each set on its
     * own, so writing one leaves its look-alike unchanged.
     */
    public String _cardNo;
    public String patientIdCardNo;
    public String preConsultPatientAnswerId;
    public String _patientIdCardNo;
    /**
     * The field and its accessors keep the spelling accpetTime. If a name-based JSON mapper fills
     * this bean, the field name is the key, so renaming the field changes which key fills it.
     */
    private String accpetTime;
    /**
     * Every private value from here on is a String, including age, fee, times and status codes.
     * Callers compare or parse them as text, so a status of "1" and one of "01" do not match with
     * equals.
     */
    private String allergyHistory;
    private String applyAvatar;
    private String applyRealname;
    private String applyTime;
    private String auditStatus;
    private String cancelRemark;
    private String cancelTime;
    private String cardNo;
    private String cardTypeCode;
    private String cardTypeName;
    private String consultStatus;
    private String dialogueId;
    private String endTime;
    private String followUpDiagnoseName;
    private String followUpOrgName;
    private String followUpTime;
    private String id;
    private String illnessDescribe;
    /**
     * A single String rather than a list of images.
     */
    private String illnessImage;
    private String pastIllRecord;
    private String patientAge;
    private String patientGender;
    private String patientName;
    private String serviceFee;
    private String sourceEndTime;
    private String sourceStartTime;
    /**
     * Text rather than a boolean, so callers must compare its exact string value.
     */
    private String withInRefundRange;

    /**
     * The getters and setters below pass values through unchanged with no null checks, so a null
     * set stays null when read.
     */
    public String getAccpetTime() {
        return accpetTime;
    }

    public void setAccpetTime(String accpetTime) {
        this.accpetTime = accpetTime;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getApplyAvatar() {
        return applyAvatar;
    }

    public void setApplyAvatar(String applyAvatar) {
        this.applyAvatar = applyAvatar;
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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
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

    public String getFollowUpDiagnoseName() {
        return followUpDiagnoseName;
    }

    public void setFollowUpDiagnoseName(String followUpDiagnoseName) {
        this.followUpDiagnoseName = followUpDiagnoseName;
    }

    public String getFollowUpOrgName() {
        return followUpOrgName;
    }

    public void setFollowUpOrgName(String followUpOrgName) {
        this.followUpOrgName = followUpOrgName;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(String followUpTime) {
        this.followUpTime = followUpTime;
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

    public String getIllnessImage() {
        return illnessImage;
    }

    public void setIllnessImage(String illnessImage) {
        this.illnessImage = illnessImage;
    }

    public String getPastIllRecord() {
        return pastIllRecord;
    }

    public void setPastIllRecord(String pastIllRecord) {
        this.pastIllRecord = pastIllRecord;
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

    public String getSourceEndTime() {
        return sourceEndTime;
    }

    public void setSourceEndTime(String sourceEndTime) {
        this.sourceEndTime = sourceEndTime;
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
