/*
 * Request body for the newer prescribing call. It holds the visit, its patient, doctor and
 * diagnosis data, plus one or more prescription groups. Almost every field is a public String, so
 * values go out in whatever text form the caller put in, and fields left unset stay null. Only
 * consultNo is private, and callers reach it through getConsultNo and setConsultNo. Each group is
 * a PrescriptionInfoNewReqsBean, and each group carries its own drug detail rows.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 新版开单请求：由 QBCNewPrescriptionaddBody 的 JSON 转来，另加就诊医生、来源与 recipeInfoDTOList。
 */
public class QBCRepiceaddBody extends QBCBaseBody {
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
     * The diagnosis name is carried in three parts here: icdName plus a separate prefix and suffix
     * that sit beside it.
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
     * This pair sits next to chiDiagnosisCode/chiDiagnosisName as a separate code/name pair; the
     * two pairs are never linked or filled from each other in this class.
     */
    public String chiDiagnoseCode;
    public String chiDiagnoseName;
    public String diagStatus;
    public String auxiliaryDiagnosisName;
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisNameJson;
    public String continueFlag;
    public String continueRecipeId;
    public String continueSourceId;
    public String continueApplyRecId;
    public String applicationIdCardNo;
    public String tenantId;
    /**
     * The visit* fields describe the visiting doctor separately from the doctor* fields above, so
     * the two sets may hold different people.
     */
    public String visitDoctorUid;
    public String templateName;
    public String recipeClass;
    public String visitTime;
    public String visitDoctorHisNo;
    public String visitDoctorIdCardNo;
    public String visitDoctorName;
    public String visitDoctorTitle;
    public String consultServiceCode;
    public String recipeSource;
    public String recipeSourceDetail;
    public String originalPrescribeNo;
    public String originalPrescribeGroupNo;
    public String patientId;
    public String applyUid;
    public String applyGuid;
    public String applyIdCardNo;
    public String rationalUseDrugsText;
    public String opspDiseCode;
    public String opspDiseName;
    public String miChannelFlag;
    public String pharmacyCode;
    public String pharmacyName;
    public String inspectGoal;
    public String examineGoal;
    /**
     * Two lists with the same element type. The body keeps them as independent fields, and nothing
     * here copies one into the other, so whichever list the caller fills is the one that gets
     * sent.
     */
    public List<PrescriptionInfoNewReqsBean> prescriptionInfoNewReqs;
    public List<PrescriptionInfoNewReqsBean> recipeInfoDTOList;
    /**
     * consultNo is the only private field of the outer class, so reads and writes must go through
     * its accessors.
     */
    private String consultNo;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    /**
     * Describes one prescription group inside the request. It carries continuation ids, insurance
     * and pharmacy data, the tcm* fields for herbal decoction (dosage, frequency, making process
     * and usage), and the drug detail rows.
     */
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
         * A single remark string and a remarks array sit side by side; each is set on its own.
         */
        public String remark;
        public String[] remarks;
        /**
         * The detail rows reuse QBCCollectedaddBody's row type, so changing that class changes
         * what this request carries.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;
        public String tcmDosageCode;
        public String tcmDosageFormCode;
        public String tcmDosageFormName;
        public String tcmDosageName;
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
         * This is a second list of the same row type as prescriptionRecipeDetailReqs, and it is
         * kept independently of it.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> recipeDetailDTOLinkedList;

        /**
         * Only prescriptionRecipeDetailReqs has accessors; every other field of this group is read
         * and written directly.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
            return prescriptionRecipeDetailReqs;
        }

        public void setPrescriptionRecipeDetailReqs(List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
            this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
        }
    }
}
