/*
 * Request body for issuing prescriptions. One object carries visit, doctor, organization, patient,
 * medical record and diagnosis fields. prescriptionInfoNewReqs holds one entry per prescription,
 * with its own settings and drug lines. Nearly every field is a public string; recipeClass and
 * visitDoctorHisNo are private with accessors, and unset fields stay null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 开处方请求：就诊、病历、诊断与 prescriptionInfoNewReqs（每张处方一条）。
 */
public class QBCNewPrescriptionaddBody extends QBCBaseBody {
    public String id;
    public String coopDiagnosisId;
    public String doctorTitle;
    public String doctorName;
    public String doctorUid;
    public String orgCode;
    public String orgName;
    public String deptName;
    public String deptCode;
    public String sourceType;
    public String consultId;
    public String applicantUid;
    public String patientPhone;
    public String patientUid;
    public String patientName;
    public String patientGender;
    public String patientAge;
    public String patientIdCardNo;
    public String icdCode;
    public String icdName;
    /**
     * icdNamePrefix and icdNameSuffix sit beside icdName as separate strings, like the prefix and
     * suffix pair on QBCDictlistBean entries.
     */
    public String icdNamePrefix;
    public String icdNameSuffix;
    public String mainDescribe;
    public String nowIllRecord;
    public String allergyHistory;
    public String lifeSignsExam;
    public String healthChecks;
    public String healthCure;
    public String pastIllRecord;
    public String chiDiagnosisCode;
    public String chiDiagnosisName;
    /**
     * chiDiagnosis and chiDiagnose are two distinct code and name pairs, so setting one pair does
     * not fill the other.
     */
    public String chiDiagnoseCode;
    public String chiDiagnoseName;
    public String diagStatus;
    public String auxiliaryDiagnosisName;
    public String auxiliaryDiagnosisCode;
    /**
     * A JSON array string of QBCFuzhuzhenduanJsonBody objects, as that class describes. It is held
     * beside the plain auxiliary name and code.
     */
    public String auxiliaryDiagnosisNameJson;
    /**
     * The continue fields appear here and again on every prescription entry, so each entry holds
     * its own copy of these values.
     */
    public String continueFlag;
    public String continueRecipeId;
    public String continueSourceId;
    public String continueApplyRecId;
    public String applicationIdCardNo;
    public String tenantId;
    public String visitDoctorUid;
    public String templateName;
    public List<PrescriptionInfoNewReqsBean> prescriptionInfoNewReqs;
    /**
     * recipeClass also exists as a public field on each prescription entry, and the two fields are
     * independent.
     */
    private String recipeClass;
    private String visitDoctorHisNo;

    public String getRecipeClass() {
        return recipeClass;
    }

    public void setRecipeClass(String recipeClass) {
        this.recipeClass = recipeClass;
    }

    public String getVisitDoctorHisNo() {
        return visitDoctorHisNo;
    }

    public void setVisitDoctorHisNo(String visitDoctorHisNo) {
        this.visitDoctorHisNo = visitDoctorHisNo;
    }

    public static class PrescriptionInfoNewReqsBean {
        public String continueFlag;
        public String continueRecipeId;
        public String continueSourceId;
        public String continueApplyRecId;
        public String insuranceType;
        public String opspDiseCode;
        public String opspDiseName;
        public String pharmacyCode;
        public String pharmacyName;
        public String qbcPharmacyCode;
        public String recipeType;
        public String recipeClass;
        /**
         * remark is a single string and remarks is an array; the two are held independently.
         */
        public String remark;
        public String[] remarks;
        /**
         * Drug lines reuse QBCCollectedaddBody's nested bean type rather than a type of their own.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;
        public String tcmDosageCode;
        public String tcmDosageFormCode;
        public String tcmDosageFormName;
        public String tcmDosageName;
        /**
         * The tcm fields, including weights and quantities, are all strings, so numeric values are
         * held as text.
         */
        public String tcmDosageWeight;
        public String tcmDrugAmountWeight;
        public String tcmFrequencyCode;
        public String tcmFrequencyName;
        public String tcmMakingDurationCode;
        public String tcmMakingDurationName;
        public String tcmMakingFireCode;
        public String tcmMakingFireName;
        public String tcmMakingPlanCode;
        public String tcmMakingPlanName;
        public String tcmMakingQuantity;
        public String tcmMakingSoakCode;
        public String tcmMakingSoakName;
        public String tcmMakingWayCode;
        public String tcmMakingWayName;
        public String tcmMedicineUsage;
        public String tcmPresTypeCode;
        public String tcmPresTypeName;
        public String tcmProcessModeCode;
        public String tcmProcessModeName;
        public String tcmUsageQuantity;
        public String tcmUsageQuantityName;
        public String tcmUsageTimesCode;
        public String tcmUsageTimesName;
        public String tcmUsageWayCode;
        public String tcmUsageWayName;
        public String weight;
        public String hisSubOrgCode;
        public String hisSubOrgName;
        public String originalPrescribeNo;
        public String originalPrescribeGroupNo;
        public String rationalUseDrugsText;
        public String miChannelFlag;

        /**
         * These accessors wrap the public detail list, and both routes reach the same field.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
            return prescriptionRecipeDetailReqs;
        }

        public void setPrescriptionRecipeDetailReqs(List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
            this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
        }
    }
}
