/*
 * Wraps one DiagnosisInfoBean, a flat record of String fields about a single visit or stay: times,
 * department names, blood pressure readings, history text and cost. Each field is read and written
 * through a plain getter and setter with no parsing or checks. diagnosisInfo is null until
 * setDiagnosisInfo runs. Both classes implement Serializable, and every field of the nested record
 * is a String, so its serialization needs nothing more from its values.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.io.Serializable;

public class QBCZljlDataBean implements Serializable {
    /**
     * Nothing initializes this field, so readers that chain getDiagnosisInfo().getX() need a null
     * check first.
     */
    private DiagnosisInfoBean diagnosisInfo;

    /**
     * Static, so it can be created and deserialized without an outer QBCZljlDataBean instance.
     */
    public static class DiagnosisInfoBean implements Serializable {
        /**
         * Its accessors keep the leading underscore, as get_idCardNo and set_idCardNo, so code
         * that calls getIdCardNo will not compile against this class.
         */
        private String _idCardNo;
        /**
         * These three fields are public and also have accessors, so direct writes and setter calls
         * reach the same storage.
         */
        public String orgName;
        public String specialty;
        public String subExamination;
        private String allergyHistory;
        private String bedNo;
        private String deptName;
        private String diagnoseName;
        private String doctorStaffName;
        private String firstFlag;
        /**
         * Both pressure readings are Strings, so comparing or charting them needs parsing first,
         * and that step must handle an empty or non-numeric value.
         */
        private String highPressure;
        private String inDeptName;
        /**
         * The in and out times are Strings with no format enforced here, and an unset one stays
         * null.
         */
        private String inTime;
        private String lowPressure;
        private String mainDescribe;
        private String nowIllRecord;
        private String outTime;
        private String pastIllRecord;
        private String rateTypeName;
        /**
         * The cost is held as a String, so any arithmetic on it needs parsing first.
         */
        private String releaseCost;
        private String sickDeal;
        private String sickSynptom;
        private String visitNo;
        private String visitTime;

        public String get_idCardNo() {
            return _idCardNo;
        }

        public void set_idCardNo(String _idCardNo) {
            this._idCardNo = _idCardNo;
        }

        /**
         * Returns the public field, so it reflects any direct assignment made to orgName.
         */
        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getSubExamination() {
            return subExamination;
        }

        public void setSubExamination(String subExamination) {
            this.subExamination = subExamination;
        }

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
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

        public String getDoctorStaffName() {
            return doctorStaffName;
        }

        public void setDoctorStaffName(String doctorStaffName) {
            this.doctorStaffName = doctorStaffName;
        }

        public String getFirstFlag() {
            return firstFlag;
        }

        public void setFirstFlag(String firstFlag) {
            this.firstFlag = firstFlag;
        }

        /**
         * Returns the reading exactly as stored, with no unit or conversion applied.
         */
        public String getHighPressure() {
            return highPressure;
        }

        public void setHighPressure(String highPressure) {
            this.highPressure = highPressure;
        }

        public String getInDeptName() {
            return inDeptName;
        }

        public void setInDeptName(String inDeptName) {
            this.inDeptName = inDeptName;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getLowPressure() {
            return lowPressure;
        }

        public void setLowPressure(String lowPressure) {
            this.lowPressure = lowPressure;
        }

        public String getMainDescribe() {
            return mainDescribe;
        }

        public void setMainDescribe(String mainDescribe) {
            this.mainDescribe = mainDescribe;
        }

        public String getNowIllRecord() {
            return nowIllRecord;
        }

        public void setNowIllRecord(String nowIllRecord) {
            this.nowIllRecord = nowIllRecord;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getPastIllRecord() {
            return pastIllRecord;
        }

        public void setPastIllRecord(String pastIllRecord) {
            this.pastIllRecord = pastIllRecord;
        }

        public String getRateTypeName() {
            return rateTypeName;
        }

        public void setRateTypeName(String rateTypeName) {
            this.rateTypeName = rateTypeName;
        }

        public String getReleaseCost() {
            return releaseCost;
        }

        public void setReleaseCost(String releaseCost) {
            this.releaseCost = releaseCost;
        }

        public String getSickDeal() {
            return sickDeal;
        }

        public void setSickDeal(String sickDeal) {
            this.sickDeal = sickDeal;
        }

        public String getSickSynptom() {
            return sickSynptom;
        }

        public void setSickSynptom(String sickSynptom) {
            this.sickSynptom = sickSynptom;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }
    }

    /**
     * Returns the stored reference, so changes made through it alter this object's record.
     */
    public DiagnosisInfoBean getDiagnosisInfo() {
        return diagnosisInfo;
    }

    /**
     * Stores the passed reference without copying, and passing null clears the record.
     */
    public void setDiagnosisInfo(DiagnosisInfoBean diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }
}
