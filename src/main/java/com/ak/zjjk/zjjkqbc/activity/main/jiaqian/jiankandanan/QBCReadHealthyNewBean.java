/*
 * Holds one page of records as a count plus a list of ListBean rows whose fields are all strings,
 * including age and several flag fields. Each method only reads or writes one field, so nothing is
 * parsed, checked or derived. count and list start at 0 and null and are not kept in step with
 * each other.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import java.util.List;

public class QBCReadHealthyNewBean {
    private int count;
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
     * Three fields are public and also have accessors; either route reads and writes the same
     * value.
     */
    public static class ListBean {
        /**
         * Separate from idCardNo below; setting one leaves the other unchanged, so a reader must
         * know which of the two was filled.
         */
        public String _idCardNo;
        /**
         * patientAge and gender sit beside age and sex as separate fields; nothing copies one pair
         * into the other.
         */
        public String patientAge;
        public String gender;
        private String patientName;
        /**
         * The five flag fields are strings, not booleans, so no true or false conversion happens
         * here.
         */
        private String diabetesFlag;
        private String hyperFlag;
        private String mentallyFlag;
        private String phthisisFlag;
        private String pregnantWomanFlag;
        private String detailedAddress;
        private String idCardNo;
        private String age;
        private String sex;

        public String get_idCardNo() {
            return _idCardNo;
        }

        public void set_idCardNo(String _idCardNo) {
            this._idCardNo = _idCardNo;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getDiabetesFlag() {
            return diabetesFlag;
        }

        public void setDiabetesFlag(String diabetesFlag) {
            this.diabetesFlag = diabetesFlag;
        }

        public String getHyperFlag() {
            return hyperFlag;
        }

        public void setHyperFlag(String hyperFlag) {
            this.hyperFlag = hyperFlag;
        }

        public String getMentallyFlag() {
            return mentallyFlag;
        }

        public void setMentallyFlag(String mentallyFlag) {
            this.mentallyFlag = mentallyFlag;
        }

        public String getPhthisisFlag() {
            return phthisisFlag;
        }

        public void setPhthisisFlag(String phthisisFlag) {
            this.phthisisFlag = phthisisFlag;
        }

        public String getPregnantWomanFlag() {
            return pregnantWomanFlag;
        }

        public void setPregnantWomanFlag(String pregnantWomanFlag) {
            this.pregnantWomanFlag = pregnantWomanFlag;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
