/*
 * Admission-application request body, posted unchanged by inHospitalApplyapply. Every field is a
 * public String, including age, gender and times, so the screen building it must format each value
 * beforehand. Department and diagnosis each carry both a code and a display name.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

public class QBCZhuyuanitemBean {

    public String admissionForm;
    public String consultId;
    public String contactsName;
    public String hisPatientId;
    public String inHospitalDeptCode;
    public String inHospitalTime;
    public String patAdmCondition;
    public String patientAge;
    public String patientFamilyAddress;
    public String patientFamilyCity;
    public String patientFamilyName;
    public String patientFamilyProvince;
    public String patientFamilyRegion;
    public String patientGender;
    public String patientMarital;
    public String patientName;
    public String isolationFlag;
    public String specialNotes;
    public String admissionFormCode;//入院形式编码
    public String inHospitalDeptName;//科室名称
    public String _contactsMobile;

    public String diagnosisCode;//诊断编码
    public String diagnosisName;//诊断名称
}
