/*
 * Holds the detail of one examination or lab order: ids, patient, doctor, organization, several
 * diagnosis names, and a list of item lines. Most fields are private with getter and setter pairs,
 * while deptName, auxiliaryDiagnosisName and recipeTime are public fields. Every field starts
 * null, and the item list getter returns the stored list itself, or null when none was set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

/**
 * 检查检验单详情：患者、开单信息与明细 recipeDetailRecOneResps。
 */
public class QBCGetJcJyBean {
    private String id;
    /**
     * consultNo has namesakes in QBCJcjycanceBody and QBCJcjymodifyBody.
     */
    private String consultNo;
    private String execDeptName;
    /**
     * Patient gender and age are kept as strings, not numbers or enums.
     */
    private String patientName;
    private String patientGender;
    private String patientAge;
    /**
     * These three public fields have no setters. Only recipeTime also has a getter, declared just
     * below.
     */
    public String deptName;
    public String auxiliaryDiagnosisName;
    public String recipeTime;

    /**
     * Reads the public recipeTime field. No matching setter exists, so writers assign the field
     * directly.
     */
    public String getRecipeTime() {
        return recipeTime;
    }
    private String visitDoctorName;
    private String orgName;
    private String icdName;
    /**
     * chiDiagnoseName and chiDiagnosisName are two separate fields with their own accessors, so
     * filling one leaves the other null.
     */
    private String chiDiagnoseName;
    private String chiDiagnosisName;
    /**
     * Item lines of the order. The field is null until set, so check it before iterating.
     */
    private List<RecipeDetailRecOneRespsBean> recipeDetailRecOneResps;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getExecDeptName() {
        return execDeptName;
    }

    public void setExecDeptName(String execDeptName) {
        this.execDeptName = execDeptName;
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

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    public List<RecipeDetailRecOneRespsBean> getRecipeDetailRecOneResps() {
        return recipeDetailRecOneResps;
    }

    public void setRecipeDetailRecOneResps(List<RecipeDetailRecOneRespsBean> recipeDetailRecOneResps) {
        this.recipeDetailRecOneResps = recipeDetailRecOneResps;
    }

    /**
     * One item line of the order. Unlike the ListBean types beside it, it is not Serializable, so
     * it cannot be put into an Intent or Bundle as a Serializable extra.
     */
    public static class RecipeDetailRecOneRespsBean {
        private String id;
        private String hisApplyNo;
        private String execDeptName;
        /**
         * deptClassCode, sourceFlag and sourceDesc are public and lack accessors, unlike the
         * private fields around them.
         */
        public String deptClassCode;
        private String itemName;
        private String checkPartName;
        private String sampleName;
        /**
         * Quantity, unit and price are all kept as text, so any arithmetic needs parsing first.
         * For example, itemQuantity "2" and itemPrice "15.50" must be converted before they can
         * form a 31.00 total.
         */
        private String itemQuantity;
        private String itemUnit;
        private String itemPrice;
        private String hisSubOrgName;
        /**
         * recipeDetailStatus is a free string, and this class checks none of its values.
         */
        private String recipeDetailStatus;
        private String physicRemark;
        public String sourceFlag;
        public String sourceDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHisApplyNo() {
            return hisApplyNo;
        }

        public void setHisApplyNo(String hisApplyNo) {
            this.hisApplyNo = hisApplyNo;
        }

        public String getExecDeptName() {
            return execDeptName;
        }

        public void setExecDeptName(String execDeptName) {
            this.execDeptName = execDeptName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCheckPartName() {
            return checkPartName;
        }

        public void setCheckPartName(String checkPartName) {
            this.checkPartName = checkPartName;
        }

        public String getSampleName() {
            return sampleName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(String itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getHisSubOrgName() {
            return hisSubOrgName;
        }

        public void setHisSubOrgName(String hisSubOrgName) {
            this.hisSubOrgName = hisSubOrgName;
        }

        public String getRecipeDetailStatus() {
            return recipeDetailStatus;
        }

        public void setRecipeDetailStatus(String recipeDetailStatus) {
            this.recipeDetailStatus = recipeDetailStatus;
        }

        public String getPhysicRemark() {
            return physicRemark;
        }

        public void setPhysicRemark(String physicRemark) {
            this.physicRemark = physicRemark;
        }
    }
}
