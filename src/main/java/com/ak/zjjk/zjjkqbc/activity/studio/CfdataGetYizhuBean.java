/*
 * Holds one prescription record as flat fields: patient identity and history, consultation and
 * doctor details, check and drugstore results, diagnoses, and two lists of prescription entries
 * typed by CfdataGetBean and its nested PrescriptionDetailRecRespsBean. The private fields are
 * reached through getter and setter pairs that read and write the field directly. The public
 * fields are assigned and read by name and have no accessor. Only getDetailAge computes anything:
 * it answers with detailAge unless that is blank, and otherwise falls back to patientAge, so both
 * fields feed one age value. No method depends on call order, and nothing here validates or
 * converts values.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class CfdataGetYizhuBean {
    /**
     * Fields from here down to visitDoctorTitle have no initializer, so each starts as null until
     * assigned, and the matching getters can return null.
     */
    private String allergyHistory;
    private String birthday;
    private String checkRefuseCode;
    private String checkRefuseName;
    private String checkRemark;
    private String checkStaffName;
    private String checkStatus;
    private String checkTime;
    private String consultId;
    private String consultNo;
    private String drugCost;
    /**
     * The four drugstore fields, prescribeTime and tcmDiagnoseName are public with no getter or
     * setter, so callers read and assign them by name. Like their private neighbours, they start
     * as null.
     */
    public String drugstoreCheckCaSignature;
    public String drugstoreCheckStaffName;
    public String drugstoreDeliverCaSignature;
    public String drugstoreDeliverStaffName;
    private String familyHistory;
    private String healthChecks;
    private String healthCure;
    private String icdCode;
    private String icdName;
    private String infectionHistory;
    private String lifeSignsExam;
    private String mainDescribe;
    private String maritalHistory;
    private String mensesHistory;
    private String nowIllRecord;
    private String orgCode;
    private String orgName;
    private String pastIllRecord;
    private String patientAge;
    private String patientGender;
    private String patientIdCardNo;
    private String patientName;
    private String patientPhone;
    private String personIiness;
    /**
     * Elements use the nested entry type of CfdataGetBean, so entries can be moved between that
     * bean and this list without mapping. Null until setPlatformPrescribeDetail is called.
     */
    private List<CfdataGetBean.PrescriptionDetailRecRespsBean> platformPrescribeDetail;
    public String prescribeTime;
    /**
     * Each element is a whole CfdataGetBean, so one instance of this class can carry several
     * prescription masters, each with its own data. Null until set.
     */
    private List<CfdataGetBean> recipePrescriptionMasterResps;
    private String recipeTime;
    private String recipeValidHour;
    private String remark;
    public String tcmDiagnoseName;//诊断
    private String visitDeptName;
    private String visitDoctorName;
    private String visitDoctorTitle;


    /**
     * From here on every field starts as an empty string, so reading one that was never assigned
     * gives "" rather than null. An explicit assignment of null still makes it null.
     */
    public String hospitalInfo = ""; //医院信息
    public String pediatricsFlag = "";//是否儿科
    public String id = "";//处方id
    public String diagStatus = "";//处方状态
    public String qbcPharmacyCode = "";
    public String pharmacyName = "";//药房信息
    public String pharmacyCode = "";


    public String consultStatus_app = "";
    public String checkCaSuccessTime = "";
    public String miChannelFlag = "";//处方来源标识
    public String dualSignState = "";


    public String prescribeGroupNo = "";
    public String prescribeNo = "";

    public String icdNamePrefix = "";
    public String icdNameSuffix = "";

    public String auxiliaryDiagnosisNameJson = "";
    public String auxiliaryDiagnosisCode = "";
    public String auxiliaryDiagnosisName = "";
    public String drugStoreCheckState = "";

    public String prescribeType = "";
    public String rationalUseDrugsText = "";

    /**
     * These five fields also default to "" but are private, so they are reached only through the
     * getter and setter pairs below.
     */
    private String chiDiagnoseName = "";
    private String chiDiagnoseCode = "";
    private String chiDiagnosisName = "";
    private String chiDiagnosisCode = "";
    private String patientId = "";

    /**
     * Public, so it can be written directly as well as through setDetailAge. Its "" default counts
     * as blank in getDetailAge, which then answers with patientAge instead.
     */
    public String detailAge = "";

    /**
     * This accessor, like the other plain pairs here, returns and stores the field as is, with no
     * trimming, defaulting or checks.
     */
    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getChiDiagnoseCode() {
        return chiDiagnoseCode;
    }

    public void setChiDiagnoseCode(String chiDiagnoseCode) {
        this.chiDiagnoseCode = chiDiagnoseCode;
    }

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

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getMainDescribe() {
        return mainDescribe;
    }

    public void setMainDescribe(String mainDescribe) {
        this.mainDescribe = mainDescribe;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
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

    public String getPastIllRecord() {
        return pastIllRecord;
    }

    public void setPastIllRecord(String pastIllRecord) {
        this.pastIllRecord = pastIllRecord;
    }

    /**
     * The accessors keep the field's spelling personIiness, so callers must use exactly these
     * names.
     */
    public String getPersonIiness() {
        return personIiness;
    }

    public void setPersonIiness(String personIiness) {
        this.personIiness = personIiness;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDrugCost() {
        return drugCost;
    }

    public void setDrugCost(String drugCost) {
        this.drugCost = drugCost;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCheckRefuseCode() {
        return checkRefuseCode;
    }

    public void setCheckRefuseCode(String checkRefuseCode) {
        this.checkRefuseCode = checkRefuseCode;
    }

    public String getCheckRefuseName() {
        return checkRefuseName;
    }

    public void setCheckRefuseName(String checkRefuseName) {
        this.checkRefuseName = checkRefuseName;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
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

    /**
     * Returns only the stored patientAge. Use getDetailAge for the value that prefers detailAge.
     */
    public String getPatientAge() {
        return patientAge;
    }

    /**
     * Picks detailAge when StringUtils.isBlank reports it as not blank, and otherwise picks
     * patientAge. For example, with detailAge "" and patientAge "7" it returns "7", and with
     * detailAge "7y3m" it returns "7y3m" whatever patientAge holds. If both are unset it returns
     * null, because patientAge has no initializer.
     */
    public String getDetailAge() {
        return StringUtils.isBlank(detailAge) ? patientAge : detailAge;
    }

    /**
     * Setting "" here makes getDetailAge fall back to patientAge again.
     */
    public void setDetailAge(String detailAge) {
        this.detailAge = detailAge;
    }

    /**
     * Whenever detailAge is blank, this also changes what getDetailAge returns.
     */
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

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getRecipeValidHour() {
        return recipeValidHour;
    }

    public void setRecipeValidHour(String recipeValidHour) {
        this.recipeValidHour = recipeValidHour;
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

    public String getVisitDoctorTitle() {
        return visitDoctorTitle;
    }

    public void setVisitDoctorTitle(String visitDoctorTitle) {
        this.visitDoctorTitle = visitDoctorTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this bean. It is null if never set.
     */
    public List<CfdataGetBean> getRecipePrescriptionMasterResps() {
        return recipePrescriptionMasterResps;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through this bean.
     */
    public void setRecipePrescriptionMasterResps(List<CfdataGetBean> recipePrescriptionMasterResps) {
        this.recipePrescriptionMasterResps = recipePrescriptionMasterResps;
    }

    /**
     * Returns the stored reference directly, so callers share the list with this bean and must
     * handle null when nothing was set.
     */
    public List<CfdataGetBean.PrescriptionDetailRecRespsBean> getPlatformPrescribeDetail() {
        return platformPrescribeDetail;
    }

    /**
     * Stores the given reference as is. Passing null clears the list.
     */
    public void setPlatformPrescribeDetail(List<CfdataGetBean.PrescriptionDetailRecRespsBean> platformPrescribeDetail) {
        this.platformPrescribeDetail = platformPrescribeDetail;
    }
}
