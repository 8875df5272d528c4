/*
 * Flags for the doctor–patient relationship, including scan and admin-doctor markers.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCPmdprelationshipBean {
    public String adminDoctorFlag;
    public String scanFlag;
    //给患者发起签约代码是1
    public String servicePlanFlag;
}
