/*
 * Holds one prescription record for the logistics code: consult, patient, doctor, department,
 * diagnosis, drug, timing and traditional-medicine fields, all as strings. Private fields are read
 * and written through getter and setter pairs. remark, cardNo, adjustmentFeeFlag, usageName,
 * drugDosage, every tcm field and the two class fields are public and are accessed directly. No
 * method does more than return or assign a field, so the bean holds data and no logic.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCDinDanBean {
    private String consultId;
    private String deptName;
    private String doctorName;
    private String doctorTitle;
    private String drugAmountUnit;
    private String factoryName;
    private String icdName;
    private String itemSpec;
    private String patientGender;
    private String patientName;
    private String patientPhone;
    private String prescribeTime;
    private String recipeId;
    private String recipeTime;
    public String remark;
    /**
     * drugDosageUnit, prescribeGroupNo, prescriptionNo, cardNo and adjustmentFeeFlag start as
     * empty strings, so reading them before they are set gives "" rather than null. Fields without
     * an initializer stay null until assigned.
     */
    private String drugDosageUnit = "";
    private String prescribeGroupNo = "";
    public String cardNo = "";
    public String adjustmentFeeFlag = "";
    /**
     * Has no initializer, unlike prescriptionNo, so it is null until setPrescriptionId is called.
     */
    private String prescriptionId;
    private String prescriptionNo = "";
    public String usageName;//用法
    public String drugDosage;//中药用量
    //中药
    //1.剂型
    public String tcmDosageFormCode;
    /**
     * Each numbered tcm item is stored as separate Code and Name fields. Assigning one never
     * updates the other, so code that fills the record has to write both.
     */
    public String tcmDosageFormName;
    //2. 医嘱类型
    public String tcmPresTypeCode;
    public String tcmPresTypeName;
    //3.制剂方式
    public String tcmMakingWayCode;
    public String tcmMakingWayName;
    //4.用药总量
    public String tcmDrugAmountWeight;
    //7.用药方式
    public String tcmUsageWayCode;
    public String tcmUsageWayName;
    //8.每次用量
    public String tcmDosageWeight;//用量数值
    public String tcmDosageCode;//编码
    public String tcmDosageName;//名称
    //9.中药频次
    public String tcmFrequencyCode;
    public String tcmFrequencyName;
    //10.煎煮时长
    public String tcmMakingDurationCode;
    public String tcmMakingDurationName;
    //11.煎煮浸泡
    public String tcmMakingSoakCode;
    public String tcmMakingSoakName;
    //12.煎煮火候
    public String tcmMakingFireCode;
    public String tcmMakingFireName;
    //13.制剂数量
    public String tcmMakingQuantity;
    // 14.用药剂数
    public String tcmUsageQuantity;
    public String tcmUsageQuantityName;

    //15.用药次数
    public String tcmUsageTimesCode;
    public String tcmUsageTimesName;
    //16.用药注意事项
    public String tcmMedicineUsage;
    /**
     * Starts as an empty string, so a record that never receives a class holds "" rather than
     * null, and "" matches none of the listed codes. recipeClass below follows the same rule.
     */
    public String prescribeClass="";//	处方类型（1、西药、中成药；2、中草药；3、中药制剂；
    public String recipeClass="";//(1、普通处方；2、急诊处方；3、儿科处方；4、麻醉处方；5、毒性药品处方；6、精神一类处方；7、精神二类处方；8、外配处方；11、定制处方；12、儿童保健处方；13、避孕药处方)

    /**
     * Plain accessors follow. Each returns or replaces its field without any check, so null and
     * empty values pass through in both directions.
     */
    public String getPrescribeGroupNo() {
        return prescribeGroupNo;
    }

    public void setPrescribeGroupNo(String prescribeGroupNo) {
        this.prescribeGroupNo = prescribeGroupNo;
    }

    public String getDrugDosageUnit() {
        return drugDosageUnit;
    }

    public void setDrugDosageUnit(String drugDosageUnit) {
        this.drugDosageUnit = drugDosageUnit;
    }

    public String getPrescribeTime() {
        return prescribeTime;
    }

    public void setPrescribeTime(String prescribeTime) {
        this.prescribeTime = prescribeTime;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getDrugAmountUnit() {
        return drugAmountUnit;
    }

    public void setDrugAmountUnit(String drugAmountUnit) {
        this.drugAmountUnit = drugAmountUnit;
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

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRecipeTime() {
        return prescribeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }
}
