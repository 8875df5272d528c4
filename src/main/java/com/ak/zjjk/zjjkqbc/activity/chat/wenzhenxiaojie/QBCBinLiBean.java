/*
 * Plain holder for the medical record of one consultation. Every value is a String, including
 * codes, status and visitTime, so any parsing of dates or status is left to the reader. The first
 * six fields are public, have no accessors and are read and written directly. The remaining fields
 * are private and go through getters and setters.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

/**
 * Medical record of a consultation (urm-prescribe/api/diagnosis/info).
 */
public class QBCBinLiBean {
    /**
     * Public and unwrapped: callers must set and read these fields by name, because no accessor
     * exists.
     */
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String auxiliaryDiagnosisNameJson;
    public String icdNamePrefix;
    public String icdNameSuffix;
    public String diagStatus;
    /**
     * ICD diagnosis code and name, held as two separate strings that nothing here ties together.
     */
    private String icdCode;
    private String icdName;
    private String chiDiagnosisCode;
    private String chiDiagnosisName;
    /**
     * A second code/name pair beside chiDiagnosisCode/chiDiagnosisName; the two pairs are stored
     * independently, and neither is derived from the other.
     */
    private String chiDiagnoseCode;
    private String chiDiagnoseName;
    /**
     * The free-text parts of the record; each one is a single String with no length or format
     * enforced here.
     */
    private String mainDescribe;
    private String nowIllRecord;
    private String pastIllRecord;
    private String allergyHistory;
    private String lifeSignsExam;
    private String healthChecks;
    private String healthCure;
    private String deptName;
    /**
     * Identifies the visiting doctor by uid, with the display name kept separately below.
     */
    private String visitDoctorUid;
    private String visitDoctorName;
    /**
     * Stored exactly as received; no date type or format is applied.
     */
    private String visitTime;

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getVisitDoctorUid() {
        return visitDoctorUid;
    }

    public void setVisitDoctorUid(String visitDoctorUid) {
        this.visitDoctorUid = visitDoctorUid;
    }

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
