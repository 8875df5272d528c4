/*
 * Data holder for hospital patient rows. The nested ListBean holds one patient's name, sex, age,
 * departments, bed, staff names, diagnoses, in and out times, and visit details, each a String
 * with a getter and setter. The outer class declares nothing else, so its only role is to scope
 * ListBean.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBC_hospital_patientBean {

    /**
     * Static, so it can be created without an enclosing QBC_hospital_patientBean instance.
     */
    public static class ListBean {
        /**
         * The only public field: it can be read directly as well as through getManagedId, unlike
         * the private fields below.
         */
        public String managedId;
        private String patientName;
        private String patientSexName;
        /**
         * Age, like every field here, is a String, so callers must parse it themselves before any
         * numeric use.
         */
        private String patientAge;
        /**
         * inDeptName and deptName are separate fields that are set independently, and nothing here
         * keeps them in step.
         */
        private String inDeptName;
        private String doctorStaffName;
        /**
         * manageStatus is stored as a raw String; no values are checked or mapped here.
         */
        private String manageStatus;
        private String archiveId;
        /**
         * ignoreFlag is also a plain String, with no boolean conversion.
         */
        private String ignoreFlag;
        private String bedNo;
        private String nuserStaffName;
        /**
         * diagnoseName and outDiagnoseName are likewise independent of each other.
         */
        private String diagnoseName;
        private String outDiagnoseName;
        /**
         * outTime and inTime hold times as text, and no format is checked here.
         */
        private String outTime;
        private String inTime;
        private String deptName;
        private String visitStaffName;
        private String visitTime;

        /**
         * The accessors below are plain get/set pairs with no validation or null handling.
         */
        public String getManagedId() {
            return managedId;
        }

        public void setManagedId(String managedId) {
            this.managedId = managedId;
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

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getInDeptName() {
            return inDeptName;
        }

        public void setInDeptName(String inDeptName) {
            this.inDeptName = inDeptName;
        }

        public String getDoctorStaffName() {
            return doctorStaffName;
        }

        public void setDoctorStaffName(String doctorStaffName) {
            this.doctorStaffName = doctorStaffName;
        }

        public String getManageStatus() {
            return manageStatus;
        }

        public void setManageStatus(String manageStatus) {
            this.manageStatus = manageStatus;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getIgnoreFlag() {
            return ignoreFlag;
        }

        public void setIgnoreFlag(String ignoreFlag) {
            this.ignoreFlag = ignoreFlag;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getNuserStaffName() {
            return nuserStaffName;
        }

        public void setNuserStaffName(String nuserStaffName) {
            this.nuserStaffName = nuserStaffName;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getOutDiagnoseName() {
            return outDiagnoseName;
        }

        public void setOutDiagnoseName(String outDiagnoseName) {
            this.outDiagnoseName = outDiagnoseName;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getVisitStaffName() {
            return visitStaffName;
        }

        public void setVisitStaffName(String visitStaffName) {
            this.visitStaffName = visitStaffName;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }
    }
}
