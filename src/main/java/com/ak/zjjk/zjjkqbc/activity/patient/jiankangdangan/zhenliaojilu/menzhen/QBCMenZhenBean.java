/*
 * Serializable holder for one outpatient visit: a set of header strings (department, diagnosis,
 * organisation, patient name and sex, visit time) plus a list of prescription detail beans. Every
 * value, including dosage and days, is kept as a String, so no number parsing or validation
 * happens here. The nested detail class is also Serializable, so serializing the whole object
 * carries the drug list with it, provided the stored List implementation is serializable too.
 * Accessors only read and write fields and do no copying or defaulting.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen;

import java.io.Serializable;
import java.util.List;

public class QBCMenZhenBean implements Serializable {
    private String deptName;
    private String diagnoseName;
    private String orgName;
    private String patientName;
    private String patientSexName;
    private String visitTime;
    /**
     * Null until set. QBCKaiYaoxxAdapter renders these elements one per row.
     */
    private List<ClinicRecipeDetailRespsBean> clinicRecipeDetailResps;

    /**
     * One drug line. Its six String fields map to name, usage, frequency, dose, dose unit and days
     * in the adapter row.
     */
    public static class ClinicRecipeDetailRespsBean implements Serializable {
        private String itemName;
        private String usageName;
        private String physicFreq;
        private String physicDosage;
        private String physicDosageUnit;
        private String physicDays;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }

        public String getPhysicFreq() {
            return physicFreq;
        }

        public void setPhysicFreq(String physicFreq) {
            this.physicFreq = physicFreq;
        }

        public String getPhysicDosage() {
            return physicDosage;
        }

        public void setPhysicDosage(String physicDosage) {
            this.physicDosage = physicDosage;
        }

        public String getPhysicDosageUnit() {
            return physicDosageUnit;
        }

        public void setPhysicDosageUnit(String physicDosageUnit) {
            this.physicDosageUnit = physicDosageUnit;
        }

        public String getPhysicDays() {
            return physicDays;
        }

        public void setPhysicDays(String physicDays) {
            this.physicDays = physicDays;
        }
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSexName() {
        return patientSexName;
    }

    public void setPatientSexName(String patientSexName) {
        this.patientSexName = patientSexName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<ClinicRecipeDetailRespsBean> getClinicRecipeDetailResps() {
        return clinicRecipeDetailResps;
    }

    public void setClinicRecipeDetailResps(List<ClinicRecipeDetailRespsBean> clinicRecipeDetailResps) {
        this.clinicRecipeDetailResps = clinicRecipeDetailResps;
    }
}
