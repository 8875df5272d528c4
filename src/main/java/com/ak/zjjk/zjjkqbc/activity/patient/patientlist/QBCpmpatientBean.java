/*
 * Serializable result list of patients: an int count, and entries carrying id, name, age, gender,
 * archive id, mobile, ID card number and join time. The search adapter reads name, patientGender,
 * patientAge and joinTime from each entry.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import java.io.Serializable;
import java.util.List;

public class QBCpmpatientBean implements Serializable {
    /**
     * Defaults to 0 when never set; nothing ties it to list.size().
     */
    private int count;
    private List<ListBean> list;

    /**
     * Static and Serializable so it can sit in the list and be serialized with the result.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String patientName;
        /**
         * Age and gender exist twice, as patientAge/patientGender here and as the public
         * age/gender below; the search adapter uses only the patient- pair.
         */
        private String patientAge;
        private String patientGender;
        /**
         * patientArchiveId and the public archiveId are separate fields, and nothing here keeps
         * them equal.
         */
        private String patientArchiveId;
        private String patientMobile;
        private String idCardNo;
        /**
         * The search adapter shows this behind a "加入于:" prefix.
         */
        private String joinTime;
        /**
         * The public fields from here on also have getters and setters, so direct access and the
         * accessors reach the same value.
         */
        public String age;
        public String gender;
        public String archiveDate;
        public String archiveId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPatientArchiveId() {
            return patientArchiveId;
        }

        public void setPatientArchiveId(String patientArchiveId) {
            this.patientArchiveId = patientArchiveId;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(String joinTime) {
            this.joinTime = joinTime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getArchiveDate() {
            return archiveDate;
        }

        public void setArchiveDate(String archiveDate) {
            this.archiveDate = archiveDate;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }
    }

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
}
