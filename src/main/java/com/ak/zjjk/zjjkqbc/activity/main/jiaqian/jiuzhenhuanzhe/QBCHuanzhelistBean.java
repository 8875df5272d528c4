/*
 * Holds one page of visit records: a count and a list of ListBean rows with string fields for the
 * person, contact, address parts, diagnosis and visit identifiers. Every method only reads or
 * writes one field, so nothing is parsed, validated or combined. count starts at 0, list and every
 * string at null, and the two are not kept in step.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import java.util.List;

public class QBCHuanzhelistBean {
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
     * Four address-part fields are public and also have accessors, giving two equal routes to the
     * same value.
     */
    public static class ListBean {
        /**
         * Province, county, town and village names are stored separately and never joined here;
         * detailedAddress is another independent field.
         */
        public String paProvinceCodeName;
        public String paCountyCodeName;
        public String paTownCodeName;
        public String paVillageName;
        private String patientName;
        /**
         * patientAge is a string, so any numeric use needs parsing by the caller.
         */
        private String patientAge;
        private String gender;
        /**
         * signFlag is text, not a boolean; no conversion happens here.
         */
        private String signFlag;
        /**
         * _idCardNo and _mobile are separate from idCardNo and mobile; setting one of a pair
         * leaves the other as it was.
         */
        private String _idCardNo;
        private String _mobile;
        private String detailedAddress;
        private String diagnoseName;
        private String idCardNo;
        private String mobile;
        /**
         * orgCode and visitNo are plain strings with no format check.
         */
        private String orgCode;
        private String visitNo;

        public String getPaProvinceCodeName() {
            return paProvinceCodeName;
        }

        public void setPaProvinceCodeName(String paProvinceCodeName) {
            this.paProvinceCodeName = paProvinceCodeName;
        }

        public String getPaCountyCodeName() {
            return paCountyCodeName;
        }

        public void setPaCountyCodeName(String paCountyCodeName) {
            this.paCountyCodeName = paCountyCodeName;
        }

        public String getPaTownCodeName() {
            return paTownCodeName;
        }

        public void setPaTownCodeName(String paTownCodeName) {
            this.paTownCodeName = paTownCodeName;
        }

        public String getPaVillageName() {
            return paVillageName;
        }

        public void setPaVillageName(String paVillageName) {
            this.paVillageName = paVillageName;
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String get_idCardNo() {
            return _idCardNo;
        }

        public void set_idCardNo(String _idCardNo) {
            this._idCardNo = _idCardNo;
        }

        public String get_mobile() {
            return _mobile;
        }

        public void set_mobile(String _mobile) {
            this._mobile = _mobile;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }
    }
}
