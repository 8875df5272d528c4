/*
 * Serializable patient record, and the object the base-info screen displays and writes back into
 * before saving. Some fields are private behind getters and setters; others are public and also
 * have accessors, so direct access and the accessors reach the same values. The two label lists
 * hold the nested BiaoQianBean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is required because QBCPatientBaseInfoActivity passes it as an Intent extra; every
 * field's runtime value must then be serializable too, or serializing throws
 * NotSerializableException.
 */
public class QBCPatientsimplegetBean implements Serializable {
    private String id;
    private String uid;
    private String guid;
    private String activeStatus;
    private String birthday;
    /**
     * detailedAddress and mobile are the two fields that the base-info screen overwrites with
     * trimmed user input before saving.
     */
    private String detailedAddress;
    /**
     * Holds a code, not display text; the base-info screen converts it with QBCUserUtil.getsex.
     */
    private String gender;
    private String idCardNo;
    private String mobile;
    private String nationCode;
    private String nationName;
    private String patientAge;
    private String patientName;
    /**
     * patientLabelList and patientLabelList_ALL are separate lists of the same type; nothing here
     * keeps one a subset of the other.
     */
    private List<BiaoQianBean> patientLabelList;
    private List<BiaoQianBean> patientLabelList_ALL;
    /**
     * The public fields from here on can be set directly as well as through their setters, and
     * both paths change the same field.
     */
    public String faceCollectTime;
    public String faceCollectWay;
    public String faceCollectorId;
    public String faceCollectorName;
    public String faceImgUrl;
    public String medicareName;
    /**
     * Typed Object, so any value fits, but whatever is stored must still be Serializable or
     * serializing the bean fails.
     */
    public Object patientChronicLabelList;
    public String qbc_app_hisPatientId;

    /**
     * Static and Serializable so it can sit in both label lists and be serialized with the
     * patient.
     */
    public static class BiaoQianBean implements Serializable {
        private String labelName;
        /**
         * Public, unlike its neighbours, so it is reachable both directly and through
         * getLabelDesc.
         */
        public String labelDesc;
        private String labelManageDetailId;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelDesc() {
            return labelDesc;
        }

        public void setLabelDesc(String labelDesc) {
            this.labelDesc = labelDesc;
        }

        public String getLabelManageDetailId() {
            return labelManageDetailId;
        }

        public void setLabelManageDetailId(String labelManageDetailId) {
            this.labelManageDetailId = labelManageDetailId;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    /**
     * The base-info save handler calls this with the trimmed address text, which may be empty.
     */
    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    /**
     * The base-info save handler calls this with the trimmed phone text, which may be empty.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public List<BiaoQianBean> getPatientLabelList() {
        return patientLabelList;
    }

    public void setPatientLabelList(List<BiaoQianBean> patientLabelList) {
        this.patientLabelList = patientLabelList;
    }

    public List<BiaoQianBean> getPatientLabelList_ALL() {
        return patientLabelList_ALL;
    }

    public void setPatientLabelList_ALL(List<BiaoQianBean> patientLabelList_ALL) {
        this.patientLabelList_ALL = patientLabelList_ALL;
    }

    public String getFaceCollectTime() {
        return faceCollectTime;
    }

    public void setFaceCollectTime(String faceCollectTime) {
        this.faceCollectTime = faceCollectTime;
    }

    public String getFaceCollectWay() {
        return faceCollectWay;
    }

    public void setFaceCollectWay(String faceCollectWay) {
        this.faceCollectWay = faceCollectWay;
    }

    public String getFaceCollectorId() {
        return faceCollectorId;
    }

    public void setFaceCollectorId(String faceCollectorId) {
        this.faceCollectorId = faceCollectorId;
    }

    public String getFaceCollectorName() {
        return faceCollectorName;
    }

    public void setFaceCollectorName(String faceCollectorName) {
        this.faceCollectorName = faceCollectorName;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getMedicareName() {
        return medicareName;
    }

    public void setMedicareName(String medicareName) {
        this.medicareName = medicareName;
    }

    /**
     * Returns the raw Object, so callers must cast or inspect it themselves.
     */
    public Object getPatientChronicLabelList() {
        return patientChronicLabelList;
    }

    public void setPatientChronicLabelList(Object patientChronicLabelList) {
        this.patientChronicLabelList = patientChronicLabelList;
    }

    public String getQbc_app_hisPatientId() {
        return qbc_app_hisPatientId;
    }

    public void setQbc_app_hisPatientId(String qbc_app_hisPatientId) {
        this.qbc_app_hisPatientId = qbc_app_hisPatientId;
    }
}
