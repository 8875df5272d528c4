/*
 * Request body for submitting the form. Every field is a String, including gender and age, and
 * most coded choices are sent as a code paired with its text, such as admissionDeptCode with
 * admissionDeptName or diagnoseCode with diagnoseName.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCRySQaddBody {

    public String consultId;
    public String patientName;
    public String preInFlag;
    public String operatFlag;
    public String admissionDeptCode;
    public String admissionDeptName;
    public String diagnoseCode;
    public String diagnoseName;
    public String medTypeCode;
    public String medTypeDesc;
    public String patientAreaName;
    public String patientAreaDetails;
    public String patientAreaCode;
    public String admissionConditionCode;
    public String admissionConditionDesc;
    public String sickClassCode;
    public String sickClassDesc;
    public String patientGender;
    public String patientAge;
    public String patientIdCardNo;


}
