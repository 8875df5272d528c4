/*
 * Holds one prescription record for display: patient details, ordering organisation and doctor,
 * diagnoses, review and refusal data, several signatures, pharmacy and drugstore states, and
 * traditional Chinese medicine decoction and usage fields. Some fields are private behind getters
 * and setters, while others are public and read directly. Many public strings start as "" so they
 * read as empty rather than null. Drug lines live in the nested PrescriptionDetailRecRespsBean
 * list, and PrescriptionMasterRespBean is a separate nested summary of a prescription header. The
 * only derived value is getDetailAge, which falls back to patientAge.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * All values are kept as strings, including ages, amounts and costs, so any arithmetic or
 * comparison must parse them first.
 */
public class CfdataGetBean {

    private String patientName;
    private String patientGender;
    private String patientAge;
    private String patientIdCardNo;
    private String patientPhone;
    /**
     * weight, recipeId and recipeClass are public with no accessors, so callers read and write
     * them directly.
     */
    public String weight;

    private String orgCode;
    private String orgName;
    /**
     * recipeClass is independent of prescribeClass, which has its own private field and accessors
     * further down; setting one leaves the other unchanged.
     */
    public String recipeId;
    public String recipeClass;



    /**
     * No initializer, so this list is null until set; it is reachable both directly and through
     * getPrescriptionDetailRecResps.
     */
    public List<PrescriptionDetailRecRespsBean> prescriptionDetailRecResps;

    public String id;

    /**
     * Held as text; no date format is parsed or checked in this class.
     */
    private String prescribeTime;

    private String visitDeptName;
    private String visitDoctorName;
    private String recipeStatus;

    /**
     * icdName and chiDiagnoseName have accessors, while chiDiagnosisName and tcmDiagnoseName below
     * are separate public fields with similar names; each is set independently.
     */
    private String icdName;
    private String chiDiagnoseName;

    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String chiDiagnosisName;//中医诊断名称
    public String drugCost;//处方金额

    private String checkRemark;

    private String checkStaffName;
    private String checkRefuseName;

    private String checkRefuseCode;

    private String remark;
    /**
     * Backs two accessor pairs, getCheckStaffSignature and getcheckStaffSignature with their
     * setters, so a write through either pair is seen by both.
     */
    private String checkStaffSignature;

    private String doctorCaSignature;

    private String checkCaSignature;

    private String visitDoctorSign;

    private String consultNo; // 咨询流水号

    public String drugstoreCheckStaffName;
    public String drugstoreCheckCaSignature;
    public String drugstoreDeliverStaffName;
    public String drugstoreDeliverCaSignature;
    /**
     * drugstoreCheckState here and drugStoreCheckState further down differ only in the case of one
     * letter and are two separate fields; setting one leaves the other unchanged.
     */
    public String drugstoreCheckState;

    // 详细年龄为空时退回患者年龄
    public String getDetailAge() {
        // A blank detailAge counts as missing, including one of only spaces. With detailAge ""
        // (its starting value) and patientAge "35", the result is "35". With detailAge "3y2m", the
        // result is "3y2m". If detailAge is blank and patientAge is null, null is returned.
        return StringUtils.isBlank(detailAge) ? patientAge : detailAge;
    }

    public void setDetailAge(String detailAge) {
        this.detailAge = detailAge;
    }

    /**
     * Starts as "", so getDetailAge returns patientAge until a non-blank detail age is set. Being
     * declared after the getter does not matter, since instance initializers run at construction.
     */
    public String detailAge = "";
    /**
     * These public fields default to "" instead of null, so string calls on them cannot throw a
     * NullPointerException unless something assigns null; getPrescribeNo reads prescribeNo this
     * way.
     */
    public String prescribeGroupNo = "";
    public String prescribeNo = "";
    public String prescribeSourceDetail = "";
    public String prescribeApplySourceDetail = "";

    //该处方单在哪个药房取药。药房编码
    public String qbcPharmacyCode = "";

    //处方单是否适合儿科患者的标志
    public String pediatricsFlag = "";
    public String checkCaSuccessTime = "";//审核人签名时间
    public String hospitalInfo = "";//医院信息

    public String dualSignState = "";
    public String miChannelFlag = "";


    /**
     * Typed as Object, so its content has no compile-time shape; a caller must check or cast
     * before using it, unlike the typed list above.
     */
    public Object platformPrescriptionDetailRecResps;
    /**
     * Validity values are kept as plain text with "" defaults; no validity rule is applied in this
     * class.
     */
    public String orderValidityFlag = "";
    public String orderOtherValidity = "";
    public String prescribeType = "";
    public String drugStoreCheckState = "";
    public String rationalUseDrugsText = "";//合理用药相关提示文案


    /**
     * These TCM fields have no initializer and stay null until set. Most come as code and name
     * pairs, and tcmUsageQuantity pairs with tcmUsageQuantityName. tcmDiagnoseName,
     * tcmMakingQuantity, tcmProcessModeName and tcmMedicineUsage stand alone.
     */
    public String tcmPresTypeCode;
    public String tcmPresTypeName;
    public String tcmDiagnoseName;
    public String tcmMakingDurationCode;
    public String tcmMakingDurationName;
    public String tcmMakingFireCode;
    public String tcmMakingFireName;
    public String tcmMakingSoakCode;
    public String tcmMakingSoakName;
    public String tcmMakingQuantity;
    public String tcmUsageWayCode;
    public String tcmUsageWayName;
    public String tcmUsageQuantity;
    public String tcmUsageQuantityName;
    public String tcmFrequencyCode;
    public String tcmFrequencyName;
    public String tcmUsageTimesCode;
    public String tcmUsageTimesName;
    public String tcmProcessModeName;
    public String tcmDosageCode;
    public String tcmDosageName;
    public String tcmDosageFormCode;
    public String tcmDosageFormName;
    public String tcmMakingWayCode;
    public String tcmMakingWayName;
    public String tcmMedicineUsage;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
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

    public String getCheckRefuseName() {
        return checkRefuseName;
    }

    public void setCheckRefuseName(String checkRefuseName) {
        this.checkRefuseName = checkRefuseName;
    }

    public String getCheckRefuseCode() {
        return checkRefuseCode;
    }

    public void setCheckRefuseCode(String checkRefuseCode) {
        this.checkRefuseCode = checkRefuseCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPrescribeTime() {
        return prescribeTime;
    }

    public void setPrescribeTime(String prescribeTime) {
        this.prescribeTime = prescribeTime;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    public String getPrescribeNo() {
        return prescribeNo;
    }

    public void setPrescribeNo(String prescribeNo) {
        this.prescribeNo = prescribeNo;
    }


    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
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

    public String getPrescribeClass() {
        return prescribeClass;
    }

    public void setPrescribeClass(String prescribeClass) {
        this.prescribeClass = prescribeClass;
    }

    /**
     * 处方大类
     */
    private String prescribeClass;


    /**
     * 审方人签名
     */
    public String getCheckStaffSignature() {
        // Reads the same field as getcheckStaffSignature further down, which differs only by a
        // lower-case c.
        return checkStaffSignature;
    }

    public void setCheckStaffSignature(String checkStaffSignature) {
        this.checkStaffSignature = checkStaffSignature;
    }

    /**
     * 医生签名
     */
    public String getDoctorCaSignature() {
        return doctorCaSignature;
    }

    public void setDoctorCaSignature(String doctorCaSignature) {
        this.doctorCaSignature = doctorCaSignature;
    }

    /**
     * 审方人签名
     */
    public String getCheckCaSignature() {
        // Shares its Javadoc with getCheckStaffSignature but reads checkCaSignature, a different
        // field, so the two can hold different values.
        return checkCaSignature;
    }

    public void setCheckCaSignature(String checkCaSignature) {
        this.checkCaSignature = checkCaSignature;
    }

    /**
     * 就诊医生签名
     */
    public String getVisitDoctorSign() {
        return visitDoctorSign;
    }

    public void setVisitDoctorSign(String visitDoctorSign) {
        this.visitDoctorSign = visitDoctorSign;
    }

    /**
     * 审核人签名
     */
    public String getcheckStaffSignature() {
        // Lower-case twin of getCheckStaffSignature; both read checkStaffSignature.
        return checkStaffSignature;
    }

    public void setcheckStaffSignature(String checkStaffSignature) {
        // Writes the same field as setCheckStaffSignature, so whichever setter runs last wins.
        this.checkStaffSignature = checkStaffSignature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * drugCost is public, and its setter sits further down after the id accessors; direct access
     * and both methods reach the same field.
     */
    public String getDrugCost() {
        return drugCost;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setDrugCost(String drugCost) {
        this.drugCost = drugCost;
    }

    public List<PrescriptionDetailRecRespsBean> getPrescriptionDetailRecResps() {
        return prescriptionDetailRecResps;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setPrescriptionDetailRecResps(List<PrescriptionDetailRecRespsBean> prescriptionDetailRecResps) {
        this.prescriptionDetailRecResps = prescriptionDetailRecResps;
    }


    /**
     * One drug or item line of the prescription. frequencyCode, frequencyName, itemCode, itemName,
     * frequency and the four public fields at the end start as ""; the rest stay null until set.
     */
    public static class PrescriptionDetailRecRespsBean {
        private String cost;
        private String dayCount;
        private String drugAmount;
        private String drugAmountUnit;
        private String drugBindFlag;
        private String drugCode;
        private String drugDosage;
        private String drugDosageUnit;
        private String drugName;
        private String frequencyCode="";
        private String frequencyName="";
        private String itemCode="";
        private String itemName="";
        private String execDeptCode;
        private String execDeptName;
        private String factoryName;
        /**
         * Public and written by setFrequency, but getFrequency reads frequencyName, so a value set
         * here is only visible by reading the field directly.
         */
        public String frequency="";
        private String id;
        private String I;
        private String itemPrice;
        private String itemQuantity;
        private String itemSpec;
        private String itemSubjectClass;
        private String itemUnit;
        /**
         * This line's own organisation code, separate from the outer orgCode; nothing here keeps
         * the two in step.
         */
        private String orgCode;
        private String platDrugCode;
        /**
         * Held separately from the outer id; no code in this class links a line to its parent by
         * this value.
         */
        private String prescriptionId;
        private String sortNo;
        private String subSort;
        private String usageCode;
        private String usageName;
        public String physicRemark="";
        public String insuranceStr="";
        public String insuranceType="";
        public String selfFlag="";

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }


        public String getI() {
            return I;
        }

        public void setI(String i) {
            // The parameter is lower-case i and the field upper-case I, so the plain assignment
            // reaches the field without needing this.
            I = i;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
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

        public String getFrequencyCode() {
            return frequencyCode;
        }

        public void setFrequencyCode(String frequencyCode) {
            this.frequencyCode = frequencyCode;
        }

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

        public String getDrugCode() {
            return drugCode;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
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
         * Returns frequencyName, not the frequency field. With frequencyName "" (its default) and
         * frequency set to "X", this returns "".
         */
        public String getFrequency() {
            return frequencyName;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getPlatDrugCode() {
            return platDrugCode;
        }

        public void setPlatDrugCode(String platDrugCode) {
            this.platDrugCode = platDrugCode;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getSubSort() {
            return subSort;
        }

        public void setSubSort(String subSort) {
            this.subSort = subSort;
        }

        public String getUsageCode() {
            return usageCode;
        }

        public void setUsageCode(String usageCode) {
            this.usageCode = usageCode;
        }
    }

    /**
     * Header summary of a prescription with review status and refusal data. It uses recipeTime and
     * birthday where the outer class uses prescribeTime and the age fields, and every field starts
     * null.
     */
    public static class PrescriptionMasterRespBean {
        private String birthday;
        private String checkRefuseCode;
        private String checkRefuseName;
        private String checkRemark;
        private String checkStaffName;
        private String checkStatus;
        private String icdName;
        private String id;
        private String patientAge;
        private String patientGender;
        private String patientIdCardNo;
        private String patientName;
        private String recipeTime;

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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        /**
         * visitDeptName and visitDoctorName are declared at the end of the class, after these
         * accessors; Java allows methods to use instance fields declared later.
         */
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

        private String visitDeptName;
        private String visitDoctorName;
    }

}
