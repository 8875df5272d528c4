/*
 * Holds a patient's name, age and gender, an application time, a drug count, reply content, and a
 * list of drug-use records. Each record gives an item name, a dosage, a dosage unit and a
 * frequency name. The three public fields have no accessors, while the rest do. Every value,
 * including age and count, is a String, so any arithmetic needs parsing by the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/**
 * Medicine-adjustment application / reply card (IM types 66/67).
 */
public class QBCTYSQBean {
    public String applyTime;
    public String drugCount;
    public String recoverContent;
    private String patientName;
    private String patientAge;
    private String patientGender;
    /**
     * Null until set; the getter returns this same list reference, so a caller that modifies the
     * returned list modifies the bean.
     */
    private java.util.List<PatientUseDrugRecListBean> patientUseDrugRecList;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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

    public java.util.List<PatientUseDrugRecListBean> getPatientUseDrugRecList() {
        return patientUseDrugRecList;
    }

    public void setPatientUseDrugRecList(java.util.List<PatientUseDrugRecListBean> patientUseDrugRecList) {
        this.patientUseDrugRecList = patientUseDrugRecList;
    }

    /**
     * Static nested so it can be created without an outer instance; dosage and its unit are kept
     * as separate Strings.
     */
    public static class PatientUseDrugRecListBean {
        private String itemName;
        private String drugDosage;
        private String drugDosageUnit;
        private String frequencyName;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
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

        public String getFrequencyName() {
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
        }
    }
}
