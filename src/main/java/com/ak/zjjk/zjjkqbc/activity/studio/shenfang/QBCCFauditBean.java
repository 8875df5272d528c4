/*
 * Holds one page of prescription review results as data only: count is a number carried alongside
 * the page, and list holds the rows. Each row is a ListBean whose fields are all strings except
 * the check flag, so no number or date is parsed here and absent values stay null. Both classes
 * implement Serializable, so a page or a single row can be written into a Bundle or Intent extra
 * while every nested object stays serializable.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import java.io.Serializable;
import java.util.List;

/**
 * 处方审核列表（分页）。
 */
public class QBCCFauditBean implements Serializable {
    /**
     * Set independently of list, so it need not equal list.size(); a nonzero count alongside a
     * null list is possible.
     */
    private int count;
    /**
     * May be null when no list was set; callers should check before iterating.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the review list: the first group of fields is public and read directly, the rest
     * are private behind getters and setters, and both hold data the same way.
     */
    public static class ListBean implements Serializable {
        public String prescribeTime;
        public String remark;
        public String applyRemark;
        public String applyTime;
        public String rationalUseDrugsText;
        public String recipeClass;
        public String tcmUsageQuantityName;
        public String tcmMedicineUsage;
        public String tcmDosageFormName;
        public String tcmDosageWeight;
        public String dualSignState;
        public String prescribeNo;
        public String tcmDrugAmountWeight;
        public String prescribeType;
        /**
         * QBCFaudit_YaopinListAdapter joins this and drugDosageUnit with no space, so "0.5" and
         * "g" show as "0.5g/次".
         */
        private String drugDosage;
        private String drugDosageUnit;
        /**
         * Shown as the item title by QBCFaudit_YaopinListAdapter.
         */
        private String drugName;
        private String drugTypeAmout;
        private String icdName;
        /**
         * Age is a string, so any arithmetic or sorting on it needs explicit parsing and a plan
         * for null or non-numeric text.
         */
        private String patientAge;
        private String patientGender;
        private String patientName;
        private String prescribeGroupNo;
        private String recipeId;
        private String recipeTime;
        /**
         * Shown before the dose in QBCFaudit_YaopinListAdapter, separated from it by two spaces.
         */
        private String usageName;
        private String visitDeptName;
        private String visitDoctorName;
        /**
         * The only non-string field; a new row starts with false and keeps it until setCheck is
         * called, independent of the other fields.
         */
        private boolean check;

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

        public String getDrugTypeAmout() {
            return drugTypeAmout;
        }

        public void setDrugTypeAmout(String drugTypeAmout) {
            this.drugTypeAmout = drugTypeAmout;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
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

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPrescribeGroupNo() {
            return prescribeGroupNo;
        }

        public void setPrescribeGroupNo(String prescribeGroupNo) {
            this.prescribeGroupNo = prescribeGroupNo;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(String recipeId) {
            this.recipeId = recipeId;
        }

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
