/*
 * Holds one prescription record as flat fields: patient identity and history, consultation and
 * doctor details, check and drugstore results, Western and Chinese medicine diagnoses, and lists
 * of prescription entries typed by CfdataGetBean and its nested PrescriptionDetailRecRespsBean.
 * The private fields go through getter and setter pairs that read and write the field directly.
 * The public fields, including a second entry list, are used by name with no accessor.
 * getDetailAge is the only derived value: it returns detailAge unless that is blank, then
 * patientAge. Nothing validates, copies or converts data, and no call order is required.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class CfdataGetYizhuBean_np {
    /**
     * Every field from here to visitDoctorTitle lacks an initializer, so it is null until
     * assigned, and code using the getters must allow for null.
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
     * These public fields, together with prescribeTime and tcmDiagnoseName below, have no
     * accessors and are read or written by name. Each starts as null.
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
     * Elements share the nested entry type of CfdataGetBean. This list is separate from the public
     * prescriptionDetailRecResps field even though both hold the same element type.
     */
    private List<CfdataGetBean.PrescriptionDetailRecRespsBean> platformPrescribeDetail;
    public String prescribeTime;
    /**
     * Each element is a complete CfdataGetBean, letting one record carry several prescription
     * masters. Null until set.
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
     * Fields initialised to "" here read as empty strings rather than null when never assigned,
     * unless someone explicitly stores null.
     */
    public String qbcPharmacyCode = "";
    /**
     * Public with no initializer, so it is null until assigned directly. It has no getter or
     * setter, unlike platformPrescribeDetail.
     */
    public List<CfdataGetBean.PrescriptionDetailRecRespsBean> prescriptionDetailRecResps;
    public String pharmacyName = "";//药房信息
    public String pharmacyCode = "";

    public String consultStatus_app = "";
    public String checkCaSuccessTime = "";
    public String miChannelFlag = "";//处方来源标识
    public String dualSignState = "";
    public String prescribeGroupNo = "";
    public String prescribeNo = "";
    public String icdNamePrefix = "";//西医诊断前缀
    public String icdNameSuffix = "";//西医诊断后缀
    public String auxiliaryDiagnosisNameJson = "";//西医诊断
    public String auxiliaryDiagnosisCode = "";//西医诊断编码
    public String auxiliaryDiagnosisName = "";//西医诊断名称
    public String drugStoreCheckState = "";
    public String prescribeType = "";//处方单用药模式
    public String rationalUseDrugsText = "";//饮片审方信息
    /**
     * These private diagnosis fields default to "" and are reached only through their getter and
     * setter pairs below.
     */
    private String chiDiagnoseName = "";//中医诊断
    private String chiDiagnoseCode = "";//中医诊断编码
    private String chiDiagnosisName = "";//中医辩证
    private String chiDiagnosisCode = "";//中医辩证编码
    private String patientId = "";
/**
 * Public and writable directly or through setDetailAge. Its "" default is blank, so getDetailAge
 * answers with patientAge until a non-blank value is stored.
 */
public String detailAge = "";

    /**
     * Like the other plain pairs in this class, this getter hands back the field unchanged and its
     * setter stores the argument without checks.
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
     * The accessor names keep the spelling personIiness of the field, so callers must match it
     * exactly.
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
     * Gives the raw patientAge. getDetailAge is the accessor that prefers detailAge when present.
     */
    public String getPatientAge() {
        return patientAge;
    }

    /**
     * Uses StringUtils.isBlank to choose: a non-blank detailAge wins, otherwise patientAge is
     * returned. For example, detailAge "" with patientAge "12" gives "12", and detailAge "12y1m"
     * with patientAge "12" gives "12y1m". When patientAge was never set, a blank detailAge yields
     * null.
     */
    public String getDetailAge() {
        return StringUtils.isBlank(detailAge) ? patientAge : detailAge;
    }

    /**
     * Storing "" or a blank value makes getDetailAge return patientAge again.
     */
    public void setDetailAge(String detailAge) {
        this.detailAge = detailAge;
    }

    /**
     * When detailAge is blank, this value is also what getDetailAge returns.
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
     * Returns the field reference, not a copy, so changes to the returned list alter this record.
     * The result is null when never set.
     */
    public List<CfdataGetBean> getRecipePrescriptionMasterResps() {
        return recipePrescriptionMasterResps;
    }

    /**
     * Keeps the given reference, so the caller and this record share one list. Passing null clears
     * it.
     */
    public void setRecipePrescriptionMasterResps(List<CfdataGetBean> recipePrescriptionMasterResps) {
        this.recipePrescriptionMasterResps = recipePrescriptionMasterResps;
    }

    /**
     * Hands out the stored list directly. Callers share it and must handle null.
     */
    public List<CfdataGetBean.PrescriptionDetailRecRespsBean> getPlatformPrescribeDetail() {
        return platformPrescribeDetail;
    }

    /**
     * Stores the argument as given, with no copy or null check.
     */
    public void setPlatformPrescribeDetail(List<CfdataGetBean.PrescriptionDetailRecRespsBean> platformPrescribeDetail) {
        this.platformPrescribeDetail = platformPrescribeDetail;
    }

}
