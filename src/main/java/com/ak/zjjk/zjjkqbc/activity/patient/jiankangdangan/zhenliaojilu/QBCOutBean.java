/*
 * Holds one discharge record in two parts: patient details (name, sex, age, bed, stay count) and a
 * summary of the stay (department, visit number, admission and discharge times, diagnoses,
 * admission and discharge condition, course of treatment, discharge prescriptions). Every value is
 * a plain String, so ages, times and counts are kept as received and never parsed. Either part is
 * null until it is set, so a reader must check the outer getter before calling the nested ones.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import java.io.Serializable;

public class QBCOutBean implements Serializable {
    /**
     * Patient details; null when absent, so check getHisPatientInfoOneResp before calling its
     * getters.
     */
    private HisPatientInfoOneRespBean hisPatientInfoOneResp;
    private HisResiOutRecOneRespBean hisResiOutRecOneResp;

    public static class HisPatientInfoOneRespBean implements Serializable {
        private String patientName;
        private String patientSexName;
        private String patientAge;
        private String bedNo;
        /**
         * A count held as a string and shown as received, so it cannot be used in arithmetic
         * without parsing.
         */
        private String hospitalStayNum;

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

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getHospitalStayNum() {
            return hospitalStayNum;
        }

        public void setHospitalStayNum(String hospitalStayNum) {
            this.hospitalStayNum = hospitalStayNum;
        }
    }

    /**
     * Summary of one stay, from admission to discharge.
     */
    public static class HisResiOutRecOneRespBean implements Serializable {
        private String outDept;
        private String visitNo;
        /**
         * The times are strings with no format enforced here, so comparing or sorting them
         * requires parsing first.
         */
        private String inTime;
        private String outTime;
        private String inDiagnoses;
        /**
         * The admission and discharge diagnoses are each a single string, even when they name
         * several conditions.
         */
        private String outDiagnoses;
        private String inSituation;
        private String courseTreatment;
        private String outSituation;
        /**
         * Discharge prescriptions held as one string, not a list.
         */
        private String outRecipes;

        public String getOutDept() {
            return outDept;
        }

        public void setOutDept(String outDept) {
            this.outDept = outDept;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getInDiagnoses() {
            return inDiagnoses;
        }

        public void setInDiagnoses(String inDiagnoses) {
            this.inDiagnoses = inDiagnoses;
        }

        public String getOutDiagnoses() {
            return outDiagnoses;
        }

        public void setOutDiagnoses(String outDiagnoses) {
            this.outDiagnoses = outDiagnoses;
        }

        public String getInSituation() {
            return inSituation;
        }

        public void setInSituation(String inSituation) {
            this.inSituation = inSituation;
        }

        public String getCourseTreatment() {
            return courseTreatment;
        }

        public void setCourseTreatment(String courseTreatment) {
            this.courseTreatment = courseTreatment;
        }

        public String getOutSituation() {
            return outSituation;
        }

        public void setOutSituation(String outSituation) {
            this.outSituation = outSituation;
        }

        public String getOutRecipes() {
            return outRecipes;
        }

        public void setOutRecipes(String outRecipes) {
            this.outRecipes = outRecipes;
        }
    }

    public HisPatientInfoOneRespBean getHisPatientInfoOneResp() {
        return hisPatientInfoOneResp;
    }

    public void setHisPatientInfoOneResp(HisPatientInfoOneRespBean hisPatientInfoOneResp) {
        this.hisPatientInfoOneResp = hisPatientInfoOneResp;
    }

    public HisResiOutRecOneRespBean getHisResiOutRecOneResp() {
        return hisResiOutRecOneResp;
    }

    public void setHisResiOutRecOneResp(HisResiOutRecOneRespBean hisResiOutRecOneResp) {
        this.hisResiOutRecOneResp = hisResiOutRecOneResp;
    }
}
