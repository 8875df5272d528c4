/*
 * Request body for saving a collaboration application. Every field is a public string except
 * illnessFiles, a list of strings, and nothing here checks or fills them.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/**
 * 协作（会诊）申请保存：申请方 / 接收方机构科室医生、号源、患者信息、病历内容、病情图片。
 */
public class QBCQCXZ_saveBody extends QBCBaseBody {
    public String applyTenantId;
    public String applyOrgCode;
    public String applyOrgName;
    public String applyDeptCode;
    public String applyDeptName;
    public String applyUid;
    public String applyDoctorName;
    public String applyDoctorPhone;
    public String acceptTenantId;
    public String acceptOrgCode;
    public String acceptOrgName;
    public String acceptDeptCode;
    public String acceptDeptName;
    public String acceptUid;
    public String acceptDoctorName;
    /**
     * Slot fields: id, number and start and end dates, all kept as unparsed strings.
     */
    public String sourceNumId;
    public String sourceNum;
    public String sourceStartDate;
    public String sourceEndDate;
    public String patientId;
    public String patientName;
    public String patientGender;
    public String patientAge;
    public String patientBirthday;
    public String patientIdCardNo;
    public String patientMobile;
    public String reason;
    public String chiefComplaint;
    public String patientPastIll;
    public String allergyHistory;
    public String medicalAbstract;
    public String preDiagnosis;
    /**
     * Stays null when not set; nothing here turns it into an empty list.
     */
    public List<String> illnessFiles;
}
