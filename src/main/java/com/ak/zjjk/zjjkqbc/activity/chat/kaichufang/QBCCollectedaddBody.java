/*
 * Holds the request data for a collected prescription: header fields, detail item lists of the
 * nested PrescriptionRecipeDetailReqsBean type, and a block of tcm-prefixed strings. Every method
 * only reads or writes one field. Pharmacy, drug type and channel fields are copied from
 * QBCAppConfig when an instance is created, so later changes to that config do not reach existing
 * objects. Fields without a default here stay null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_ALLBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.io.Serializable;
import java.util.List;

public class QBCCollectedaddBody {

    public String remark;
    public String doctorName;
    public String doctorUid;
    public String orgCode;
    public String recipeClass;
    public String recipeMasterTemplateName;
    /**
     * This list is private and reachable only through its getter and setter.
     * prescriptionDetailRecResps below holds the same element type but is public and has no
     * accessors.
     */
    private List<PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;
    public List<PrescriptionRecipeDetailReqsBean> prescriptionDetailRecResps;
    public String orgName;
    public String id;
    public String recipeType;
    /**
     * These three defaults read value, hisOrgCode and label from QBCAppConfig.QBC_Kaifang_Yaofang
     * once, at construction. If that object is null, creating this body throws a
     * NullPointerException.
     */
    public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
    public   String pharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public   String pharmacyName = QBCAppConfig.QBC_Kaifang_Yaofang.label;
    /**
     * Copied from the static config at construction, like the channel flag below.
     */
    public  String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    //慢病通道
    public   String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
    /**
     * The tcm fields come in code and name pairs, such as tcmDosageCode with tcmDosageName.
     * Nothing here keeps a pair consistent, so callers must set both.
     */
    public String tcmDosageCode;//中药用法 代码
    public String tcmDosageFormCode;//中药剂型 代码
    public String tcmDosageFormName;//中药剂型
    public String tcmDosageName;//中药用法
    public String tcmDosageWeight;//中药剂量
    public String tcmFrequencyCode;//中药用药频次代码
    public String tcmFrequencyName;//是中药用药频次名称
    public String tcmMakingDurationCode;//中草药每日熬制时间
    public String tcmMakingDurationName;//中草药每日熬制时间
    public String tcmMakingFireCode;//中草药熬制火候代码
    public String tcmMakingFireName;//中草药熬制火候
    public String tcmMakingPlanCode;//中草药嚼开计划代码
    public String tcmMakingPlanName;//中草药嚼开计划名称
    public String tcmMakingQuantity;//中草药每日合剂剂数
    public String tcmMakingSoakCode;//中草药泡浸时间代码
    public String tcmMakingSoakName;//中草药泡浸时间名称
    public String tcmMakingWayCode;//中草药制作方法 代码
    public String tcmMakingWayName;//中草药制作方法
    public String tcmMedicineUsage;//中药用药注意事项
    public String tcmPresTypeCode;//中药处方类型代码
    public String tcmPresTypeName;//中药处方类型名称
    public String tcmProcessModeCode;//中药加工方式 代码
    public String tcmProcessModeName;//中药加工方式
    public String tcmUsageQuantity;//中草药用法分处数
    public String tcmUsageQuantityName;//中草药用法每处份数
    public String tcmUsageTimesCode;//中草药用法每日次数代码
    public String tcmUsageTimesName;//中草药用法每日次数名称
    public String tcmUsageWayCode;//中草药使用方法代码
    public String tcmUsageWayName;//中草药使用方法
    public String tcmDrugAmountWeight;//中草药药品数量
    public String weight;//中草药克单位


    /**
     * These are accessors for public header fields, so reading the field directly gives the same
     * value.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getRecipeClass() {
        return recipeClass;
    }

    public void setRecipeClass(String recipeClass) {
        this.recipeClass = recipeClass;
    }

    public String getRecipeMasterTemplateName() {
        return recipeMasterTemplateName;
    }

    public void setRecipeMasterTemplateName(String recipeMasterTemplateName) {
        this.recipeMasterTemplateName = recipeMasterTemplateName;
    }

    /**
     * Returns the list itself, so any change the caller makes to it also changes this body's
     * content.
     */
    public List<PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
        return prescriptionRecipeDetailReqs;
    }

    /**
     * Stores the given list reference as it is. Null is accepted and stays null.
     */
    public void setPrescriptionRecipeDetailReqs(List<PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
        this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
    }


    /**
     * Each tcm accessor from here on reads or writes its field without checks, so empty strings
     * and null pass through unchanged.
     */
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

    /**
     * These lowercase-named accessors share the tcmMakingWayCode field with getTcmMakingWayCode
     * and setTcmMakingWayCode further down. A write through either pair is seen by both.
     */
    public String gettcmMakingWayCode() {
        return tcmMakingWayCode;
    }

    public void settcmMakingWayCode(String tcmMakingWayCode) {
        this.tcmMakingWayCode = tcmMakingWayCode;
    }

    /**
     * The same sharing applies to tcmMakingWayName, which getTcmMakingWayName and
     * setTcmMakingWayName also read and write.
     */
    public String gettcmMakingWayName() {
        return tcmMakingWayName;
    }

    public void settcmMakingWayName(String tcmMakingWayName) {
        this.tcmMakingWayName = tcmMakingWayName;
    }

    /**
     * This is a String like the other quantity fields, so any numeric meaning must be parsed by
     * the caller.
     */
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

    /**
     * This is the capitalized pair for the same field that gettcmMakingWayCode reads.
     */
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

    /**
     * tcmUsageQuantity and tcmUsageQuantityName are stored separately, and setting one does not
     * change the other.
     */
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


    /**
     * Created eagerly, so each body starts with its own non-null QBCZhongyao_ALLBean instance.
     */
    public QBCZhongyao_ALLBean mQBCZhongyao_ALLBean=new QBCZhongyao_ALLBean();
    /**
     * One detail item of the request. The same type serves both detail lists, so an item can move
     * between them without conversion.
     */
    public static class PrescriptionRecipeDetailReqsBean {

        /**
         * Typed as Object, so any value is accepted, and its shape is up to whoever sets it.
         */
        public Object extParam;
        public String itemCode;
        public String itemName;
        private String itemSpec;
        private String platDrugCode;
        private String usageCode;
        private String usageName;
        private String drugDosage;
        private String drugDosageUnit;
        private String frequency;
        private String dayCount;
        private String drugAmount;
        private String frequencyCode;
        /**
         * cost and itemPrice are separate strings, and nothing here derives one from the other.
         */
        public String cost;
        private String frequencyName;
        private String factoryName;
        /**
         * Defaults to an empty string rather than null. checkOutName, checkOutCode, insuranceStr,
         * insuranceType and physicRemark do the same.
         */
        public String itemPrice="";
        private String dosageUnit;
        private String drugAmountUnit;
        /**
         * This is the only int field. It reads 0 until set, while every other field except
         * extParam is a string.
         */
        private int itemQuantity;
        public String itemUnit;
        public String checkMethodCode;//检验检查对应
        public String checkMethodName;//检验检查对应
        public String checkPartCode;//检验检查对应
        public String checkPartName;//检验检查对应
        public String checkOutName="";//检验检查对应
        public String checkOutCode="";//检验检查对应
        public String execDeptCode;
        public String execDeptName;
        public String hisSubOrgCode;
        public String hisSubOrgName;
        public String itemSubjectClass;
        public String miCode;
        /**
         * Starts at "0", so an item that never sets it still carries a value.
         */
        public String selfFlag="0";
        public String insuranceStr="";
        public String insuranceType="";
        public String physicRemark="";
        public String sampleCode;//标本代码
        public String sampleName;//标本


        /**
         * The accessors from here on read and write their fields directly. Some public fields,
         * such as cost, have no accessors and are set by assignment.
         */
        public String getFrequencyName() {
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }


        public String getDosageUnit() {
            return dosageUnit;
        }

        public void setDosageUnit(String dosageUnit) {
            this.dosageUnit = dosageUnit;
        }

        public String getDrugAmountUnit() {
            return drugAmountUnit;
        }

        public void setDrugAmountUnit(String drugAmountUnit) {
            this.drugAmountUnit = drugAmountUnit;
        }

        /**
         * Returns the int as stored, so a quantity that was never set reads as 0, not null.
         */
        public int getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        /**
         * dayCount and drugAmount are strings, so no arithmetic is done on them here.
         */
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

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getFrequencyCode() {
            return frequencyCode;
        }

        public void setFrequencyCode(String frequencyCode) {
            this.frequencyCode = frequencyCode;
        }

        /**
         * itemCode and itemName are public and also have accessors, and both routes reach the same
         * field.
         */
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

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getPlatDrugCode() {
            return platDrugCode;
        }

        public void setPlatDrugCode(String platDrugCode) {
            this.platDrugCode = platDrugCode;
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
    }
    /**
     * Serializable. clinicId starts as an empty string, so it is never null unless it is
     * reassigned.
     */
    public static class extParamBean implements Serializable {
        public String  clinicId="";
    }
}
