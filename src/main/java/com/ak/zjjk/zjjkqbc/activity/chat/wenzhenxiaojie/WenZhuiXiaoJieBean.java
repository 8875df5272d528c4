/*
 * Wraps a single consultation record, diagnosisRecOneResp, whose nested class holds patient,
 * doctor, history and diagnosis fields. Most fields are private with accessors and start null.
 * diagStatus, icdNamePrefix, icdNameSuffix and the auxiliary diagnosis fields are public, start as
 * empty strings and have no accessors. So a read of an unset private field gives null, while a
 * read of an unset public one gives "". No method derives one field from another.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

public class WenZhuiXiaoJieBean {

    /**
     * Null until set; callers reading patient or diagnosis data must check it first.
     */
    private DiagnosisRecOneRespBean diagnosisRecOneResp;

    public DiagnosisRecOneRespBean getDiagnosisRecOneResp() {
        return diagnosisRecOneResp;
    }

    public void setDiagnosisRecOneResp(DiagnosisRecOneRespBean diagnosisRecOneResp) {
        this.diagnosisRecOneResp = diagnosisRecOneResp;
    }

    /**
     * Static, so it can be created without an outer WenZhuiXiaoJieBean instance before being
     * passed to setDiagnosisRecOneResp.
     */
    public static class DiagnosisRecOneRespBean {

        private String allergyHistory;
        private String caseNo;
        private String chiDiagnoseCode;
        private String chiDiagnoseName;
        /**
         * 诊断状态
         */
        public String diagStatus = "";
        private String chiSymptomsCode;
        private String chiSymptomsName;
        private String consultId;
        /**
         * continueFlag and, further down, firstFlag are strings rather than booleans. Their values
         * are whatever the source sent, and this class does not interpret them.
         */
        private String continueFlag;
        private String deptCode;

        /**
         * Java allows members in any order, so these accessors can come before the fields they
         * use. chiDiagnosisName/Code are separate storage from chiDiagnoseName/Code above, and
         * setting one pair leaves the other unchanged.
         */
        public String getChiDiagnosisName() {
            return chiDiagnosisName;
        }

        public void setChiDiagnosisName(String chiDiagnosisName) {
            this.chiDiagnosisName = chiDiagnosisName;
        }

        public String getChiDiagnosisCode() {
            return chiDiagnosisCode;
        }

        public void setChiDiagnosisCode(String chiDiagnosisCode) {
            this.chiDiagnosisCode = chiDiagnosisCode;
        }

        private String chiDiagnosisName;
        private String chiDiagnosisCode;

        private String deptName;
        private String doctorName;
        private String doctorUid;
        private String familyHistory;
        private String firstFlag;
        private String healthChecks;
        private String healthCure;
        private String icdCode;
        private String icdName;
        private String id;
        /**
         * icdNamePrefix and icdNameSuffix are public, start as "", and are never combined with
         * icdName here. Any joining into a display string happens outside this class.
         */
        public String icdNamePrefix = "";

        public String icdNameSuffix = "";

        private String infectionHistory;
        private String lifeSignsExam;
        private String mainDescribe;
        private String maritalHistory;
        private String mensesHistory;
        private String nowIllRecord;
        private String orgCode;
        private String orgName;
        private String pastIllRecord;
        /**
         * patientAge is a string, so arithmetic on it needs parsing first, and a value like "3月"
         * would not parse as an integer.
         */
        private String patientAge;
        private String patientGender;
        private String patientIdCardNo;
        private String patientName;
        private String patientUid;
        private String personIiness;
        /**
         * sortNo is a string, so ordering by it directly is lexical. For example, "10" sorts
         * before "9" because '1' is less than '9'. Parse it to a number first if numeric order is
         * needed.
         */
        private String sortNo;
        private String userId;
        /**
         * visitTime is kept unparsed; its format is whatever the source supplied.
         */
        private String visitTime;
        private String westDiagnoseCode;
        /**
         * The public auxiliary fields below start as "" and are independent of each other. The
         * JSON text in auxiliaryDiagnosisNameJson is never parsed here, and nothing keeps it
         * consistent with auxiliaryDiagnosisCode or auxiliaryDiagnosisName.
         */
        private String westDiagnoseName;
        /** 辅诊断名称（json）*/
        public String auxiliaryDiagnosisNameJson = "";
        /** 辅诊断code*/
        public String auxiliaryDiagnosisCode = "";
        /** 辅诊断name*/
        public String auxiliaryDiagnosisName = "";

        /**
         * Each accessor from here down reads or writes exactly one private field, with no
         * validation or copying. A getter for an unset field returns null.
         */
        public String getAllergyHistory() {
            return allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getCaseNo() {
            return caseNo;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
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

        public String getChiSymptomsCode() {
            return chiSymptomsCode;
        }

        public void setChiSymptomsCode(String chiSymptomsCode) {
            this.chiSymptomsCode = chiSymptomsCode;
        }

        public String getChiSymptomsName() {
            return chiSymptomsName;
        }

        public void setChiSymptomsName(String chiSymptomsName) {
            this.chiSymptomsName = chiSymptomsName;
        }

        public String getConsultId() {
            return consultId;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public String getContinueFlag() {
            return continueFlag;
        }

        public void setContinueFlag(String continueFlag) {
            this.continueFlag = continueFlag;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public void setFamilyHistory(String familyHistory) {
            this.familyHistory = familyHistory;
        }

        public String getFirstFlag() {
            return firstFlag;
        }

        public void setFirstFlag(String firstFlag) {
            this.firstFlag = firstFlag;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfectionHistory() {
            return infectionHistory;
        }

        public void setInfectionHistory(String infectionHistory) {
            this.infectionHistory = infectionHistory;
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

        public String getNowIllRecord() {
            return nowIllRecord;
        }

        public void setNowIllRecord(String nowIllRecord) {
            this.nowIllRecord = nowIllRecord;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        public String getPatientIdCardNo() {
            return patientIdCardNo;
        }

        public void setPatientIdCardNo(String patientIdCardNo) {
            this.patientIdCardNo = patientIdCardNo;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientUid() {
            return patientUid;
        }

        public void setPatientUid(String patientUid) {
            this.patientUid = patientUid;
        }

        /**
         * This accessor pair keeps the field's spelling. Under JavaBeans naming, renaming either
         * one changes the property name a name-based mapper uses.
         */
        public String getPersonIiness() {
            return personIiness;
        }

        public void setPersonIiness(String personIiness) {
            this.personIiness = personIiness;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getWestDiagnoseCode() {
            return westDiagnoseCode;
        }

        public void setWestDiagnoseCode(String westDiagnoseCode) {
            this.westDiagnoseCode = westDiagnoseCode;
        }

        /**
         * Returns null when unset, unlike the public auxiliary diagnosis fields, which default to
         * "". Code that treats the two alike must handle both empty and null.
         */
        public String getWestDiagnoseName() {
            return westDiagnoseName;
        }

        public void setWestDiagnoseName(String westDiagnoseName) {
            this.westDiagnoseName = westDiagnoseName;
        }
    }
}
