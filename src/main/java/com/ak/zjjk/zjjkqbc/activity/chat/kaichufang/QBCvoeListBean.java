/*
 * Value holder for one record of clinical history and examination text, with a getter and setter
 * for each field. Every field is a String that starts null, and the class has no logic of its own.
 * Setters store what they are given and getters return it as is, so any formatting, trimming or
 * validation happens outside this class.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCvoeListBean {
    /**
     * The history fields here, together with the three whose names end in Iiness, are free text,
     * and nothing limits their length or content.
     */
    private String allergyHistory;
    /**
     * Timestamps are kept as raw strings with no parsing, so their format is whatever the producer
     * supplies. Comparing them as strings is textual, not chronological.
     */
    private String assessmentTime;
    private String diagnosis;
    private String familyHistory;
    private String healthAdvice;
    private String healthChecks;
    private String healthCure;
    private String infectionHistory;
    private String mainSymptom;
    private String maritalHistory;
    private String mensesHistory;
    private String modifyTime;
    private String nhistoryIiness;
    private String nowIiness;
    /**
     * orgCode and subOrgCode sit beside patientId and visitNo as identifiers. None is checked for
     * presence, so any of them may be null on an instance.
     */
    private String orgCode;
    private String patientId;
    private String personIiness;
    private String subOrgCode;
    private String visitNo;

    /**
     * Getters return the stored reference; because String is immutable, a caller cannot change the
     * record through it.
     */
    public String getAllergyHistory() {
        return allergyHistory;
    }

    /**
     * Setters accept null or empty strings and overwrite the previous value without any check.
     */
    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getAssessmentTime() {
        return assessmentTime;
    }

    public void setAssessmentTime(String assessmentTime) {
        this.assessmentTime = assessmentTime;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getHealthAdvice() {
        return healthAdvice;
    }

    public void setHealthAdvice(String healthAdvice) {
        this.healthAdvice = healthAdvice;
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

    public String getInfectionHistory() {
        return infectionHistory;
    }

    public void setInfectionHistory(String infectionHistory) {
        this.infectionHistory = infectionHistory;
    }

    public String getMainSymptom() {
        return mainSymptom;
    }

    public void setMainSymptom(String mainSymptom) {
        this.mainSymptom = mainSymptom;
    }

    public String getMaritalHistory() {
        return maritalHistory;
    }

    public void setMaritalHistory(String maritalHistory) {
        this.maritalHistory = maritalHistory;
    }

    public String getMensesHistory() {
        return mensesHistory;
    }

    public void setMensesHistory(String mensesHistory) {
        this.mensesHistory = mensesHistory;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNhistoryIiness() {
        return nhistoryIiness;
    }

    public void setNhistoryIiness(String nhistoryIiness) {
        this.nhistoryIiness = nhistoryIiness;
    }

    public String getNowIiness() {
        return nowIiness;
    }

    public void setNowIiness(String nowIiness) {
        this.nowIiness = nowIiness;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPersonIiness() {
        return personIiness;
    }

    public void setPersonIiness(String personIiness) {
        this.personIiness = personIiness;
    }

    public String getSubOrgCode() {
        return subOrgCode;
    }

    public void setSubOrgCode(String subOrgCode) {
        this.subOrgCode = subOrgCode;
    }

    public String getVisitNo() {
        return visitNo;
    }

    /**
     * Like every setter here, this replaces the value outright. No setter updates modifyTime, so
     * callers must set it themselves if they need it to track edits.
     */
    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }
}
