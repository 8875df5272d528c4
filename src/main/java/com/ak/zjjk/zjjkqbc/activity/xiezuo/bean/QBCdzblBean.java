/*
 * Medical record bean for collaboration views: patient name, gender and age, visit department and
 * doctor, illness records, checks, treatment, diagnosis names and allergy history, all as strings.
 * Fifteen fields are private with getters and setters. Three are public with no accessors and are
 * read or written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * 协作电子病历。
 */
public class QBCdzblBean implements Serializable {
    /**
     * chiDiagnoseName is a separate field from the private chiDiagnosisName below. Setting one
     * leaves the other unchanged, and only the private one has accessors.
     */
    public String chiDiagnoseName;
    public String auxiliaryDiagnosisName;
    /**
     * caSignature has no accessors and is carried as an unchecked string.
     */
    public String caSignature;
    private String allergyHistory;
    private String chiDiagnosisName;
    private String healthChecks;
    private String healthCure;
    /**
     * icdName is a plain string alongside the other diagnosis names; nothing links or checks them.
     */
    private String icdName;
    private String lifeSignsExam;
    private String mainDescribe;
    private String nowIllRecord;
    private String pastIllRecord;
    /**
     * Age is text, not a number, so no conversion or range check happens here.
     */
    private String patientAge;
    private String patientGender;
    private String patientName;
    /**
     * recipeTime is stored as an unparsed string.
     */
    private String recipeTime;
    /**
     * The visit department and doctor are kept as names only; this bean holds no codes for them.
     */
    private String visitDeptName;
    private String visitDoctorName;

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    public String getHealthChecks() {
        return healthChecks;
    }

    public void setHealthChecks(String healthChecks) {
        this.healthChecks = healthChecks;
    }

    public String getHealthCure() {
        return healthCure;
    }

    public void setHealthCure(String healthCure) {
        this.healthCure = healthCure;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getLifeSignsExam() {
        return lifeSignsExam;
    }

    public void setLifeSignsExam(String lifeSignsExam) {
        this.lifeSignsExam = lifeSignsExam;
    }

    public String getMainDescribe() {
        return mainDescribe;
    }

    public void setMainDescribe(String mainDescribe) {
        this.mainDescribe = mainDescribe;
    }

    public String getNowIllRecord() {
        return nowIllRecord;
    }

    public void setNowIllRecord(String nowIllRecord) {
        this.nowIllRecord = nowIllRecord;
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

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
    }
}
