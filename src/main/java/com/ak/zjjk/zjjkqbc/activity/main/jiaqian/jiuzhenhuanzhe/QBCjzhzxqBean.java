/*
 * Plain holder for one patient's visit: identity and contact details, village and address, sign
 * flag, visit and diagnosis, organization and department. Each private field is reached through a
 * matching getter and setter that store and return the value unchanged. No method checks, converts
 * or links values. paAreaText alone is public and has no accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

public class QBCjzhzxqBean {

    private String patientName;
    private String gender;
    private String patientAge;
    private String idCardNo;
    /**
     * Kept apart from idCardNo, with its own accessors; nothing in this class copies a value
     * between the two.
     */
    private String _idCardNo;
    private String mobile;
    /**
     * Separate from mobile, in the same way that _idCardNo is separate from idCardNo.
     */
    private String _mobile;
    private String paVillageCode;
    private String paVillageName;
    private String detailedAddress;
    /**
     * Stored as an int, as dataType is below, whereas the list screen sends its signing status and
     * dataType as strings.
     */
    private int signFlag;
    private String visitTime;
    private String diagnoseName;
    private String orgCode;
    private String orgName;
    private String deptName;
    private String deptCode;
    private int dataType;
    private String visitNo;
    /**
     * Public and without accessors, unlike every other field, so callers read and write it
     * directly.
     */
    public String paAreaText;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String get_idCardNo() {
        return _idCardNo;
    }

    public void set_idCardNo(String _idCardNo) {
        this._idCardNo = _idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String get_mobile() {
        return _mobile;
    }

    public void set_mobile(String _mobile) {
        this._mobile = _mobile;
    }

    public String getPaVillageCode() {
        return paVillageCode;
    }

    public void setPaVillageCode(String paVillageCode) {
        this.paVillageCode = paVillageCode;
    }

    public String getPaVillageName() {
        return paVillageName;
    }

    public void setPaVillageName(String paVillageName) {
        this.paVillageName = paVillageName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public void setDiagnoseName(String diagnoseName) {
        this.diagnoseName = diagnoseName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }
}
