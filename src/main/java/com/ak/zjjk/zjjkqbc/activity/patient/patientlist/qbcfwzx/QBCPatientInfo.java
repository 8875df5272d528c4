/*
 * Serializable data holder for one patient row: identity, contact and demographic strings, a
 * `check` selection flag and a list of label beans. Every field has a getter and setter that read
 * or write it directly. The `Serializable` marker lets an instance go through Java serialization,
 * for example as an Intent extra.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import java.io.Serializable;
import java.util.List;

public class QBCPatientInfo implements Serializable {
    private String id;
    private String activeStatus;
    private String createTime;
    private String idCardNo;
    private String patientAge;
    private String patientArchiveId;
    private String patientGender;
    private String patientMobile;
    /**
     * Public even though it has a getter and setter, so code can read or write it either way with
     * the same effect.
     */
    public String patientName;
    private String patientUid;
    /**
     * Plain boolean, false until set; not backed by any server field here. Public like
     * patientName, so it can also be toggled directly.
     */
    public boolean check;
    /**
     * Stays null until a list is assigned. The getter returns this same list reference, with no
     * copy.
     */
    public List<QBCPatientsimplegetBean.BiaoQianBean> labelList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientArchiveId() {
        return patientArchiveId;
    }

    public void setPatientArchiveId(String patientArchiveId) {
        this.patientArchiveId = patientArchiveId;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Callers get the stored list itself, so adding to or removing from it changes this object's
     * labels.
     */
    public List<QBCPatientsimplegetBean.BiaoQianBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<QBCPatientsimplegetBean.BiaoQianBean> labelList) {
        this.labelList = labelList;
    }
}
