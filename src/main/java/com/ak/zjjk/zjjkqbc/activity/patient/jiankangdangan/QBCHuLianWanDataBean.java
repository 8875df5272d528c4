/*
 * Holds one diagnosis record together with the prescriptions attached to it, as a tree of plain
 * data holders that only store and return values. The root keeps a single DiagnosisRecOneRespBean
 * and a list of PrescribeInfoListBean. Each list entry pairs a PrescribeMasterRecRespBean with its
 * own list of PrescribeDetailRecRespListBean, and the master can also carry a second line-item
 * list typed as PrescriptionDetailRecRespsBean. No method validates, parses, converts or copies:
 * each setter stores the reference it is given and each getter returns it, so every field reads
 * null until set and callers own all checks.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import java.util.List;

/**
 * Root of the tree. It declares no constructor, so the compiler's public no-arg one is used and
 * both fields start as null. Nothing here links the diagnosis to the prescriptions; they are
 * simply held side by side, and any matching between them is left to the caller.
 */
public class QBCHuLianWanDataBean {

    /**
     * Single diagnosis record. It stays null until set, so code that reads its nested fields must
     * test it first or risk a NullPointerException.
     */
    private DiagnosisRecOneRespBean diagnosisRecOneResp;
    /**
     * Prescriptions, held in the list's own order. Null and an empty list are different states
     * here, because nothing replaces null with an empty list, so loops over it need a null test.
     */
    private List<PrescribeInfoListBean> prescribeInfoList;

    /**
     * Returns the stored reference itself, not a copy. Two calls return the same object, and
     * changes made through it are seen by every other holder of this bean.
     */
    public DiagnosisRecOneRespBean getDiagnosisRecOneResp() {
        return diagnosisRecOneResp;
    }

    /**
     * Replaces the previous record outright, and passing null clears it. No field of the old
     * record is merged into the new one.
     */
    public void setDiagnosisRecOneResp(DiagnosisRecOneRespBean diagnosisRecOneResp) {
        this.diagnosisRecOneResp = diagnosisRecOneResp;
    }

    /**
     * Hands out the live list. Adding or removing entries through the returned list changes what
     * this bean holds, and the bean gets no notice of it.
     */
    public List<PrescribeInfoListBean> getPrescribeInfoList() {
        return prescribeInfoList;
    }

    /**
     * Keeps the caller's list without copying, so if the caller later clears or edits that list,
     * this bean reflects the change. Pass a fresh list when the two must stay independent.
     */
    public void setPrescribeInfoList(List<PrescribeInfoListBean> prescribeInfoList) {
        this.prescribeInfoList = prescribeInfoList;
    }

    class AuxiliaryDiagnosisNameJson {

    }

    /**
     * Flat record of one diagnosis in which every field is a String, including values that look
     * numeric or time-like. Being static, it can be built without an enclosing
     * QBCHuLianWanDataBean. Its patient and organisation fields are separate copies from the ones
     * on PrescribeMasterRecRespBean, and nothing keeps the two in step.
     */
    public static class DiagnosisRecOneRespBean {

        /**
         * The history fields from here on (allergy, family, infection, marital, menses, past and
         * present illness) are free text kept exactly as set. An empty string and null remain
         * distinct, so a display check usually has to treat both.
         */
        private String allergyHistory;
        private String applyGuid;
        private String applyUid;
        /**
         * Code and name are held in two independent fields. Setting the code does not look up or
         * change the name, so a caller that edits one must update the other itself.
         */
        private String auxiliaryDiagnosisCode;
        private String auxiliaryDiagnosisName;
        /**
         * Kept as a plain String that this class never parses. Any structure inside the text has
         * to be decoded by the caller, and malformed text is stored without complaint.
         */
        private String auxiliaryDiagnosisNameJson;
        /**
         * caFlag, caSignature, caSignatureId and caSuccessTime are stored independently. Nothing
         * ties the flag to whether a signature is present, so callers test each field they depend
         * on.
         */
        private String caFlag;
        private String caSignature;
        private String caSignatureId;
        /**
         * Held as text rather than a date type, so ordering or comparing two of these values needs
         * parsing first. A plain String comparison would put "9" after "10".
         */
        private String caSuccessTime;
        /**
         * chiDiagnoseCode and chiDiagnosisCode, with their name partners below, are four distinct
         * fields. Writing one pair leaves the other pair untouched, so code reading them must pick
         * the pair its source actually fills.
         */
        private String chiDiagnoseCode;
        private String chiDiagnoseName;
        private String chiDiagnosisCode;
        private String chiDiagnosisName;
        private String chiSymptomsCode;
        private String chiSymptomsName;
        /**
         * consultNo also exists on PrescribeMasterRecRespBean. The two copies are set separately
         * and can hold different values.
         */
        private String consultNo;
        /**
         * Department code and name are another pair with no lookup between them; either can be
         * null while the other is set.
         */
        private String deptCode;
        private String deptName;
        /**
         * Status and type are plain strings, not enums, so any text is accepted. Compare with the
         * constant on the left, as in "x".equals(getDiagStatus()), so that a null status yields
         * false instead of throwing.
         */
        private String diagStatus;
        private String diagnosisType;
        /**
         * examineGoal, inspectGoal, healthChecks, healthCure and the exam and description fields
         * that follow are free text, stored and returned unchanged, with no length limit or
         * trimming applied here.
         */
        private String examineGoal;
        private String familyHistory;
        private String healthChecks;
        private String healthCure;
        /**
         * icdCode and icdName follow the same rule as the other code and name pairs: nothing here
         * ties one to the other.
         */
        private String icdCode;
        private String icdName;
        /**
         * Prefix and suffix are stored apart from icdName, and nothing in this class joins them. A
         * caller that wants one combined label has to concatenate them itself and handle any null
         * part, since "a" + null gives "anull".
         */
        private String icdNamePrefix;
        private String icdNameSuffix;
        /**
         * The id is data only. No equals or hashCode is defined, so two records with the same id
         * are still unequal objects and both survive in a HashSet.
         */
        private String id;
        private String infectionHistory;
        private String inspectGoal;
        private String lifeSignsExam;
        private String mainDescribe;
        private String maritalHistory;
        private String mensesHistory;
        private String nowIllRecord;
        /**
         * Organisation code and name, stored separately from the orgCode and orgName on each
         * prescription header and line item.
         */
        private String orgCode;
        private String orgName;
        private String pastIllRecord;
        /**
         * Age stays text. Arithmetic needs Integer.parseInt or similar, which turns "35" into 35
         * but throws NumberFormatException on null, on "" or on any text that is not a plain
         * integer.
         */
        private String patientAge;
        /**
         * Gender is an unchecked string; no fixed set of values is enforced here.
         */
        private String patientGender;
        private String patientId;
        /**
         * Identity card number and phone are kept verbatim, with no formatting, trimming or
         * masking applied by this class.
         */
        private String patientIdCardNo;
        private String patientName;
        private String patientPhone;
        private String personIiness;
        /**
         * tenantId appears again on PrescribeMasterRecRespBean as an independent copy that can
         * differ from this one.
         */
        private String tenantId;
        /**
         * Doctor name, title and uid are three unrelated strings. Setting the uid does not fill in
         * the name or title.
         */
        private String visitDoctorName;
        private String visitDoctorTitle;
        private String visitDoctorUid;
        /**
         * Visit time is text as well, so the string-ordering caveat noted for caSuccessTime
         * applies to it too.
         */
        private String visitTime;

        /**
         * Like every getter in this class, it returns null until the matching setter runs, because
         * Java starts object fields at null and no initialiser is given.
         */
        public String getAllergyHistory() {
            return allergyHistory;
        }

        /**
         * Like every setter here, it stores the argument unchanged, including null or an empty
         * string, and keeps any leading or trailing spaces.
         */
        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getApplyGuid() {
            return applyGuid;
        }

        public void setApplyGuid(String applyGuid) {
            this.applyGuid = applyGuid;
        }

        public String getApplyUid() {
            return applyUid;
        }

        public void setApplyUid(String applyUid) {
            this.applyUid = applyUid;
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

        /**
         * Returns the raw text exactly as stored; no parsed form is kept alongside it.
         */
        public String getAuxiliaryDiagnosisNameJson() {
            return auxiliaryDiagnosisNameJson;
        }

        public void setAuxiliaryDiagnosisNameJson(String auxiliaryDiagnosisNameJson) {
            this.auxiliaryDiagnosisNameJson = auxiliaryDiagnosisNameJson;
        }

        public String getCaFlag() {
            return caFlag;
        }

        public void setCaFlag(String caFlag) {
            this.caFlag = caFlag;
        }

        public String getCaSignature() {
            return caSignature;
        }

        public void setCaSignature(String caSignature) {
            this.caSignature = caSignature;
        }

        public String getCaSignatureId() {
            return caSignatureId;
        }

        public void setCaSignatureId(String caSignatureId) {
            this.caSignatureId = caSignatureId;
        }

        public String getCaSuccessTime() {
            return caSuccessTime;
        }

        public void setCaSuccessTime(String caSuccessTime) {
            this.caSuccessTime = caSuccessTime;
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

        public String getConsultNo() {
            return consultNo;
        }

        public void setConsultNo(String consultNo) {
            this.consultNo = consultNo;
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

        public String getDiagStatus() {
            return diagStatus;
        }

        public void setDiagStatus(String diagStatus) {
            this.diagStatus = diagStatus;
        }

        public String getDiagnosisType() {
            return diagnosisType;
        }

        public void setDiagnosisType(String diagnosisType) {
            this.diagnosisType = diagnosisType;
        }

        public String getExamineGoal() {
            return examineGoal;
        }

        public void setExamineGoal(String examineGoal) {
            this.examineGoal = examineGoal;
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

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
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

        /**
         * Returns the id string as set. Two records are never merged or deduplicated by this value
         * inside the class.
         */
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

        public String getInspectGoal() {
            return inspectGoal;
        }

        public void setInspectGoal(String inspectGoal) {
            this.inspectGoal = inspectGoal;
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

        /**
         * Returns the age as text; callers that need a number must convert it as described on the
         * field.
         */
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

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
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

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public String getPersonIiness() {
            return personIiness;
        }

        public void setPersonIiness(String personIiness) {
            this.personIiness = personIiness;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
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

        public String getVisitDoctorUid() {
            return visitDoctorUid;
        }

        public void setVisitDoctorUid(String visitDoctorUid) {
            this.visitDoctorUid = visitDoctorUid;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }
    }

    /**
     * Groups one prescription header with its line items. The two parts are independent
     * references: either can be null while the other is set, and nothing checks that the items'
     * prescribeId or prescribeNo match the header.
     */
    public static class PrescribeInfoListBean {

        /**
         * Header of this prescription. It is null until set, so reading its fields needs a null
         * test first.
         */
        private PrescribeMasterRecRespBean prescribeMasterRecResp;
        /**
         * Line items of this prescription, kept in list order. This list is separate from the
         * header's own prescriptionDetailRecResps field, and filling one does not fill the other.
         */
        private List<PrescribeDetailRecRespListBean> prescribeDetailRecRespList;

        /**
         * Returns the same header object each time, so edits made through it change this entry.
         */
        public PrescribeMasterRecRespBean getPrescribeMasterRecResp() {
            return prescribeMasterRecResp;
        }

        public void setPrescribeMasterRecResp(PrescribeMasterRecRespBean prescribeMasterRecResp) {
            this.prescribeMasterRecResp = prescribeMasterRecResp;
        }

        /**
         * Returns the live list, not a copy, so changes to it change this entry.
         */
        public List<PrescribeDetailRecRespListBean> getPrescribeDetailRecRespList() {
            return prescribeDetailRecRespList;
        }

        /**
         * Stores the caller's list reference, so later edits by the caller show up here.
         */
        public void setPrescribeDetailRecRespList(List<PrescribeDetailRecRespListBean> prescribeDetailRecRespList) {
            this.prescribeDetailRecRespList = prescribeDetailRecRespList;
        }

        /**
         * Header of one prescription. Every field is a String except prescriptionDetailRecResps.
         * Many fields repeat ones on DiagnosisRecOneRespBean (patient details, diagnosis codes,
         * consultNo, tenantId) but are stored here separately, so the two records can hold
         * different values and nothing reconciles them.
         */
        public static class PrescribeMasterRecRespBean {

            /**
             * applyIdCardNo is kept apart from patientIdCardNo below. The two may differ and are
             * never compared here.
             */
            private String applyIdCardNo;
            private String auxiliaryDiagnosisCode;
            private String auxiliaryDiagnosisName;
            /**
             * buyFlag, like chronicFlag, continueFlag, miChannelFlag and orderValidityFlag, is a
             * String rather than a boolean, so a flag test must compare text. Putting the constant
             * first in equals returns false for a null flag instead of throwing.
             */
            private String buyFlag;
            /**
             * The check, doctor and drugstore signature groups each carry their own fields. They
             * are stored independently, and one group being filled says nothing about the others.
             */
            private String checkCaSignature;
            private String checkCaSignatureId;
            private String checkCaSuccessTime;
            private String checkOrgCode;
            private String checkOrgName;
            private String checkStaffIdCardNo;
            private String checkStaffName;
            /**
             * chiDiagnosisCode and chiDiagnosisName here, and tcmDiagnoseCode and tcmDiagnoseName
             * further down, are separate fields, so code must read the pair its data source fills.
             */
            private String chiDiagnosisCode;
            private String chiDiagnosisName;
            private String chronicFlag;
            /**
             * This consultNo is the header's own copy and is not linked to the one on the
             * diagnosis record.
             */
            private String consultNo;
            private String continueFlag;
            /**
             * createTime, execTime, prescribeTime and prescribeValidTime are all text. Sorting
             * prescriptions by one of them as strings orders them correctly only when every value
             * shares one fixed-width layout with the largest unit first.
             */
            private String createTime;
            private String diagnosisType;
            private String doctorCaSignature;
            private String doctorCaSignatureId;
            private String doctorCaSuccessTime;
            /**
             * drugType and prescribeClass are unchecked text, and no set of allowed values is
             * enforced.
             */
            private String drugType;
            private String drugstoreCheckCaSignature;
            private String drugstoreCheckStaffName;
            private String drugstoreCheckStaffUid;
            private String drugstoreDeliverCaSignature;
            private String drugstoreDeliverStaffName;
            private String drugstoreDeliverStaffUid;
            /**
             * execBy, execDeptCode, execDeptName, execOrgCode and execTime are five independent
             * strings; none is derived from another.
             */
            private String execBy;
            private String execDeptCode;
            private String execDeptName;
            private String execOrgCode;
            private String execTime;
            /**
             * hisApplyNo also appears on both line-item types. The copies are set separately, and
             * nothing checks that they agree.
             */
            private String hisApplyNo;
            private String icdCode;
            private String icdName;
            /**
             * Header id, unrelated to the diagnosis record's id and to each line item's id. Line
             * items refer back to a header only through their own prescribeId string.
             */
            private String id;
            private String miChannelFlag;
            /**
             * opspDiseCode and opspDiseName are a code and name pair with no lookup between them.
             */
            private String opspDiseCode;
            private String opspDiseName;
            /**
             * orderNo, orderOtherValidity and orderValidityFlag are stored independently. The flag
             * does not control whether orderOtherValidity is read or kept.
             */
            private String orderNo;
            private String orderOtherValidity;
            private String orderValidityFlag;
            private String orgCode;
            private String orgName;
            /**
             * originalPrescribeGroupNo and prescribeGroupNo are two separate values, and setting
             * one never changes the other.
             */
            private String originalPrescribeGroupNo;
            /**
             * Patient fields on the header hold their own copies. Changing the patient on the
             * diagnosis record leaves these untouched.
             */
            private String patientAge;
            private String patientGender;
            private String patientIdCardNo;
            private String patientName;
            private String patientPhone;
            /**
             * pharmacyCode and qbcPharmacyCode are distinct fields, and neither is derived from
             * the other.
             */
            private String pharmacyCode;
            private String pharmacyName;
            private String prescribeClass;
            private String prescribeGroupNo;
            /**
             * prescribeNo is repeated on each line item, and nothing here keeps those copies equal
             * when the header's value changes.
             */
            private String prescribeNo;
            /**
             * prescribeSource, prescribeSourceDetail and prescribeSourceId are unchecked strings
             * stored as given.
             */
            private String prescribeSource;
            private String prescribeSourceDetail;
            private String prescribeSourceId;
            private String prescribeTime;
            private String prescribeType;
            private String prescribeValidTime;
            /**
             * Typed as Object. Its setter accepts a list, but the getter hands back an untyped
             * reference, so readers check with instanceof and cast before reading entries.
             */
            private Object prescriptionDetailRecResps;
            private String qbcPharmacyCode;
            /**
             * rationalUseDrugsText and remark are free text held verbatim.
             */
            private String rationalUseDrugsText;
            /**
             * recipeNo is a separate value from prescribeNo and orderNo, and none of the three is
             * computed from another.
             */
            private String recipeNo;
            private String remark;
            private String tcmDiagnoseCode;
            private String tcmDiagnoseName;
            /**
             * The tcm fields come in code and name pairs (dosage, dosage form, frequency, making
             * duration, fire, plan, soak, way, prescription type, usage times, usage way). Each
             * half is set on its own, and no name is ever filled in from a code.
             */
            private String tcmDosageCode;
            private String tcmDosageFormCode;
            private String tcmDosageFormName;
            private String tcmDosageName;
            /**
             * tcmDosageWeight and tcmDrugAmountWeight are text, so adding them with + joins rather
             * than sums: "10" + "3" gives "103", while parsing both first gives 13.
             */
            private String tcmDosageWeight;
            private String tcmDrugAmountWeight;
            private String tcmFrequencyCode;
            private String tcmFrequencyName;
            private String tcmMakingDurationCode;
            private String tcmMakingDurationName;
            private String tcmMakingFireCode;
            private String tcmMakingFireName;
            private String tcmMakingPlanCode;
            private String tcmMakingPlanName;
            /**
             * tcmMakingQuantity, tcmUsageQuantity and tcmUsageQuantityName are strings. A count
             * must be parsed before use, and an empty value passed to Integer.parseInt throws
             * NumberFormatException.
             */
            private String tcmMakingQuantity;
            private String tcmMakingSoakCode;
            private String tcmMakingSoakName;
            private String tcmMakingWayCode;
            private String tcmMakingWayName;
            /**
             * tcmMedicineUsage is free text and is not built from the usage code and name fields.
             */
            private String tcmMedicineUsage;
            private String tcmPresTypeCode;
            private String tcmPresTypeName;
            private String tcmUsageQuantity;
            private String tcmUsageQuantityName;
            private String tcmUsageTimesCode;
            private String tcmUsageTimesName;
            private String tcmUsageWayCode;
            private String tcmUsageWayName;
            private String tenantId;
            /**
             * toxicClassCode and toxicClassName form another unchecked code and name pair.
             */
            private String toxicClassCode;
            private String toxicClassName;
            /**
             * uploadState is plain text. No transition between states is enforced, and any value
             * can be set at any time.
             */
            private String uploadState;
            private String visitDeptCode;
            private String visitDeptName;
            /**
             * The visiting doctor fields here are separate from visitDoctorName and
             * visitDoctorTitle on the diagnosis record, and the two sets can disagree.
             */
            private String visitDoctorHisNo;
            private String visitDoctorIdCardNo;
            private String visitDoctorName;
            private String visitDoctorTitle;

            /**
             * As with every header getter, the result is null until set, and no default text is
             * substituted.
             */
            public String getApplyIdCardNo() {
                return applyIdCardNo;
            }

            public void setApplyIdCardNo(String applyIdCardNo) {
                this.applyIdCardNo = applyIdCardNo;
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

            /**
             * Returns the raw flag text, so callers decide how to interpret it.
             */
            public String getBuyFlag() {
                return buyFlag;
            }

            public void setBuyFlag(String buyFlag) {
                this.buyFlag = buyFlag;
            }

            public String getCheckCaSignature() {
                return checkCaSignature;
            }

            public void setCheckCaSignature(String checkCaSignature) {
                this.checkCaSignature = checkCaSignature;
            }

            public String getCheckCaSignatureId() {
                return checkCaSignatureId;
            }

            public void setCheckCaSignatureId(String checkCaSignatureId) {
                this.checkCaSignatureId = checkCaSignatureId;
            }

            public String getCheckCaSuccessTime() {
                return checkCaSuccessTime;
            }

            public void setCheckCaSuccessTime(String checkCaSuccessTime) {
                this.checkCaSuccessTime = checkCaSuccessTime;
            }

            public String getCheckOrgCode() {
                return checkOrgCode;
            }

            public void setCheckOrgCode(String checkOrgCode) {
                this.checkOrgCode = checkOrgCode;
            }

            public String getCheckOrgName() {
                return checkOrgName;
            }

            public void setCheckOrgName(String checkOrgName) {
                this.checkOrgName = checkOrgName;
            }

            public String getCheckStaffIdCardNo() {
                return checkStaffIdCardNo;
            }

            public void setCheckStaffIdCardNo(String checkStaffIdCardNo) {
                this.checkStaffIdCardNo = checkStaffIdCardNo;
            }

            public String getCheckStaffName() {
                return checkStaffName;
            }

            public void setCheckStaffName(String checkStaffName) {
                this.checkStaffName = checkStaffName;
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

            public String getChronicFlag() {
                return chronicFlag;
            }

            public void setChronicFlag(String chronicFlag) {
                this.chronicFlag = chronicFlag;
            }

            public String getConsultNo() {
                return consultNo;
            }

            public void setConsultNo(String consultNo) {
                this.consultNo = consultNo;
            }

            public String getContinueFlag() {
                return continueFlag;
            }

            public void setContinueFlag(String continueFlag) {
                this.continueFlag = continueFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDiagnosisType() {
                return diagnosisType;
            }

            public void setDiagnosisType(String diagnosisType) {
                this.diagnosisType = diagnosisType;
            }

            public String getDoctorCaSignature() {
                return doctorCaSignature;
            }

            public void setDoctorCaSignature(String doctorCaSignature) {
                this.doctorCaSignature = doctorCaSignature;
            }

            public String getDoctorCaSignatureId() {
                return doctorCaSignatureId;
            }

            public void setDoctorCaSignatureId(String doctorCaSignatureId) {
                this.doctorCaSignatureId = doctorCaSignatureId;
            }

            public String getDoctorCaSuccessTime() {
                return doctorCaSuccessTime;
            }

            public void setDoctorCaSuccessTime(String doctorCaSuccessTime) {
                this.doctorCaSuccessTime = doctorCaSuccessTime;
            }

            public String getDrugType() {
                return drugType;
            }

            public void setDrugType(String drugType) {
                this.drugType = drugType;
            }

            public String getDrugstoreCheckCaSignature() {
                return drugstoreCheckCaSignature;
            }

            public void setDrugstoreCheckCaSignature(String drugstoreCheckCaSignature) {
                this.drugstoreCheckCaSignature = drugstoreCheckCaSignature;
            }

            public String getDrugstoreCheckStaffName() {
                return drugstoreCheckStaffName;
            }

            public void setDrugstoreCheckStaffName(String drugstoreCheckStaffName) {
                this.drugstoreCheckStaffName = drugstoreCheckStaffName;
            }

            public String getDrugstoreCheckStaffUid() {
                return drugstoreCheckStaffUid;
            }

            public void setDrugstoreCheckStaffUid(String drugstoreCheckStaffUid) {
                this.drugstoreCheckStaffUid = drugstoreCheckStaffUid;
            }

            public String getDrugstoreDeliverCaSignature() {
                return drugstoreDeliverCaSignature;
            }

            public void setDrugstoreDeliverCaSignature(String drugstoreDeliverCaSignature) {
                this.drugstoreDeliverCaSignature = drugstoreDeliverCaSignature;
            }

            public String getDrugstoreDeliverStaffName() {
                return drugstoreDeliverStaffName;
            }

            public void setDrugstoreDeliverStaffName(String drugstoreDeliverStaffName) {
                this.drugstoreDeliverStaffName = drugstoreDeliverStaffName;
            }

            public String getDrugstoreDeliverStaffUid() {
                return drugstoreDeliverStaffUid;
            }

            public void setDrugstoreDeliverStaffUid(String drugstoreDeliverStaffUid) {
                this.drugstoreDeliverStaffUid = drugstoreDeliverStaffUid;
            }

            public String getExecBy() {
                return execBy;
            }

            public void setExecBy(String execBy) {
                this.execBy = execBy;
            }

            public String getExecDeptCode() {
                return execDeptCode;
            }

            public void setExecDeptCode(String execDeptCode) {
                this.execDeptCode = execDeptCode;
            }

            public String getExecDeptName() {
                return execDeptName;
            }

            public void setExecDeptName(String execDeptName) {
                this.execDeptName = execDeptName;
            }

            public String getExecOrgCode() {
                return execOrgCode;
            }

            public void setExecOrgCode(String execOrgCode) {
                this.execOrgCode = execOrgCode;
            }

            public String getExecTime() {
                return execTime;
            }

            public void setExecTime(String execTime) {
                this.execTime = execTime;
            }

            public String getHisApplyNo() {
                return hisApplyNo;
            }

            public void setHisApplyNo(String hisApplyNo) {
                this.hisApplyNo = hisApplyNo;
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

            public String getMiChannelFlag() {
                return miChannelFlag;
            }

            public void setMiChannelFlag(String miChannelFlag) {
                this.miChannelFlag = miChannelFlag;
            }

            public String getOpspDiseCode() {
                return opspDiseCode;
            }

            public void setOpspDiseCode(String opspDiseCode) {
                this.opspDiseCode = opspDiseCode;
            }

            public String getOpspDiseName() {
                return opspDiseName;
            }

            public void setOpspDiseName(String opspDiseName) {
                this.opspDiseName = opspDiseName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderOtherValidity() {
                return orderOtherValidity;
            }

            public void setOrderOtherValidity(String orderOtherValidity) {
                this.orderOtherValidity = orderOtherValidity;
            }

            public String getOrderValidityFlag() {
                return orderValidityFlag;
            }

            public void setOrderValidityFlag(String orderValidityFlag) {
                this.orderValidityFlag = orderValidityFlag;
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

            public String getOriginalPrescribeGroupNo() {
                return originalPrescribeGroupNo;
            }

            public void setOriginalPrescribeGroupNo(String originalPrescribeGroupNo) {
                this.originalPrescribeGroupNo = originalPrescribeGroupNo;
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

            public String getPatientPhone() {
                return patientPhone;
            }

            public void setPatientPhone(String patientPhone) {
                this.patientPhone = patientPhone;
            }

            public String getPharmacyCode() {
                return pharmacyCode;
            }

            public void setPharmacyCode(String pharmacyCode) {
                this.pharmacyCode = pharmacyCode;
            }

            public String getPharmacyName() {
                return pharmacyName;
            }

            public void setPharmacyName(String pharmacyName) {
                this.pharmacyName = pharmacyName;
            }

            public String getPrescribeClass() {
                return prescribeClass;
            }

            public void setPrescribeClass(String prescribeClass) {
                this.prescribeClass = prescribeClass;
            }

            public String getPrescribeGroupNo() {
                return prescribeGroupNo;
            }

            public void setPrescribeGroupNo(String prescribeGroupNo) {
                this.prescribeGroupNo = prescribeGroupNo;
            }

            public String getPrescribeNo() {
                return prescribeNo;
            }

            public void setPrescribeNo(String prescribeNo) {
                this.prescribeNo = prescribeNo;
            }

            public String getPrescribeSource() {
                return prescribeSource;
            }

            public void setPrescribeSource(String prescribeSource) {
                this.prescribeSource = prescribeSource;
            }

            public String getPrescribeSourceDetail() {
                return prescribeSourceDetail;
            }

            public void setPrescribeSourceDetail(String prescribeSourceDetail) {
                this.prescribeSourceDetail = prescribeSourceDetail;
            }

            public String getPrescribeSourceId() {
                return prescribeSourceId;
            }

            public void setPrescribeSourceId(String prescribeSourceId) {
                this.prescribeSourceId = prescribeSourceId;
            }

            public String getPrescribeTime() {
                return prescribeTime;
            }

            public void setPrescribeTime(String prescribeTime) {
                this.prescribeTime = prescribeTime;
            }

            public String getPrescribeType() {
                return prescribeType;
            }

            public void setPrescribeType(String prescribeType) {
                this.prescribeType = prescribeType;
            }

            public String getPrescribeValidTime() {
                return prescribeValidTime;
            }

            public void setPrescribeValidTime(String prescribeValidTime) {
                this.prescribeValidTime = prescribeValidTime;
            }

            public String getQbcPharmacyCode() {
                return qbcPharmacyCode;
            }

            public void setQbcPharmacyCode(String qbcPharmacyCode) {
                this.qbcPharmacyCode = qbcPharmacyCode;
            }

            public String getRationalUseDrugsText() {
                return rationalUseDrugsText;
            }

            public void setRationalUseDrugsText(String rationalUseDrugsText) {
                this.rationalUseDrugsText = rationalUseDrugsText;
            }

            public String getRecipeNo() {
                return recipeNo;
            }

            public void setRecipeNo(String recipeNo) {
                this.recipeNo = recipeNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTcmDiagnoseCode() {
                return tcmDiagnoseCode;
            }

            public void setTcmDiagnoseCode(String tcmDiagnoseCode) {
                this.tcmDiagnoseCode = tcmDiagnoseCode;
            }

            public String getTcmDiagnoseName() {
                return tcmDiagnoseName;
            }

            public void setTcmDiagnoseName(String tcmDiagnoseName) {
                this.tcmDiagnoseName = tcmDiagnoseName;
            }

            public String getTcmDosageCode() {
                return tcmDosageCode;
            }

            public void setTcmDosageCode(String tcmDosageCode) {
                this.tcmDosageCode = tcmDosageCode;
            }

            public String getTcmDosageFormCode() {
                return tcmDosageFormCode;
            }

            public void setTcmDosageFormCode(String tcmDosageFormCode) {
                this.tcmDosageFormCode = tcmDosageFormCode;
            }

            public String getTcmDosageFormName() {
                return tcmDosageFormName;
            }

            public void setTcmDosageFormName(String tcmDosageFormName) {
                this.tcmDosageFormName = tcmDosageFormName;
            }

            public String getTcmDosageName() {
                return tcmDosageName;
            }

            public void setTcmDosageName(String tcmDosageName) {
                this.tcmDosageName = tcmDosageName;
            }

            public String getTcmDosageWeight() {
                return tcmDosageWeight;
            }

            public void setTcmDosageWeight(String tcmDosageWeight) {
                this.tcmDosageWeight = tcmDosageWeight;
            }

            public String getTcmDrugAmountWeight() {
                return tcmDrugAmountWeight;
            }

            public void setTcmDrugAmountWeight(String tcmDrugAmountWeight) {
                this.tcmDrugAmountWeight = tcmDrugAmountWeight;
            }

            public String getTcmFrequencyCode() {
                return tcmFrequencyCode;
            }

            public void setTcmFrequencyCode(String tcmFrequencyCode) {
                this.tcmFrequencyCode = tcmFrequencyCode;
            }

            public String getTcmFrequencyName() {
                return tcmFrequencyName;
            }

            public void setTcmFrequencyName(String tcmFrequencyName) {
                this.tcmFrequencyName = tcmFrequencyName;
            }

            public String getTcmMakingDurationCode() {
                return tcmMakingDurationCode;
            }

            public void setTcmMakingDurationCode(String tcmMakingDurationCode) {
                this.tcmMakingDurationCode = tcmMakingDurationCode;
            }

            public String getTcmMakingDurationName() {
                return tcmMakingDurationName;
            }

            public void setTcmMakingDurationName(String tcmMakingDurationName) {
                this.tcmMakingDurationName = tcmMakingDurationName;
            }

            public String getTcmMakingFireCode() {
                return tcmMakingFireCode;
            }

            public void setTcmMakingFireCode(String tcmMakingFireCode) {
                this.tcmMakingFireCode = tcmMakingFireCode;
            }

            public String getTcmMakingFireName() {
                return tcmMakingFireName;
            }

            public void setTcmMakingFireName(String tcmMakingFireName) {
                this.tcmMakingFireName = tcmMakingFireName;
            }

            public String getTcmMakingPlanCode() {
                return tcmMakingPlanCode;
            }

            public void setTcmMakingPlanCode(String tcmMakingPlanCode) {
                this.tcmMakingPlanCode = tcmMakingPlanCode;
            }

            public String getTcmMakingPlanName() {
                return tcmMakingPlanName;
            }

            public void setTcmMakingPlanName(String tcmMakingPlanName) {
                this.tcmMakingPlanName = tcmMakingPlanName;
            }

            public String getTcmMakingQuantity() {
                return tcmMakingQuantity;
            }

            public void setTcmMakingQuantity(String tcmMakingQuantity) {
                this.tcmMakingQuantity = tcmMakingQuantity;
            }

            public String getTcmMakingSoakCode() {
                return tcmMakingSoakCode;
            }

            public void setTcmMakingSoakCode(String tcmMakingSoakCode) {
                this.tcmMakingSoakCode = tcmMakingSoakCode;
            }

            public String getTcmMakingSoakName() {
                return tcmMakingSoakName;
            }

            public void setTcmMakingSoakName(String tcmMakingSoakName) {
                this.tcmMakingSoakName = tcmMakingSoakName;
            }

            public String getTcmMakingWayCode() {
                return tcmMakingWayCode;
            }

            public void setTcmMakingWayCode(String tcmMakingWayCode) {
                this.tcmMakingWayCode = tcmMakingWayCode;
            }

            public String getTcmMakingWayName() {
                return tcmMakingWayName;
            }

            public void setTcmMakingWayName(String tcmMakingWayName) {
                this.tcmMakingWayName = tcmMakingWayName;
            }

            public String getTcmMedicineUsage() {
                return tcmMedicineUsage;
            }

            public void setTcmMedicineUsage(String tcmMedicineUsage) {
                this.tcmMedicineUsage = tcmMedicineUsage;
            }

            public String getTcmPresTypeCode() {
                return tcmPresTypeCode;
            }

            public void setTcmPresTypeCode(String tcmPresTypeCode) {
                this.tcmPresTypeCode = tcmPresTypeCode;
            }

            public String getTcmPresTypeName() {
                return tcmPresTypeName;
            }

            public void setTcmPresTypeName(String tcmPresTypeName) {
                this.tcmPresTypeName = tcmPresTypeName;
            }

            public String getTcmUsageQuantity() {
                return tcmUsageQuantity;
            }

            public void setTcmUsageQuantity(String tcmUsageQuantity) {
                this.tcmUsageQuantity = tcmUsageQuantity;
            }

            public String getTcmUsageQuantityName() {
                return tcmUsageQuantityName;
            }

            public void setTcmUsageQuantityName(String tcmUsageQuantityName) {
                this.tcmUsageQuantityName = tcmUsageQuantityName;
            }

            public String getTcmUsageTimesCode() {
                return tcmUsageTimesCode;
            }

            public void setTcmUsageTimesCode(String tcmUsageTimesCode) {
                this.tcmUsageTimesCode = tcmUsageTimesCode;
            }

            public String getTcmUsageTimesName() {
                return tcmUsageTimesName;
            }

            public void setTcmUsageTimesName(String tcmUsageTimesName) {
                this.tcmUsageTimesName = tcmUsageTimesName;
            }

            public String getTcmUsageWayCode() {
                return tcmUsageWayCode;
            }

            public void setTcmUsageWayCode(String tcmUsageWayCode) {
                this.tcmUsageWayCode = tcmUsageWayCode;
            }

            public String getTcmUsageWayName() {
                return tcmUsageWayName;
            }

            public void setTcmUsageWayName(String tcmUsageWayName) {
                this.tcmUsageWayName = tcmUsageWayName;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getToxicClassCode() {
                return toxicClassCode;
            }

            public void setToxicClassCode(String toxicClassCode) {
                this.toxicClassCode = toxicClassCode;
            }

            public String getToxicClassName() {
                return toxicClassName;
            }

            public void setToxicClassName(String toxicClassName) {
                this.toxicClassName = toxicClassName;
            }

            public String getUploadState() {
                return uploadState;
            }

            public void setUploadState(String uploadState) {
                this.uploadState = uploadState;
            }

            public String getVisitDeptCode() {
                return visitDeptCode;
            }

            public void setVisitDeptCode(String visitDeptCode) {
                this.visitDeptCode = visitDeptCode;
            }

            public String getVisitDeptName() {
                return visitDeptName;
            }

            public void setVisitDeptName(String visitDeptName) {
                this.visitDeptName = visitDeptName;
            }

            public String getVisitDoctorHisNo() {
                return visitDoctorHisNo;
            }

            public void setVisitDoctorHisNo(String visitDoctorHisNo) {
                this.visitDoctorHisNo = visitDoctorHisNo;
            }

            public String getVisitDoctorIdCardNo() {
                return visitDoctorIdCardNo;
            }

            public void setVisitDoctorIdCardNo(String visitDoctorIdCardNo) {
                this.visitDoctorIdCardNo = visitDoctorIdCardNo;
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
             * Returns the field as Object. Callers test with instanceof List and cast before
             * reading entries, and get null when nothing was set.
             */
            public Object getPrescriptionDetailRecResps() {
                return prescriptionDetailRecResps;
            }

            /**
             * Stores the given list reference in the Object field without copying, so the caller's
             * later edits to that list are visible through the getter.
             */
            public void setPrescriptionDetailRecResps(List<PrescriptionDetailRecRespsBean> prescriptionDetailRecResps) {
                this.prescriptionDetailRecResps = prescriptionDetailRecResps;
            }

            /**
             * One line item nested under the header. It has the same field names as
             * PrescribeDetailRecRespListBean but is a separate class with no common parent, so
             * moving data between the two means copying field by field, and extParam is the only
             * field whose type differs.
             */
            public static class PrescriptionDetailRecRespsBean {

                /**
                 * cost, itemPrice and itemQuantity are strings, and nothing computes cost from the
                 * other two. Any total must be derived by the caller after parsing; for example,
                 * new BigDecimal("2.50").multiply(new BigDecimal("3")) gives 7.50.
                 */
                private String cost;
                /**
                 * dayCount is text, so a day figure must be parsed before it is used in date
                 * arithmetic.
                 */
                private String dayCount;
                /**
                 * Amount and dosage each come with a separate unit string. The number and its unit
                 * are never combined or checked against each other here.
                 */
                private String drugAmount;
                private String drugAmountUnit;
                /**
                 * drugBindFlag and selfFlag are strings, not booleans, so tests go through equals.
                 */
                private String drugBindFlag;
                private String drugDosage;
                private String drugDosageUnit;
                private String drugName;
                private String execDeptCode;
                private String execDeptName;
                /**
                 * Holds an ExtParamBean reference, which is null until set.
                 */
                private ExtParamBean extParam;
                private String factoryName;
                /**
                 * Frequency and usage each have local code and name fields, plus platFrequencyCode
                 * and platUsageCode below. All four codes are independent, and none is mapped to
                 * another inside this class.
                 */
                private String frequencyCode;
                private String frequencyName;
                private String hisApplyNo;
                private String id;
                /**
                 * imageUrl is stored as given, with no format check, and loading it is up to the
                 * caller.
                 */
                private String imageUrl;
                /**
                 * itemCode, itemName, itemSpec, itemSubjectClass and itemUnit are unrelated
                 * strings, and itemName is also a separate field from drugName.
                 */
                private String itemCode;
                private String itemName;
                private String itemPrice;
                private String itemQuantity;
                private String itemSpec;
                private String itemSubjectClass;
                private String itemUnit;
                /**
                 * miCode and platDrugCode are distinct codes for the item, each set on its own.
                 */
                private String miCode;
                private String orgCode;
                private String orgName;
                private String physicRemark;
                private String platDrugCode;
                private String platFrequencyCode;
                private String platUsageCode;
                /**
                 * prescribeId and prescribeNo point back to a header only by value. The bean holds
                 * no reference to its PrescribeMasterRecRespBean, so lookups must match these
                 * strings.
                 */
                private String prescribeId;
                private String prescribeNo;
                /**
                 * remark and physicRemark are two separate text fields.
                 */
                private String remark;
                private String selfFlag;
                private String usageCode;
                private String usageName;

                /**
                 * Returns cost as text; see the field note for turning it into a number.
                 */
                public String getCost() {
                    return cost;
                }

                public void setCost(String cost) {
                    this.cost = cost;
                }

                public String getDayCount() {
                    return dayCount;
                }

                public void setDayCount(String dayCount) {
                    this.dayCount = dayCount;
                }

                public String getDrugAmount() {
                    return drugAmount;
                }

                public void setDrugAmount(String drugAmount) {
                    this.drugAmount = drugAmount;
                }

                public String getDrugAmountUnit() {
                    return drugAmountUnit;
                }

                public void setDrugAmountUnit(String drugAmountUnit) {
                    this.drugAmountUnit = drugAmountUnit;
                }

                public String getDrugBindFlag() {
                    return drugBindFlag;
                }

                public void setDrugBindFlag(String drugBindFlag) {
                    this.drugBindFlag = drugBindFlag;
                }

                public String getDrugDosage() {
                    return drugDosage;
                }

                public void setDrugDosage(String drugDosage) {
                    this.drugDosage = drugDosage;
                }

                public String getDrugDosageUnit() {
                    return drugDosageUnit;
                }

                public void setDrugDosageUnit(String drugDosageUnit) {
                    this.drugDosageUnit = drugDosageUnit;
                }

                public String getDrugName() {
                    return drugName;
                }

                public void setDrugName(String drugName) {
                    this.drugName = drugName;
                }

                public String getExecDeptCode() {
                    return execDeptCode;
                }

                public void setExecDeptCode(String execDeptCode) {
                    this.execDeptCode = execDeptCode;
                }

                public String getExecDeptName() {
                    return execDeptName;
                }

                public void setExecDeptName(String execDeptName) {
                    this.execDeptName = execDeptName;
                }

                /**
                 * Returns the ExtParamBean set earlier, or null.
                 */
                public ExtParamBean getExtParam() {
                    return extParam;
                }

                public void setExtParam(ExtParamBean extParam) {
                    this.extParam = extParam;
                }

                public String getFactoryName() {
                    return factoryName;
                }

                public void setFactoryName(String factoryName) {
                    this.factoryName = factoryName;
                }

                public String getFrequencyCode() {
                    return frequencyCode;
                }

                public void setFrequencyCode(String frequencyCode) {
                    this.frequencyCode = frequencyCode;
                }

                public String getFrequencyName() {
                    return frequencyName;
                }

                public void setFrequencyName(String frequencyName) {
                    this.frequencyName = frequencyName;
                }

                public String getHisApplyNo() {
                    return hisApplyNo;
                }

                public void setHisApplyNo(String hisApplyNo) {
                    this.hisApplyNo = hisApplyNo;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemPrice() {
                    return itemPrice;
                }

                public void setItemPrice(String itemPrice) {
                    this.itemPrice = itemPrice;
                }

                public String getItemQuantity() {
                    return itemQuantity;
                }

                public void setItemQuantity(String itemQuantity) {
                    this.itemQuantity = itemQuantity;
                }

                public String getItemSpec() {
                    return itemSpec;
                }

                public void setItemSpec(String itemSpec) {
                    this.itemSpec = itemSpec;
                }

                public String getItemSubjectClass() {
                    return itemSubjectClass;
                }

                public void setItemSubjectClass(String itemSubjectClass) {
                    this.itemSubjectClass = itemSubjectClass;
                }

                public String getItemUnit() {
                    return itemUnit;
                }

                public void setItemUnit(String itemUnit) {
                    this.itemUnit = itemUnit;
                }

                public String getMiCode() {
                    return miCode;
                }

                public void setMiCode(String miCode) {
                    this.miCode = miCode;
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

                public String getPhysicRemark() {
                    return physicRemark;
                }

                public void setPhysicRemark(String physicRemark) {
                    this.physicRemark = physicRemark;
                }

                public String getPlatDrugCode() {
                    return platDrugCode;
                }

                public void setPlatDrugCode(String platDrugCode) {
                    this.platDrugCode = platDrugCode;
                }

                public String getPlatFrequencyCode() {
                    return platFrequencyCode;
                }

                public void setPlatFrequencyCode(String platFrequencyCode) {
                    this.platFrequencyCode = platFrequencyCode;
                }

                public String getPlatUsageCode() {
                    return platUsageCode;
                }

                public void setPlatUsageCode(String platUsageCode) {
                    this.platUsageCode = platUsageCode;
                }

                public String getPrescribeId() {
                    return prescribeId;
                }

                public void setPrescribeId(String prescribeId) {
                    this.prescribeId = prescribeId;
                }

                public String getPrescribeNo() {
                    return prescribeNo;
                }

                public void setPrescribeNo(String prescribeNo) {
                    this.prescribeNo = prescribeNo;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getSelfFlag() {
                    return selfFlag;
                }

                public void setSelfFlag(String selfFlag) {
                    this.selfFlag = selfFlag;
                }

                public String getUsageCode() {
                    return usageCode;
                }

                public void setUsageCode(String usageCode) {
                    this.usageCode = usageCode;
                }

                public String getUsageName() {
                    return usageName;
                }

                public void setUsageName(String usageName) {
                    this.usageName = usageName;
                }

                public static class ExtParamBean {
                }
            }
        }

        /**
         * Line item held in PrescribeInfoListBean's list. It mirrors
         * PrescriptionDetailRecRespsBean field for field except that extParam is typed as Object
         * here, and an instance of one type cannot be assigned to the other.
         */
        public static class PrescribeDetailRecRespListBean {

            /**
             * Money and quantity fields are text here as well. Parse them before doing arithmetic,
             * and expect NumberFormatException from Double.parseDouble on an empty string.
             */
            private String cost;
            private String dayCount;
            private String drugAmount;
            private String drugAmountUnit;
            /**
             * drugBindFlag and selfFlag are compared as text, as on the nested line-item type.
             */
            private String drugBindFlag;
            private String drugDosage;
            private String drugDosageUnit;
            private String drugName;
            private String execDeptCode;
            private String execDeptName;
            /**
             * Typed as Object. The setter below accepts only ExtParamBeanX, while the getter
             * returns Object, so readers check with instanceof before casting.
             */
            private Object extParam;
            private String factoryName;
            private String frequencyCode;
            private String frequencyName;
            /**
             * hisApplyNo, prescribeId and prescribeNo on this item are set independently of the
             * header's fields with the same names.
             */
            private String hisApplyNo;
            private String id;
            private String imageUrl;
            /**
             * Item descriptors are unrelated strings, and setting itemCode does not fill itemName,
             * itemSpec or itemUnit.
             */
            private String itemCode;
            private String itemName;
            private String itemPrice;
            private String itemQuantity;
            private String itemSpec;
            private String itemSubjectClass;
            private String itemUnit;
            /**
             * miCode and platDrugCode are independent codes; neither is derived from the other.
             */
            private String miCode;
            private String orgCode;
            private String orgName;
            private String physicRemark;
            private String platDrugCode;
            private String platFrequencyCode;
            private String platUsageCode;
            /**
             * prescribeId and prescribeNo are plain values with no link to a header object;
             * membership comes only from which list holds the item.
             */
            private String prescribeId;
            private String prescribeNo;
            private String remark;
            private String selfFlag;
            private String usageCode;
            private String usageName;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getDayCount() {
                return dayCount;
            }

            public void setDayCount(String dayCount) {
                this.dayCount = dayCount;
            }

            public String getDrugAmount() {
                return drugAmount;
            }

            public void setDrugAmount(String drugAmount) {
                this.drugAmount = drugAmount;
            }

            public String getDrugAmountUnit() {
                return drugAmountUnit;
            }

            public void setDrugAmountUnit(String drugAmountUnit) {
                this.drugAmountUnit = drugAmountUnit;
            }

            public String getDrugBindFlag() {
                return drugBindFlag;
            }

            public void setDrugBindFlag(String drugBindFlag) {
                this.drugBindFlag = drugBindFlag;
            }

            public String getDrugDosage() {
                return drugDosage;
            }

            public void setDrugDosage(String drugDosage) {
                this.drugDosage = drugDosage;
            }

            public String getDrugDosageUnit() {
                return drugDosageUnit;
            }

            public void setDrugDosageUnit(String drugDosageUnit) {
                this.drugDosageUnit = drugDosageUnit;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getExecDeptCode() {
                return execDeptCode;
            }

            public void setExecDeptCode(String execDeptCode) {
                this.execDeptCode = execDeptCode;
            }

            public String getExecDeptName() {
                return execDeptName;
            }

            public void setExecDeptName(String execDeptName) {
                this.execDeptName = execDeptName;
            }

            /**
             * Returns the stored reference typed as Object, or null.
             */
            public Object getExtParam() {
                return extParam;
            }

            /**
             * Stores the ExtParamBeanX reference in the Object field exactly as given.
             */
            public void setExtParam(ExtParamBeanX extParam) {
                this.extParam = extParam;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public String getFrequencyCode() {
                return frequencyCode;
            }

            public void setFrequencyCode(String frequencyCode) {
                this.frequencyCode = frequencyCode;
            }

            public String getFrequencyName() {
                return frequencyName;
            }

            public void setFrequencyName(String frequencyName) {
                this.frequencyName = frequencyName;
            }

            public String getHisApplyNo() {
                return hisApplyNo;
            }

            public void setHisApplyNo(String hisApplyNo) {
                this.hisApplyNo = hisApplyNo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * Returns the price as text, and no currency or decimal format is applied.
             */
            public String getItemPrice() {
                return itemPrice;
            }

            public void setItemPrice(String itemPrice) {
                this.itemPrice = itemPrice;
            }

            public String getItemQuantity() {
                return itemQuantity;
            }

            public void setItemQuantity(String itemQuantity) {
                this.itemQuantity = itemQuantity;
            }

            public String getItemSpec() {
                return itemSpec;
            }

            public void setItemSpec(String itemSpec) {
                this.itemSpec = itemSpec;
            }

            public String getItemSubjectClass() {
                return itemSubjectClass;
            }

            public void setItemSubjectClass(String itemSubjectClass) {
                this.itemSubjectClass = itemSubjectClass;
            }

            public String getItemUnit() {
                return itemUnit;
            }

            public void setItemUnit(String itemUnit) {
                this.itemUnit = itemUnit;
            }

            public String getMiCode() {
                return miCode;
            }

            public void setMiCode(String miCode) {
                this.miCode = miCode;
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

            public String getPhysicRemark() {
                return physicRemark;
            }

            public void setPhysicRemark(String physicRemark) {
                this.physicRemark = physicRemark;
            }

            public String getPlatDrugCode() {
                return platDrugCode;
            }

            public void setPlatDrugCode(String platDrugCode) {
                this.platDrugCode = platDrugCode;
            }

            public String getPlatFrequencyCode() {
                return platFrequencyCode;
            }

            public void setPlatFrequencyCode(String platFrequencyCode) {
                this.platFrequencyCode = platFrequencyCode;
            }

            public String getPlatUsageCode() {
                return platUsageCode;
            }

            public void setPlatUsageCode(String platUsageCode) {
                this.platUsageCode = platUsageCode;
            }

            public String getPrescribeId() {
                return prescribeId;
            }

            /**
             * Setting prescribeId does not move the item to another prescription. List membership
             * is decided only by which list holds it.
             */
            public void setPrescribeId(String prescribeId) {
                this.prescribeId = prescribeId;
            }

            public String getPrescribeNo() {
                return prescribeNo;
            }

            public void setPrescribeNo(String prescribeNo) {
                this.prescribeNo = prescribeNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSelfFlag() {
                return selfFlag;
            }

            public void setSelfFlag(String selfFlag) {
                this.selfFlag = selfFlag;
            }

            public String getUsageCode() {
                return usageCode;
            }

            public void setUsageCode(String usageCode) {
                this.usageCode = usageCode;
            }

            /**
             * Returns the usage name exactly as set, independent of usageCode and platUsageCode.
             */
            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
            }

            public static class ExtParamBeanX {
            }
        }
    }
}
