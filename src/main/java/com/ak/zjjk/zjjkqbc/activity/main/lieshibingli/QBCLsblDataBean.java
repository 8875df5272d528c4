/*
 * Holds one visit record as string fields with a getter and setter for each, and is Serializable
 * so an instance can be put into an Intent or Bundle as an extra. Seven fields (template name,
 * auxiliary diagnosis code, name and JSON text, diagnosis status, ICD prefix and suffix) are
 * public as well as exposed through accessors, so code may write them directly and skip the
 * setters. The remaining fields are private. No accessor checks or changes its value, and any
 * field never set reads as null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, adding, removing or retyping fields changes the computed one,
 * so instances serialized before such a change no longer deserialize.
 */
public class QBCLsblDataBean implements Serializable {
    public String templateName;
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String diagStatus;
    /**
     * Holds JSON as plain text; nothing here parses it, so readers must parse the string
     * themselves.
     */
    public String auxiliaryDiagnosisNameJson;
    /**
     * The prefix and suffix are stored apart from icdName and nothing here joins them, so display
     * code must combine them itself.
     */
    public String icdNamePrefix;
    public String icdNameSuffix;
    /**
     * Private unlike the fields above, so outside code changes it only through setId.
     */
    private String id;
    private String icdCode;
    private String icdName;
    private String chiDiagnosisCode;
    /**
     * chiDiagnosis* and chiDiagnose* are two separate pairs of fields, and setting one pair leaves
     * the other unchanged.
     */
    private String chiDiagnosisName;
    private String chiDiagnoseCode;
    private String chiDiagnoseName;
    private String mainDescribe;
    private String nowIllRecord;
    private String pastIllRecord;
    private String allergyHistory;
    private String lifeSignsExam;
    private String healthChecks;
    private String healthCure;
    private String patientName;
    private String patientGender;
    /**
     * Age is kept as text, so any numeric comparison needs a parse by the caller.
     */
    private String patientAge;
    private String deptName;

    /**
     * templateName is public, so values written to the field directly are also what this getter
     * returns.
     */
    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getAuxiliaryDiagnosisCode() {
        return auxiliaryDiagnosisCode;
    }

    public void setAuxiliaryDiagnosisCode(String auxiliaryDiagnosisCode) {
        this.auxiliaryDiagnosisCode = auxiliaryDiagnosisCode;
    }

    public String getAuxiliaryDiagnosisName() {
        return auxiliaryDiagnosisName;
    }

    public void setAuxiliaryDiagnosisName(String auxiliaryDiagnosisName) {
        this.auxiliaryDiagnosisName = auxiliaryDiagnosisName;
    }

    public String getDiagStatus() {
        return diagStatus;
    }

    public void setDiagStatus(String diagStatus) {
        this.diagStatus = diagStatus;
    }

    /**
     * Returns the raw JSON string unparsed, or null when none was set.
     */
    public String getAuxiliaryDiagnosisNameJson() {
        return auxiliaryDiagnosisNameJson;
    }

    public void setAuxiliaryDiagnosisNameJson(String auxiliaryDiagnosisNameJson) {
        this.auxiliaryDiagnosisNameJson = auxiliaryDiagnosisNameJson;
    }

    public String getIcdNamePrefix() {
        return icdNamePrefix;
    }

    public void setIcdNamePrefix(String icdNamePrefix) {
        this.icdNamePrefix = icdNamePrefix;
    }

    public String getIcdNameSuffix() {
        return icdNameSuffix;
    }

    public void setIcdNameSuffix(String icdNameSuffix) {
        this.icdNameSuffix = icdNameSuffix;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getChiDiagnosisCode() {
        return chiDiagnosisCode;
    }

    public void setChiDiagnosisCode(String chiDiagnosisCode) {
        this.chiDiagnosisCode = chiDiagnosisCode;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    public String getChiDiagnoseCode() {
        return chiDiagnoseCode;
    }

    public void setChiDiagnoseCode(String chiDiagnoseCode) {
        this.chiDiagnoseCode = chiDiagnoseCode;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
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

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getLifeSignsExam() {
        return lifeSignsExam;
    }

    public void setLifeSignsExam(String lifeSignsExam) {
        this.lifeSignsExam = lifeSignsExam;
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

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * deptName is private, so outside code reads it through this getter and writes it through the
     * setter below.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
