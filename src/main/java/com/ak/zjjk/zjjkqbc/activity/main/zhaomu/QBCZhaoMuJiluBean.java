/*
 * Holds one page of sign-ups for a recruit program: list carries the rows and count the total the
 * server reports, from which a screen can work out whether more pages remain. Each ListBean row
 * holds a status text, the patient's name, sex, age, phone and ID card number, the apply date and
 * the record id.
 */
package com.ak.zjjk.zjjkqbc.activity.main.zhaomu;

import java.util.List;

public class QBCZhaoMuJiluBean {
    private List<ListBean> list;
    /**
     * count is an int while all row fields are Strings; a count absent from the reply keeps the
     * int default 0.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        /**
         * statusDesc is public as well as having getters, unlike the other row fields.
         */
        public String statusDesc;
        private String patientName;
        private String patientSex;
        /**
         * patientAge is a String, so any age comparison needs parsing first.
         */
        private String patientAge;
        private String patientPhone;
        private String applyDate;
        private String id;
        private String patientIdCardNo;

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatientIdCardNo() {
            return patientIdCardNo;
        }

        public void setPatientIdCardNo(String patientIdCardNo) {
            this.patientIdCardNo = patientIdCardNo;
        }
    }
}
